package com.github.pelrotix.client.gui;

import com.github.pelrotix.inventory.PouchMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/** Screen for the pouch; its height grows with the pouch's row count. */
public class PouchScreen extends DarkContainerScreen<PouchMenu> {

    public PouchScreen(PouchMenu menu, class_1661 playerInv, class_2561 title) {
        // Height is 114 plus 18 per row; e.g. 3 rows give 168.
        super(menu, playerInv, title, 114 + menu.getRows() * 18);
    }
}
