// Stand-in for Minecraft 1.21.1 BlockStateProperties (intermediary class_2741); plain, written from the mod's call sites.
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);

    private class_2741() {
    }
}
