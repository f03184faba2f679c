// Stand-in for Fabric API's ServerPlayNetworking over the in-process loopback.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends to the client of {@code player}. */
    public static void send(class_3222 player, class_8710 payload) {
        // Delivered at once inside this call, after a codec round trip, to the client receiver;
        // Fabric sends it over the player's connection instead.
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transfer(payload), player.client);
    }

    /** Stand-in: a payload that arrived from the client of {@code player}; ignored when nothing receives its type. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, class_3222 player) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new ReceiveContext(player, player.server));
    }

    private record ReceiveContext(class_3222 player, MinecraftServer server) implements Context {}

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();

        MinecraftServer server();
    }
}
