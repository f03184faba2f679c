// Stand-in for Minecraft 1.21.1 EffectRenderingInventoryScreen (intermediary class_485); plain, written from the mod's call sites.
package net.minecraft;

/**
 * Draws no status effects, while Minecraft's screen lists the player's active effects beside the
 * image.
 */
public abstract class class_485<T extends class_1703> extends class_465<T> {
    public class_485(T menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
    }
}
