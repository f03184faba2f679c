// Stand-in for Minecraft 1.21.1 InteractionHand (intermediary class_1268); plain, written from the mod's call sites.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND
}
