// Stand-in for Minecraft 1.21.1 EntityBlock (intermediary class_2343); plain, written from the mod's call sites.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Vanilla's default getTicker and getListener methods are absent here.
 */
public interface class_2343 {
    @Nullable
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
