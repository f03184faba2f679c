package com.github.pelrotix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client → server: accept the quest with this id. */
public record AcceptQuestPayload(String questId) implements class_8710 {
    /**
     * The id pelrotix:accept_quest names this packet type, and ModNetworking registers the
     * handler under this same TYPE.
     */
    public static final class_8710.class_9154<AcceptQuestPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "accept_quest"));
    public static final class_9139<ByteBuf, AcceptQuestPayload> CODEC =
            class_9139.method_56434(class_9135.field_48554, AcceptQuestPayload::questId, AcceptQuestPayload::new);
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
