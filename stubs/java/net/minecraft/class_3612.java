// Stand-in for Minecraft 1.21.1 Fluids (intermediary class_3612); plain, written from the mod's call sites.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 EMPTY = new class_3611() {
        @Override
        public int method_15789(class_4538 level) {
            return 0;
        }
    };
    /**
     * A single water object here; Minecraft has separate source and flowing water.
     */
    public static final class_3609 field_15910 = new class_3609() {
        @Override
        public int method_15789(class_4538 level) {
            return 5;
        }
    };

    private class_3612() {
    }
}
