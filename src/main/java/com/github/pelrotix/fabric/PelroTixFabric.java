/*
 * Fabric entry point. It runs PelroTix.init, registers the networking, adds the quest reload
 * listener for class_3264.field_14190 resources, and hooks three server events into the quest
 * code: after a living entity dies, when a player connection joins, and when player data is copied
 * to a new player object.
 */
package com.github.pelrotix.fabric;

import com.github.pelrotix.PelroTix;
import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.quest.PlayerDataEvents;
import com.github.pelrotix.quest.QuestEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

public final class PelroTixFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        PelroTix.init();
        ModNetworking.registerAll();

        // Quest reload listener (server side)
        ResourceManagerHelper.get(class_3264.field_14190)
                .registerReloadListener(new FabricQuestReloadListener());

        // Quest events
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) ->
                QuestEvents.onDeath(entity, source));

        // Only handler.field_14140 is passed on; sender and server go unused.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                QuestEvents.onLogin(handler.field_14140));

        // The alive flag is ignored, so copyRespawn runs on every copy whatever its value.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) ->
                PlayerDataEvents.copyRespawn(oldPlayer, newPlayer));
    }
}
