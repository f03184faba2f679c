// Stand-in for Minecraft 1.21.1 FluidState (intermediary class_3610); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Map;

public final class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values) {
        super(fluid, values);
    }

    public class_3611 method_15772() {
        return owner;
    }

    public boolean isEmpty() {
        return owner == class_3612.EMPTY;
    }
}
