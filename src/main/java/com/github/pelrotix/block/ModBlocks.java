/*
 * Registers the mod's nine blocks through the platform registry and keeps the handle that
 * registerBlock returns for each one in a public static field, so other code reads blocks through
 * these suppliers. Every id comes from id() in one shared namespace. Each block is passed as a
 * factory lambda rather than a built instance, so the registry decides when the instance is
 * constructed.
 */
package com.github.pelrotix.block;

import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public final class ModBlocks {

    /**
     * Each of these fields is null until init() assigns it, so reading one before init() has run
     * gives null rather than a supplier.
     */
    public static Supplier<class_2248> TILE;
    public static Supplier<class_2248> CARDBOARD_BOX;
    public static Supplier<class_2248> TOOLBOX;
    public static Supplier<class_2248> BERREL;
    public static Supplier<class_2248> SPOR;
    public static Supplier<class_2248> CLOSET;
    public static Supplier<class_2248> WOODEN_CRATE;
    public static Supplier<class_2248> LAMP;
    public static Supplier<class_2248> TABLE;

    private ModBlocks() {
    }

    /**
     * Assigns every field from the value registerBlock returns. Nothing guards against a second
     * call, so calling it again calls registerBlock again for every id and overwrites the fields.
     */
    public static void init() {
        var registry = RegistryPlatform.get();
        // Registration order differs from field order: TOOLBOX goes first, and TILE and
        // CARDBOARD_BOX go last.
        TOOLBOX = registry.registerBlock(id("toolbox"), () -> new ToolboxBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_16005).method_9632(2.5F).method_9626(class_2498.field_11533).method_22488()
        ));
        BERREL = registry.registerBlock(id("berrel"), () -> new BerrelBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.0F).method_9626(class_2498.field_11547).method_29292().method_22488()
        ));
        SPOR = registry.registerBlock(id("spor"), () -> new SporBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_15979).method_9632(1.0F).method_9626(class_2498.field_11543).method_22488()
        ));
        CLOSET = registry.registerBlock(id("closet"), () -> new ClosetBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.0F).method_9626(class_2498.field_11547).method_29292().method_22488()
        ));
        WOODEN_CRATE = registry.registerBlock(id("wooden_create"), () -> new WoodenCrateBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()
        ));
        // The lambda given to method_9631 maps each state to a number. It returns the state's
        // LEVEL when LIT is true and 0 otherwise, so an unlit lamp yields 0 whatever LEVEL holds.
        LAMP = registry.registerBlock(id("lamp"), () -> new LampBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9632(0.3F).method_9626(class_2498.field_11537).method_9634().method_22488().method_9631(s -> s.method_11654(LampBlock.LIT) ? s.method_11654(LampBlock.LEVEL) : 0)
        ));
        TABLE = registry.registerBlock(id("table"), () -> new TableBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()
        ));
        // TILE is a plain class_2248 with no subclass. Its chain and CARDBOARD_BOX's below are the
        // only two here that do not call method_22488.
        TILE = registry.registerBlock(id("tile"), () -> new class_2248(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9632(1.5F).method_9626(class_2498.field_11544).method_29292()
        ));
        CARDBOARD_BOX = registry.registerBlock(id("cardboard_box"), () -> new FacingCubeBlock(
                class_4970.class_2251.method_9637().method_31710(class_3620.field_15979).method_9632(0.8F).method_9626(class_2498.field_11543)
        ));
    }

    /**
     * Every id shares the "pelrotix" namespace. For example, id("lamp") yields
     * pelrotix:lamp.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("pelrotix", path);
    }
}
