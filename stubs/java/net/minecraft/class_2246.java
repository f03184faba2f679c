// Stand-in for Minecraft 1.21.1 Blocks (intermediary class_2246); plain, written from the mod's call sites.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().replaceable()));
    public static final class_2248 field_9980 = register("crafting_table", new class_2248(class_4970.class_2251.method_9637()));
    /** Water: a replaceable block whose fluid is the water source. */
    public static final class_2248 WATER = register("water", new class_2248(class_4970.class_2251.method_9637().method_9634().replaceable()) {
        @Override
        protected class_3610 method_9545(class_2680 state) {
            // There is no level property, so every water state is a source, unlike Minecraft's
            // liquid block.
            return class_3612.field_15910.method_15729(false);
        }
    });
    public static final class_2480 SHULKER_BOX = register("shulker_box", new class_2480(class_4970.class_2251.method_9637()));

    private class_2246() {
    }

    private static <B extends class_2248> B register(String name, B block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), block);
    }

    /** Runs the static registrations above. */
    public static void bootstrap() {
    }
}
