// Stand-in for Minecraft 1.21.1 BlockEntity (intermediary class_2586); plain, written from the mod's call sites.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;

    /**
     * The state is dropped here; vanilla stores it as the entity's block state.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    public class_2338 getBlockPos() {
        return field_11867;
    }

    public void setLevel(class_1937 level) {
        field_11863 = level;
    }

    public class_2591<?> getType() {
        return type;
    }

    /** Nothing to mark: the stand-in level keeps no save state. */
    public void method_5431() {
    }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    public class_2487 saveWithoutMetadata(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    public void loadWithComponents(class_2487 tag, class_7225.class_7874 registries) {
        method_11014(tag, registries);
    }
}
