// Stand-in for Minecraft 1.21.1 SimpleContainer (intermediary class_1277); plain, written from the mod's call sites.
package net.minecraft;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> items;

    public class_1277(int size) {
        this.items = class_2371.method_10213(size, class_1799.field_8037);
    }

    /** The live item list. */
    public class_2371<class_1799> method_54454() {
        return items;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(items, slot, amount);
        if (!taken.method_7960()) {
            method_5431();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The stack keeps its given size; vanilla limits it to the max stack size here.
        items.set(slot, stack);
        method_5431();
    }

    /**
     * Empty; vanilla notifies registered listeners.
     */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }
}
