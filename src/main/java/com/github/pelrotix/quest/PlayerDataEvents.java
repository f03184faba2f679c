/*
 * Carries a player's pouch, interaction flag and quest states over to the replacement player
 * object, then, on the server side, resends the quest state so the client matches the copied data.
 */
package com.github.pelrotix.quest;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.QuestHolder;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Preserves pouch data and quest data across player respawn.
 */
public final class PlayerDataEvents {
    private PlayerDataEvents() {}

    public static void copyRespawn(class_1657 oldPlayer, class_1657 newPlayer) {
        ((PouchHolder) newPlayer).pelrotix$setPouch(
                ((PouchHolder) oldPlayer).pelrotix$getPouch().method_7972());
        QuestHolder oldQ = (QuestHolder) oldPlayer;
        QuestHolder newQ = (QuestHolder) newPlayer;
        newQ.pelrotix$setInteracted(oldQ.pelrotix$hasInteracted());
        // Clearing first leaves the new map with exactly the old entries. The PlayerQuestState
        // objects themselves are shared between both players, not duplicated.
        newQ.pelrotix$getQuestStates().clear();
        newQ.pelrotix$getQuestStates().putAll(oldQ.pelrotix$getQuestStates());
        if (newPlayer instanceof class_3222 serverPlayer) {
            QuestSync.syncState(serverPlayer);
        }
    }
}
