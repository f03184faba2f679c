/*
 * A low, waterloggable block that faces one of the horizontal directions and is backed by a
 * ToolboxBlockEntity. Using it hands that entity to player.method_17355 on the side where
 * field_9236 is false. Replacing it passes the entity to class_1264.method_5451.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.block.entity.ToolboxBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class ToolboxBlock extends ShapedHorizontalBlock implements class_2343 {

    public static final MapCodec<ToolboxBlock> CODEC = method_54094(ToolboxBlock::new);

    /**
     * North-facing box from (2.25,0,4.75) to (13.75,7.5,11.5), making it 11.5 wide, 7.5 tall and
     * 6.75 deep.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(2.25, 0.0, 4.75, 13.75, 7.5, 11.5);

    public ToolboxBlock(class_4970.class_2251 settings) {
        // Passes true, unlike SporBlock, so placement keeps the context direction as the facing
        // instead of its method_10153 result.
        super(settings, NORTH_SHAPE, true);
    }

    @Override
    protected MapCodec<ToolboxBlock> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ToolboxBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.field_9236) {
            // Any block entity at pos that implements class_3908 is opened. A missing or different
            // entity makes the use do nothing, but the return value is the same.
            if (level.method_8321(pos) instanceof class_3908 provider) {
                player.method_17355(provider);
            }
        }

        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Skipped when only the state changes and the block stays a ToolboxBlock, so the entity
        // and the parent logic are left alone.
        if (!state.method_27852(newState.method_26204())) {
            if (level.method_8321(pos) instanceof ToolboxBlockEntity be) {
                // method_8452 is called only when a ToolboxBlockEntity was found at pos.
                class_1264.method_5451(level, pos, be);
                level.method_8452(pos, this);
            }

            super.method_9536(state, level, pos, newState, isMoving);
        }
    }
}
