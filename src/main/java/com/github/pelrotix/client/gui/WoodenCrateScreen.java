/*
 * Container screen for WoodenCrateMenu that leaves all drawing to DarkContainerScreen, passing it
 * the value 168.
 */
package com.github.pelrotix.client.gui;

import com.github.pelrotix.inventory.WoodenCrateMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class WoodenCrateScreen extends DarkContainerScreen<WoodenCrateMenu> {
    public WoodenCrateScreen(WoodenCrateMenu menu, class_1661 playerInv, class_2561 title) {
        super(menu, playerInv, title, 168);
    }
}
