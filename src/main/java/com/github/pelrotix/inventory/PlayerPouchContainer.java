/*
 * Exposes the player's single pouch stack as a one-slot container. Every read and write goes
 * straight through PouchHolder, so nothing is cached and method_5431 has nothing to flush. Any
 * slot other than 0 reads as field_8037 and ignores writes.
 */
package com.github.pelrotix.inventory;

import com.github.pelrotix.PouchHolder;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A 1-slot view over {@link PouchHolder#pelrotix$getPouch()}.
 */
public class PlayerPouchContainer implements class_1263 {

    private final PouchHolder holder;

    public PlayerPouchContainer(class_1657 player) {
        // The cast throws ClassCastException if the player does not implement PouchHolder.
        this.holder = (PouchHolder) player;
    }

    @Override public int method_5439() { return 1; }

    @Override
    public boolean method_5442() { return holder.pelrotix$getPouch().method_7960(); }

    @Override
    public class_1799 method_5438(int slot) {
        return slot == 0 ? holder.pelrotix$getPouch() : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot != 0) return class_1799.field_8037;
        class_1799 current = holder.pelrotix$getPouch();
        if (current.method_7960() || amount <= 0) return class_1799.field_8037;
        // Splits amount off the held stack. For example, a one-item stack split by 1 leaves
        // current empty, so field_8037 is stored in its place.
        class_1799 result = current.method_7971(amount);
        holder.pelrotix$setPouch(current.method_7960() ? class_1799.field_8037 : current);
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        if (slot != 0) return class_1799.field_8037;
        class_1799 current = holder.pelrotix$getPouch();
        // Returns the whole stack and clears the holder.
        holder.pelrotix$setPouch(class_1799.field_8037);
        return current;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot == 0) holder.pelrotix$setPouch(stack);
    }

    @Override public int method_5444() { return 1; }
    @Override public void method_5431() { }
    @Override public boolean method_5443(class_1657 player) { return true; }

    @Override
    public void method_5448() {
        holder.pelrotix$setPouch(class_1799.field_8037);
    }
}
