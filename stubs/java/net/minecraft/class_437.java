// Stand-in for Minecraft 1.21.1 Screen (intermediary class_437); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> renderables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Sets the client and size, clears the widgets and builds them again. */
    public void init(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22793 = minecraft.font;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        renderables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public List<class_364> children() {
        return children;
    }

    public List<class_4068> renderables() {
        return renderables;
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    /** The background first, then the widgets. */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_25420(graphics, mouseX, mouseY, partialTick);
        for (class_4068 renderable : renderables) renderable.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_52752(graphics);
    }

    public void method_52752(class_332 graphics) {
        graphics.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    /** Escape (key 256) closes the screen. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled, and method_25421 is never consulted. Minecraft's Screen closes
        // only when shouldCloseOnEsc allows it, and otherwise passes keys to the focused child and
        // handles Tab and arrow navigation.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25432() {
    }
}
