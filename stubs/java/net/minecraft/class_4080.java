// Stand-in for Minecraft 1.21.1 SimplePreparableReloadListener (intermediary class_4080); plain, written from the mod's call sites.
package net.minecraft;

public abstract class class_4080<T> implements class_3302 {
    /** prepare */
    protected abstract T method_18789(class_3300 manager, class_3695 profiler);

    /** apply */
    protected abstract void method_18788(T prepared, class_3300 manager, class_3695 profiler);

    @Override
    public void reload(class_3300 manager) {
        // Runs both at once; Minecraft prepares in the background and applies afterwards on the
        // game thread.
        method_18788(method_18789(manager, class_3695.INACTIVE), manager, class_3695.INACTIVE);
    }
}
