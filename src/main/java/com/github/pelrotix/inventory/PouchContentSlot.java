/*
 * A slot whose availability is recomputed from the owner's current pouch on every check, so
 * changing the pouch changes which slots are live without rebuilding the menu. With a 6-slot pouch
 * type, indices 0 to 5 are active, and indices 6 and up reject placement and pickup. Without a
 * PouchItem, every index is inactive.
 */
package com.github.pelrotix.inventory;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.item.PouchItem;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/** Slot active only for indices below the held pouch type's slot count. */
public class PouchContentSlot extends class_1735 {

    private final class_1657 owner;
    private final int contentIndex;

    public PouchContentSlot(class_1263 container, int index, int x, int y, class_1657 owner) {
        super(container, index, x, y);
        this.owner = owner;
        this.contentIndex = index;
    }

    private boolean computeActive() {
        class_1799 pouch = ((PouchHolder) owner).pelrotix$getPouch();
        return pouch.method_7909() instanceof PouchItem pouchItem
                && contentIndex < pouchItem.getPouchType().getSlotCount();
    }

    @Override public boolean method_7682() { return computeActive(); }

    @Override public boolean method_7680(class_1799 stack) {
        // Also refuses stacks that PouchItem.isBlockedFromPouch flags.
        return computeActive() && !PouchItem.isBlockedFromPouch(stack);
    }

    @Override public boolean method_7674(class_1657 player) { return computeActive(); }
}
