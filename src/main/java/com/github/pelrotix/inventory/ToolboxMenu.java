/*
 * Twelve-slot storage menu laid out as a 3-by-4 grid above the player inventory slots.
 */
package com.github.pelrotix.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1735;

public class ToolboxMenu extends AbstractStorageMenu {

    public static final int SIZE = 12;

    public ToolboxMenu(int id, class_1661 playerInv) {
        this(id, playerInv, new class_1277(SIZE));
    }

    public ToolboxMenu(int id, class_1661 playerInv, class_1263 container) {
        super(ModMenus.TOOLBOX.get(), id, playerInv, container, SIZE);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Indices run row by row as col + row * 4. For example, row 2, col 3 is index 11
                // at x 107, y 53.
                method_7621(new class_1735(container, col + row * 4, 53 + col * 18, 17 + row * 18));
            }
        }

        addPlayerSlots(playerInv, 8, 84, 142);
    }
}
