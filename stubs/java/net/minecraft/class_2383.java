// Stand-in for Minecraft 1.21.1 HorizontalDirectionalBlock (intermediary class_2383); plain, written from the mod's call sites.
package net.minecraft;

public abstract class class_2383 extends class_2248 {
    /**
     * A new property instance here; vanilla reuses BlockStateProperties.HORIZONTAL_FACING.
     */
    public static final class_2753 field_11177 = new class_2753("facing");

    protected class_2383(class_4970.class_2251 properties) {
        super(properties);
    }
}
