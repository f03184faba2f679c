package com.github.pelrotix.neoforge;

import com.github.pelrotix.PelroTix;
import com.github.pelrotix.client.PelroTixClient;
import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.platform.neoforge.NeoForgeNetworkPlatform;
import com.github.pelrotix.platform.neoforge.NeoForgeRegistryPlatform;
import com.github.pelrotix.quest.PlayerDataEvents;
import com.github.pelrotix.quest.QuestEvents;
import com.github.pelrotix.quest.QuestReloadListener;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("pelrotix")
public final class PelroTixNeoForge {

	@SuppressWarnings("removal")
	public PelroTixNeoForge(IEventBus modBus) {
		// Bind the deferred registers to the mod bus before PelroTix.init()
		// registers items, blocks and the rest.
		NeoForgeRegistryPlatform.bootstrap(modBus);

		PelroTix.init();

		// Payload registration happens on the registrar, fired on the mod bus.
		modBus.addListener((RegisterPayloadHandlersEvent event) -> {
			// The registrar is stored before registerAll() runs, so the payload registrations made
			// inside it go to this event's "pelrotix" registrar.
			NeoForgeNetworkPlatform.setRegistrar(event.registrar("pelrotix"));
			ModNetworking.registerAll();
		});

		// Only on the physical client, so the client-only screen code is never reached on a
		// dedicated server.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			// enqueueWork defers screen registration to the main thread instead of the parallel
			// setup threads.
			modBus.addListener((FMLClientSetupEvent event) -> event.enqueueWork(PelroTixClient::registerScreens));
		}

		// A fresh QuestReloadListener joins every data reload, so quests are reloaded with the
		// other server data.
		NeoForge.EVENT_BUS.addListener((AddReloadListenerEvent event) -> event.addListener(new QuestReloadListener()));
		NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) ->
			QuestEvents.onDeath(event.getEntity(), event.getSource()));
		NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent event) -> {
			Player loggedIn = event.getEntity();
			// The event hands over a plain Player, and onLogin needs a ServerPlayer, so other
			// player types are skipped.
			if (loggedIn instanceof ServerPlayer player) {
				QuestEvents.onLogin(player);
			}
		});
		// Carry player data over from the old player entity to the new one when it is cloned.
		NeoForge.EVENT_BUS.addListener((PlayerEvent.Clone event) ->
			PlayerDataEvents.copyRespawn(event.getOriginal(), event.getEntity()));
	}
}
