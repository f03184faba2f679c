// Stand-in for Minecraft 1.21.1 AbstractContainerEventHandler (intermediary class_362); plain, written from the mod's call sites.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** Hands mouse events to the children in order; the first that handles one wins. */
public abstract class class_362 implements class_364 {
    public abstract List<class_364> children();

    private boolean anyChild(Predicate<class_364> handles) {
        for (class_364 child : children()) {
            if (handles.test(child)) return true;
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return anyChild(c -> c.method_25402(mouseX, mouseY, button));
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Every child is offered the scroll; Minecraft gives it only to the first child under the
        // mouse.
        return anyChild(c -> c.method_25401(mouseX, mouseY, scrollX, scrollY));
    }
}
