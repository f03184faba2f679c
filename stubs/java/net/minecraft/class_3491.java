// Stand-in for Minecraft 1.21.1 StructureProcessor (intermediary class_3491); plain, written from the mod's call sites.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_3491 {
    /** Rewrites one block of a structure being placed; null drops it. By default the block stays as it is. */
    @Nullable
    public class_3499.class_3501 method_15110(class_4538 level, class_2338 seedPos, class_2338 pos, class_3499.class_3501 rawInfo,
                                               class_3499.class_3501 info, class_3492 settings) {
        return info;
    }

    protected abstract class_3828<?> method_16772();
}
