/*
 * Fabric client entry point: registers screens, then registers every collected client network
 * receiver with Fabric.
 */
package com.github.pelrotix.fabric.client;

import com.github.pelrotix.client.PelroTixClient;

import net.fabricmc.api.ClientModInitializer;

public final class PelroTixFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        PelroTixClient.registerScreens();
        FabricClientNetworking.wireClientReceivers();
    }
}
