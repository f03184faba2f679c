/*
 * Clientbound payload carrying a block position and a lamp level, which ModNetworking hands to
 * PelroTixClient.openLampScreen.
 */
package com.github.pelrotix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server → client: open the lamp screen for the lamp at this position with its current level. */
public record OpenLampScreenPayload(class_2338 pos, int level) implements class_8710 {
    public static final class_8710.class_9154<OpenLampScreenPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("pelrotix", "open_lamp_screen"));
    /**
     * Writes pos with class_2338.field_48404 and then level with class_9135.field_48550; decoding
     * reads them back in that same order into the constructor, so the field order must match on
     * both sides.
     */
    public static final class_9139<ByteBuf, OpenLampScreenPayload> CODEC =
            class_9139.method_56435(class_2338.field_48404, OpenLampScreenPayload::pos,
                    class_9135.field_48550, OpenLampScreenPayload::level, OpenLampScreenPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
}
