// Stand-in for Minecraft 1.21.1 Items (intermediary class_1802), with the vanilla items the mod and its data name; plain, written from the mod's call sites.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", 64);
    /**
     * The heads are plain items here, unlike Minecraft's block items that place head blocks, so
     * using one on a block does nothing.
     */
    public static final class_1792 field_8398 = register("skeleton_skull", 64);
    public static final class_1792 field_8791 = register("wither_skeleton_skull", 64);
    public static final class_1792 field_8470 = register("zombie_head", 64);
    public static final class_1792 field_8681 = register("creeper_head", 64);
    public static final class_1792 field_8712 = register("dragon_head", 64);
    /**
     * Bucket, water bucket and spawn egg are plain items with no fill, empty or spawn behaviour,
     * unlike Minecraft's.
     */
    public static final class_1792 field_8550 = register("bucket", 16);
    public static final class_1792 field_8705 = register("water_bucket", 1);
    public static final class_1792 field_8674 = register("writable_book", 1);
    public static final class_1792 BUCKET = field_8550;
    public static final class_1792 WATER_BUCKET = field_8705;
    public static final class_1792 IRON_SHOVEL = register("iron_shovel", new class_1821(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 IRON_SWORD = register("iron_sword", 1);
    public static final class_1792 BUNDLE = register("bundle", new class_5537(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 SHULKER_BOX = register("shulker_box", new class_1747(class_2246.SHULKER_BOX, new class_1792.class_1793().method_7889(1)));
    public static final class_1792 CRAFTING_TABLE = register("crafting_table", new class_1747(class_2246.field_9980, new class_1792.class_1793()));
    public static final class_1792 ROTTEN_FLESH = register("rotten_flesh", 64);
    public static final class_1792 BONE = register("bone", 64);
    public static final class_1792 STRING = register("string", 64);
    public static final class_1792 GUNPOWDER = register("gunpowder", 64);
    public static final class_1792 SPIDER_EYE = register("spider_eye", 64);
    public static final class_1792 IRON_INGOT = register("iron_ingot", 64);
    public static final class_1792 DIAMOND = register("diamond", 64);
    public static final class_1792 EMERALD = register("emerald", 64);
    public static final class_1792 SPIDER_SPAWN_EGG = register("spider_spawn_egg", 64);

    private class_1802() {
    }

    /** Triggers the registrations above. */
    public static void bootstrap() {
    }

    private static class_1792 register(String name, int maxStackSize) {
        return register(name, new class_1792(new class_1792.class_1793().method_7889(maxStackSize)));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), item);
    }
}
