// Stand-in for Minecraft 1.21.1 InventoryScreen (intermediary class_490); plain, written from the mod's call sites.
package net.minecraft;

/** The player's inventory screen; MixinInventoryScreen injects into method_25426 and method_2389. */
public class class_490 extends class_485<class_1723> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/inventory.png");

    public class_490(class_1657 player) {
        super(player.inventoryMenu, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // Only the texture is drawn, while Minecraft's InventoryScreen also draws the player
        // model.
        graphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }
}
