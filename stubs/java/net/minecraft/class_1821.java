// Stand-in for Minecraft 1.21.1 ShovelItem (intermediary class_1821); plain, written from the mod's call sites.
package net.minecraft;

public class class_1821 extends class_1792 {
    /**
     * Makes no dirt paths on use, unlike Minecraft.
     */
    public class_1821(class_1793 properties) {
        super(properties);
    }
}
