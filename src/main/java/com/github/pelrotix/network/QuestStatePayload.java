/*
 * Clientbound payload wrapping one class_2487 compound, which ModNetworking passes to
 * PelroTixClient.applyQuestState.
 */
package com.github.pelrotix.network;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server → client: the player's quest state as an NBT compound. */
public record QuestStatePayload(class_2487 data) implements class_8710 {
    public static final class_8710.class_9154<QuestStatePayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "quest_state"));
    /**
     * Unlike the other payloads, this codec is typed on class_9129 rather than ByteBuf; it still
     * fits NetworkPlatform's class_9139<? super class_9129, T> parameter.
     */
    public static final class_9139<class_9129, QuestStatePayload> CODEC =
            class_9139.method_56434(class_9135.field_48556, QuestStatePayload::data, QuestStatePayload::new);
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
