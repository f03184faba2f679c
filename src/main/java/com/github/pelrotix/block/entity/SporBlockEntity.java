/*
 * Provides a 12-slot item container built on the inherited container base class. This class
 * supplies only the slot list, its size, the translation key and the menu, and it opens the same
 * ToolboxMenu that ToolboxBlockEntity uses. The list is replaced wholesale by the setter and on
 * load, so the field is not final.
 */
package com.github.pelrotix.block.entity;

import com.github.pelrotix.inventory.ToolboxMenu;

import net.minecraft.class_1262;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class SporBlockEntity extends class_2621 {
    private static final int SIZE = 12;
    /**
     * Replaced rather than mutated on load and by the inherited setter, so other code should not
     * hold on to this list.
     */
    private class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);

    public SporBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SPOR.get(), pos, state);
    }

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return this.items;
    }

    @Override
    protected void method_11281(class_2371<class_1799> items) {
        this.items = items;
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("block.pelrotix.spor");
    }

    @Override
    protected class_1703 method_5465(int id, class_1661 playerInventory) {
        // Reuses ToolboxMenu; ToolboxBlockEntity opens the same menu and also has 12 slots.
        return new ToolboxMenu(id, playerInventory, this);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 provider) {
        super.method_11014(nbt, provider);
        // A fresh empty list is built before reading, so slots missing from the tag stay empty;
        // items are read only when the loot-table check does not claim the tag.
        this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        if (!this.method_54871(nbt)) {
            class_1262.method_5429(nbt, this.items, provider);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 provider) {
        super.method_11007(nbt, provider);
        // Items are written only when the inherited loot-table check does not handle the tag.
        if (!this.method_54872(nbt)) {
            class_1262.method_5426(nbt, this.items, provider);
        }
    }
}
