// Stand-in for Minecraft 1.21.1 BuiltInRegistries (intermediary class_7923); plain, written from the mod's call sites.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3828<?>> field_41161 = new class_7922<>("structure_processor");
    public static final class_7922<class_2248> field_41175 = new class_7922<>("block");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("entity_type");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("item");
    public static final class_2378<class_2591<?>> field_41181 = new class_7922<>("block_entity_type");
    public static final class_2378<class_3917<?>> field_41187 = new class_7922<>("menu");
    public static final class_2378<class_1761> field_44687 = new class_7922<>("creative_mode_tab");
    public static final class_2378<class_9331<?>> field_49658 = new class_7922<>("data_component_type");

    private class_7923() {
    }

    /** Runs the static registrations of the vanilla entries. */
    public static void bootstrap() {
        // Nothing freezes the registries here, so entries can be added at any time. Minecraft's
        // registries reject new entries once frozen.
        class_9334.bootstrap();
        class_2246.bootstrap();
        class_1802.bootstrap();
        class_1299.bootstrap();
    }
}
