// Stand-in for Minecraft 1.21.1 ContainerHelper (intermediary class_1262); plain, written from the mod's call sites.
package net.minecraft;

import java.util.List;

public final class class_1262 {
    private class_1262() {
    }

    /** Splits up to {@code amount} items off the slot's stack. */
    public static class_1799 method_5430(List<class_1799> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).method_7960() && amount > 0
                ? items.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    /** Takes the slot's whole stack out. */
    public static class_1799 method_5428(List<class_1799> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /** Writes the non-empty stacks as an "Items" list of stack tags with a "Slot" byte. */
    public static class_2487 method_5426(class_2487 tag, class_2371<class_1799> items, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).method_7960()) {
                class_2487 entry = (class_2487) items.get(i).method_57358(registries);
                entry.method_10567("Slot", (byte) i);
                list.add(entry);
            }
        }
        tag.method_10566("Items", list);
        return tag;
    }

    public static void method_5429(class_2487 tag, class_2371<class_1799> items, class_7225.class_7874 registries) {
        class_2499 list = tag.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            int slot = entry.getByte("Slot") & 255;
            if (slot < items.size()) {
                items.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
            }
        }
    }
}
