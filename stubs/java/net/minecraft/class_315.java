// Stand-in for Minecraft 1.21.1 Options (intermediary class_315); plain, written from the mod's call sites.
package net.minecraft;

public class class_315 {
    /** The inventory key, E (GLFW key code 69). */
    public final class_304 field_1822 = new class_304("key.inventory", 69);
    private final class_7172<Integer> menuBackgroundBlurriness = new class_7172<>(5);

    public class_7172<Integer> method_57702() {
        return menuBackgroundBlurriness;
    }
}
