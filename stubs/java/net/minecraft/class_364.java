// Stand-in for Minecraft 1.21.1 GuiEventListener (intermediary class_364); plain, written from the mod's call sites.
package net.minecraft;

public interface class_364 {
    default boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
