/*
 * Drives pouch upgrade quests from a two-slot menu backed by the player's quest-state map. Changes
 * to the input slot go through onInputChanged to tryStartUpgrade or trySubmitItem. Each of those
 * edits quest state, syncs it with QuestSync and calls refreshOutput. Taking from the output calls
 * completeReadyUpgrade. Quest state changes only on the side where field_9236 is false, the same
 * flag getQuestDef checks to pick QuestClientRegistry. The input filter runs on both sides.
 */
package com.github.pelrotix.inventory;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.block.ModBlocks;
import com.github.pelrotix.item.PouchItem;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.Quest;
import com.github.pelrotix.quest.QuestClientRegistry;
import com.github.pelrotix.quest.QuestEvents;
import com.github.pelrotix.quest.QuestManager;
import com.github.pelrotix.quest.QuestStatus;
import com.github.pelrotix.quest.QuestSync;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Pouch upgrade GUI. A {@link PouchItem} in the input slot starts its upgrade quest;
 * other items are submitted to in-progress item tasks of upgrade quests.
 * The output slot shows the upgraded pouch once a quest is READY_TO_CLAIM;
 * taking it marks that quest COMPLETED.
 */
public class UpgradeMenu extends class_1703 {

    /**
     * Slots 0 and 1 are also the first two menu slots, which method_7601 relies on when it treats
     * an index below 2 as an upgrade slot.
     */
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;

    private final class_1657 player;
    /**
     * A local two-slot container that is not saved anywhere; method_7595 empties it when the menu
     * closes.
     */
    private final class_1263 upgradeContainer = new class_1277(2);
    private final class_2338 pos;

    public UpgradeMenu(int id, class_1661 playerInv) {
        // The client-side constructor uses field_10980 as the position. method_7597 returns true
        // early on the client, so pos is never checked there.
        this(id, playerInv, class_2338.field_10980);
    }

    public UpgradeMenu(int id, class_1661 playerInv, class_2338 pos) {
        super(ModMenus.UPGRADE.get(), id);
        this.player = playerInv.field_7546;
        this.pos = pos;

        // Slot 0: accepts pouch (to start) OR any item that's part of an active item-task
        method_7621(new class_1735(upgradeContainer, INPUT_SLOT, 31, 55) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Any PouchItem is accepted here; tryStartUpgrade decides later whether it
                // actually starts a quest.
                if (stack.method_7909() instanceof PouchItem) return true;
                class_2960 key = class_7923.field_41178.method_10221(stack.method_7909());
                // Any other item needs a registry id that matches an unfinished item task of an
                // in-progress upgrade quest.
                return key != null && matchesInProgressItemTask(key.toString());
            }

            @Override
            public void method_7668() {
                super.method_7668();
                // The quest logic runs after the superclass's change handling.
                onInputChanged();
            }
        });

        // Slot 1: read-only output, displays the upgraded pouch when a quest is READY_TO_CLAIM
        method_7621(new class_1735(upgradeContainer, OUTPUT_SLOT, 209, 55) {
            @Override
            public boolean method_7680(class_1799 stack) { return false; }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // The quest is completed before super.method_7667 runs. Completion looks up the
                // ready quest again instead of using the taken stack.
                completeReadyUpgrade();
                super.method_7667(player, stack);
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices 9 to 35 sit from x 43, y 138, and after the two upgrade
                // slots they become menu indices 2 to 28.
                method_7621(new class_1735(playerInv, col + row * 9 + 9, 43 + col * 18, 138 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 become menu indices 29 to 37.
            method_7621(new class_1735(playerInv, col, 43 + col * 18, 196));
        }

        // On the server, a quest that is already READY_TO_CLAIM shows its pouch in the output as
        // soon as the menu opens.
        refreshOutput();
    }

    public class_2338 getPos() { return pos; }

    private QuestHolder holder() { return (QuestHolder) player; }

    private void refreshOutput() {
        // The output is set only on the side where field_9236 is false.
        if (player.method_37908().field_9236) return;
        Quest ready = findReadyUpgradeQuest();
        upgradeContainer.method_5447(OUTPUT_SLOT, ready != null ? makeOutputStack(ready) : class_1799.field_8037);
    }

    private Quest findReadyUpgradeQuest() {
        // Returns the first ready upgrade quest in the map's iteration order, so when several are
        // ready, that order decides which one is shown.
        for (Map.Entry<String, PlayerQuestState> entry : holder().pelrotix$getQuestStates().entrySet()) {
            if (entry.getValue().getStatus() != QuestStatus.READY_TO_CLAIM) continue;
            Quest q = QuestManager.getQuest(entry.getKey());
            if (q != null && q.isUpgrade()) return q;
        }
        return null;
    }

    private static class_1799 makeOutputStack(Quest quest) {
        // A quest with no output pouch id, or with an id that resolves to the field_8162 fallback,
        // yields field_8037 as output.
        if (quest.getOutputPouch() == null) return class_1799.field_8037;
        class_1792 item = class_7923.field_41178.method_17966(
                class_2960.method_60654(quest.getOutputPouch())).orElse(class_1802.field_8162);
        return item == class_1802.field_8162 ? class_1799.field_8037 : new class_1799(item, 1);
    }

    private void completeReadyUpgrade() {
        if (player.method_37908().field_9236) return;
        Quest ready = findReadyUpgradeQuest();
        if (ready == null) return;
        // The stored state's status is checked again before it changes to COMPLETED, and the sync
        // runs only when it does change.
        PlayerQuestState state = holder().pelrotix$getQuestStates().get(ready.getQuestId());
        if (state != null && state.getStatus() == QuestStatus.READY_TO_CLAIM) {
            state.setStatus(QuestStatus.COMPLETED);
            QuestSync.syncState((class_3222) player);
        }
    }

    private Quest getQuestDef(String id) {
        // The input filter also runs on the field_9236 side, where definitions come from
        // QuestClientRegistry instead of QuestManager.
        return player.method_37908().field_9236
                ? QuestClientRegistry.getQuest(id)
                : QuestManager.getQuest(id);
    }

    /** Whether any in-progress upgrade quest accepts this item as a task submission. */
    private boolean matchesInProgressItemTask(String itemId) {
        for (Map.Entry<String, PlayerQuestState> entry : holder().pelrotix$getQuestStates().entrySet()) {
            if (entry.getValue().getStatus() != QuestStatus.IN_PROGRESS) continue;
            Quest q = getQuestDef(entry.getKey());
            if (q == null || !q.isUpgrade() || q.getTasks().getItems() == null) continue;
            // Item-task progress is stored after the kill tasks. For example, with 2 kill tasks,
            // item task 1 uses progress key 3.
            int killCount = q.getTasks().getKills() != null ? q.getTasks().getKills().size() : 0;
            List<Quest.ItemTask> items = q.getTasks().getItems();
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).getItem().equals(itemId)) continue;
                int cur = entry.getValue().getTaskProgress().getOrDefault(killCount + i, 0);
                if (cur < items.get(i).getAmount()) return true;
            }
        }
        return false;
    }

    private void onInputChanged() {
        if (player.method_37908().field_9236) return;
        class_1799 input = upgradeContainer.method_5438(INPUT_SLOT);
        if (input.method_7960()) return;

        if (input.method_7909() instanceof PouchItem) {
            tryStartUpgrade();
        } else {
            trySubmitItem();
        }
    }

    private void trySubmitItem() {
        class_1799 input = upgradeContainer.method_5438(INPUT_SLOT);
        if (input.method_7960()) return;
        class_2960 key = class_7923.field_41178.method_10221(input.method_7909());
        if (key == null) return;
        String itemId = key.toString();

        for (Map.Entry<String, PlayerQuestState> entry : holder().pelrotix$getQuestStates().entrySet()) {
            PlayerQuestState state = entry.getValue();
            if (state.getStatus() != QuestStatus.IN_PROGRESS) continue;
            Quest q = QuestManager.getQuest(entry.getKey());
            if (q == null || !q.isUpgrade() || q.getTasks().getItems() == null) continue;
            int killCount = q.getTasks().getKills() != null ? q.getTasks().getKills().size() : 0;
            List<Quest.ItemTask> items = q.getTasks().getItems();
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).getItem().equals(itemId)) continue;
                // For example, with 16 required, progress at 10 and an input of 32: toConsume is
                // 6, progress becomes 16, and 26 items stay in the slot.
                int globalIdx = killCount + i;
                int cur = state.getTaskProgress().getOrDefault(globalIdx, 0);
                int remaining = items.get(i).getAmount() - cur;
                // A finished task is skipped, so a later task for the same item can still take the
                // stack.
                if (remaining <= 0) continue;
                int toConsume = Math.min(remaining, input.method_7947());
                state.getTaskProgress().put(globalIdx, cur + toConsume);
                input.method_7934(toConsume);
                // Writes back the shrunk stack, or field_8037 once all of it has been consumed.
                upgradeContainer.method_5447(INPUT_SLOT, input.method_7960() ? class_1799.field_8037 : input);
                if (QuestEvents.checkQuestReady(q, state)) state.setStatus(QuestStatus.READY_TO_CLAIM);
                QuestSync.syncState((class_3222) player);
                refreshOutput();
                method_7623();
                // Only the first task with room is fed on each change, and leftover items stay in
                // the input slot.
                return;
            }
        }
    }

    private void tryStartUpgrade() {
        class_1799 input = upgradeContainer.method_5438(INPUT_SLOT);
        if (input.method_7960() || !(input.method_7909() instanceof PouchItem)) return;

        class_2960 key = class_7923.field_41178.method_10221(input.method_7909());
        if (key == null) return;
        Quest quest = QuestManager.getUpgradeQuestForInput(key.toString());
        if (quest == null) return;

        Map<String, PlayerQuestState> states = holder().pelrotix$getQuestStates();
        // Any existing state for the quest, including COMPLETED, blocks a restart. The pouch then
        // stays in the input slot until the menu closes.
        if (states.containsKey(quest.getQuestId())) return;

        PlayerQuestState state = new PlayerQuestState(QuestStatus.IN_PROGRESS);
        int killCount = quest.getTasks().getKills() != null ? quest.getTasks().getKills().size() : 0;
        int itemCount = quest.getTasks().getItems() != null ? quest.getTasks().getItems().size() : 0;
        for (int i = 0; i < killCount + itemCount; i++) state.getTaskProgress().put(i, 0);

        // If checkQuestReady already accepts the fresh state, the quest goes straight to
        // READY_TO_CLAIM.
        if (QuestEvents.checkQuestReady(quest, state)) state.setStatus(QuestStatus.READY_TO_CLAIM);
        states.put(quest.getQuestId(), state);
        QuestSync.syncState((class_3222) player);

        // Clearing the slot consumes the input pouch only after the quest state has been stored
        // and synced.
        upgradeContainer.method_5447(INPUT_SLOT, class_1799.field_8037);
        refreshOutput();
        method_7623();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);

        if (slot != null && slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            // result is a copy of the stack taken before any of it moves.
            result = stack.method_7972();

            if (index < 2) {
                // From upgrade slots → player inventory
                if (!this.method_7616(stack, 2, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                // From player inventory → input slot only; the output slot is read-only.
                if (!this.method_7616(stack, INPUT_SLOT, INPUT_SLOT + 1, false)) {
                    return class_1799.field_8037;
                }
            }

            if (stack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                // When the source is the input slot, this call reaches onInputChanged through the
                // slot's override.
                slot.method_7668();
            }
            // A shift-click out of the output takes the pouch as a click does, completing its quest.
            if (index == OUTPUT_SLOT) slot.method_7667(player, result);
        }
        return result;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        if (player.method_37908().field_9236) return true;
        // On the server, the menu stays open only while the block at pos is ModBlocks.TABLE and
        // the method_5649 value to the block's centre is at most 64.0.
        return player.method_37908().method_8320(pos).method_27852(ModBlocks.TABLE.get())
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (!player.method_37908().field_9236) {
            class_1799 input = upgradeContainer.method_5438(INPUT_SLOT);
            if (!input.method_7960()) {
                // On the server, leftover input returns to the inventory through method_7394, or
                // is dropped with method_7328 when that fails.
                if (!player.method_31548().method_7394(input)) {
                    player.method_7328(input, false);
                }
                upgradeContainer.method_5447(INPUT_SLOT, class_1799.field_8037);
            }
            // Unlike the input, the output is cleared on close instead of being handed to the
            // player.
            upgradeContainer.method_5447(OUTPUT_SLOT, class_1799.field_8037);
        }
    }
}
