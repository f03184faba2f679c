// Stand-in for Minecraft 1.21.1 AbstractSliderButton (intermediary class_357); plain, written from the mod's call sites.
package net.minecraft;

/** A slider over 0..1; the handle is 8 px wide, so the track is the width less 8. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** Clamps to 0..1; when the value changes, applies it and refreshes the message. */
    public void setValue(double value) {
        double clamped = Math.max(0.0D, Math.min(1.0D, value));
        if (clamped == field_22753) return;
        field_22753 = clamped;
        method_25344();
        method_25346();
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        setValue((mouseX - (x + 4)) / (width - 8));
    }

    protected abstract void method_25344();

    protected abstract void method_25346();

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(x, y, x + width, y + height, 0xFF2A2A2A);
        int handleX = x + (int) (field_22753 * (width - 8));
        graphics.method_25294(handleX, y, handleX + 8, y + height, 0xFFA0A0A0);
        renderCenteredMessage(graphics);
    }
}
