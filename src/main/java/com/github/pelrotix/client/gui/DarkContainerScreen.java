package com.github.pelrotix.client.gui;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Shared base for container screens with a dark flat panel instead of a
 * background texture. Subclasses can override {@link #renderBgExtra} to add
 * on-panel extras.
 */
public abstract class DarkContainerScreen<T extends class_1703> extends class_465<T> {

    private static final class_2960 SLOT_TEXTURE = class_2960.method_60656("textures/gui/container/dispenser.png");

    protected DarkContainerScreen(T menu, class_1661 playerInv, class_2561 title, int imageHeight) {
        super(menu, playerInv, title);
        this.field_2792 = 176;
        this.field_2779 = imageHeight;
        // Places the player-inventory label 94 above the bottom edge; e.g. a height of 166 puts it
        // at 72.
        this.field_25270 = imageHeight - 94;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the superclass pass draws the backdrop and panel first, then method_2380
        // last, so the tooltips subclasses draw there end up on top.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        guiGraphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFFFFFF, false);
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0xFFFFFF, false);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = field_2776;
        int y = field_2800;
        // Panel fill, then a 2-pixel accent strip along the top edge.
        guiGraphics.method_25294(x, y, x + field_2792, y + field_2779, 0xFF1E1E1E);
        guiGraphics.method_25294(x, y, x + field_2792, y + 2, 0xFF3F51B5);
        renderBgExtra(guiGraphics, x, y);
        // Each slot gets an 18x18 frame from SLOT_TEXTURE at (7, 83), drawn one pixel up and left
        // of the slot position.
        for (class_1735 slot : field_2797.field_7761) {
            guiGraphics.method_25302(SLOT_TEXTURE,
                    x + slot.field_7873 - 1, y + slot.field_7872 - 1, 7, 83, 18, 18);
        }
    }

    /** Hook for drawing between the panel backdrop and the slots. */
    protected void renderBgExtra(class_332 g, int x, int y) {
    }
}
