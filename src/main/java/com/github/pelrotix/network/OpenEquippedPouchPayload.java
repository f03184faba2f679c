package com.github.pelrotix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Client requests that the server open the menu for the pouch the player has equipped.
 * Carries no data.
 */
public record OpenEquippedPouchPayload() implements class_8710 {
    /**
     * With no fields, one shared instance serves every send. INSTANCE must stay above CODEC:
     * static fields initialise in order, so CODEC would otherwise be built from null.
     */
    public static final OpenEquippedPouchPayload INSTANCE = new OpenEquippedPouchPayload();

    public static final class_8710.class_9154<OpenEquippedPouchPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "open_equipped_pouch"));
    public static final class_9139<ByteBuf, OpenEquippedPouchPayload> CODEC =
            class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
