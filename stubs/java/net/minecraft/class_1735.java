// Stand-in for Minecraft 1.21.1 Slot (intermediary class_1735); plain, written from the mod's call sites.
package net.minecraft;

/** One container slot shown in a menu at (field_7873, field_7872). */
public class class_1735 {
    public final class_1263 container;
    private final int slot;
    /** Index in the menu, set by addSlot. */
    public int index;
    public int field_7873;
    public int field_7872;

    public class_1735(class_1263 container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        field_7873 = x;
        field_7872 = y;
    }

    public int getContainerSlot() {
        return slot;
    }

    public class_1799 method_7677() {
        return container.method_5438(slot);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        container.method_5447(slot, stack);
        method_7668();
    }

    public void method_7668() {
        container.method_5431();
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    public boolean method_7682() {
        return true;
    }

    public int getMaxStackSize() {
        return container.method_5444();
    }

    public int getMaxStackSize(class_1799 stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }
}
