// Stand-in for Minecraft 1.21.1 CustomPacketPayload (intermediary class_8710); plain, written from the mod's call sites.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** The payload type, named by its id. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }
}
