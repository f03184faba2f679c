// Stand-in for Minecraft 1.21.1 InventoryMenu (intermediary class_1723); plain, written from the mod's call sites.
package net.minecraft;

/** The player's own menu: main slots 0..26, hotbar 27..35, off hand 36 (the pouch mixin appends more). */
public class class_1723 extends class_1703 {
    /**
     * This menu lacks Minecraft's crafting and armour slots. Those slots come first in Minecraft,
     * so indices differ: the off hand is 45 there.
     */
    public class_1723(class_1661 inventory, boolean active, class_1657 owner) {
        super(null, 0);
        inventorySlots(inventory, 84);
        method_7621(new class_1735(inventory, class_1661.SLOT_OFFHAND, 77, 62));
    }

    /** Declared here for the pouch mixin. */
    @Override
    public void method_7609(class_1263 container) {
        super.method_7609(container);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /** Main to hotbar, hotbar to main, anything else into main and hotbar. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return index < 27 ? moveSlot(index, 27, 36, false) : index < 36 ? moveSlot(index, 0, 27, false) : moveSlot(index, 0, 36, false);
    }
}
