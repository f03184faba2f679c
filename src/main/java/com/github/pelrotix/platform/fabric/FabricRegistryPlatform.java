/*
 * Implements each RegistryPlatform method the same way: call the factory once, register the result
 * under the id with class_2378.method_10230 in a class_7923 registry, and return a Supplier fixed
 * to that value. With no declared constructor, ServiceLoader creates it through the implicit
 * public no-argument one.
 */
package com.github.pelrotix.platform.fabric;

import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3828;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/** Fabric implementation: registers eagerly into the vanilla built-in registries. */
public final class FabricRegistryPlatform implements RegistryPlatform {

    @Override public Supplier<class_1792> registerItem(class_2960 id, Supplier<class_1792> factory) {
        // factory.get() runs here, at registration time, not when the returned Supplier is read;
        // the stored value is whatever method_10230 returns.
        class_1792 value = class_2378.method_10230(class_7923.field_41178, id, factory.get());
        // The lambda captures value, so every get() returns the same registered object without
        // looking in the registry again.
        return () -> value;
    }

    @Override public Supplier<class_2248> registerBlock(class_2960 id, Supplier<class_2248> factory) {
        class_2248 value = class_2378.method_10230(class_7923.field_41175, id, factory.get());
        return () -> value;
    }

    @Override public Supplier<class_1761> registerCreativeTab(class_2960 id, Supplier<class_1761> factory) {
        class_1761 value = class_2378.method_10230(class_7923.field_44687, id, factory.get());
        return () -> value;
    }

    /**
     * Block entity types, menus, data components and structure processors are wildcard-typed, so
     * the captured value keeps the ?-typed form the interface declares.
     */
    @Override public Supplier<class_2591<?>> registerBlockEntity(class_2960 id, Supplier<class_2591<?>> factory) {
        class_2591<?> value = class_2378.method_10230(class_7923.field_41181, id, factory.get());
        return () -> value;
    }

    @Override public Supplier<class_3917<?>> registerMenu(class_2960 id, Supplier<class_3917<?>> factory) {
        class_3917<?> value = class_2378.method_10230(class_7923.field_41187, id, factory.get());
        return () -> value;
    }

    @Override public Supplier<class_9331<?>> registerDataComponent(class_2960 id, Supplier<class_9331<?>> factory) {
        class_9331<?> value = class_2378.method_10230(class_7923.field_49658, id, factory.get());
        return () -> value;
    }

    @Override public Supplier<class_3828<?>> registerStructureProcessor(class_2960 id, Supplier<class_3828<?>> factory) {
        class_3828<?> value = class_2378.method_10230(class_7923.field_41161, id, factory.get());
        return () -> value;
    }
}
