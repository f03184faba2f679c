/*
 * Registers every item of the mod and its creative tab through RegistryPlatform, storing each
 * returned Supplier in a public static field that other code reads with get(). Nothing is
 * registered until init() runs, and every field is null before then, so calling get() earlier
 * throws a NullPointerException. Block items read ModBlocks suppliers only inside their factory
 * lambdas, and the tab's icon and entry lambdas read the item fields the same way, so all of them
 * depend on those suppliers resolving when the platform invokes the factories. Identifiers come
 * from id(), which puts every path under the "pelrotix" namespace.
 */
package com.github.pelrotix.item;

import com.github.pelrotix.block.ModBlocks;
import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ModItems {

    /** Material items. */
    public static Supplier<class_1792> GALLIUM;
    /**
     * These materials are plain items with default settings and no behaviour of their own; they
     * appear in the tab after the pouches.
     */
    public static Supplier<class_1792> TANK;
    public static Supplier<class_1792> NUXTO;
    public static Supplier<class_1792> CABEL;

    /** Container items — each pouch type has a distinct {@link PouchType}. */
    public static Supplier<class_1792> CONTAINER_BASIC;
    /**
     * Each container is a PouchItem whose PouchType fixes its slot count from its slot-position
     * list: BASIC 2×2 = 4, IMPROVED 3×2 = 6, ADVANCED 4×2 = 8, COVETED 3×3 = 9, WARRIOR 5×2 = 10,
     * FINAL 3×4 = 12.
     */
    public static Supplier<class_1792> CONTAINER_IMPROVED;
    public static Supplier<class_1792> CONTAINER_ADVANCED;
    public static Supplier<class_1792> CONTAINER_COVETED;
    public static Supplier<class_1792> CONTAINER_WARRIOR;
    public static Supplier<class_1792> CONTAINER_FINAL;

    /** Block items — BlockItem forms of the placeable blocks. */
    public static Supplier<class_1792> TILE_ITEM;
    public static Supplier<class_1792> CARDBOARD_BOX_ITEM;
    public static Supplier<class_1792> TOOLBOX_ITEM;
    public static Supplier<class_1792> BERREL_ITEM;
    public static Supplier<class_1792> SPOR_ITEM;
    public static Supplier<class_1792> CLOSET_ITEM;
    public static Supplier<class_1792> WOODEN_CRATE_ITEM;
    public static Supplier<class_1792> LAMP_ITEM;
    public static Supplier<class_1792> TABLE_ITEM;

    /** Creative tab registered with the game. */
    public static Supplier<class_1761> PELROTIX_TAB;

    private ModItems() {}

    /**
     * Registration order here follows the field groups, but the tab's display order is set
     * separately in the entries lambda.
     */
    public static void init() {
        RegistryPlatform p = RegistryPlatform.get();

        GALLIUM = p.registerItem(id("gallium"), () -> new class_1792(new class_1792.class_1793()));
        TANK    = p.registerItem(id("tank"),    () -> new class_1792(new class_1792.class_1793()));
        NUXTO   = p.registerItem(id("nuxto"),   () -> new class_1792(new class_1792.class_1793()));
        CABEL   = p.registerItem(id("cabel"),   () -> new class_1792(new class_1792.class_1793()));

        // method_7889(1) is passed for every pouch, while the material and block items keep
        // default settings; the PouchType argument is what distinguishes the six containers.
        CONTAINER_BASIC    = p.registerItem(id("container_basic"),    () -> new PouchItem(new class_1792.class_1793().method_7889(1), PouchType.BASIC));
        CONTAINER_IMPROVED = p.registerItem(id("container_improved"), () -> new PouchItem(new class_1792.class_1793().method_7889(1), PouchType.IMPROVED));
        CONTAINER_ADVANCED = p.registerItem(id("container_advanced"), () -> new PouchItem(new class_1792.class_1793().method_7889(1), PouchType.ADVANCED));
        CONTAINER_COVETED  = p.registerItem(id("container_coveted"),  () -> new PouchItem(new class_1792.class_1793().method_7889(1), PouchType.COVETED));
        CONTAINER_WARRIOR  = p.registerItem(id("container_warrior"),  () -> new PouchItem(new class_1792.class_1793().method_7889(1), PouchType.WARRIOR));
        CONTAINER_FINAL    = p.registerItem(id("container_final"),    () -> new PouchItem(new class_1792.class_1793().method_7889(1), PouchType.FINAL));


        /** Register block Items. */
        TILE_ITEM             = p.registerItem(id("tile"),             () -> new class_1747(ModBlocks.TILE.get(), new class_1792.class_1793()));
        // Like the tile item above, each factory calls ModBlocks.X.get() only when invoked, so
        // ModBlocks has to be initialised before the platform runs these factories.
        CARDBOARD_BOX_ITEM    = p.registerItem(id("cardboard_box"),    () -> new class_1747(ModBlocks.CARDBOARD_BOX.get(), new class_1792.class_1793()));
        TOOLBOX_ITEM          = p.registerItem(id("toolbox"),          () -> new class_1747(ModBlocks.TOOLBOX.get(), new class_1792.class_1793()));
        BERREL_ITEM           = p.registerItem(id("berrel"),           () -> new class_1747(ModBlocks.BERREL.get(), new class_1792.class_1793()));
        SPOR_ITEM             = p.registerItem(id("spor"),             () -> new class_1747(ModBlocks.SPOR.get(), new class_1792.class_1793()));
        CLOSET_ITEM           = p.registerItem(id("closet"),           () -> new class_1747(ModBlocks.CLOSET.get(), new class_1792.class_1793()));
        // The registry path is "wooden_create", not the field name; any lookup by identifier uses
        // this string, so renaming it changes which id the item answers to.
        WOODEN_CRATE_ITEM     = p.registerItem(id("wooden_create"),    () -> new class_1747(ModBlocks.WOODEN_CRATE.get(), new class_1792.class_1793()));
        LAMP_ITEM             = p.registerItem(id("lamp"),             () -> new class_1747(ModBlocks.LAMP.get(), new class_1792.class_1793()));
        TABLE_ITEM            = p.registerItem(id("table"),            () -> new class_1747(ModBlocks.TABLE.get(), new class_1792.class_1793()));

        // The tab is registered last; its icon and entries lambdas call Supplier.get() only when
        // the tab is built, which reads the fields assigned above. The text uses the translation
        // key "itemGroup.pelrotix".
        PELROTIX_TAB = p.registerCreativeTab(id("pelrotix"), () ->
                class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                        .method_47321(class_2561.method_43471("itemGroup.pelrotix"))
                        .method_47320(() -> new class_1799(CONTAINER_BASIC.get()))
                        .method_47317((params, output) -> {
                            // Entries are added in this order and shown that way: the six pouches
                            // by tier, then the four materials, then the nine block items.
                            output.method_45421(CONTAINER_BASIC.get());
                            output.method_45421(CONTAINER_IMPROVED.get());
                            output.method_45421(CONTAINER_ADVANCED.get());
                            output.method_45421(CONTAINER_COVETED.get());
                            output.method_45421(CONTAINER_WARRIOR.get());
                            output.method_45421(CONTAINER_FINAL.get());
                            output.method_45421(GALLIUM.get());
                            output.method_45421(TANK.get());
                            output.method_45421(NUXTO.get());
                            output.method_45421(CABEL.get());
                            // Block items come last in the tab, in the same order as their
                            // registration above.
                            output.method_45421(TILE_ITEM.get());
                            output.method_45421(CARDBOARD_BOX_ITEM.get());
                            output.method_45421(TOOLBOX_ITEM.get());
                            output.method_45421(BERREL_ITEM.get());
                            output.method_45421(SPOR_ITEM.get());
                            output.method_45421(CLOSET_ITEM.get());
                            output.method_45421(WOODEN_CRATE_ITEM.get());
                            output.method_45421(LAMP_ITEM.get());
                            output.method_45421(TABLE_ITEM.get());
                        })
                        .method_47324());
    }

    /**
     * Same namespace as ModComponents.id(); both must keep "pelrotix".
     */
    private static class_2960 id(String path) {
        // For example, id("tank") yields pelrotix:tank.
        return class_2960.method_60655("pelrotix", path);
    }
}
