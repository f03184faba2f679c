// Stand-in for Minecraft 1.21.1 StateDefinition (intermediary class_2689); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** All states of an owner: one per combination of property values, the first being the "any" state. */
public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states;

    private class_2689(List<S> states) {
        this.states = states;
    }

    public S method_11664() {
        return states.get(0);
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Vanilla rejects a duplicate or malformed name, or a property with one value or
            // fewer; nothing is checked here.
            properties.addAll(List.of(added));
            return this;
        }

        public class_2689<O, S> create(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> combinations = List.of(Map.of());
            // Walks properties in added order, where vanilla sorts them by name; state order may
            // differ, the first state does not.
            for (class_2769<?> property : properties) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                        values.put(property, value);
                        next.add(values);
                    }
                }
                combinations = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> table = new LinkedHashMap<>();
            for (Map<class_2769<?>, Comparable<?>> values : combinations) {
                table.put(values, factory.apply(owner, Collections.unmodifiableMap(values)));
            }
            table.values().forEach(state -> state.table = table);
            return new class_2689<>(List.copyOf(table.values()));
        }
    }
}
