// Stand-in for Minecraft 1.21.1 ItemContainerContents (intermediary class_9288); plain, written from the mod's call sites.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;

/** An immutable list of stack copies (a container's contents kept on a stack). */
public final class class_9288 {
    public static final class_9288 field_49334 = new class_9288(List.of());

    /** A list of {slot: int, item: stack} for the non-empty slots. */
    public static final Codec<class_9288> field_49335 = new Codec<>() {
        @Override
        public class_2520 encode(class_9288 value) {
            class_2499 list = new class_2499();
            for (int i = 0; i < value.items.size(); i++) {
                class_1799 stack = value.items.get(i);
                if (!stack.method_7960()) {
                    class_2487 entry = new class_2487();
                    entry.method_10569("slot", i);
                    entry.method_10566("item", stack.method_57358(class_5455.EMPTY));
                    list.add(entry);
                }
            }
            return list;
        }

        @Override
        public class_9288 decode(class_2520 tag) {
            List<class_1799> items = new ArrayList<>();
            // No cap of 256 entries or slot range of 0 to 255 is checked, unlike Minecraft's
            // codec.
            for (class_2520 element : (class_2499) tag) {
                class_2487 entry = (class_2487) element;
                int slot = entry.method_10550("slot");
                while (items.size() <= slot) {
                    items.add(class_1799.field_8037);
                }
                items.set(slot, class_1799.method_57360(class_5455.EMPTY, entry.get("item")).orElse(class_1799.field_8037));
            }
            return method_57493(items);
        }
    };

    /** The disk form sent as a compound {items: ...}. */
    public static final class_9139<class_9129, class_9288> field_49336 = class_9139.method_56434(class_9135.field_48556,
            value -> {
                class_2487 tag = new class_2487();
                tag.method_10566("items", field_49335.encode(value));
                return tag;
            },
            tag -> field_49335.decode(tag.method_10554("items", 10)));

    private final List<class_1799> items;

    private class_9288(List<class_1799> items) {
        this.items = items;
    }

    /** Keeps copies of the stacks up to the last non-empty one. */
    public static class_9288 method_57493(List<class_1799> stacks) {
        int size = stacks.size();
        while (size > 0 && stacks.get(size - 1).method_7960()) {
            size--;
        }
        List<class_1799> copies = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            copies.add(stacks.get(i).method_7972());
        }
        return size == 0 ? field_49334 : new class_9288(List.copyOf(copies));
    }

    /** Copies the stored stacks into the list, up to its size. */
    public void method_57492(class_2371<class_1799> target) {
        // Slots past the stored stacks are left as they were, while Minecraft's copyInto sets them
        // to empty stacks.
        for (int i = 0; i < Math.min(items.size(), target.size()); i++) {
            target.set(i, items.get(i).method_7972());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_9288 other) || other.items.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!class_1799.matches(items.get(i), other.items.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (class_1799 stack : items) {
            hash = 31 * hash + (stack.method_7960() ? 0 : 31 * stack.method_7909().hashCode() + stack.method_7947());
        }
        return hash;
    }
}
