// Stand-in for Minecraft 1.21.1 Entity (intermediary class_1297); plain, written from the mod's call sites.
package net.minecraft;

/** Type, level, position, yaw and the removal flag. */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 level;
    private double x, y, z;
    private float yRot;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.entities().remove(this);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 pos) {
        return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return level;
    }

    /**
     * Always EMPTY here; vanilla returns the level's registry access.
     */
    public class_5455 method_56673() {
        return class_5455.EMPTY;
    }

    /**
     * Only the subclass's data is written; vanilla also writes position, motion, rotation, UUID
     * and other common fields, which load reads back.
     */
    public void saveWithoutId(class_2487 tag) {
        method_5652(tag);
    }

    public void load(class_2487 tag) {
        method_5749(tag);
    }

    /** addAdditionalSaveData: the subclass's own data. */
    protected abstract void method_5652(class_2487 tag);

    /** readAdditionalSaveData. */
    protected abstract void method_5749(class_2487 tag);
}
