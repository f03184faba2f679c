// Stand-in for Minecraft 1.21.1 MapColor (intermediary class_3620); plain, written from the mod's call sites.
package net.minecraft;

/** Map colours are opaque tokens here: the stand-in draws no maps. */
public final class class_3620 {
    public static final class_3620 field_15979 = new class_3620();
    public static final class_3620 field_15996 = new class_3620();
    public static final class_3620 field_16005 = new class_3620();
    public static final class_3620 field_16008 = new class_3620();
    public static final class_3620 field_16023 = new class_3620();

    private class_3620() {
    }
}
