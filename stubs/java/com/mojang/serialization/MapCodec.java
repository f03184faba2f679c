// Stand-in for DataFixerUpper MapCodec, reduced to decoding from a compound; plain, written from the mod's call sites.
package com.mojang.serialization;

import net.minecraft.class_2487;

public abstract class MapCodec<A> {
    /**
     * Gives the value directly; DFU returns a DataResult.
     */
    public abstract A decode(class_2487 input);

    /** Decodes every input to the given value. */
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public A decode(class_2487 input) {
                return value;
            }
        };
    }
}
