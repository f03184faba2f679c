/*
 * Draws the berrel's container screen on the dark panel base, with a 16x48 water gauge.
 * renderBgExtra paints a frame, a dark well and a blue fill scaled to the menu's water level.
 * method_2380 shows a tooltip with the current and maximum level while the mouse is over the well.
 */
package com.github.pelrotix.client.gui;

import com.github.pelrotix.block.entity.BerrelBlockEntity;
import com.github.pelrotix.inventory.BerrelMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** Screen for the berrel, with a water level gauge and tooltip. */
public class BerrelScreen extends DarkContainerScreen<BerrelMenu> {

    public BerrelScreen(BerrelMenu menu, class_1661 playerInv, class_2561 title) {
        // 166 is the panel height; DarkContainerScreen places the inventory label at 166 - 94 =
        // 72.
        super(menu, playerInv, title, 166);
    }

    @Override
    protected void method_2380(class_332 guiGraphics, int mouseX, int mouseY) {
        super.method_2380(guiGraphics, mouseX, mouseY);
        int x = field_2776;
        int y = field_2800;
        // Uses the same rectangle as the well in renderBgExtra, so both must change together.
        if (mouseX >= x + 88 && mouseX < x + 88 + 16 && mouseY >= y + 19 && mouseY < y + 19 + 48) {
            guiGraphics.method_51438(this.field_22793,
                    class_2561.method_43470("\u0412\u043e\u0434\u0430: " + field_2797.getWaterLevel() + " / " + BerrelBlockEntity.MAX_LEVEL + " mB"),
                    mouseX, mouseY);
        }
    }

    @Override
    protected void renderBgExtra(class_332 g, int x, int y) {
        g.method_25294(x + 87, y + 18, x + 87 + 18, y + 18 + 50, 0xFF333333);
        g.method_25294(x + 88, y + 19, x + 88 + 16, y + 19 + 48, 0xFF111111);
        int level = field_2797.getWaterLevel();
        if (level > 0) {
            // Scales the level to 0..48 pixels against MAX_LEVEL; long math keeps level * 48 from
            // overflowing int. E.g. a level of 2000 gives 12.
            int fluidHeight = (int) Math.min(48L, Math.max(0L, level * 48L / BerrelBlockEntity.MAX_LEVEL));
            // The fill grows upward from the well's bottom edge at y + 67.
            g.method_25294(x + 88, y + 19 + 48 - fluidHeight, x + 88 + 16, y + 19 + 48, 0xFF2196F3);
        }
    }
}
