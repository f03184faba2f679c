/*
 * Creates a block whose block entity, a BerrelBlockEntity made for every state, also serves as the
 * menu that opens on use. method_55766 opens that menu only while field_9236 is false. method_9536
 * scatters the entity's stacks and calls method_8452 when the block is replaced by a different
 * block, then lets the superclass finish the removal.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.block.entity.BerrelBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/** Water tank block; its {@link BerrelBlockEntity} is also its menu provider. */
public class BerrelBlock extends class_2248 implements class_2343 {

    public static final MapCodec<BerrelBlock> CODEC = method_54094(BerrelBlock::new);

    public BerrelBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<BerrelBlock> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BerrelBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.field_9236) {
            // The pattern match also covers a missing or foreign block entity: nothing opens then,
            // but the same result from method_29236 is still returned.
            if (level.method_8321(pos) instanceof class_3908 provider) {
                player.method_17355(provider);
            }
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Same as ToolboxBlock: only a change to another block drops the contents.
        if (!state.method_27852(newState.method_26204())) {
            if (level.method_8321(pos) instanceof BerrelBlockEntity be) {
                // Only reached when the block itself changes, so a state change within the same
                // block keeps its contents in place.
                class_1264.method_5451(level, pos, be);
                level.method_8452(pos, this);
            }
            // The superclass is called only inside the changed-block branch, so a state change
            // within this block skips both the drop and the superclass handling.
            super.method_9536(state, level, pos, newState, isMoving);
        }
    }
}
