// Stand-in for Minecraft 1.21.1 Minecraft client (intermediary class_310); plain, written from the mod's call sites.
package net.minecraft;

import java.util.concurrent.Executor;

/** The client: options, local player, client level and the open screen. Tasks run at once. */
public class class_310 implements Executor {
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 font = new class_327();
    public class_746 field_1724;
    public class_1937 level;
    public class_437 screen;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Removes the old screen, then opens the new one (null closes) with a 427×240 GUI size. */
    public void method_1507(class_437 newScreen) {
        if (screen != null) screen.method_25432();
        // Null simply closes here; Minecraft opens the title screen instead when no level is
        // loaded.
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, 427, 240);
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
