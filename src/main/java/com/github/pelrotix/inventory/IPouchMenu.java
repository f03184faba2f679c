package com.github.pelrotix.inventory;

/**
 * Menus that can re-run the live pouch-slot layout.
 */
public interface IPouchMenu {
    /**
     * The prefixed name keeps it apart from members the implementing menus inherit.
     */
    void pelrotix$updatePouchLayout();
}
