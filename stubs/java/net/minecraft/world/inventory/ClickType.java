// Stand-in for Minecraft 1.21.1 ClickType (intermediary class_1713); plain, only the click kinds the jobs use.
package net.minecraft.world.inventory;

/**
 * The game also has SWAP, CLONE, THROW, QUICK_CRAFT and PICKUP_ALL.
 */
public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
