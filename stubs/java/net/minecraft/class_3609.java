// Stand-in for Minecraft 1.21.1 FlowingFluid (intermediary class_3609); plain, written from the mod's call sites.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public static final class_2746 FALLING = class_2746.method_11825("falling");

    @Override
    protected void createFluidStateDefinition(class_2689.class_2690<class_3611, class_3610> builder) {
        builder.method_11667(FALLING);
    }

    /** The source state of this fluid. */
    public class_3610 method_15729(boolean falling) {
        return defaultFluidState().method_11657(FALLING, falling);
    }
}
