package com.github.pelrotix.inventory;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.item.PouchItem;
import com.github.pelrotix.item.PouchType;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/** Storage GUI for a single pouch item, scaled to its {@link PouchType#getSlotCount()}. */
public class PouchMenu extends AbstractStorageMenu {

    private final class_1799 pouch;
    private final int rows;

    /** Client-side constructor used by menu registration. */
    public PouchMenu(int id, class_1661 playerInv) {
        // With no pouch stack, contents start empty and are never saved on close. Only the slot
        // count is taken from the held pouch.
        this(id, playerInv, class_1799.field_8037, clientHeldSize(playerInv));
    }

    public PouchMenu(int id, class_1661 playerInv, class_1799 pouch) {
        // The stack must hold a PouchItem, or the cast fails.
        this(id, playerInv, pouch, ((PouchItem) pouch.method_7909()).getPouchType().getSlotCount());
    }

    private PouchMenu(int id, class_1661 playerInv, class_1799 pouch, int size) {
        super(ModMenus.POUCH.get(), id, playerInv, makeContainer(pouch, size), size);
        this.pouch = pouch;
        // Rounds up to whole rows of nine, so 12 slots give 2 rows.
        this.rows = (size + 8) / 9;

        for (int i = 0; i < size; i++) {
            int col = i % 9;
            int row = i / 9;
            // Slot i sits at column i % 9 and row i / 9, so slot 10 lands at (26, 36).
            method_7621(new class_1735(container, i, 8 + col * 18, 18 + row * 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    // Items blocked from pouches can't be placed here.
                    return !PouchItem.isBlockedFromPouch(stack);
                }
            });
        }

        // Player slots sit below the pouch rows. With 2 rows the height is 150, which puts the
        // inventory at 68 and the hotbar at 126.
        int imageHeight = 114 + rows * 18;
        addPlayerSlots(playerInv, 8, imageHeight - 82, imageHeight - 24);
    }

    public int getRows() {
        return rows;
    }

    @Override
    public void method_7595(class_1657 player) {
        // Contents are written back only on close; edits made while open live in the container. An
        // empty pouch stack means there is nothing to save.
        if (!pouch.method_7960() && container instanceof class_1277 storage) {
            PouchItem.saveContainer(pouch, storage);
        }
        super.method_7595(player);
    }

    private static class_1263 makeContainer(class_1799 pouch, int size) {
        return pouch.method_7960() ? new class_1277(size) : PouchItem.loadContainer(pouch, size);
    }

    /**
     * Client-side: read the pouch type off the equipped pouch, which is the one the server opens, else
     * off whichever hand is holding one. Server gets an explicit ctor.
     */
    private static int clientHeldSize(class_1661 inv) {
        PouchType type = clientHeldType(inv);
        // The equipped pouch is checked first, then the main hand before the off hand. If none is a
        // pouch, 12 slots are used.
        return type != null ? type.getSlotCount() : 12;
    }

    private static PouchType clientHeldType(class_1661 inv) {
        if (((PouchHolder) inv.field_7546).pelrotix$getPouch().method_7909() instanceof PouchItem equipped) {
            return equipped.getPouchType();
        }
        if (inv.field_7546.method_6047().method_7909() instanceof PouchItem mainPouch) {
            return mainPouch.getPouchType();
        }
        if (inv.field_7546.method_6079().method_7909() instanceof PouchItem offPouch) {
            return offPouch.getPouchType();
        }
        return null;
    }
}
