// Stand-in for Minecraft 1.21.1 OptionInstance (intermediary class_7172); plain, written from the mod's call sites.
package net.minecraft;

public final class class_7172<T> {
    private T value;

    public class_7172(T initial) {
        this.value = initial;
    }

    public T method_41753() {
        return value;
    }

    public void method_41748(T value) {
        // Stores any value with no validation or change callback, unlike Minecraft.
        this.value = value;
    }
}
