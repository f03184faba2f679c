/*
 * Drives the double-wide upgrade table end to end: placing it, opening its UpgradeMenu, feeding
 * the "upgrade_basic" quest through the menu's input slot, claiming the output and drawing the
 * UpgradeScreen. Every test starts with both table positions cleared, and openTable places the
 * table at LEFT and then uses RIGHT, so the menu must resolve to the main half. The inherited
 * helpers place, use, click and render act on the server player, its open menu and the client
 * screen. Quest state is read and seeded through the server player's QuestHolder map, and tests
 * that need the client to see a seeded state call QuestSync.syncState first.
 */
package com.github.pelrotix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelrotix.block.DoubleWideBlock;
import com.github.pelrotix.block.ModBlocks;
import com.github.pelrotix.client.gui.UpgradeScreen;
import com.github.pelrotix.inventory.UpgradeMenu;
import com.github.pelrotix.item.ModItems;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.QuestStatus;
import com.github.pelrotix.quest.QuestSync;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_332;
import net.minecraft.world.inventory.ClickType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 11–13: the table, its upgrade menu and the upgrade screen. */
class UpgradeJobsTest extends GameTestBase {
    /**
     * The two halves sit side by side along x; LEFT is where the table item is placed and the
     * position the menu reports.
     */
    static final class_2338 LEFT = new class_2338(10, 1, 10);
    static final class_2338 RIGHT = new class_2338(11, 1, 10);

    /**
     * Runs before each test so that a table left by an earlier test cannot occupy RIGHT; an
     * occupied RIGHT stops placement, as tableNeedsRoomForItsSecondHalf shows.
     */
    @BeforeEach
    void clearTable() {
        level.removeBlock(LEFT);
        level.removeBlock(RIGHT);
    }

    /**
     * The server player's quest map; tests put states into it directly, so the client copy only
     * follows after QuestSync.syncState or a menu action that syncs it, such as taking the output.
     */
    private Map<String, PlayerQuestState> states() {
        return ((QuestHolder) player).pelrotix$getQuestStates();
    }

    /**
     * Stands the player two blocks off in z from the table's row before placing, then uses the
     * right half; the assertion fails the test unless that opened an UpgradeMenu.
     */
    private UpgradeMenu openTable() {
        player.setPos(10.5, 1, 12);
        place(ModItems.TABLE_ITEM, LEFT, 0);
        use(RIGHT);
        return assertInstanceOf(UpgradeMenu.class, player.containerMenu);
    }

    /** Puts {@code stack} in hotbar slot {@code inv} and clicks it into the menu's input slot. */
    private void insert(UpgradeMenu menu, int inv, class_1799 stack) {
        player.method_31548().method_5447(inv, stack);
        // The first PICKUP lifts the whole stack onto the cursor and the second drops it on
        // INPUT_SLOT; when the slot refuses it, the stack stays carried, which
        // upgradeQuestRunsThroughTheMenu checks.
        click(menuSlotOf(menu, inv), ClickType.PICKUP);
        click(UpgradeMenu.INPUT_SLOT, ClickType.PICKUP);
    }

    @Test
    void tablePlacesBothHalvesAndOpensTheMenuAtTheMainHalf() {
        UpgradeMenu menu = openTable();
        class_2680 left = level.method_8320(LEFT);
        assertEquals(class_2350.field_11043, left.method_11654(class_2383.field_11177));
        assertEquals(DoubleWideBlock.Half.LEFT, left.method_11654(DoubleWideBlock.HALF));
        assertEquals(DoubleWideBlock.Half.RIGHT, level.method_8320(RIGHT).method_11654(DoubleWideBlock.HALF));
        assertEquals(LEFT, menu.getPos());
        assertInstanceOf(UpgradeScreen.class, client.screen);
        assertTrue(((QuestHolder) player).pelrotix$hasInteracted());
        assertTrue(((QuestHolder) clientPlayer).pelrotix$hasInteracted());
        assertTrue(menu.method_7597(player));
        // Moving the player far away makes method_7597 false for the same open menu.
        player.setPos(30, 1, 30);
        assertFalse(menu.method_7597(player));
        player.setPos(10, 1, 10);
        // Breaking only the right half also clears LEFT, and after that the menu is invalid even
        // with the player back in range.
        level.removeBlock(RIGHT);
        assertTrue(level.method_8320(LEFT).isAir());
        assertFalse(menu.method_7597(player));
    }

    @Test
    void tableNeedsRoomForItsSecondHalf() {
        // With RIGHT already holding a tile, placing at LEFT must put down nothing at all, not a
        // lone left half.
        level.method_8652(RIGHT, ModBlocks.TILE.get().method_9564(), 3);
        place(ModItems.TABLE_ITEM, LEFT, 0);
        assertTrue(level.method_8320(LEFT).isAir());
    }

    @Test
    void upgradeQuestRunsThroughTheMenu() {
        UpgradeMenu menu = openTable();
        // A basic pouch starts the quest and is taken out of the input slot rather than left in
        // it.
        insert(menu, 0, stack(ModItems.CONTAINER_BASIC, 1));
        assertEquals(QuestStatus.IN_PROGRESS, states().get("upgrade_basic").getStatus());
        assertTrue(menu.field_7761.get(UpgradeMenu.INPUT_SLOT).method_7677().method_7960());

        // Only what the task still needs is taken; the rest waits in the input.
        player.method_31548().method_5447(1, stack(ModItems.GALLIUM, 20));
        // Worked numbers: 20 gallium are shift-clicked in, the first task needs 8 (the screen test
        // shows "8 / 8 Gallium"), so task 0 reaches 8 and 20 - 8 = 12 stay in the input.
        click(menuSlotOf(menu, 1), ClickType.QUICK_MOVE);
        assertEquals(8, states().get("upgrade_basic").getTaskProgress().get(0));
        assertEquals(12, menu.field_7761.get(UpgradeMenu.INPUT_SLOT).method_7677().method_7947());
        // Shift-clicking the 12 leftovers back out empties the input before the next insert.
        click(UpgradeMenu.INPUT_SLOT, ClickType.QUICK_MOVE);

        // Items no task needs are refused by the input slot.
        insert(menu, 2, stack(ModItems.GALLIUM, 1));
        // With the gallium task full, the single gallium is turned away and remains on the cursor;
        // clearing the cursor keeps it out of the next click.
        assertTrue(menu.getCarried().method_31574(ModItems.GALLIUM.get()));
        menu.setCarried(class_1799.field_8037);

        // Four tanks fill the remaining task, which moves the quest to READY_TO_CLAIM and puts the
        // improved pouch in the output.
        insert(menu, 3, stack(ModItems.TANK, 4));
        assertEquals(QuestStatus.READY_TO_CLAIM, states().get("upgrade_basic").getStatus());
        assertTrue(menu.field_7761.get(UpgradeMenu.OUTPUT_SLOT).method_7677().method_31574(ModItems.CONTAINER_IMPROVED.get()));

        // Taking the output is the step that completes the quest, not filling the tasks.
        click(UpgradeMenu.OUTPUT_SLOT, ClickType.PICKUP);
        assertTrue(menu.getCarried().method_31574(ModItems.CONTAINER_IMPROVED.get()));
        assertEquals(QuestStatus.COMPLETED, states().get("upgrade_basic").getStatus());
    }

    @Test
    void shiftClickingTheOutputCompletesTheQuest() {
        // Seeding READY_TO_CLAIM before opening is enough for the output to hold the improved
        // pouch as soon as the menu opens.
        states().put("upgrade_basic", new PlayerQuestState(QuestStatus.READY_TO_CLAIM));
        UpgradeMenu menu = openTable();
        click(UpgradeMenu.OUTPUT_SLOT, ClickType.QUICK_MOVE);
        // Quick-moving the output puts the pouch in inventory slot 8 and also updates the client
        // copy, with no syncState call in this test.
        assertTrue(player.method_31548().method_5438(8).method_31574(ModItems.CONTAINER_IMPROVED.get()));
        assertEquals(QuestStatus.COMPLETED, states().get("upgrade_basic").getStatus());
        assertEquals(QuestStatus.COMPLETED, ((QuestHolder) clientPlayer).pelrotix$getQuestStates().get("upgrade_basic").getStatus());

        // Reopening through LEFT shows an empty output because the quest is now COMPLETED.
        player.closeContainer();
        use(LEFT);
        assertTrue(player.containerMenu.field_7761.get(UpgradeMenu.OUTPUT_SLOT).method_7677().method_7960());
    }

    @Test
    void closingReturnsTheInput() {
        // With the quest already completed, the inserted pouch is not consumed and stays in the
        // input, so closing the menu is what hands it back to slot 0.
        states().put("upgrade_basic", new PlayerQuestState(QuestStatus.COMPLETED));
        UpgradeMenu menu = openTable();
        insert(menu, 0, stack(ModItems.CONTAINER_BASIC, 1));
        assertTrue(menu.field_7761.get(UpgradeMenu.INPUT_SLOT).method_7677().method_31574(ModItems.CONTAINER_BASIC.get()));
        player.closeContainer();
        assertTrue(player.method_31548().method_5438(0).method_31574(ModItems.CONTAINER_BASIC.get()));
    }

    @Test
    void upgradeScreenShowsTheHintThePreviewAndProgress() {
        UpgradeMenu menu = openTable();
        // With nothing in the input only the hint is drawn, not the preview.
        String hint = text(render(0, 0));
        assertTrue(hint.contains("Put a pouch"), hint);
        assertFalse(hint.contains("Improved Pouch"), hint);

        // Synced so the client copy matches the seeded COMPLETED state before the pouch that
        // triggers the preview is inserted.
        states().put("upgrade_basic", new PlayerQuestState(QuestStatus.COMPLETED));
        QuestSync.syncState(player);
        insert(menu, 0, stack(ModItems.CONTAINER_BASIC, 1));
        String preview = text(render(0, 0));
        assertTrue(preview.contains("Improved Pouch") && preview.contains("Completed"), preview);

        player.closeContainer();
        // Task 0 at 8 of 8 and task 1 at 0 of 4: the full task line, the empty one and the "In
        // progress" status line are each checked for their text and a colour of their own.
        PlayerQuestState state = new PlayerQuestState(QuestStatus.IN_PROGRESS);
        state.getTaskProgress().put(0, 8);
        states().put("upgrade_basic", state);
        QuestSync.syncState(player);
        use(LEFT);
        class_332 g = render(0, 0);
        assertTrue(g.drawn().stream().anyMatch(d -> "\u2022 8 / 8 Gallium".equals(d.text()) && d.color() == 0xFF4CAF50), g.toString());
        assertTrue(g.drawn().stream().anyMatch(d -> "\u2022 0 / 4 Tank".equals(d.text()) && d.color() == 0xFFB0B0B0), g.toString());
        assertTrue(g.drawn().stream().anyMatch(d -> "In progress".equals(d.text()) && d.color() == 0xFFFFEB3B), g.toString());
    }
}
