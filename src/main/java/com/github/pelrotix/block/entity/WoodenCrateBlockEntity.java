/*
 * Provides a 27-slot item container that opens WoodenCrateMenu. Storage handling, naming and
 * saving come from the inherited container base class, and this class supplies only the slot list,
 * its size, the translation key and the menu. The list is swapped wholesale by the setter and on
 * load, so the field is not final.
 */
package com.github.pelrotix.block.entity;

import com.github.pelrotix.inventory.WoodenCrateMenu;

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

public class WoodenCrateBlockEntity extends class_2621 {
    /**
     * Sets both the length of the slot list and the size reported by method_5439.
     */
    public static final int SIZE = 27;

    /**
     * Replaced rather than mutated on load and by the inherited setter, so other code should not
     * hold on to this list.
     */
    private class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);

    public WoodenCrateBlockEntity(class_2338 pos, class_2680 blockState) {
        super(ModBlockEntities.WOODEN_CRATE.get(), pos, blockState);
    }

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return items;
    }

    @Override
    protected void method_11281(class_2371<class_1799> items) {
        this.items = items;
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("block.pelrotix.wooden_create");
    }

    @Override
    protected class_1703 method_5465(int id, class_1661 playerInventory) {
        return new WoodenCrateMenu(id, playerInventory, this);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 provider) {
        super.method_11014(nbt, provider);
        // Starting from a new empty list means slots missing from the tag come out empty; items
        // are read only when the loot-table check does not claim the tag.
        this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        if (!this.method_54871(nbt))
            class_1262.method_5429(nbt, this.items, provider);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 provider) {
        super.method_11007(nbt, provider);
        // Mirrors loading: items are written only when the inherited loot-table check does not
        // handle the tag.
        if (!this.method_54872(nbt))
            class_1262.method_5426(nbt, items, provider);
    }
}
