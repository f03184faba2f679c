// Stand-in for Minecraft 1.21.1 InteractionResultHolder (intermediary class_1271); plain, written from the mod's call sites.
package net.minecraft;

/** An interaction result with the resulting object (the stack left in hand). */
public class class_1271<T> {
    private final class_1269 result;
    private final T object;

    public class_1271(class_1269 result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> class_1271<T> pass(T object) {
        return new class_1271<>(class_1269.PASS, object);
    }

    public static <T> class_1271<T> method_29237(T object, boolean clientSide) {
        return new class_1271<>(class_1269.method_29236(clientSide), object);
    }

    public class_1269 getResult() {
        return result;
    }

    public T getObject() {
        return object;
    }
}
