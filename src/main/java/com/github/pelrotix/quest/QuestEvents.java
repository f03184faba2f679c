/*
 * Advances kill tasks when a player kills an entity and decides when all of a quest's tasks are
 * met. onDeath resolves the killer and the victim's entity-type id. onKill walks the killer's
 * IN_PROGRESS quests, raises matching kill-task progress using checkWeapon, promotes finished
 * quests with checkQuestReady and then sends one state sync. checkQuestReady also serves
 * QuestActions.accept and relies on the shared layout in which kill tasks occupy the first
 * progress indices and item tasks follow.
 */
package com.github.pelrotix.quest;

import com.github.pelrotix.QuestHolder;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Server-side event handlers for the quest system.
 * Processes entity deaths for kill tasks and syncs data to clients.
 */
public final class QuestEvents {
    private QuestEvents() {}

    /**
     * Called when a player logs in. Syncs all quest definitions and player state to the client.
     */
    public static void onLogin(class_3222 player) {
        QuestSync.syncAll(player);
    }

    /**
     * Called when a living entity dies. If a player killed it, processes kill tasks.
     */
    public static void onDeath(class_1309 victim, class_1282 source) {
        // A kill only counts when method_5529 yields a server player; any other result leaves all
        // quests unchanged.
        if (source.method_5529() instanceof class_3222 killer) {
            class_2960 key = class_7923.field_41177.method_10221(victim.method_5864());
            onKill(killer, key, killer.method_6047());
        }
    }

    private static void onKill(class_3222 killer, class_2960 entityKey, class_1799 weapon) {
        if (entityKey == null) return;
        String entityId = entityKey.toString();
        QuestHolder holder = (QuestHolder) killer;
        boolean changed = false;

        for (Map.Entry<String, PlayerQuestState> entry : holder.pelrotix$getQuestStates().entrySet()) {
            if (entry.getValue().getStatus() != QuestStatus.IN_PROGRESS) continue;
            Quest quest = QuestManager.getQuest(entry.getKey());
            if (quest == null || quest.getTasks().getKills() == null) continue;

            List<Quest.KillTask> kills = quest.getTasks().getKills();
            // Every kill task in the quest that matches the entity and weapon gains one, so two
            // matching tasks both advance from the same kill.
            for (int i = 0; i < kills.size(); i++) {
                Quest.KillTask task = kills.get(i);
                if (task.getEntity().equals(entityId) && checkWeapon(weapon, task.getRequiredWeapon())) {
                    int cur = entry.getValue().getTaskProgress().getOrDefault(i, 0);
                    // Progress stops at the task amount. With amount 5 and progress 5, further
                    // kills change nothing and do not trigger a sync.
                    if (cur < task.getAmount()) {
                        entry.getValue().getTaskProgress().put(i, cur + 1);
                        changed = true;
                    }
                }
            }
            // changed is not reset for each quest, so once any quest has advanced, every later
            // in-progress quest in the loop is also checked for readiness.
            if (changed && checkQuestReady(quest, entry.getValue())) {
                entry.getValue().setStatus(QuestStatus.READY_TO_CLAIM);
            }
        }

        // A single sync covers all quests updated by this kill.
        if (changed) {
            QuestSync.syncState(killer);
        }
    }

    /**
     * An empty requirement matches anything; "minecraft:any_shovel" matches any shovel item,
     * other values must equal the held item's registry id.
     */
    public static boolean checkWeapon(class_1799 stack, String requiredWeapon) {
        if (requiredWeapon == null || requiredWeapon.isEmpty()) return true;
        if (stack.method_7960()) return false;
        if (requiredWeapon.equals("minecraft:any_shovel")) {
            return stack.method_7909() instanceof class_1821;
        }
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        return itemId != null && itemId.toString().equals(requiredWeapon);
    }

    /**
     * Missing progress entries count as 0, so a task with a positive amount and no entry keeps the
     * quest unready. For an item task at list index 1 after 2 kill tasks, progress is read from
     * index 3.
     */
    public static boolean checkQuestReady(Quest quest, PlayerQuestState state) {
        if (quest.getTasks().getKills() != null) {
            List<Quest.KillTask> kills = quest.getTasks().getKills();
            for (int i = 0; i < kills.size(); i++) {
                if (state.getTaskProgress().getOrDefault(i, 0) < kills.get(i).getAmount()) return false;
            }
        }
        if (quest.getTasks().getItems() != null) {
            List<Quest.ItemTask> items = quest.getTasks().getItems();
            int killCount = quest.getTasks().getKills() != null ? quest.getTasks().getKills().size() : 0;
            for (int i = 0; i < items.size(); i++) {
                if (state.getTaskProgress().getOrDefault(killCount + i, 0) < items.get(i).getAmount()) return false;
            }
        }
        return true;
    }
}
