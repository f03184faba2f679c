// Stand-in for Minecraft 1.21.1 Mth (intermediary class_3532); plain, written from the mod's call sites.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
