// Stand-in for Minecraft 1.21.1 BundleItem (intermediary class_5537); plain, written from the mod's call sites.
package net.minecraft;

public class class_5537 extends class_1792 {
    public class_5537(class_1793 properties) {
        super(properties);
    }
}
