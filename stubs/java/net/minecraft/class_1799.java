// Stand-in for Minecraft 1.21.1 ItemStack (intermediary class_1799); plain, written from the mod's call sites.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** An item, a count and data components. A null item stands for air, so EMPTY needs no Items. */
public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        return method_7909().getMaxStackSize();
    }

    /** Takes up to {@code amount} items off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_7972();
        split.count = taken;
        method_7934(taken);
        return split;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<? extends T> type) {
        // Only components set on this stack are seen, while Minecraft also falls back to the
        // item's default components.
        return (T) components.get(type);
    }

    /** Sets a component (null removes it); returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public class_2561 method_7964() {
        // A custom name component is never consulted, unlike Minecraft, which shows a stack's
        // custom name first.
        return class_2561.method_43471(method_7909().getDescriptionId());
    }

    public class_1271<class_1799> use(class_1937 level, class_1657 player, class_1268 hand) {
        return method_7909().method_7836(level, player, hand);
    }

    public class_1269 useOn(class_1838 context) {
        return method_7909().useOn(context);
    }

    public static boolean isSameItemSameComponents(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    /** Same item, count and components. */
    public static boolean matches(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && isSameItemSameComponents(a, b);
    }

    /** {id, count, components: {<type id>: value}}; components without a disk codec are left out. */
    @SuppressWarnings("unchecked")
    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // An empty stack is saved here with the air id, while Minecraft throws rather than encode
        // an empty stack.
        tag.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        tag.method_10569("count", count);
        class_2487 saved = new class_2487();
        components.forEach((type, value) -> {
            Codec<Object> codec = (Codec<Object>) type.codec();
            if (codec != null) {
                saved.method_10566(class_7923.field_49658.method_10221(type).toString(), codec.encode(value));
            }
        });
        if (!saved.getAllKeys().isEmpty()) {
            tag.method_10566("components", saved);
        }
        return tag;
    }

    /** Reads a stack saved by method_57358; empty for an unknown item. */
    @SuppressWarnings("unchecked")
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 tag) {
        class_2487 compound = (class_2487) tag;
        class_1792 item = class_7923.field_41178.get(class_2960.method_60654(compound.method_10558("id")));
        if (item == null) {
            return Optional.empty();
        }
        class_1799 stack = new class_1799(item, compound.method_10545("count") ? compound.method_10550("count") : 1);
        class_2487 saved = compound.method_10562("components");
        for (String key : saved.getAllKeys()) {
            class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.get(class_2960.method_60654(key));
            if (type != null && type.codec() != null) {
                stack.components.put(type, type.codec().decode(saved.get(key)));
            }
        }
        return Optional.of(stack);
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
