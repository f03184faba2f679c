// Stand-in for Minecraft 1.21.1 CollisionContext (intermediary class_3726); plain, written from the mod's call sites.
package net.minecraft;

public interface class_3726 {
}
