/*
 * Registers the "pelrotix:loot" structure processor type and keeps the returned supplier in LOOT,
 * which LootProcessor reads for its type; init must run first, since LOOT stays null until then.
 */
package com.github.pelrotix.worldgen;

import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3828;

public final class ModStructureProcessors {
    public static Supplier<class_3828<?>> LOOT;

    private ModStructureProcessors() {}

    public static void init() {
        LOOT = RegistryPlatform.get().registerStructureProcessor(
            class_2960.method_60655("pelrotix", "loot"),
            ModStructureProcessors::lootType);
    }

    private static class_3828<?> lootType() {
        // The lambda returns LootProcessor's shared unit codec, so every use of this type decodes
        // to that one instance.
        class_3828<LootProcessor> type = () -> LootProcessor.CODEC;
        return type;
    }
}
