/*
 * Registers the mod's five menu types under the pelrotix namespace and keeps the returned
 * suppliers in static fields. The fields stay null until init() runs. Each menu constructor calls
 * its own supplier's get(), so init() must run before any of these menus is built.
 */
package com.github.pelrotix.inventory;

import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;

public final class ModMenus {

    public static Supplier<class_3917<?>> TOOLBOX;
    public static Supplier<class_3917<?>> BERREL;
    public static Supplier<class_3917<?>> WOODEN_CRATE;
    public static Supplier<class_3917<?>> POUCH;
    public static Supplier<class_3917<?>> UPGRADE;

    private ModMenus() {}

    public static void init() {
        RegistryPlatform registry = RegistryPlatform.get();
        // Each type is built from the menu's (id, playerInv) constructor and
        // class_7701.field_40183.
        TOOLBOX = registry.registerMenu(id("toolbox"),
                () -> new class_3917(ToolboxMenu::new, class_7701.field_40183));
        BERREL = registry.registerMenu(id("berrel"),
                () -> new class_3917(BerrelMenu::new, class_7701.field_40183));
        // Each path string becomes a registry id under the pelrotix namespace, so changing a
        // string changes that id.
        WOODEN_CRATE = registry.registerMenu(id("wooden_create"),
                () -> new class_3917(WoodenCrateMenu::new, class_7701.field_40183));
        POUCH = registry.registerMenu(id("pouch"),
                () -> new class_3917(PouchMenu::new, class_7701.field_40183));
        UPGRADE = registry.registerMenu(id("upgrade"),
                () -> new class_3917(UpgradeMenu::new, class_7701.field_40183));
    }

    private static class_2960 id(String path) {
        // For example, id("toolbox") gives pelrotix:toolbox.
        return class_2960.method_60655("pelrotix", path);
    }
}
