/*
 * Gives ToolboxMenu a DarkContainerScreen, passing its menu, player inventory and title together
 * with the fixed value 166.
 */
package com.github.pelrotix.client.gui;

import com.github.pelrotix.inventory.ToolboxMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class ToolboxScreen extends DarkContainerScreen<ToolboxMenu> {
    public ToolboxScreen(ToolboxMenu menu, class_1661 playerInv, class_2561 title) {
        super(menu, playerInv, title, 166);
    }
}
