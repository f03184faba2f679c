/*
 * Maps the shared RegistryPlatform calls onto NeoForge deferred registers, one static register per
 * registry kind, so every instance of this class shares the same queues. bootstrap attaches each
 * register to the mod event bus. Each register method queues a factory under the id's path and
 * returns a supplier that resolves only after NeoForge runs that registry's registration event.
 */
package com.github.pelrotix.platform.neoforge;

import com.github.pelrotix.platform.RegistryPlatform;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/** NeoForge {@link RegistryPlatform} backed by one {@code DeferredRegister} per registry. */
public final class NeoForgeRegistryPlatform implements RegistryPlatform {

	/**
	 * Every register uses the fixed "pelrotix" namespace. The register methods below pass only
	 * id.getPath(), so an id's own namespace is dropped. For example, "othermod:crate" is
	 * registered as "pelrotix:crate".
	 */
	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "pelrotix");
	private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "pelrotix");
	private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "pelrotix");
	private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "pelrotix");
	private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "pelrotix");
	private static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "pelrotix");
	private static final DeferredRegister<StructureProcessorType<?>> PROCESSORS = DeferredRegister.create(Registries.STRUCTURE_PROCESSOR, "pelrotix");

	/** Registers every deferred-register onto the mod event bus. Call once from the entry point. */
	public static void bootstrap(IEventBus modBus) {
		// Each register listens only for its own registry's event, so the order of these calls
		// does not change which entries exist.
		ITEMS.register(modBus);
		BLOCKS.register(modBus);
		TABS.register(modBus);
		BLOCK_ENTITIES.register(modBus);
		MENUS.register(modBus);
		COMPONENTS.register(modBus);
		PROCESSORS.register(modBus);
	}

	@Override
	public Supplier<Item> registerItem(ResourceLocation id, Supplier<Item> factory) {
		// The returned holder is bound only once the item registry event has run, so calling get()
		// on it earlier fails.
		return ITEMS.register(id.getPath(), factory);
	}

	@Override
	public Supplier<Block> registerBlock(ResourceLocation id, Supplier<Block> factory) {
		// A path registered twice in one register throws; "crate" and "othermod:crate" collide
		// because both become "crate".
		return BLOCKS.register(id.getPath(), factory);
	}

	@Override
	public Supplier<CreativeModeTab> registerCreativeTab(ResourceLocation id, Supplier<CreativeModeTab> factory) {
		return TABS.register(id.getPath(), factory);
	}

	@Override
	public Supplier<BlockEntityType<?>> registerBlockEntity(ResourceLocation id, Supplier<BlockEntityType<?>> factory) {
		// The factory runs during the block entity registry event, so blocks it refers to through
		// their suppliers are already registered by then.
		return BLOCK_ENTITIES.register(id.getPath(), factory);
	}

	@Override
	public Supplier<MenuType<?>> registerMenu(ResourceLocation id, Supplier<MenuType<?>> factory) {
		return MENUS.register(id.getPath(), factory);
	}

	@Override
	public Supplier<DataComponentType<?>> registerDataComponent(ResourceLocation id, Supplier<DataComponentType<?>> factory) {
		return COMPONENTS.register(id.getPath(), factory);
	}

	@Override
	public Supplier<StructureProcessorType<?>> registerStructureProcessor(ResourceLocation id, Supplier<StructureProcessorType<?>> factory) {
		// Processor types, like every kind here, are reachable afterwards only as "pelrotix:" plus
		// the given path.
		return PROCESSORS.register(id.getPath(), factory);
	}
}
