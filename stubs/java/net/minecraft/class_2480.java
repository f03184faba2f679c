// Stand-in for Minecraft 1.21.1 ShulkerBoxBlock (intermediary class_2480); plain, written from the mod's call sites.
package net.minecraft;

public class class_2480 extends class_2248 {
    /**
     * Vanilla's constructor also takes a nullable DyeColor before the properties.
     */
    public class_2480(class_4970.class_2251 properties) {
        super(properties);
    }
}
