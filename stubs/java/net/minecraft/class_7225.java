// Stand-in for Minecraft 1.21.1 HolderLookup (intermediary class_7225); plain, written from the mod's call sites.
package net.minecraft;

public interface class_7225<T> {
    /** HolderLookup.Provider: passed along to saving and loading. */
    interface class_7874 {
    }
}
