/*
 * Limits a slot to stacks whose item is a PouchItem; the count limit comes from the container, not
 * from this class.
 */
package com.github.pelrotix.inventory;

import com.github.pelrotix.item.PouchItem;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The equip slot over {@link PlayerPouchContainer}. Takes only pouches; the container's max stack
 * size of 1 keeps it to a single one.
 */
public class PouchSlot extends class_1735 {

    public PouchSlot(class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return stack.method_7909() instanceof PouchItem;
    }
}
