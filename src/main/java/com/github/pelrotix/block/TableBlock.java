/*
 * Defines a table two blocks wide that opens an upgrade menu when used. The constructor gives
 * DoubleWideBlock a north-facing shape for each half. On use, when level.field_9236 is false, it
 * records the player's first interaction in QuestHolder state and syncs quest state once. It then
 * opens an UpgradeMenu bound to the main half's position.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.inventory.UpgradeMenu;
import com.github.pelrotix.quest.QuestSync;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

public class TableBlock extends DoubleWideBlock {

    public static final MapCodec<TableBlock> CODEC = method_54094(TableBlock::new);

    /**
     * Boxes are in pixels from 0 to 16: two legs on the left edge, the full-width top slab, and a
     * box ending at x=16 that continues in NORTH_RIGHT_SHAPE's last box from x=0, so together they
     * span the seam between halves.
     */
    private static final class_265 NORTH_LEFT_SHAPE = class_259.method_17786(
            class_2248.method_9541(0.0D, 0.0D, 0.0D, 2.0D, 14.0D, 2.0D),
            class_2248.method_9541(0.0D, 0.0D, 14.0D, 2.0D, 14.0D, 16.0D),
            class_2248.method_9541(0.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            class_2248.method_9541(10.25D, 4.0D, 7.75D, 16.0D, 10.0D, 14.50D));

    private static final class_265 NORTH_RIGHT_SHAPE = class_259.method_17786(
            class_2248.method_9541(14.0D, 0.0D, 0.0D, 16.0D, 14.0D, 2.0D),
            class_2248.method_9541(14.0D, 0.0D, 14.0D, 16.0D, 14.0D, 16.0D),
            class_2248.method_9541(0.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            class_2248.method_9541(0.0D, 4.0D, 7.75D, 5.75D, 10.0D, 14.50D));

    public TableBlock(class_4970.class_2251 properties) {
        super(properties, NORTH_LEFT_SHAPE, NORTH_RIGHT_SHAPE);
    }

    @Override
    protected MapCodec<TableBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.field_9236) {
            // Resolves the main half, so using either half opens a menu on the same position.
            class_2338 mainPos = getMainPos(pos, state);
            QuestHolder holder = (QuestHolder) player;
            // Only the first use sets the flag and calls QuestSync.syncState, so later uses send
            // no quest state from here.
            if (!holder.pelrotix$hasInteracted()) {
                holder.pelrotix$setInteracted(true);
                QuestSync.syncState((class_3222) player);
            }
            player.method_17355(new class_747((id, inv, p) -> new UpgradeMenu(id, inv, mainPos),
                    class_2561.method_43471("block.pelrotix.table")));
        }
        return class_1269.method_29236(level.field_9236);
    }
}
