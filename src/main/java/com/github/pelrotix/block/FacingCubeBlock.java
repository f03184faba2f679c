/*
 * Adds only the horizontal facing property to a plain block: the constructor defaults it to north,
 * method_9515 registers it, and method_9605 sets it at placement to the opposite of the placement
 * context's method_8042.
 */
package com.github.pelrotix.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/** A full cube whose horizontal facing is set at placement to face the player. */
public class FacingCubeBlock extends class_2383 {

    public static final MapCodec<FacingCubeBlock> CODEC = method_54094(FacingCubeBlock::new);

    public FacingCubeBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(class_2383.field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<FacingCubeBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Nothing is checked at placement here, so this never returns null and never refuses a
        // spot.
        return this.method_9564().method_11657(class_2383.field_11177, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2383.field_11177);
    }
}
