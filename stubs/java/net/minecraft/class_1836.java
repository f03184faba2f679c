// Stand-in for Minecraft 1.21.1 TooltipFlag (intermediary class_1836); plain, written from the mod's call sites.
package net.minecraft;

public interface class_1836 {
    class_1836 NORMAL = new class_1836() { };
}
