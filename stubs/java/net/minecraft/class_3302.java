// Stand-in for Minecraft 1.21.1 PreparableReloadListener (intermediary class_3302); plain, reloads at once.
package net.minecraft;

public interface class_3302 {
    /**
     * Synchronous here; Minecraft's reload returns a future.
     */
    void reload(class_3300 manager);
}
