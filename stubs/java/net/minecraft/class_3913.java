// Stand-in for Minecraft 1.21.1 ContainerData (intermediary class_3913); plain, written from the mod's call sites.
package net.minecraft;

/** Indexed int values a menu syncs to its client copy. */
public interface class_3913 {
    int method_17389();

    int method_17390(int index);

    void method_17391(int index, int value);
}
