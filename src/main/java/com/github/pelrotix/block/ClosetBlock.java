/*
 * Builds a two-block-tall facing block. Placement first checks that the spot above can be
 * replaced, then method_9567 writes the upper half there, and only the lower half gets a
 * ClosetBlockEntity. Using either half goes through lowerPos to the lower cell and opens the block
 * entity found there as a menu. When either half is replaced by another block, the lower half
 * scatters the contents and the partner is cleared to air. The HALF check on the partner ends that
 * chain after one step.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.block.entity.ClosetBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * A closet two blocks high. Only the LOWER half holds the {@link ClosetBlockEntity}; using
 * either half opens it.
 */
public class ClosetBlock extends class_2383 implements class_2343 {

    public static final MapCodec<ClosetBlock> CODEC = method_54094(ClosetBlock::new);

    /**
     * Reuses the shared two-value half property; the lower value (field_12607) is the default set
     * in the constructor, and it is the only one that carries a block entity.
     */
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    public ClosetBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2383.field_11177, class_2350.field_11043)
                .method_11657(HALF, class_2756.field_12607));
    }

    @Override
    protected MapCodec<ClosetBlock> method_53969() {
        return CODEC;
    }

    /** Faces the player; null when the block above cannot be replaced. */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Returning null refuses the placement; the test asks whether the state one block up can
        // be replaced in this context, so no closet is placed where its upper half would overwrite
        // something.
        if (!ctx.method_8045().method_8320(ctx.method_8037().method_10084()).method_26166(ctx)) return null;
        return this.method_9564().method_11657(class_2383.field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // The upper half copies the placed state, including its facing, and only HALF differs.
        level.method_8652(pos.method_10084(), state.method_11657(HALF, class_2756.field_12609), 3);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The upper half gets null, so method_8321 finds nothing there and every path to the
        // contents has to go through the lower cell.
        return state.method_11654(HALF) == class_2756.field_12607 ? new ClosetBlockEntity(pos, state) : null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.field_9236) {
            // lowerPos maps a hit on the upper half one block down, so both halves open the same
            // lower-half entity.
            if (level.method_8321(lowerPos(pos, state)) instanceof class_3908 provider) {
                player.method_17355(provider);
            }
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        if (!state.method_27852(newState.method_26204())) {
            // Only the lower half drops contents, because it is the only half that can hold a
            // ClosetBlockEntity.
            boolean lower = state.method_11654(HALF) == class_2756.field_12607;
            if (lower && level.method_8321(pos) instanceof ClosetBlockEntity be) {
                class_1264.method_5451(level, pos, be);
                level.method_8452(pos, this);
            }
            // The other half goes too, if it is still this closet's other half.
            class_2338 other = lower ? pos.method_10084() : pos.method_10074();
            class_2680 otherState = level.method_8320(other);
            // Both checks keep unrelated blocks safe: the neighbour must be this block and carry
            // the opposite HALF. For example, after the upper half clears the lower one, the lower
            // half's own call looks up, finds air and stops.
            if (otherState.method_27852(this) && otherState.method_11654(HALF) != state.method_11654(HALF)) {
                level.method_8652(other, class_2246.field_10124.method_9564(), 3);
            }
        }
        // Unlike in BerrelBlock, the superclass runs on every call, including state changes that
        // stay within this closet.
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2383.field_11177, HALF);
    }

    private static class_2338 lowerPos(class_2338 pos, class_2680 state) {
        // Example: an upper half at y=2 maps to y=1, and a lower half maps to itself.
        return state.method_11654(HALF) == class_2756.field_12609 ? pos.method_10074() : pos;
    }
}
