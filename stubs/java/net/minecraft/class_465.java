// Stand-in for Minecraft 1.21.1 AbstractContainerScreen (intermediary class_465); plain, written from the mod's call sites.
package net.minecraft;

/**
 * Overrides no mouse methods, while Minecraft's screen turns slot clicks into menu clicks.
 */
public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected int field_25269 = 8;
    protected int field_25270 = field_2779 - 94;
    protected final T field_2797;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");

    public class_465(T menu, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = menu;
    }

    @Override
    public T getMenu() {
        return field_2797;
    }

    /** Centres the image on the screen. */
    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** Background and widgets, the items of the active slots, then the labels relative to the image. */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        for (class_1735 slot : field_2797.field_7761) {
            // Unlike Minecraft, no hover highlight or cursor stack is drawn.
            if (!slot.method_7682() || !slot.method_7681()) continue;
            graphics.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            graphics.method_51431(field_22793, slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
        graphics.translate(field_2776, field_2800);
        method_2388(graphics, mouseX, mouseY);
        graphics.translate(-field_2776, -field_2800);
    }

    /** The screen's backdrop, then the image under the slots. */
    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25420(graphics, mouseX, mouseY, partialTick);
        method_2389(graphics, partialTick, mouseX, mouseY);
    }

    /** The item tooltip of the active slot under the mouse. */
    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            // The cursor stack is not checked, while Minecraft shows this tooltip only when that
            // stack is empty.
            if (slot.method_7682() && slot.method_7681()
                    && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.method_51446(field_22793, slot.method_7677(), mouseX, mouseY);
                return;
            }
        }
    }

    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        graphics.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    /** Escape or the inventory key closes the screen. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Hotbar number keys and the drop key go unhandled, unlike in Minecraft.
        if (!field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            return super.method_25404(keyCode, scanCode, modifiers);
        }
        method_25419();
        return true;
    }

    /** Closes the menu on both sides, then the screen. */
    @Override
    public void method_25419() {
        field_22787.field_1724.closeContainer();
        super.method_25419();
    }
}
