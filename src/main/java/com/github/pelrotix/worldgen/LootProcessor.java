package com.github.pelrotix.worldgen;

import com.github.pelrotix.block.ClosetBlock;
import com.github.pelrotix.block.DoubleWideBlock;
import com.github.pelrotix.block.ModBlocks;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_4538;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Two behaviors in one processor:
 *
 * <ol>
 *   <li><strong>Loot assignment.</strong> Assigns the matching loot table to
 *       spor, toolbox, closet and wooden crate containers.</li>
 *   <li><strong>Pouches replace loot.</strong> Closets and crates roll once per
 *       structure seed position; if a pouch tier is rolled, the first such
 *       container gets only the pouch item and no loot table.</li>
 * </ol>
 */
public class LootProcessor extends class_3491 {
    /**
     * The processor holds no settings, so every decoded use shares this one instance and, with it,
     * the per-thread pouch state.
     */
    public static final MapCodec<LootProcessor> CODEC = MapCodec.unit(new LootProcessor());
    // State is thread-local and reset whenever the seed position changes, so
    // each structure places at most one pouch.
    private final ThreadLocal<PouchRoll> pouchRoll = ThreadLocal.withInitial(PouchRoll::new);

    /**
     * Holds the roll result for the last seed position seen on this thread. A null tier means no
     * pouch for that position.
     */
    private static final class PouchRoll {
        // Sentinel so the first call rolls for a new seed position.
        long seed = Long.MIN_VALUE;
        String tier;
        boolean placed;
    }

    @Nullable
    @Override
    public class_3499.class_3501 method_15110(class_4538 level, class_2338 seedPos, class_2338 pos,
                                                 class_3499.class_3501 rawInfo, class_3499.class_3501 info, class_3492 settings) {
        class_2680 state = info.comp_1342();
        class_2248 block = state.method_26204();

        if (block == ModBlocks.SPOR.get()) {
            return withLootTable(info, "pelrotix:spor", "pelrotix:chests/spor");
        }
        if (block == ModBlocks.TOOLBOX.get()) {
            return withLootTable(info, "pelrotix:toolbox", "pelrotix:chests/toolbox");
        }
        // Closet and wooden crate span two blocks; only one half of each
        // container carries the block entity data.
        if (block == ModBlocks.CLOSET.get() && state.method_11654(ClosetBlock.HALF) == class_2756.field_12607) {
            return crateOrCloset(info, seedPos, "pelrotix:closet", "pelrotix:chests/closet");
        }
        if (block == ModBlocks.WOODEN_CRATE.get() && state.method_11654(DoubleWideBlock.HALF) == DoubleWideBlock.Half.LEFT) {
            return crateOrCloset(info, seedPos, "pelrotix:wooden_create", "pelrotix:chests/wooden_create");
        }
        // Every other block passes through unchanged, including the other half of a closet or
        // crate.
        return info;
    }

    private class_3499.class_3501 crateOrCloset(class_3499.class_3501 info, class_2338 seedPos, String beId, String lootTable) {
        PouchRoll roll = pouchRoll.get();
        // The packed seed position seeds the RNG, so the same position always rolls the same tier.
        long seed = seedPos.method_10063();
        if (roll.seed != seed) {
            roll.seed = seed;
            roll.placed = false;
            class_5819 rng = class_5819.method_43049(seed);
            double r = rng.method_43058();
            // Rates: basic 45%, improved 10%, coveted 2%, warrior 0.7%; otherwise no pouch.
            if (r < 0.45) {
                roll.tier = "basic";
            } else if (r < 0.55) {
                roll.tier = "improved";
            } else if (r < 0.57) {
                roll.tier = "coveted";
            } else if (r < 0.577) {
                roll.tier = "warrior";
            } else {
                // This covers r from 0.577 up, about 42.3% of rolls.
                roll.tier = null;
            }
        }
        // Only the first closet or crate processed for a seed position takes the pouch. Later ones
        // get the loot table, and so do all of them when the tier is null.
        if (roll.tier != null && !roll.placed) {
            roll.placed = true;
            // For example, tier "improved" gives the item "pelrotix:container_improved".
            return withPouch(info, beId, "pelrotix:container_" + roll.tier);
        }
        return withLootTable(info, beId, lootTable);
    }

    private static class_3499.class_3501 withLootTable(class_3499.class_3501 info, String beId, String lootTable) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", beId);
        nbt.method_10582("LootTable", lootTable);
        // Position and block state are kept, and any template data for this block is replaced
        // rather than merged.
        return new class_3499.class_3501(info.comp_1341(), info.comp_1342(), nbt);
    }

    private static class_3499.class_3501 withPouch(class_3499.class_3501 info, String beId, String pouchId) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", beId);
        // No LootTable, so the container holds only the pouch.
        class_2499 items = new class_2499();
        class_2487 item = new class_2487();
        item.method_10567("Slot", (byte) 0);
        item.method_10582("id", pouchId);
        item.method_10569("count", 1);
        items.add(item);
        nbt.method_10566("Items", items);
        return new class_3499.class_3501(info.comp_1341(), info.comp_1342(), nbt);
    }

    @Override
    protected class_3828<?> method_16772() {
        return ModStructureProcessors.LOOT.get();
    }

}
