/*
 * Moves a quest through its lifecycle for a player. accept creates an IN_PROGRESS state with
 * zeroed progress for each task, and claim turns a READY_TO_CLAIM state into COMPLETED after
 * handing out rewards. Both look the quest up in QuestManager, return silently on requests that
 * don't fit the current state, and end by sending the player's quest state to the client.
 */
package com.github.pelrotix.quest;

import com.github.pelrotix.QuestHolder;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Server-side actions triggered from the client: accept a quest and claim its rewards.
 */
public final class QuestActions {
    private QuestActions() {}

    /** Starts a quest for the player (no-op if it doesn't exist, is an upgrade, or already started). */
    public static void accept(class_3222 player, String questId) {
        Quest quest = QuestManager.getQuest(questId);
        if (quest == null || quest.isUpgrade()) {
            return;
        }
        QuestHolder holder = (QuestHolder) player;
        // Any existing entry blocks acceptance, whatever its status, so a completed quest cannot
        // be started again.
        if (holder.pelrotix$getQuestStates().containsKey(questId)) {
            return;
        }
        PlayerQuestState state = new PlayerQuestState(QuestStatus.IN_PROGRESS);
        int killCount = quest.getTasks().getKills() != null ? quest.getTasks().getKills().size() : 0;
        int itemCount = quest.getTasks().getItems() != null ? quest.getTasks().getItems().size() : 0;
        // Kill tasks take indices 0 to killCount-1 and item tasks follow them; with 2 kill tasks
        // and 3 item tasks, the indices are 0 through 4.
        for (int i = 0; i < killCount + itemCount; i++) {
            state.getTaskProgress().put(i, 0);
        }
        // A quest with no outstanding task amounts is ready immediately.
        if (QuestEvents.checkQuestReady(quest, state)) {
            state.setStatus(QuestStatus.READY_TO_CLAIM);
        }
        holder.pelrotix$getQuestStates().put(questId, state);
        QuestSync.syncState(player);
    }

    /** Claims a completed quest's rewards for the player. */
    public static void claim(class_3222 player, String questId) {
        Quest quest = QuestManager.getQuest(questId);
        if (quest == null) {
            return;
        }
        QuestHolder holder = (QuestHolder) player;
        PlayerQuestState state = holder.pelrotix$getQuestStates().get(questId);
        // Only READY_TO_CLAIM passes, and the status is set to COMPLETED below, so a repeated
        // claim returns here without granting rewards twice.
        if (state == null || state.getStatus() != QuestStatus.READY_TO_CLAIM) {
            return;
        }
        if (quest.getRewards() != null) {
            for (Quest.Reward reward : quest.getRewards()) {
                class_1792 item = class_7923.field_41178
                        .method_17966(class_2960.method_60654(reward.getId()))
                        .orElse(class_1802.field_8162);
                // Reward ids that are not found fall back to field_8162 and are skipped. The
                // amount is raised to at least 1, so an amount of 0 or -3 gives one item.
                if (item != class_1802.field_8162) {
                    class_1799 stack = new class_1799(item, Math.max(1, reward.getAmount()));
                    // If method_7394 reports failure, the same stack is passed to method_7328
                    // rather than being discarded.
                    if (!player.method_31548().method_7394(stack)) {
                        player.method_7328(stack, false);
                    }
                }
            }
        }
        state.setStatus(QuestStatus.COMPLETED);
        QuestSync.syncState(player);
    }
}
