package com.github.pelrotix.quest;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.network.QuestStatePayload;
import com.github.pelrotix.network.SyncQuestsPayload;

import net.minecraft.class_3222;

/**
 * Server-side sync of quest definitions and per-player quest state to the client.
 */
public final class QuestSync {
    private QuestSync() {}

    /** Sends all quest definitions plus this player's quest state. */
    public static void syncAll(class_3222 player) {
        // Definitions are sent first, then the player's state.
        ModNetworking.sendToPlayer(player, new SyncQuestsPayload(QuestManager.serialize()));
        syncState(player);
    }

    /** Sends only this player's quest state. */
    public static void syncState(class_3222 player) {
        // Sends the same NBT layout used for saving, covering every quest state the player holds.
        ModNetworking.sendToPlayer(player, new QuestStatePayload(QuestData.toTag((QuestHolder) player)));
    }
}
