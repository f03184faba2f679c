/*
 * Serverbound payload carrying one quest id; ModNetworking registers it with a handler that passes
 * the id and the sending player to QuestActions.claim.
 */
package com.github.pelrotix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client → server: claim the reward of the quest with this id. */
public record ClaimRewardPayload(String questId) implements class_8710 {
    public static final class_8710.class_9154<ClaimRewardPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "claim_reward"));
    /**
     * Encodes and decodes the single questId through class_9135.field_48554, the same codec
     * AcceptQuestPayload uses for its id.
     */
    public static final class_9139<ByteBuf, ClaimRewardPayload> CODEC =
            class_9139.method_56434(class_9135.field_48554, ClaimRewardPayload::questId, ClaimRewardPayload::new);
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
