/*
 * A waterloggable block that faces one of the horizontal directions, has a low hitbox and carries
 * a SporBlockEntity. When used on the side where field_9236 is false, it passes that entity to
 * player.method_17355. When replaced, it passes the entity to class_1264.method_5451.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.block.entity.SporBlockEntity;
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

public class SporBlock extends ShapedHorizontalBlock implements class_2343 {

    public static final MapCodec<SporBlock> CODEC = method_54094(SporBlock::new);

    /**
     * North-facing box from (2,0,5) to (14,7,11) in method_9541 units, making it 12 wide, 7 tall
     * and 6 deep.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(2.0, 0.0, 5.0, 14.0, 7.0, 11.0);

    public SporBlock(class_4970.class_2251 settings) {
        // Passes false, so the facing is the method_10153 result of the placement direction, not
        // the direction itself.
        super(settings, NORTH_SHAPE, false);
    }

    @Override
    protected MapCodec<SporBlock> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SporBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the side where field_9236 is false opens anything. The other side just returns the
        // result.
        if (!level.field_9236) {
            if (level.method_8321(pos) instanceof class_3908 provider) {
                player.method_17355(provider);
            }
        }

        // Both sides return method_29236 of field_9236, so their results differ only by that flag.
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Runs only when the block itself is replaced. A state change that stays a SporBlock skips
        // this whole body, including the super call.
        if (!state.method_27852(newState.method_26204())) {
            if (level.method_8321(pos) instanceof SporBlockEntity be) {
                // Hands the entity to method_5451 before the parent's removal logic runs.
                class_1264.method_5451(level, pos, be);
                level.method_8452(pos, this);
            }

            super.method_9536(state, level, pos, newState, isMoving);
        }
    }
}
