// Stand-in for Minecraft 1.21.1 DefaultedRegistry (intermediary class_7922), the stand-in's one registry class; plain, written from the mod's call sites.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Insertion-ordered id ↔ value map. */
public class class_7922<T> implements class_2378<T> {
    private final String name;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> byValue = new IdentityHashMap<>();

    public class_7922(String name) {
        this.name = name;
    }

    @Override
    public T get(class_2960 id) {
        // An unknown id gives null here, while Minecraft's DefaultedRegistry gives its default
        // entry.
        return byId.get(id);
    }

    @Override
    public Set<class_2960> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public void register(class_2960 id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public class_2960 method_10221(T value) {
        return byValue.get(value);
    }

    @Override
    public String toString() {
        return name;
    }
}
