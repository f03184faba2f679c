// Stand-in for Minecraft 1.21.1 VoxelShape (intermediary class_265); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

/** A shape is a list of boxes {minX, minY, minZ, maxX, maxY, maxZ} in block units (0..1); boxes are never merged. */
public final class class_265 {
    private final List<double[]> boxes;

    class_265(List<double[]> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<double[]> boxes() {
        return boxes;
    }

    public void method_1089(class_259.class_260 consumer) {
        for (double[] b : boxes) {
            consumer.consume(b[0], b[1], b[2], b[3], b[4], b[5]);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Vanilla VoxelShape keeps Object identity equality; here equal box lists make equal
        // shapes.
        return o instanceof class_265 s && Arrays.deepEquals(boxes.toArray(), s.boxes.toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(boxes.toArray());
    }

    @Override
    public String toString() {
        return boxes.stream().map(Arrays::toString).toList().toString();
    }
}
