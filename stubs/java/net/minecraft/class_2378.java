// Stand-in for Minecraft 1.21.1 Registry (intermediary class_2378); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> {
    /** The value registered under the id, or null. */
    T get(class_2960 id);

    Set<class_2960> keySet();

    void register(class_2960 id, T value);

    /** The id of a registered value, or null. */
    class_2960 method_10221(T value);

    default Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(get(id));
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.register(id, value);
        return value;
    }
}
