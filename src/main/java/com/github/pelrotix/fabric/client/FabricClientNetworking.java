/*
 * Registers a Fabric client receiver for each entry in FabricNetworkPlatform.CLIENT_RECEIVERS at
 * the moment wireClientReceivers runs, so entries added later are not registered.
 */
package com.github.pelrotix.fabric.client;

import com.github.pelrotix.platform.fabric.FabricNetworkPlatform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;

public final class FabricClientNetworking {

    private FabricClientNetworking() {}

    public static void wireClientReceivers() {
        for (FabricNetworkPlatform.ClientReceiver<?> receiver : FabricNetworkPlatform.CLIENT_RECEIVERS) {
            wire(receiver);
        }
    }

    private static <T extends class_8710> void wire(FabricNetworkPlatform.ClientReceiver<T> receiver) {
        ClientPlayNetworking.registerGlobalReceiver(receiver.type(),
                (payload, context) -> context.client().execute(() -> receiver.handler().accept(payload)));
    }
}
