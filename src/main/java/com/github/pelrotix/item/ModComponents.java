/*
 * Registers the data component that stores pouch contents and exposes it with its concrete type.
 * init() must run before pouchContents(), because POUCH_CONTENTS is null until init() assigns it.
 */
package com.github.pelrotix.item;

import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_9288;
import net.minecraft.class_9331;

public final class ModComponents {

    public static Supplier<class_9331<?>> POUCH_CONTENTS;

    private ModComponents() {
    }

    public static void init() {
        // Persistent and network-synced container contents stored on pouch stacks.
        POUCH_CONTENTS = RegistryPlatform.get().registerDataComponent(
                id("pouch_contents"),
                () -> class_9331.<class_9288>method_57873()
                        .method_57881(class_9288.field_49335)
                        .method_57882(class_9288.field_49336)
                        .method_57880());
    }

    @SuppressWarnings("unchecked")
    public static class_9331<class_9288> pouchContents() {
        // The unchecked cast holds because init() builds the component with the type argument
        // class_9288.
        return (class_9331<class_9288>) POUCH_CONTENTS.get();
    }

    private static class_2960 id(String path) {
        // Gives ids such as pelrotix:pouch_contents.
        return class_2960.method_60655("pelrotix", path);
    }
}
