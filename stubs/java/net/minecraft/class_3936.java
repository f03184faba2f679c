// Stand-in for Minecraft 1.21.1 MenuAccess (intermediary class_3936); plain, written from the mod's call sites.
package net.minecraft;

public interface class_3936<T extends class_1703> {
    T getMenu();
}
