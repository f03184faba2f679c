package com.github.pelrotix.platform;

import java.util.ServiceLoader;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Loader-side packet registration + send helpers. Common-code packet definitions reference
 * this SPI to register their types and handlers at startup.
 */
public interface NetworkPlatform {
    /**
     * Resolved once, when the interface initialises. With several providers, the first one found
     * wins. With none, the first access fails with ExceptionInInitializerError wrapping the
     * IllegalStateException.
     */
    NetworkPlatform INSTANCE = ServiceLoader.load(NetworkPlatform.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException(
                    "No NetworkPlatform implementation on the classpath"));

    static NetworkPlatform get() { return INSTANCE; }

    /** Register a serverbound payload type + handler. */
    <T extends class_8710> void registerServerbound(
            class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec,
            BiConsumer<T, class_3222> handler);

    /** Register a clientbound payload type + handler. */
    <T extends class_8710> void registerClientbound(
            class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec,
            Consumer<T> handler);

    /**
     * sendToServer is used from client code; sendToPlayer is used from server code with the target
     * player.
     */
    void sendToServer(class_8710 payload);
    void sendToPlayer(class_3222 player, class_8710 payload);
}
