/*
 * Declares one registration method per registry kind, each taking an id and a factory and
 * returning a Supplier for the registered value, and resolves the loader's implementation once
 * through ServiceLoader.
 */
package com.github.pelrotix.platform;

import java.util.ServiceLoader;
import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3828;
import net.minecraft.class_3917;
import net.minecraft.class_9331;

/**
 * Loader-side registration helpers. Anything that needs to land in a vanilla registry gets
 * registered through this SPI.
 *
 * <p>The Fabric implementation,
 * {@link com.github.pelrotix.platform.fabric.FabricRegistryPlatform}, registers immediately.
 */
public interface RegistryPlatform {
    /**
     * Resolved when the interface is first initialised, using the first provider ServiceLoader
     * finds; with none, the IllegalStateException is thrown during that initialisation and arrives
     * wrapped in an ExceptionInInitializerError.
     */
    RegistryPlatform INSTANCE = ServiceLoader.load(RegistryPlatform.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException(
                    "No RegistryPlatform implementation on the classpath"));

    static RegistryPlatform get() { return INSTANCE; }

    /**
     * Callers should keep the returned Supplier; FabricRegistryPlatform calls the factory once, at
     * registration, and the Supplier then returns that same value.
     */
    Supplier<class_1792> registerItem(
            class_2960 id,
            Supplier<class_1792> factory);

    Supplier<class_2248> registerBlock(
            class_2960 id,
            Supplier<class_2248> factory);

    Supplier<class_1761> registerCreativeTab(
            class_2960 id,
            Supplier<class_1761> factory);

    Supplier<class_2591<?>> registerBlockEntity(
            class_2960 id,
            Supplier<class_2591<?>> factory);

    Supplier<class_3917<?>> registerMenu(
            class_2960 id,
            Supplier<class_3917<?>> factory);

    Supplier<class_9331<?>> registerDataComponent(
            class_2960 id,
            Supplier<class_9331<?>> factory);

    Supplier<class_3828<?>> registerStructureProcessor(
            class_2960 id,
            Supplier<class_3828<?>> factory);
}
