// Stand-in for Minecraft 1.21.1 DataComponents (intermediary class_9334); plain, written from the mod's call sites.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9288> field_49622 = register("container",
            class_9331.<class_9288>method_57873().method_57881(class_9288.field_49335).method_57882(class_9288.field_49336));
    /**
     * No codecs are set here, so both accessors give null; the game's bundle_contents type has a
     * disk and a network codec.
     */
    public static final class_9331<class_9276> field_49650 = register("bundle_contents", class_9331.method_57873());

    private class_9334() {
    }

    /** Triggers the registrations above. */
    public static void bootstrap() {
    }

    private static <T> class_9331<T> register(String name, class_9331.class_9332<T> builder) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(name), builder.method_57880());
    }
}
