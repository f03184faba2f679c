package com.github.pelrotix.item;

import com.github.pelrotix.PouchHolder;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_5537;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * A pouch item that stores its container contents inside the held stack.
 *
 * <h3>Usage</h3>
 * Right-click while holding a pouch to equip it to the {@link PouchHolder} slot.
 * If a pouch is already equipped, the held pouch replaces it: an empty equipped pouch is
 * swapped into the hand, a filled one has its contents moved into the held pouch first.
 *
 * <h3>Size limits</h3>
 * The held pouch must have at least as many slots as the equipped pouch has filled slots;
 * otherwise a "pouch too small" message is shown in the action bar and nothing happens.
 *
 * <h3>Restrictions</h3>
 * - Pouches, shulker boxes, bundles and items carrying container or bundle contents cannot be
 *   placed in any pouch.
 */
public class PouchItem extends class_1792 {

    /**
     * Fixed per item instance; decides the slot count used for checks, transfers and the tooltip.
     */
    private final PouchType type;

    public PouchItem(class_1792.class_1793 settings, PouchType type) {
        super(settings);
        this.type = type;
    }

    public PouchType getPouchType() {
        return type;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player,
                                              class_1268 hand) {
        // The held stack is also the value returned at the end, so any changes to its count are
        // what the hand keeps.
        class_1799 held = player.method_5998(hand);

        // Equip, swap and transfer run only when field_9236 is false; otherwise the held stack is
        // returned with no change.
        if (!level.field_9236) {
            PouchHolder holder = (PouchHolder) player;
            class_1799 equipped = holder.pelrotix$getPouch();

            if (equipped.method_7960()) {
                // No pouch equipped — equip the held one.
                class_1799 one = held.method_7972();
                one.method_7939(1);
                holder.pelrotix$setPouch(one);
                held.method_7934(1);

            } else if (!hasContents(equipped)) {
                // Equipped pouch is empty — swap only when holding exactly one, to avoid vanishing a stack.
                if (held.method_7947() == 1) {
                    // The whole held stack moves, which is exactly one item given the count check
                    // above.
                    holder.pelrotix$setPouch(held.method_7972());
                    player.method_6122(hand, equipped);
                }

            } else if (type.getSlotCount() >= usedSlots(equipped)) {
                // The held pouch has room for every stack in the equipped one.
                class_1799 newPouch = held.method_7972();
                newPouch.method_7939(1);
                transferContents(equipped, newPouch);  // fill grid order, not blind-copy indices

                holder.pelrotix$setPouch(newPouch);
                // With one held, the emptied pouch takes its place in the hand. Otherwise the hand
                // keeps the rest and the emptied pouch is handed to the player inventory.
                if (held.method_7947() == 1) {
                    player.method_6122(hand, equipped);
                } else {
                    held.method_7934(1);
                    player.method_31548().method_7398(equipped);
                }

            } else {
                // Not enough room — let the player know the new pouch is too small.
                player.method_7353(class_2561.method_43471("message.pelrotix.pouch_too_small"), true);
            }
        }

        return class_1271.method_29237(held, level.field_9236);
    }

    /** Returns the number of slots for any pouch item, or 0 for non-pouch items. */
    private static int pouchSize(class_1799 stack) {
        // A result of 0 makes transferContents do nothing.
        return stack.method_7909() instanceof PouchItem p ? p.getPouchType().getSlotCount() : 0;
    }

    /** How many slots in this pouch currently hold a non-empty stack. */
    private static int usedSlots(class_1799 pouch) {
        if (!(pouch.method_7909() instanceof PouchItem pi)) return 0;
        // Sized to the pouch type so each slot index is counted once.
        var list = class_2371.method_10213(
                pi.getPouchType().getSlotCount(), class_1799.field_8037);
        pouch.method_57825(ModComponents.pouchContents(), class_9288.field_49334).method_57492(list);
        int used = 0;
        for (var s : list) if (!s.method_7960()) used++;
        return used;
    }

    /**
     * Moves every non-empty stack of {@code from} into the first empty slot of {@code to}, then
     * clears {@code from}. Stacks that don't fit are lost; callers check that they fit first.
     */
    private static void transferContents(class_1799 from, class_1799 to) {
        int fromSize = pouchSize(from);
        int toSize   = pouchSize(to);
        // A non-pouch on either side makes this a no-op, leaving both stacks unchanged.
        if (fromSize == 0 || toSize == 0) return;

        var fromList = class_2371.method_10213(
                fromSize, class_1799.field_8037);
        from.method_57825(ModComponents.pouchContents(), class_9288.field_49334).method_57492(fromList);
        var toList = class_2371.method_10213(
                toSize, class_1799.field_8037);
        to.method_57825(ModComponents.pouchContents(), class_9288.field_49334).method_57492(toList);

        // Source order is kept: the first filled source slot goes to the first empty target slot,
        // so gaps in the source close up.
        for (var s : fromList) {
            if (s.method_7960()) continue;
            for (int i = 0; i < toSize; i++) {
                if (toList.get(i).method_7960()) { toList.set(i, s); s = class_1799.field_8037; break; }
            }
        }

        // The target is written before the source is cleared.
        to.method_57379(ModComponents.pouchContents(), class_9288.method_57493(toList));
        from.method_57379(ModComponents.pouchContents(), class_9288.field_49334);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                            class_1836 flag) {
        super.method_7851(stack, context, tooltip, flag);
        tooltip.add(class_2561.method_43469("tooltip.pelrotix.slots", type.getSlotCount()));
    }

    // ------------------------------------------------------------------ //
    //  Inventory helpers                                                 //
    // ------------------------------------------------------------------ //

    /**
     * Wraps the stored contents in a simple inventory so vanilla container-menu machinery
     * can interact with a live inventory.
     * The caller must call {@link #saveContainer} before finishing to persist changes.
     */
    public static class_1277 loadContainer(class_1799 pouch, int size) {
        // The size comes from the caller, so it should match the pouch type's slot count.
        class_1277 container = new class_1277(size);
        class_9288 contents = pouch.method_57825(
                ModComponents.pouchContents(), class_9288.field_49334);
        contents.method_57492(container.method_54454());
        return container;
    }

    /** Persists a simple inventory back into the data component on the pouch stack. */
    public static void saveContainer(class_1799 pouch, class_1277 container) {
        pouch.method_57379(ModComponents.pouchContents(), class_9288.method_57493(container.method_54454()));
    }

    /** Returns {@code true} for items that must not be placed in any pouch. */
    public static boolean isBlockedFromPouch(class_1799 stack) {
        // Checks run in order and the first match blocks the item. Both component checks apply to
        // any item, including ones without a special class.
        class_1792 item = stack.method_7909();
        // No nested pouches or bundles
        if (item instanceof PouchItem || item instanceof class_5537) return true;
        // No shulker boxes (all colours share one block class)
        if (item instanceof class_1747 blockItem
                && blockItem.method_7711() instanceof class_2480) return true;
        // No items carrying container or bundle contents
        return stack.method_57826(class_9334.field_49622)
                || stack.method_57826(class_9334.field_49650);
    }

    /** Returns {@code true} if the pouch has at least one non-empty slot. */
    public static boolean hasContents(class_1799 stack) {
        // Non-pouch stacks report no contents.
        if (!(stack.method_7909() instanceof PouchItem pi)) return false;
        class_9288 content = stack.method_57825(ModComponents.pouchContents(), class_9288.field_49334);
        var list = class_2371.method_10213(
                pi.getPouchType().getSlotCount(), class_1799.field_8037);
        content.method_57492(list);
        for (var s : list) {
            if (!s.method_7960()) return true;
        }
        return false;
    }
}
