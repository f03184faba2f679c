// Stand-in for Minecraft 1.21.1 Renderable (intermediary class_4068); plain, written from the mod's call sites.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick);
}
