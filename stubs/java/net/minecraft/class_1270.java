// Stand-in for Minecraft 1.21.1 MenuConstructor (intermediary class_1270); plain, written from the mod's call sites.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    class_1703 createMenu(int id, class_1661 inventory, class_1657 player);
}
