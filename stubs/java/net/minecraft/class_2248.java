// Stand-in for Minecraft 1.21.1 Block (intermediary class_2248); plain, written from the mod's call sites.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    /** Builds the states from the properties of method_9515; the first state is the default. */
    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.create(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** A one-box shape given in pixels (0..16). */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_31943(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
    }

    public String getDescriptionId() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        // Slashes in the path stay as they are, unlike Minecraft, which replaces them with dots.
        return "block." + id.getNamespace() + "." + id.method_12832();
    }

    /** The block item made for this block, else the air item. */
    @Override
    public class_1792 method_8389() {
        return class_1747.BY_BLOCK.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
