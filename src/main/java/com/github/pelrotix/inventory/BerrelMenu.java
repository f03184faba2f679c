/*
 * Two-slot storage menu. Slot 0 takes only the items isBucket matches, and slot 1 refuses all
 * placement. getWaterLevel reads an int value from the supplied data. Shift-clicks from the player
 * inventory go only to slot 0, through moveToContainer.
 */
package com.github.pelrotix.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class BerrelMenu extends AbstractStorageMenu {

    private static final int SIZE = 2; // 0 = bucket input, 1 = output

    private final class_3913 data;

    public BerrelMenu(int id, class_1661 playerInv) {
        // The client-side constructor builds a fresh local container and a one-value class_3919 in
        // place of the real ones.
        this(id, playerInv, new class_1277(SIZE), new class_3919(1));
    }

    public BerrelMenu(int id, class_1661 playerInv, class_1263 container, class_3913 data) {
        super(ModMenus.BERREL.get(), id, playerInv, container, SIZE);
        method_17361(data, 1);
        this.data = data;
        method_17360(data);

        method_7621(new class_1735(container, 0, 56, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return isBucket(stack);
            }
        });
        method_7621(new class_1735(container, 1, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Rejects every placement, so only the container itself can fill slot 1.
                return false;
            }
        });

        addPlayerSlots(playerInv, 8, 84, 142);
    }

    public int getWaterLevel() {
        return data.method_17390(0);
    }

    private static boolean isBucket(class_1799 stack) {
        return stack.method_31574(class_1802.field_8705) || stack.method_31574(class_1802.field_8550);
    }

    @Override
    protected boolean moveToContainer(class_1799 stack) {
        // The range 0 to 1 targets slot 0 alone, and any stack that isBucket does not match
        // returns false without moving.
        return isBucket(stack) && method_7616(stack, 0, 1, false);
    }
}
