// Stand-in for Minecraft 1.21.1 EntityType (intermediary class_1299); plain, written from the mod's call sites.
package net.minecraft;

import java.util.function.BiFunction;

/** An entity type registered as minecraft:<name>; mobs are created as plain living entities. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = register("player", null);
    public static final class_1299<class_1542> ITEM = register("item", null);
    public static final class_1299<class_1309> ZOMBIE = register("zombie", class_1309::new);
    public static final class_1299<class_1309> SKELETON = register("skeleton", class_1309::new);
    public static final class_1299<class_1309> CREEPER = register("creeper", class_1309::new);
    public static final class_1299<class_1309> SPIDER = register("spider", class_1309::new);
    public static final class_1299<class_1309> WITHER_SKELETON = register("wither_skeleton", class_1309::new);

    /** Null for types not created through their type (players, item entities). */
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(name), new class_1299<>(factory));
    }

    /** Triggers the static registrations. */
    public static void bootstrap() {
    }

    /**
     * Mobs come out as plain class_1309 and ITEM gives null; vanilla builds each mob's own class
     * and an item entity for ITEM.
     */
    public T create(class_1937 level) {
        return factory == null ? null : factory.apply(this, level);
    }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.getNamespace() + "." + id.method_12832());
    }
}
