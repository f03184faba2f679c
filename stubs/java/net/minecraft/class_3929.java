// Stand-in for Minecraft 1.21.1 MenuScreens (intermediary class_3929); plain, written from the mod's call sites.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Menu type → screen factory. The screen bound is class_3936<?> (vanilla: class_3936<M>) because the mod
 * registers against class_3917<?> suppliers; the erased descriptors are vanilla's.
 */
public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> SCREENS = new HashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<?>> void method_17542(
            class_3917<? extends M> type, class_3930<M, U> factory) {
        // A second registration replaces the first; Minecraft's MenuScreens throws on a duplicate
        // type.
        SCREENS.put(type, factory);
    }

    /** The screen for a menu of this type, or null when none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_437 create(class_3917<?> type, class_1703 menu, class_1661 inventory, class_2561 title) {
        class_3930 factory = SCREENS.get(type);
        return factory == null ? null : factory.create(menu, inventory, title);
    }

    public static int count() {
        return SCREENS.size();
    }

    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<?>> {
        U create(T menu, class_1661 inventory, class_2561 title);
    }
}
