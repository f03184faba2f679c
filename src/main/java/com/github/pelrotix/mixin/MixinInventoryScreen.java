/*
 * Adjusts the inventory screen for pouches and quests. On init it sets the menu background blur
 * option to zero, keeping the old value, and adds two tab buttons once the player has interacted.
 * On removal it restores that value. Before each background render it asks the menu to lay out the
 * pouch slots again. After the render it draws a panel sized for the pouch type behind the visible
 * content slots, and a frame behind the equip slot. The savedBlur field links init and removal,
 * with -1 meaning nothing to restore.
 */
package com.github.pelrotix.mixin;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.client.gui.QuestScreen;
import com.github.pelrotix.client.gui.TabButton;
import com.github.pelrotix.inventory.IPouchMenu;
import com.github.pelrotix.inventory.PouchContentSlot;
import com.github.pelrotix.inventory.PouchSlot;
import com.github.pelrotix.item.PouchItem;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class MixinInventoryScreen extends class_485<class_1723> {

    private static final class_2960 EQUIP_TEX = class_2960.method_60655("pelrotix", "textures/gui/equip_slot.png");
    /**
     * Builds an identifier in the pelrotix namespace for a PNG under textures/gui.
     */
    private static class_2960 panel(String n) {
        return class_2960.method_60655("pelrotix", "textures/gui/" + n + ".png");
    }
    private static final class_2960 PANEL_BASIC    = panel("panel_basic");
    private static final class_2960 PANEL_IMPROVED = panel("panel_improved");
    private static final class_2960 PANEL_ADVANCED = panel("panel_advanced");
    private static final class_2960 PANEL_COVETED  = panel("panel_coveted");
    private static final class_2960 PANEL_WARRIOR  = panel("panel_warrior");
    private static final class_2960 PANEL_FINAL    = panel("panel_final");

    public MixinInventoryScreen(class_1723 menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
    }

    /**
     * -1 means no blur value is saved; any other value is the setting to restore on removal.
     */
    @Unique private int pelrotix$savedBlur = -1;

    @Inject(method = "init", at = @At("TAIL"))
    private void pelrotix$addTabs(CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // Disable the menu background blur while the inventory is open, remembering the old value
        if (pelrotix$savedBlur < 0) {
            int cur = mc.field_1690.method_57702().method_41753();
            if (cur > 0) {
                pelrotix$savedBlur = cur;
                mc.field_1690.method_57702().method_41748(0);
            }
        }
        // The tabs appear only for a player whose interacted flag is set; they sit 3 and 30 pixels
        // from the left edge and 24 above the top.
        if (mc.field_1724 instanceof QuestHolder holder && holder.pelrotix$hasInteracted()) {
            this.method_37063(new TabButton(this.field_2776 + 3, this.field_2800 - 24, true, new class_1799(class_2246.field_9980), b -> {}));
            this.method_37063(new TabButton(this.field_2776 + 30, this.field_2800 - 24, false, new class_1799(class_1802.field_8674), b -> {
                mc.method_1507(new QuestScreen());
            }));
        }
    }

    @Override
    public void method_25432() {
        // Restore the saved blur setting
        if (pelrotix$savedBlur >= 0) {
            class_310.method_1551().field_1690.method_57702().method_41748(pelrotix$savedBlur);
            pelrotix$savedBlur = -1;
        }
        super.method_25432();
    }

    @Inject(method = "renderBg", at = @At("HEAD"))
    private void pelrotix$updateLayout(class_332 guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        // Recomputing the layout before the background is drawn means the bounds loop in the tail
        // hook reads this frame's slot positions.
        if (this.field_2797 instanceof IPouchMenu pouchMenu) {
            pouchMenu.pelrotix$updatePouchLayout();
        }
    }

    @Inject(method = "renderBg", at = @At("TAIL"))
    private void pelrotix$drawPouch(class_332 guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        int x = this.field_2776;
        int y = this.field_2800;

        PouchSlot equipSlot = null;
        // The bounds start at the extremes and are only used when hasContent is true.
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        boolean hasContent = false;

        for (class_1735 slot : this.field_2797.field_7761) {
            // If several PouchSlots exist, the last one in the list is used.
            if (slot instanceof PouchSlot s) { equipSlot = s; continue; }
            // Only content slots for which method_7682 returns true count toward the panel bounds,
            // so parked slots hidden that way do not stretch it.
            if (slot instanceof PouchContentSlot c && c.method_7682()) {
                hasContent = true;
                minX = Math.min(minX, slot.field_7873); minY = Math.min(minY, slot.field_7872);
                maxX = Math.max(maxX, slot.field_7873); maxY = Math.max(maxY, slot.field_7872);
            }
        }

        // The panel needs at least one counted content slot and a PouchItem in the equip slot.
        if (hasContent && equipSlot != null && equipSlot.method_7677().method_7909() instanceof PouchItem pouch) {
            // pick the art + width/height based on pouch type
            class_2960 tex; int pw, ph;
            switch (pouch.getPouchType()) {
                case BASIC:    tex = PANEL_BASIC;    pw = 50;  ph = 50; break;
                case IMPROVED: tex = PANEL_IMPROVED; pw = 68;  ph = 50; break;
                case ADVANCED: tex = PANEL_ADVANCED; pw = 86;  ph = 50; break;
                case COVETED:  tex = PANEL_COVETED;  pw = 68;  ph = 68; break;
                case WARRIOR:  tex = PANEL_WARRIOR;  pw = 106; ph = 49; break;
                // Any type not listed above falls back to PANEL_FINAL.
                default:       tex = PANEL_FINAL;    pw = 68;  ph = 86; break;
            }

            // center the panel on the bounds of the visible content slots
            int slotW = 18, slotH = 18;
            int boxPad = 1;
            // Example: slots at x -61 to -25 and y 93 to 111 give blockW 54 and blockH 36. For
            // IMPROVED (68 by 50), px = x-62+(54-68)/2 = x-69 and py = y+92+(36-50)/2 = y+85.
            int blockW = maxX - minX + slotW;
            int blockH = maxY - minY + slotH;
            int px = x + (minX - boxPad) + (blockW - pw) / 2;
            int py = y + (minY - boxPad) + (blockH - ph) / 2;

            // The whole texture is drawn at 1:1, because the drawn size equals the given texture
            // size.
            guiGraphics.method_25290(tex, px, py, 0.0F, 0.0F, pw, ph, pw, ph);
        }

        // equip slot background
        if (equipSlot != null) {
            // The equip frame is offset 5 pixels up and left of the slot and drawn at 23 by 26.
            guiGraphics.method_25290(EQUIP_TEX, x + equipSlot.field_7873 - 5, y + equipSlot.field_7872 - 5, 0.0F, 0.0F, 23, 26, 23, 26);
        }
    }
}
