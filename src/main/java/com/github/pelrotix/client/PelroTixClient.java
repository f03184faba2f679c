/*
 * Connects menus, screens and quest state on the client. registerScreens maps each ModMenus type
 * to a factory that casts the generic menu to its concrete class and builds the matching screen.
 * openLampScreen passes a new LampScreen to method_1507. applyQuestState writes a received tag
 * into the local player's QuestHolder state through QuestData.fromTag.
 */
package com.github.pelrotix.client;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.client.gui.BerrelScreen;
import com.github.pelrotix.client.gui.LampScreen;
import com.github.pelrotix.client.gui.PouchScreen;
import com.github.pelrotix.client.gui.ToolboxScreen;
import com.github.pelrotix.client.gui.UpgradeScreen;
import com.github.pelrotix.client.gui.WoodenCrateScreen;
import com.github.pelrotix.inventory.BerrelMenu;
import com.github.pelrotix.inventory.ModMenus;
import com.github.pelrotix.inventory.PouchMenu;
import com.github.pelrotix.inventory.ToolboxMenu;
import com.github.pelrotix.inventory.UpgradeMenu;
import com.github.pelrotix.inventory.WoodenCrateMenu;
import com.github.pelrotix.quest.QuestData;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3929;

/**
 * Common client setup: registers menu screens and handles client-side
 * screen opening and quest state updates.
 */
public final class PelroTixClient {

    private PelroTixClient() {
    }

    /**
     * Each cast assumes the menu built for that type is the matching class; a factory registered
     * under the wrong type would throw ClassCastException when its screen opens.
     */
    public static void registerScreens() {
        class_3929.method_17542(ModMenus.TOOLBOX.get(),
                (menu, inv, title) -> new ToolboxScreen((ToolboxMenu) menu, inv, title));
        class_3929.method_17542(ModMenus.BERREL.get(),
                (menu, inv, title) -> new BerrelScreen((BerrelMenu) menu, inv, title));
        class_3929.method_17542(ModMenus.WOODEN_CRATE.get(),
                (menu, inv, title) -> new WoodenCrateScreen((WoodenCrateMenu) menu, inv, title));
        class_3929.method_17542(ModMenus.POUCH.get(),
                (menu, inv, title) -> new PouchScreen((PouchMenu) menu, inv, title));
        class_3929.method_17542(ModMenus.UPGRADE.get(),
                (menu, inv, title) -> new UpgradeScreen((UpgradeMenu) menu, inv, title));
    }

    /**
     * The level is passed on as given; LampScreen clamps it to 0..15.
     */
    public static void openLampScreen(class_2338 pos, int level) {
        class_310.method_1551().method_1507(new LampScreen(pos, level));
    }

    /**
     * Applies a {@link QuestData snapshot} to the local player's quest state,
     * if a local player exists.
     */
    public static void applyQuestState(class_2487 tag) {
        // When field_1724 is null the tag is dropped, not kept for later; otherwise the player is
        // cast to QuestHolder, which it must implement.
        if (class_310.method_1551().field_1724 != null) {
            QuestData.fromTag(tag, (QuestHolder) class_310.method_1551().field_1724);
        }
    }
}
