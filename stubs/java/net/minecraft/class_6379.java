// Stand-in for Minecraft 1.21.1 NarratableEntry (intermediary class_6379); plain marker, written from the mod's call sites.
package net.minecraft;

public interface class_6379 {
}
