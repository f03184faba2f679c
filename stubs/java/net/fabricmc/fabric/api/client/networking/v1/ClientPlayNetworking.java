// Stand-in for Fabric API's ClientPlayNetworking over the in-process loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends to the server, which receives it as from this client's server player. */
    public static void send(class_8710 payload) {
        // Delivered at once inside this call, after a codec round trip, to the server receiver;
        // Fabric sends it over the connection instead.
        ServerPlayNetworking.receive(PayloadTypeRegistry.playC2S().transfer(payload), class_310.method_1551().field_1724.serverPlayer);
    }

    /** Stand-in: a payload that arrived for the local player {@code player}; ignored when nothing receives its type. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, class_746 player) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new ReceiveContext(class_310.method_1551(), player));
    }

    private record ReceiveContext(class_310 client, class_746 player) implements Context {}

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }
}
