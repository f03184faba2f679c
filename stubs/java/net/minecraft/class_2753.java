// Stand-in for Minecraft 1.21.1 DirectionProperty (intermediary class_2753); plain, written from the mod's call sites.
package net.minecraft;

/** A direction property over the horizontal directions (N, E, S, W). */
public class class_2753 extends class_2754<class_2350> {
    class_2753(String name) {
        super(name, class_2350.class_2353.field_11062.faces);
    }
}
