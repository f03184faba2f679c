/*
 * A two-position crate built on DoubleWideBlock. Each half has its own north shape, and only the
 * LEFT half holds a WoodenCrateBlockEntity. Use on either half goes through getMainPos, so both
 * halves act on the entity found at that position. On replacement, only the LEFT half passes its
 * entity to class_1264.method_5451, while every replaced half calls method_8452.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.block.entity.WoodenCrateBlockEntity;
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

public class WoodenCrateBlock extends DoubleWideBlock implements class_2343 {

    public static final MapCodec<WoodenCrateBlock> CODEC = method_54094(WoodenCrateBlock::new);

    /**
     * The left half is inset by 1 on its low x side and the right half by 1 on its high x side.
     * Both halves are 12 tall and span z from 1 to 15.
     */
    private static final class_265 NORTH_LEFT_SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 16.0, 12.0, 15.0);
    private static final class_265 NORTH_RIGHT_SHAPE = class_2248.method_9541(0.0, 0.0, 1.0, 15.0, 12.0, 15.0);

    public WoodenCrateBlock(class_4970.class_2251 settings) {
        super(settings, NORTH_LEFT_SHAPE, NORTH_RIGHT_SHAPE);
    }

    @Override
    protected MapCodec<WoodenCrateBlock> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A RIGHT half gets no entity, so anything that needs the entity must look it up at the
        // LEFT half's position.
        return state.method_11654(HALF) == DoubleWideBlock.Half.LEFT ? new WoodenCrateBlockEntity(pos, state) : null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Both halves resolve through getMainPos, so use on either half looks up the block entity
        // there rather than at pos.
        class_2338 mainPos = this.getMainPos(pos, state);
        if (!level.field_9236) {
            if (level.method_8321(mainPos) instanceof class_3908 provider) {
                player.method_17355(provider);
            }
        }

        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        if (!state.method_27852(newState.method_26204())) {
            // Both the HALF check and the instanceof must pass, so a RIGHT half never reaches
            // method_5451.
            if (state.method_11654(HALF) == DoubleWideBlock.Half.LEFT && level.method_8321(pos) instanceof WoodenCrateBlockEntity be) {
                class_1264.method_5451(level, pos, be);
            }

            // Unlike in SporBlock and ToolboxBlock, method_8452 runs for each replaced half,
            // whether or not an entity was found.
            level.method_8452(pos, this);
            super.method_9536(state, level, pos, newState, isMoving);
        }
    }
}
