// Stand-in for Minecraft 1.21.1 WorldlyContainer (intermediary class_1278); plain, written from the mod's call sites.
package net.minecraft;

/** A container whose slots are reachable per face (hoppers). */
public interface class_1278 extends class_1263 {
    int[] method_5494(class_2350 side);

    boolean method_5492(int slot, class_1799 stack, class_2350 side);

    boolean method_5493(int slot, class_1799 stack, class_2350 side);
}
