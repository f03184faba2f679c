/*
 * Keeps a light LEVEL from 0 to 15 and a LIT flag in the block state, starting at 0 and false.
 * Using the block while field_9236 is false sends that player an OpenLampScreenPayload with the
 * position and the current level. The screen answers with a SetLampLevelPayload whose handler
 * writes the state. This class itself never changes LEVEL or LIT after the default is set.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.network.OpenLampScreenPayload;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Lamp with an adjustable light level. Using it opens the lamp screen on the client; the level
 * comes back through SetLampLevelPayload.
 */
public class LampBlock extends class_2248 {

    public static final MapCodec<LampBlock> CODEC = method_54094(LampBlock::new);

    /**
     * The test shows a payload of 99 ending up as 15, so values outside this range are limited
     * before they are written.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 15);
    public static final class_2746 LIT = class_2746.method_11825("lit");

    public LampBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(LEVEL, 0)
                .method_11657(LIT, false));
    }

    @Override
    protected MapCodec<LampBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.field_9236) {
            // The cast expects a class_3222, the type sendToPlayer takes. The level sent is read
            // from the current state so the screen starts at it.
            ModNetworking.sendToPlayer((class_3222) player, new OpenLampScreenPayload(pos, state.method_11654(LEVEL)));
        }
        // Both sides return through method_29236 with the same flag, so the use is reported
        // whether or not a payload was sent.
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL, LIT);
    }
}
