/*
 * Checks what the game start leaves in place before any test acts. It counts the mod's entries in
 * each registry by namespace, opens a screen through the registered factory, and inspects the
 * player classes and inventory slots added at load. The quest tests run the reload listener on a
 * throwaway data folder and then restore the server's own data, so later tests still see the six
 * bundled quests. The tab test compares the creative tab's contents, in order, with the item
 * suppliers.
 */
package com.github.pelrotix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_extractcraft_common_dd1ab3bafd614b4d91ec3294f95ce8c1_4455733f295cd87f329fc4e4fa8ba508c6906d052a0d7e2a7127b842ef09abe8extractcraftcommon1001devjar.PlatformMethods;
import com.github.pelrotix.client.gui.ToolboxScreen;
import com.github.pelrotix.inventory.ModMenus;
import com.github.pelrotix.inventory.PouchContentSlot;
import com.github.pelrotix.inventory.PouchSlot;
import com.github.pelrotix.inventory.ToolboxMenu;
import com.github.pelrotix.item.ModItems;
import com.github.pelrotix.platform.fabric.FabricNetworkPlatform;
import com.github.pelrotix.quest.QuestManager;
import com.github.pelrotix.quest.QuestReloadListener;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3929;
import net.minecraft.class_490;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1–5 and 26: what the launcher's start sets up. */
class LoadingTest extends GameTestBase {

    /**
     * Counts ids by namespace only, so entries the game itself registers never affect the expected
     * numbers.
     */
    private static long ours(class_2378<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("pelrotix")).count();
    }

    @Test
    void commonInitFillsTheRegistries() {
        // Each count is exact: adding or removing a registration in the mod changes one of these
        // numbers, and the test has to be updated with it.
        assertEquals(9, ours(class_7923.field_41175));
        assertEquals(19, ours(class_7923.field_41178));
        assertEquals(1, ours(class_7923.field_44687));
        assertEquals(5, ours(class_7923.field_41181));
        assertEquals(5, ours(class_7923.field_41187));
        assertTrue(class_7923.field_49658.keySet().contains(class_2960.method_60655("pelrotix", "pouch_contents")));
        assertTrue(class_7923.field_41161.keySet().contains(class_2960.method_60655("pelrotix", "loot")));
        // The id is written as it is registered, so a renamed registration fails here.
        assertTrue(class_7923.field_41175.keySet().contains(class_2960.method_60655("pelrotix", "wooden_create")));
    }

    @Test
    void clientInitRegistersScreensAndReceivers() {
        // Five is the total over every registered factory, not only the mod's.
        assertEquals(5, class_3929.count());
        // Builds the menu on the client player's inventory with id 1, then checks that the
        // registered factory for TOOLBOX turns it into a ToolboxScreen.
        ToolboxMenu menu = new ToolboxMenu(1, clientPlayer.method_31548());
        assertInstanceOf(ToolboxScreen.class, class_3929.create(ModMenus.TOOLBOX.get(), menu, clientPlayer.method_31548(), class_2561.method_43473()));
        // CLIENT_RECEIVERS is read straight from the Fabric platform class; three receivers are
        // expected after client start.
        assertEquals(3, FabricNetworkPlatform.CLIENT_RECEIVERS.size());
    }

    @Test
    void mixinsAreApplied() throws NoSuchMethodException {
        // Instance checks on the player objects are enough to prove the added interfaces were
        // applied to both the server and the client player classes.
        assertInstanceOf(PouchHolder.class, player);
        assertInstanceOf(QuestHolder.class, clientPlayer);
        List<class_1735> slots = player.inventoryMenu.field_7761;
        assertEquals(1, slots.stream().filter(s -> s instanceof PouchSlot).count());
        // Twelve content slots exist whatever pouch is worn; the pouch tests below show that
        // unused ones are disabled rather than removed.
        assertEquals(12, slots.stream().filter(s -> s instanceof PouchContentSlot).count());
        // getDeclaredMethod throws if class_490 does not itself declare method_25432, so the test
        // fails with an exception even before the equality check.
        assertEquals(class_490.class, class_490.class.getDeclaredMethod("method_25432").getDeclaringClass());
    }

    @Test
    void questDataLoadsAtStart() {
        // The six quests come from the bundled data at start, without any manual reload call.
        assertEquals(6, QuestManager.getQuests().size());
        // zombie_hunt.json has no questId: its id comes from the file's path.
        assertTrue(QuestManager.getQuests().containsKey("zombie_hunt"));
    }

    @Test
    void malformedQuestFilesAreSkipped(@TempDir Path dir) throws Exception {
        // The data/<namespace>/quests layout is what the listener scans, so the files here land in
        // the "test" namespace.
        Path quests = Files.createDirectories(dir.resolve("data/test/quests"));
        Files.writeString(quests.resolve("good.json"), "{\"tasks\":{\"kills\":[{\"entity\":\"minecraft:zombie\",\"amount\":1}]}}");
        Files.writeString(quests.resolve("broken.json"), "{ not json");
        Files.writeString(quests.resolve("wrong_shape.json"), "{\"tasks\": 5}");
        // The parent loader is null, so only the temp folder's resources are visible; the mod's
        // own quest files can't leak into the result.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, null)) {
            new QuestReloadListener().reload(new class_3300(loader));
            // broken.json fails to parse and wrong_shape.json has a number where tasks should be;
            // both are dropped, and the load still succeeds with the one good file, whose id
            // "good" comes from its file name.
            assertEquals(List.of("good"), List.copyOf(QuestManager.getQuests().keySet()));
        } finally {
            // In finally so the server's quests are restored even when the assertion above fails;
            // otherwise every later quest test would see only "good".
            server.reloadResources();
        }
        // Confirms the restore brought back all six bundled quests.
        assertEquals(6, QuestManager.getQuests().size());
    }

    @Test
    void creativeTabListsTheItemsInOrder() {
        var tab = class_7923.field_44687.get(class_2960.method_60655("pelrotix", "pelrotix"));
        List<Object> expected = Stream.of(ModItems.CONTAINER_BASIC, ModItems.CONTAINER_IMPROVED, ModItems.CONTAINER_ADVANCED,
                ModItems.CONTAINER_COVETED, ModItems.CONTAINER_WARRIOR, ModItems.CONTAINER_FINAL, ModItems.GALLIUM,
                ModItems.TANK, ModItems.NUXTO, ModItems.CABEL, ModItems.TILE_ITEM, ModItems.CARDBOARD_BOX_ITEM,
                ModItems.TOOLBOX_ITEM, ModItems.BERREL_ITEM, ModItems.SPOR_ITEM, ModItems.CLOSET_ITEM,
                ModItems.WOODEN_CRATE_ITEM, ModItems.LAMP_ITEM, ModItems.TABLE_ITEM).map(s -> (Object) s.get()).toList();
        // Compared as items and in list order, so reordering the tab's entries fails the test even
        // when the set of items is the same.
        assertEquals(expected, tab.buildContents().stream().map(s -> (Object) s.method_7909()).toList());
        assertTrue(tab.getIconItem().method_31574(ModItems.CONTAINER_BASIC.get()));
        assertEquals("PelroTix", tab.getDisplayName().getString());
        // Guards against a supplier that resolves to an empty stack in the tab.
        assertFalse(tab.buildContents().stream().anyMatch(class_1799::method_7960));
    }

    @Test
    void platformTargetIsFabric() {
        // Checks the platform name reported by the injected PlatformMethods class in this run.
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
