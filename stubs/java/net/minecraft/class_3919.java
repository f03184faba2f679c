// Stand-in for Minecraft 1.21.1 SimpleContainerData (intermediary class_3919); plain, written from the mod's call sites.
package net.minecraft;

public class class_3919 implements class_3913 {
    private final int[] values;

    public class_3919(int count) {
        values = new int[count];
    }

    @Override
    public int method_17389() {
        return values.length;
    }

    @Override
    public int method_17390(int index) {
        return values[index];
    }

    @Override
    public void method_17391(int index, int value) {
        values[index] = value;
    }
}
