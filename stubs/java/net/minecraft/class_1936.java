// Stand-in for Minecraft 1.21.1 LevelAccessor (intermediary class_1936); plain, written from the mod's call sites.
package net.minecraft;

import java.util.List;

public interface class_1936 extends class_4538, class_1945 {
    /** Scheduled fluid ticks, in the order they were asked for (the stand-in never runs them). */
    List<ScheduledTick> scheduledTicks();

    default void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        scheduledTicks().add(new ScheduledTick(pos, fluid, delay));
    }

    record ScheduledTick(class_2338 pos, class_3611 fluid, int delay) {
    }
}
