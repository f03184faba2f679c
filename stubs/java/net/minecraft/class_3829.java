// Stand-in for Minecraft 1.21.1 Clearable (intermediary class_3829); plain, written from the mod's call sites.
package net.minecraft;

public interface class_3829 {
    void method_5448();
}
