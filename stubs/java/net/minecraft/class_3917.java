// Stand-in for Minecraft 1.21.1 MenuType (intermediary class_3917); plain, written from the mod's call sites.
package net.minecraft;

/** A menu type: builds the client-side menu for an id and the client's inventory. */
public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> GENERIC_9x3 =
            new class_3917<>((id, inventory) -> class_1707.method_19245(id, inventory, new class_1277(27)), class_7701.field_40183);

    private final class_3918<T> constructor;

    /**
     * The feature flags are dropped; Minecraft's MenuType keeps them as required features.
     */
    public class_3917(class_3918<T> constructor, class_7699 features) {
        this.constructor = constructor;
    }

    public T create(int id, class_1661 inventory) {
        return constructor.create(id, inventory);
    }

    public interface class_3918<T extends class_1703> {
        T create(int id, class_1661 inventory);
    }
}
