/*
 * Lays out 27 container slots at menu indices 0..26, 18 px apart starting at (8, 18), then adds
 * the player slots, so AbstractStorageMenu splits shift-clicks at SIZE.
 */
package com.github.pelrotix.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1735;

/** 27 slots in three rows of nine above the player's slots; WoodenCrateScreen is 168 high. */
public class WoodenCrateMenu extends AbstractStorageMenu {

    public static final int SIZE = 27;

    public WoodenCrateMenu(int id, class_1661 playerInv) {
        // With no container given, this uses a new empty class_1277 of SIZE slots.
        this(id, playerInv, new class_1277(SIZE));
    }

    public WoodenCrateMenu(int id, class_1661 playerInv, class_1263 container) {
        super(ModMenus.WOODEN_CRATE.get(), id, playerInv, container, SIZE);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(container, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        // 168 - 82 = 86 and 168 - 24 = 144 place the player grid and the hotbar relative to the
        // 168 px screen height.
        addPlayerSlots(playerInv, 8, 168 - 82, 168 - 24);
    }
}
