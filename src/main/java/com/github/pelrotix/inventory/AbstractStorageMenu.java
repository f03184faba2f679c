/*
 * Gives container-backed menus one slot order and one shift-click rule. Subclasses add their
 * container slots first, so indices below size belong to the container, then call addPlayerSlots
 * so the 36 player slots follow. method_7601 uses that split to choose where a stack goes, and
 * subclasses override moveToContainer to limit where player stacks may land. Opening and closing
 * are passed on to the container's method_5435 and method_5432.
 */
package com.github.pelrotix.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3917;

/**
 * Shared base for menus over a container: its {@code size} slots come first, then the player's
 * 36 slots added by {@link #addPlayerSlots}.
 */
public abstract class AbstractStorageMenu extends class_1703 {

    protected final class_1263 container;
    /**
     * Boundary index: slots [0, size) are container slots, so it must equal the number of
     * container slots the subclass adds before addPlayerSlots.
     */
    private final int size;

    protected AbstractStorageMenu(class_3917<?> menuType, int id, class_1661 playerInv, class_1263 container, int size) {
        super(menuType, id);
        this.container = container;
        this.size = size;
        container.method_5435(playerInv.field_7546);
    }

    /** The 27 main slots (indices 9..35) from inventoryY, then the hotbar (0..8) at hotbarY. */
    protected void addPlayerSlots(class_1661 inv, int x, int inventoryY, int hotbarY) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Example: row 1, col 2 maps to inventory index 2 + 9 + 9 = 20, placed at x + 36,
                // inventoryY + 18.
                method_7621(new class_1735(inv, col + row * 9 + 9, x + col * 18, inventoryY + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar is added last, so its slots take the highest menu indices.
            method_7621(new class_1735(inv, col, x + col * 18, hotbarY));
        }
    }

    /** Shift-click target for stacks from the player's slots; by default every container slot. */
    protected boolean moveToContainer(class_1799 stack) {
        return method_7616(stack, 0, size, false);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);

        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            // The copy taken before the move is what the caller gets back: the stack as it was
            // before anything moved.
            result = stack.method_7972();

            // Container slots move to the player slots (last first); player slots to the container.
            if (index < size) {
                // The reverse flag (true) tries the last slots first, which are the hotbar slots
                // given addPlayerSlots' order.
                if (!this.method_7616(stack, size, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!moveToContainer(stack)) {
                return class_1799.field_8037;
            }

            // method_7616 shrinks the stack in place. An emptied slot gets the empty constant;
            // otherwise method_7668 marks the partly moved slot as changed.
            if (stack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return result;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return container.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The container learns of the close only after the superclass has run its own close
        // handling.
        container.method_5432(player);
    }
}
