// Stand-in for DataFixerUpper Codec, reduced to NBT encoding; plain, written from the mod's call sites.
package com.mojang.serialization;

import net.minecraft.class_2520;

public interface Codec<A> {
    /**
     * Gives the tag directly; DFU's Codec returns a DataResult via DynamicOps.
     */
    class_2520 encode(A value);

    A decode(class_2520 tag);
}
