// Stand-in for Minecraft 1.21.1 ItemEntity (intermediary class_1542); plain, written from the mod's call sites.
package net.minecraft;

/** An item stack lying in the level. */
public class class_1542 extends class_1297 {
    private class_1799 item;

    public class_1542(class_1937 level, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }

    public class_1799 getItem() {
        return item;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        // Only Item is saved; vanilla also saves Health, Age and PickupDelay.
        if (!item.method_7960()) {
            tag.method_10566("Item", item.method_57358(method_56673()));
        }
    }

    @Override
    protected void method_5749(class_2487 tag) {
        item = class_1799.method_57360(method_56673(), tag.method_10562("Item")).orElse(class_1799.field_8037);
    }
}
