// Stand-in for Minecraft 1.21.1 SimpleWaterloggedBlock (intermediary class_3737); plain, written from the mod's call sites.
package net.minecraft;

public interface class_3737 {
}
