/*
 * Maps the NetworkPlatform calls onto Fabric API networking. Server-bound registration records the
 * client-to-server codec and installs a global receiver at once. Client-bound registration records
 * the server-to-client codec but only appends the type and handler to CLIENT_RECEIVERS, to be
 * wired later. Sending goes straight to the matching Fabric send call in either direction.
 */
package com.github.pelrotix.platform.fabric;

import com.github.pelrotix.platform.NetworkPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Fabric implementation through Fabric API networking. Client-bound handlers are only kept here;
 * FabricClientNetworking wires them at client init, so common init never touches client classes.
 */
public final class FabricNetworkPlatform implements NetworkPlatform {

    /** Client-bound types and handlers in registration order. */
    public static final List<ClientReceiver<?>> CLIENT_RECEIVERS = new ArrayList<>();

    /**
     * T ties the type to its handler, so the entries can be registered together later without
     * casts.
     */
    public record ClientReceiver<T extends class_8710>(class_8710.class_9154<T> type, Consumer<T> handler) {}

    @Override
    public <T extends class_8710> void registerServerbound(class_8710.class_9154<T> type,
                                                          class_9139<? super class_9129, T> codec,
                                                          BiConsumer<T, class_3222> handler) {
        // The codec must be registered for the direction before the receiver that decodes it.
        PayloadTypeRegistry.playC2S().register(type, codec);
        // The handler gets the server player that sent the payload.
        ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) -> handler.accept(payload, context.player()));
    }

    @Override
    public <T extends class_8710> void registerClientbound(class_8710.class_9154<T> type,
                                                          class_9139<? super class_9129, T> codec,
                                                          Consumer<T> handler) {
        PayloadTypeRegistry.playS2C().register(type, codec);
        // The list is static and shared, and it is only ever appended to here.
        CLIENT_RECEIVERS.add(new ClientReceiver<>(type, handler));
    }

    @Override
    public void sendToServer(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }

    @Override
    public void sendToPlayer(class_3222 player, class_8710 payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
