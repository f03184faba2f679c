/*
 * Serverbound payload with a lamp position and a requested level; ModNetworking's handler checks
 * reach and block type and clamps the level before writing it.
 */
package com.github.pelrotix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client → server: set the lamp at {@code pos} to {@code level} (0..15). */
public record SetLampLevelPayload(class_2338 pos, int level) implements class_8710 {
    public static final class_8710.class_9154<SetLampLevelPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "set_lamp_level"));
    /**
     * Same two-field layout as the OpenLampScreenPayload codec: position first, then the int
     * level, read back in that order into the constructor.
     */
    public static final class_9139<ByteBuf, SetLampLevelPayload> CODEC =
            class_9139.method_56435(class_2338.field_48404, SetLampLevelPayload::pos,
                    class_9135.field_48550, SetLampLevelPayload::level, SetLampLevelPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
