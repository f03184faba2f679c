// Stand-in for Minecraft 1.21.1 Shapes (intermediary class_259); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() {
    }

    /** The full cube. */
    public static class_265 block() {
        return method_31943(0, 0, 0, 1, 1, 1);
    }

    public static class_265 method_1073() {
        return new class_265(List.of());
    }

    public static class_265 method_31943(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Unlike vanilla, a min above its max is not rejected.
        return new class_265(List.of(new double[] {minX, minY, minZ, maxX, maxY, maxZ}));
    }

    public static class_265 method_1084(class_265 first, class_265 second) {
        return method_17786(first, second);
    }

    /** Union as the concatenation of all boxes, in order. */
    public static class_265 method_17786(class_265 first, class_265... others) {
        // Overlaps stay; vanilla computes a true OR union.
        List<double[]> boxes = new ArrayList<>(first.boxes());
        for (class_265 shape : others) {
            boxes.addAll(shape.boxes());
        }
        return new class_265(boxes);
    }

    public interface class_260 {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
