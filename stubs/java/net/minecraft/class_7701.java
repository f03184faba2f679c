// Stand-in for Minecraft 1.21.1 FeatureFlags (intermediary class_7701); plain, written from the mod's call sites.
package net.minecraft;

public final class class_7701 {
    public static final class_7699 field_40183 = new class_7699();

    private class_7701() {
    }
}
