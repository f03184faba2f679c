// Stand-in for Minecraft 1.21.1 Fluid (intermediary class_3611); plain, written from the mod's call sites.
package net.minecraft;

/**
 * The default state here is the definition's first state; Minecraft sets it through
 * registerDefaultState instead.
 */
public abstract class class_3611 {
    private final class_2689<class_3611, class_3610> stateDefinition;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        createFluidStateDefinition(builder);
        stateDefinition = builder.create(class_3610::new);
    }

    protected void createFluidStateDefinition(class_2689.class_2690<class_3611, class_3610> builder) {
    }

    public final class_3610 defaultFluidState() {
        return stateDefinition.method_11664();
    }

    public abstract int method_15789(class_4538 level);
}
