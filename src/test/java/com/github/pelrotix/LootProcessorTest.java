/*
 * Runs the mod's loot structure processor over a fixed row of seven block infos, the way a
 * template placement would. The row holds the lower and upper half of a closet, the left and right
 * half of a wooden crate, a spor, a toolbox and a plain tile. Only one half of each two-block
 * container, plus the spor and toolbox, should come out with data. For the closet's lower half,
 * the data is either a loot table or a rolled pouch. Rolls are checked over 40 seeds for both
 * outcomes and for repeatability at one seed.
 */
package com.github.pelrotix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelrotix.block.ClosetBlock;
import com.github.pelrotix.block.DoubleWideBlock;
import com.github.pelrotix.block.ModBlocks;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Job 25: the pelrotix:loot structure processor over a template's block infos. */
class LootProcessorTest extends GameTestBase {
    /**
     * The processor is built by decoding an empty compound through the codec of the registered
     * "pelrotix:loot" type, so it is the same type the game would use, with no options set.
     */
    private final class_3491 processor = (class_3491) class_7923.field_41161
            .get(class_2960.method_60655("pelrotix", "loot")).codec().decode(new class_2487());

    /**
     * Every info sits at (x, 0, 0) with null block data, so any data in the output was added by
     * the processor.
     */
    private static class_3499.class_3501 info(int x, class_2680 state) {
        return new class_3499.class_3501(new class_2338(x, 0, 0), state, null);
    }

    /**
     * Indices 0 to 6 of the returned list line up with x = 0 to 6 here, which is what the
     * assertions below index by.
     */
    private List<class_3499.class_3501> process(class_2338 seed) {
        class_2680 closet = ModBlocks.CLOSET.get().method_9564();
        class_2680 crate = ModBlocks.WOODEN_CRATE.get().method_9564();
        List<class_3499.class_3501> infos = List.of(
                info(0, ModBlocks.SPOR.get().method_9564()),
                info(1, ModBlocks.TOOLBOX.get().method_9564()),
                info(2, closet.method_11657(ClosetBlock.HALF, class_2756.field_12607)),
                info(3, closet.method_11657(ClosetBlock.HALF, class_2756.field_12609)),
                info(4, crate.method_11657(DoubleWideBlock.HALF, DoubleWideBlock.Half.LEFT)),
                info(5, crate.method_11657(DoubleWideBlock.HALF, DoubleWideBlock.Half.RIGHT)),
                info(6, ModBlocks.TILE.get().method_9564()));
        // seed is passed as the placement position with an identity transform and origin offset,
        // so each seed position can give a different roll.
        return class_3499.processBlockInfos(level, seed, class_2338.field_10980, new class_3492(), infos, List.of(processor));
    }

    /**
     * Reads the "LootTable" string from the info's data; a missing key gives whatever the compound
     * returns for an absent string.
     */
    private static String loot(class_3499.class_3501 info) {
        return info.comp_1343().method_10558("LootTable");
    }

    @Test
    void containersGetLootTablesOrTheRolledPouch() {
        int withPouch = 0;
        // Forty placements; the test is built to expect the pouch outcome at some but not all of
        // them.
        for (int s = 0; s < 40; s++) {
            // Spreads the seeds apart, e.g. s = 2 gives (194, 64, -62) and s = 3 gives (291, 64,
            // -93).
            List<class_3499.class_3501> out = process(new class_2338(s * 97, 64, -s * 31));
            assertEquals("pelrotix:chests/spor", loot(out.get(0)));
            assertEquals("pelrotix:spor", out.get(0).comp_1343().method_10558("id"));
            assertEquals("pelrotix:chests/toolbox", loot(out.get(1)));
            // Checked on every seed, so no roll may ever add data to the closet's upper half, the
            // crate's right half or the tile.
            assertPassedUnchanged(out);
            assertEquals("pelrotix:chests/wooden_create", loot(out.get(4)));
            class_2487 first = out.get(2).comp_1343();
            // Two exclusive outcomes for the closet's lower half: either a pouch is stored as its
            // first item and there is no loot table, or it keeps the closet loot table.
            if (first.method_10545("Items")) {
                withPouch++;
                assertFalse(first.method_10545("LootTable"));
                assertTrue(first.method_10554("Items", 10).method_10602(0).method_10558("id").startsWith("pelrotix:container_"));
            } else {
                assertEquals("pelrotix:chests/closet", loot(out.get(2)));
            }
        }
        // If every seed, or none, rolled a pouch, one branch of the processor would never be
        // exercised; the count is printed to help diagnose a failure.
        assertTrue(withPouch > 0 && withPouch < 40, "pouches rolled: " + withPouch);
    }

    /** The other halves and other blocks pass unchanged. */
    private static void assertPassedUnchanged(List<class_3499.class_3501> out) {
        // assertSame against null, so even an empty compound added to these infos fails the test.
        assertSame(null, out.get(3).comp_1343());
        assertSame(null, out.get(5).comp_1343());
        assertSame(null, out.get(6).comp_1343());
    }

    @Test
    void theSameSeedPositionRollsTheSameTier() {
        // Rolls at a, then at an unrelated position, then at a again; equal results show the roll
        // depends on the position and not on some shared running state.
        class_2338 a = new class_2338(120, 64, -40);
        class_2487 first = process(a).get(2).comp_1343();
        process(new class_2338(7, 64, 7));
        assertEquals(first, process(a).get(2).comp_1343());
    }

    @Test
    void theNamedLootTablesShipWithTheMod() {
        for (String table : List.of("spor", "toolbox", "closet", "wooden_create")) {
            // Only checks that each table file is on the classpath, not what it contains.
            assertNotNull(getClass().getClassLoader().getResource("data/pelrotix/loot_table/chests/" + table + ".json"), table);
        }
    }
}
