/*
 * Clientbound payload holding a list of quest strings, which ModNetworking passes to
 * QuestClientRegistry.setQuests when it arrives.
 */
package com.github.pelrotix.network;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server → client: the list of quests for the client-side quest registry. */
public record SyncQuestsPayload(List<String> quests) implements class_8710 {
    public static final class_8710.class_9154<SyncQuestsPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "sync_quests"));
    /**
     * method_56433(class_9135.method_56363()) turns the string codec used by the quest-id payloads
     * into one for List<String>, as the quests getter and the constructor require.
     */
    public static final class_9139<ByteBuf, SyncQuestsPayload> CODEC =
            class_9139.method_56434(class_9135.field_48554.method_56433(class_9135.method_56363()),
                    SyncQuestsPayload::quests, SyncQuestsPayload::new);
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
