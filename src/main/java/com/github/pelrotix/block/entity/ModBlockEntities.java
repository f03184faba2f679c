/*
 * Registers five block entity types through RegistryPlatform and keeps each result in a public
 * static Supplier. The fields stay null until init runs, so they can only be read after
 * PelroTix.init has called it. Each registration lambda pairs a block entity constructor with one
 * block supplier from ModBlocks.
 */
package com.github.pelrotix.block.entity;

import com.github.pelrotix.PelroTix;
import com.github.pelrotix.block.ModBlocks;
import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_2591;
import net.minecraft.class_2960;

public final class ModBlockEntities {

    public static Supplier<class_2591<?>> TOOLBOX;

    public static Supplier<class_2591<?>> BERREL;

    public static Supplier<class_2591<?>> SPOR;

    public static Supplier<class_2591<?>> CLOSET;

    public static Supplier<class_2591<?>> WOODEN_CRATE;

    private ModBlockEntities() {
    }

    public static void init() {
        RegistryPlatform registry = RegistryPlatform.get();

        TOOLBOX = registry.registerBlockEntity(id("toolbox"),
                () -> class_2591.class_2592.method_20528(ToolboxBlockEntity::new, ModBlocks.TOOLBOX.get()).method_11034(null));

        BERREL = registry.registerBlockEntity(id("berrel"),
                () -> class_2591.class_2592.method_20528(BerrelBlockEntity::new, ModBlocks.BERREL.get()).method_11034(null));

        SPOR = registry.registerBlockEntity(id("spor"),
                () -> class_2591.class_2592.method_20528(SporBlockEntity::new, ModBlocks.SPOR.get()).method_11034(null));

        CLOSET = registry.registerBlockEntity(id("closet"),
                () -> class_2591.class_2592.method_20528(ClosetBlockEntity::new, ModBlocks.CLOSET.get()).method_11034(null));

        // Registered under the path wooden_create; the identifier comes from this string, not from
        // the field name.
        WOODEN_CRATE = registry.registerBlockEntity(id("wooden_create"),
                () -> class_2591.class_2592.method_20528(WoodenCrateBlockEntity::new, ModBlocks.WOODEN_CRATE.get()).method_11034(null));
    }

    /**
     * Combines PelroTix.MOD_ID with the given path, so every type registered here shares the mod's
     * namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(PelroTix.MOD_ID, path);
    }
}
