// Stand-in for Minecraft 1.21.1 MenuProvider (intermediary class_3908); plain, written from the mod's call sites.
package net.minecraft;

/** Builds a menu and names it. */
public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
