package com.github.pelrotix;

import net.minecraft.class_1799;

/**
 * Exposes the pouch stored on a player, so item code can read or update it.
 */
public interface PouchHolder {

    /**
     * Read or replace the pouch through these, on a player cast to PouchHolder.
     */
    class_1799 pelrotix$getPouch();

    void pelrotix$setPouch(class_1799 stack);
}
