package com.github.pelrotix.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;

/**
 * Helpers for rotating shapes in quarter turns; Y coordinates are never changed.
 */
public final class ShapeUtil {

    private ShapeUtil() {
    }

    /**
     * Builds a map from each horizontal direction to the given north-facing
     * shape rotated to face that direction.
     *
     * @param northShape shape in the north orientation
     * @return map of rotated shapes per horizontal direction
     */
    public static Map<class_2350, class_265> horizontalShapeMap(class_265 northShape) {
        Map<class_2350, class_265> map = new EnumMap<>(class_2350.class);
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            map.put(dir, rotateShape(class_2350.field_11043, dir, northShape));
        }
        return map;
    }

    /** Rotates every box of the shape by quarter turns from {@code from} to {@code to}. */
    public static class_265 rotateShape(class_2350 from, class_2350 to, class_265 shape) {
        // Single-element array so the lambda can reassign the running union of rotated boxes.
        final class_265[] buffer = new class_265[] { class_259.method_1073() };
        // The +4 keeps the difference non-negative before % 4, so times is always 0..3; e.g. 1 - 2
        // + 4 = 3, and 3 % 4 = 3 turns.
        int times = (to.method_10161() - from.method_10161() + 4) % 4;
        shape.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
            double x1 = minX;
            double z1 = minZ;
            double x2 = maxX;
            double z2 = maxZ;
            for (int i = 0; i < times; i++) {
                double tempMinX = x1;
                double tempMinZ = z1;
                double tempMaxX = x2;
                double tempMaxZ = z2;
                // One quarter turn in unit space: x takes 1 minus the old z, and z takes the old
                // x, with min and max swapped so min stays below max. E.g. x 0..0.125, z 0.5..1
                // becomes x 0..0.5, z 0..0.125.
                x1 = 1.0 - tempMaxZ;
                z1 = tempMinX;
                x2 = 1.0 - tempMinZ;
                z2 = tempMaxX;
            }
            buffer[0] = class_259.method_1084(buffer[0], class_259.method_31943(x1, minY, z1, x2, maxY, z2));
        });
        return buffer[0];
    }
}
