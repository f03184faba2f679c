/*
 * Presents the held pouch's contents as a fixed 12-slot container. The list is rebuilt from the
 * pouch component on each access and written back after each change. write keeps only the first
 * getSlotCount() entries for the current pouch type, so slots at or beyond that count read empty
 * afterwards. When the holder's pouch is not a PouchItem, reads give an all-empty list and writes
 * are dropped.
 */
package com.github.pelrotix.inventory;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.item.ModComponents;
import com.github.pelrotix.item.PouchItem;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_9288;

/**
 * Container view over the held pouch's contents, read from and written back
 * to the pouch component on every operation.
 */
public class PouchWorkContainer implements class_1263 {

    /**
     * The container size stays fixed whatever the pouch type, and activeSlots gives the usable
     * count.
     */
    public static final int MAX = 12;

    private final class_1657 player;
    /** The list read() last returned; method_5431 writes it back. */
    private class_2371<class_1799> last;

    public PouchWorkContainer(class_1657 player) {
        this.player = player;
    }

    private class_1799 pouch() {
        return ((PouchHolder) player).pelrotix$getPouch();
    }

    public int activeSlots() {
        class_1799 p = pouch();
        return p.method_7909() instanceof PouchItem pouchItem ? pouchItem.getPouchType().getSlotCount() : 0;
    }

    private class_2371<class_1799> read() {
        // Starts with MAX field_8037 entries, then method_57492 fills them from the component,
        // with field_49334 passed to method_57825 as the fallback.
        class_2371<class_1799> list = class_2371.method_10213(MAX, class_1799.field_8037);
        class_1799 p = pouch();
        if (p.method_7909() instanceof PouchItem) {
            p.method_57825(ModComponents.pouchContents(), class_9288.field_49334).method_57492(list);
        }
        last = list;
        return list;
    }

    private void write(class_2371<class_1799> list) {
        class_1799 p = pouch();
        if (p.method_7909() instanceof PouchItem pouchItem) {
            int n = pouchItem.getPouchType().getSlotCount();
            class_2371<class_1799> sub = class_2371.method_10213(n, class_1799.field_8037);
            // For example, a 6-slot pouch type copies indices 0 to 5, and anything in 6 to 11 is
            // not stored.
            for (int i = 0; i < n; i++) sub.set(i, list.get(i));
            p.method_57379(ModComponents.pouchContents(), class_9288.method_57493(sub));
        }
    }

    @Override public int method_5439() { return MAX; }

    @Override
    public boolean method_5442() {
        for (class_1799 s : read()) if (!s.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return read().get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_2371<class_1799> list = read();
        class_1799 result = class_1262.method_5430(list, slot, amount);
        // Nothing is written back when the removed result is empty.
        if (!result.method_7960()) write(list);
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_2371<class_1799> list = read();
        class_1799 result = class_1262.method_5428(list, slot);
        // Writes back every time, unlike method_5434.
        write(list);
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_2371<class_1799> list = read();
        list.set(slot, stack);
        write(list);
    }

    /**
     * Stacks handed out are copies, so a stack changed in place (a menu merging into it) is stored
     * by writing back the list it came from.
     */
    @Override public void method_5431() { if (last != null) write(last); }
    @Override public boolean method_5443(class_1657 player) { return true; }

    @Override
    public void method_5448() {
        // Clearing stores an all-empty list, which write trims to the pouch's slot count.
        write(class_2371.method_10213(MAX, class_1799.field_8037));
    }
}
