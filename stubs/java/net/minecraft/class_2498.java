// Stand-in for Minecraft 1.21.1 SoundType (intermediary class_2498); plain, written from the mod's call sites.
package net.minecraft;

/** Sound sets are opaque tokens here: the stand-in plays no sounds. */
public final class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_11537 = new class_2498();
    public static final class_2498 field_11543 = new class_2498();
    public static final class_2498 field_11544 = new class_2498();
    public static final class_2498 field_11547 = new class_2498();

    private class_2498() {
    }
}
