/*
 * Draws a fixed 26x24 button with no text as a filled rectangle and a centred item icon, in place
 * of the usual button rendering; the press action passed in runs on click.
 */
package com.github.pelrotix.client.gui;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/** A tab above a panel showing an item icon; the selected tab is lighter and 2 px taller. */
public class TabButton extends class_4185 {

    private static final int WIDTH = 26, HEIGHT = 24;

    private final boolean selected;
    private final class_1799 icon;

    public TabButton(int x, int y, boolean selected, class_1799 icon, class_4185.class_4241 onPress) {
        super(x, y, WIDTH, HEIGHT, class_2561.method_43473(), onPress, class_4185.field_40754);
        this.selected = selected;
        this.icon = icon;
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float partialTick) {
        int x = method_46426();
        int bottom = method_46427() + method_25364();
        // The unselected tab starts 2 px lower, so the selected one stands out above it.
        int top = selected ? method_46427() : method_46427() + 2;
        // The selected tab uses the lighter grey of the two fills.
        g.method_25294(x, top, x + method_25368(), bottom, selected ? 0xFF3A3A3A : 0xFF242424);
        // Centres a 16 px icon: x offset (26 - 16) / 2 = 5; vertically, a selected tab spans 24
        // px, giving 4, and an unselected one 22 px, giving 3.
        g.method_51427(icon, x + (method_25368() - 16) / 2, top + (bottom - top - 16) / 2);
    }
}
