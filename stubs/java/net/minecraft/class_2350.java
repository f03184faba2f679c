// Stand-in for Minecraft 1.21.1 Direction (intermediary class_2350); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0, -1),
    field_11036("up", 0, 1, 0, -1),
    field_11043("north", 0, 0, -1, 2),
    field_11035("south", 0, 0, 1, 0),
    field_11039("west", -1, 0, 0, 1),
    field_11034("east", 1, 0, 0, 3);

    /** Horizontal directions by 2D data value: S0 W1 N2 E3 (clockwise seen from above). */
    private static final class_2350[] BY_2D = {field_11035, field_11039, field_11043, field_11034};

    private final String name;
    final int dx;
    final int dy;
    final int dz;
    private final int data2d;

    class_2350(String name, int dx, int dy, int dz, int data2d) {
        this.name = name;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.data2d = data2d;
    }

    /** Constants come in opposite pairs (down/up, north/south, west/east). */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public int method_10161() {
        return data2d;
    }

    public class_2350 method_10170() {
        return turn(1);
    }

    public class_2350 method_10160() {
        return turn(3);
    }

    private class_2350 turn(int quarters) {
        if (data2d < 0) {
            throw new IllegalStateException("No horizontal turn for " + this);
        }
        return BY_2D[(data2d + quarters) & 3];
    }

    /** Direction an entity with this yaw faces: S=0°, W=90°, N=180°, E=270°. */
    public static class_2350 fromYRot(double yRot) {
        return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    @Override
    public String method_15434() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039);

        final List<class_2350> faces;

        class_2353(class_2350... faces) {
            this.faces = List.of(faces);
        }

        @Override
        public Iterator<class_2350> iterator() {
            return faces.iterator();
        }
    }
}
