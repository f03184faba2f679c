// Stand-in for Minecraft 1.21.1 Inventory (intermediary class_1661); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Collections;

/** 41 slots: 0..35 main (0..8 the hotbar), 36..39 armour, 40 the off hand. */
public class class_1661 implements class_1263 {
    public static final int SLOT_OFFHAND = 40;
    public final class_1657 field_7546;
    /** The selected hotbar slot. */
    public int selected;
    private final class_2371<class_1799> items = class_2371.method_10213(41, class_1799.field_8037);

    public class_1661(class_1657 player) {
        field_7546 = player;
    }

    public class_1799 getSelected() {
        return items.get(selected);
    }

    /**
     * Merges into stacks of the same item and components, then fills empty main slots; the stack shrinks by
     * what went in. True only when all of it did.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // Slots 0 to 35 are tried in order; vanilla merges into the selected slot and the off hand
        // first, and puts damaged items only into an empty slot.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 cur = items.get(i);
                if (pass == 0 ? cur.method_7960() || !class_1799.isSameItemSameComponents(cur, stack) : !cur.method_7960()) {
                    continue;
                }
                int n = Math.min(stack.method_7947(), Math.min(stack.getMaxStackSize(), method_5444()) - cur.method_7947());
                if (cur.method_7960()) {
                    items.set(i, stack.method_7971(n));
                } else if (n > 0) {
                    cur.method_7933(n);
                    stack.method_7934(n);
                }
            }
        }
        method_5431();
        return stack.method_7960();
    }

    /** Adds what fits and throws the rest. */
    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) {
            field_7546.method_7328(stack, false);
        }
    }

    /** Non-empty stacks as compounds with their "Slot". */
    public class_2499 save(class_2499 list) {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).method_7960()) {
                class_2487 tag = (class_2487) items.get(i).method_57358(field_7546.method_56673());
                // The list index is saved as Slot; vanilla saves armour as 100 to 103 and the off
                // hand as 150.
                tag.method_10567("Slot", (byte) i);
                list.add(tag);
            }
        }
        return list;
    }

    public void load(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 tag = list.method_10602(i);
            int slot = tag.getByte("Slot") & 255;
            class_1799.method_57360(field_7546.method_56673(), tag).ifPresent(stack -> items.set(slot, stack));
        }
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Out-of-range slots throw here; vanilla gives an empty stack for them.
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5430(items, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
    }

    /** As in the game, nothing reaches the menus here; they sync after a click and on the server tick. */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        Collections.fill(items, class_1799.field_8037);
    }
}
