/*
 * Runs the mod's common start-up: init logs one line, then calls each registration class's init
 * once, in a fixed order.
 */
package com.github.pelrotix;

import com.github.pelrotix.block.ModBlocks;
import com.github.pelrotix.block.entity.ModBlockEntities;
import com.github.pelrotix.inventory.ModMenus;
import com.github.pelrotix.item.ModComponents;
import com.github.pelrotix.item.ModItems;
import com.github.pelrotix.worldgen.ModStructureProcessors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point.
 */
public final class PelroTix {

    /**
     * Namespace used by ModBlockEntities.id for its identifiers, and the name of the logger below.
     */
    public static final String MOD_ID = "pelrotix";

    /** Mod-wide SLF4J logger. */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private PelroTix() {
    }

    /**
     * Common initialisation: registers components, blocks, items, block
     * entities, menus and structure processors.
     */
    public static void init() {
        LOGGER.info("PelroTix common init");
        ModComponents.init();
        // Blocks are registered before block entities, whose registration lambdas read ModBlocks
        // fields.
        ModBlocks.init();
        ModItems.init();
        ModBlockEntities.init();
        ModMenus.init();
        ModStructureProcessors.init();
    }
}
