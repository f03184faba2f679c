// Stand-in for Minecraft 1.21.1 AbstractWidget (intermediary class_339); plain, written from the mod's call sites.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    protected int x, y, width, height;
    private class_2561 message;
    public boolean field_22764 = true;
    public boolean active = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (field_22764) method_48579(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick);

    /** Draws the message centred in the widget. */
    protected void renderCenteredMessage(class_332 graphics) {
        class_327 font = class_310.method_1551().font;
        graphics.method_27534(font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Checks only the bounds; Minecraft's isMouseOver also requires the widget to be active
        // and visible.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22764 || !active || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // No click sound here; Minecraft's widget plays the button sound before onClick.
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
