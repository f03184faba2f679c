// Stand-in for Minecraft 1.21.1 DataComponentHolder (intermediary class_9322); plain, written from the mod's call sites.
package net.minecraft;

public interface class_9322 {
    /** The component value, or null. */
    <T> T get(class_9331<? extends T> type);

    default <T> T method_57825(class_9331<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    default boolean method_57826(class_9331<?> type) {
        return get(type) != null;
    }
}
