/*
 * Converts a player's interaction flag and quest-state map to a compound tag and back. toTag
 * serves both saving and, through QuestSync, the state sent to the client. Each quest becomes an
 * entry holding its id, its status name and a list of task index/progress pairs.
 */
package com.github.pelrotix.quest;

import com.github.pelrotix.QuestHolder;

import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

/**
 * Serialization of one player's quest states to/from NBT (also used to sync the client).
 */
public final class QuestData {
    private QuestData() {}

    /** Serializes the holder's quest states and interaction flag into an NBT tag. */
    public static class_2487 toTag(QuestHolder holder) {
        class_2487 nbt = new class_2487();
        nbt.method_10556("Interacted", holder.pelrotix$hasInteracted());
        class_2499 list = new class_2499();
        for (Map.Entry<String, PlayerQuestState> entry : holder.pelrotix$getQuestStates().entrySet()) {
            class_2487 q = new class_2487();
            q.method_10582("id", entry.getKey());
            // Status is stored by enum name and read back with valueOf, so renaming a QuestStatus
            // constant makes fromTag throw on data written before the rename.
            q.method_10582("status", entry.getValue().getStatus().name());
            class_2499 tasks = new class_2499();
            for (Map.Entry<Integer, Integer> t : entry.getValue().getTaskProgress().entrySet()) {
                class_2487 tt = new class_2487();
                // "i" is the task index, with kill tasks first and item tasks after them, and "p"
                // is that task's progress count.
                tt.method_10569("i", t.getKey());
                tt.method_10569("p", t.getValue());
                tasks.add(tt);
            }
            q.method_10566("tasks", tasks);
            list.add(q);
        }
        nbt.method_10566("Quests", list);
        return nbt;
    }

    /** Restores the holder's quest states and interaction flag from an NBT tag. */
    public static void fromTag(class_2487 nbt, QuestHolder holder) {
        holder.pelrotix$setInteracted(nbt.method_10577("Interacted"));
        Map<String, PlayerQuestState> states = holder.pelrotix$getQuestStates();
        // Clearing first makes the tag replace the holder's current states rather than merge with
        // them.
        states.clear();
        class_2499 list = nbt.method_10554("Quests", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 q = list.method_10602(i);
            PlayerQuestState state = new PlayerQuestState(QuestStatus.valueOf(q.method_10558("status")));
            class_2499 tasks = q.method_10554("tasks", 10);
            for (int j = 0; j < tasks.size(); j++) {
                class_2487 tt = tasks.method_10602(j);
                state.getTaskProgress().put(tt.method_10550("i"), tt.method_10550("p"));
            }
            states.put(q.method_10558("id"), state);
        }
    }
}
