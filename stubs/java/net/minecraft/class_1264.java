// Stand-in for Minecraft 1.21.1 Containers (intermediary class_1264); plain, written from the mod's call sites.
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    /** Empties every slot, dropping each non-empty stack as an item entity at the block centre. */
    public static void method_5451(class_1937 level, class_2338 pos, class_1263 container) {
        // Each stack is taken out and dropped as one still entity at the block centre; vanilla
        // splits stacks into randomly placed, moving entities.
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 stack = container.method_5441(i);
            if (!stack.method_7960()) {
                level.addFreshEntity(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
            }
        }
    }
}
