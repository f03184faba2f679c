/*
 * Shows a lamp's title and one slider that sets its light level. The constructor clamps the
 * starting level, and method_25426 adds a centred BrightnessSlider whose 0..1 value maps to levels
 * 0..15. The outer level field holds the last level sent, and the inner slider reads and updates
 * it. Each send pairs the new level with the lamp position in a SetLampLevelPayload.
 */
package com.github.pelrotix.client.gui;

import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.network.SetLampLevelPayload;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_437;

/**
 * Lamp screen: a title and a single light-level slider (0..15). Each change
 * is sent to the server immediately.
 */
public class LampScreen extends class_437 {

    private final class_2338 pos;
    private int level;

    public LampScreen(class_2338 pos, int level) {
        super(class_2561.method_43471("gui.pelrotix.lamp.title"));
        this.pos = pos;
        // Clamping keeps the slider's start value within 0..1; for example, 20 becomes 15 and -3
        // becomes 0.
        this.level = Math.max(0, Math.min(15, level));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int w = 160;
        int x = (this.field_22789 - w) / 2;
        int y = this.field_22790 / 2 - 10;
        this.method_37063(new BrightnessSlider(x, y, w, 20, level));
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 32, 0xFFFFFF);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private class BrightnessSlider extends class_357 {
        BrightnessSlider(int x, int y, int width, int height, int startLevel) {
            // method_25346 is called here so the label shows the starting level before any change.
            super(x, y, width, height, class_2561.method_43473(), startLevel / 15.0D);
            method_25346();
        }

        private int level() {
            // Rounds the fraction back to a level; for example, 0.5 gives 7.5, which rounds to 8.
            return (int) Math.round(this.field_22753 * 15.0D);
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43469("gui.pelrotix.lamp.brightness", level()));
        }

        @Override
        protected void method_25344() {
            int newLevel = level();
            // Skipping equal levels means that dragging within a single step sends no packet.
            if (newLevel != LampScreen.this.level) {
                LampScreen.this.level = newLevel;
                ModNetworking.sendToServer(new SetLampLevelPayload(LampScreen.this.pos, newLevel));
            }
        }
    }
}
