/*
 * Drives the pouch features through the same entry points a player uses: item use, menu clicks,
 * the open-pouch network payload, tossing an item and respawning. The worn pouch is read and
 * written through the PouchHolder view of the server player. Its items live in a contents
 * component that the contents helper copies into a fixed 12-slot list. Several checks depend on
 * order: the server is ticked before the client is expected to see a change, and pouch contents
 * are only expected to be written back once the pouch screen closes.
 */
package com.github.pelrotix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelrotix.client.gui.PouchScreen;
import com.github.pelrotix.inventory.PouchContentSlot;
import com.github.pelrotix.inventory.PouchMenu;
import com.github.pelrotix.inventory.PouchSlot;
import com.github.pelrotix.item.ModComponents;
import com.github.pelrotix.item.ModItems;
import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.network.OpenEquippedPouchPayload;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.QuestStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.world.inventory.ClickType;

import org.junit.jupiter.api.Test;

/** Jobs 14–17: pouches in the hand, in the inventory, opened, saved and carried over. */
class PouchJobsTest extends GameTestBase {

    /**
     * Returns the worn pouch stack from the player each time, so an assertion always sees the
     * current value rather than an earlier copy.
     */
    private class_1799 equipped() {
        return ((PouchHolder) player).pelrotix$getPouch();
    }

    /**
     * Empty stacks in contents are kept as gaps, so callers can put items at chosen slot
     * positions.
     */
    private static class_1799 pouch(Supplier<class_1792> type, class_1799... contents) {
        class_1799 pouch = stack(type, 1);
        pouch.method_57379(ModComponents.pouchContents(), class_9288.method_57493(List.of(contents)));
        return pouch;
    }

    private static List<class_1799> contents(class_1799 pouch) {
        // Copies the contents into a list of 12 empties, the number of content slots in the
        // inventory menu, so index i is pouch slot i and unused slots read as empty.
        class_2371<class_1799> list = class_2371.method_10213(12, class_1799.field_8037);
        pouch.method_57825(ModComponents.pouchContents(), class_9288.field_49334).method_57492(list);
        return list;
    }

    private void useHeld() {
        // Calls the held stack's use with the main hand, the same path a right-click in the air
        // takes.
        player.method_5998(class_1268.MAIN_HAND).use(level, player, class_1268.MAIN_HAND);
    }

    @Test
    void usingAPouchEquipsOrSwapsIt() {
        hold(stack(ModItems.CONTAINER_BASIC, 1));
        useHeld();
        assertTrue(equipped().method_31574(ModItems.CONTAINER_BASIC.get()));
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_7960());

        // With a pouch already worn, using another pouch swaps them: the old one goes into the
        // main hand, not the inventory.
        hold(stack(ModItems.CONTAINER_IMPROVED, 1));
        useHeld();
        assertTrue(equipped().method_31574(ModItems.CONTAINER_IMPROVED.get()));
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_31574(ModItems.CONTAINER_BASIC.get()));
    }

    @Test
    void usingALargeEnoughPouchTakesOverTheContents() {
        // The worn pouch has gaps at slots 0 and 2, so the contents are [empty, TANK, empty,
        // NUXTO].
        class_1799 gap = class_1799.field_8037;
        ((PouchHolder) player).pelrotix$setPouch(pouch(ModItems.CONTAINER_IMPROVED, gap, stack(ModItems.TANK, 2), gap, stack(ModItems.NUXTO, 5)));
        hold(stack(ModItems.CONTAINER_BASIC, 1));
        useHeld();
        List<class_1799> moved = contents(equipped());
        assertTrue(equipped().method_31574(ModItems.CONTAINER_BASIC.get()));
        // The two stacks move over packed to the front, slots 0 and 1, with no gaps.
        assertTrue(moved.get(0).method_31574(ModItems.TANK.get()) && moved.get(1).method_31574(ModItems.NUXTO.get()));
        assertTrue(moved.get(2).method_7960());
        class_1799 old = player.method_5998(class_1268.MAIN_HAND);
        assertTrue(old.method_31574(ModItems.CONTAINER_IMPROVED.get()));
        // The pouch taken off is left empty, so items are moved, not copied.
        assertTrue(contents(old).stream().allMatch(class_1799::method_7960));
    }

    @Test
    void aTooSmallPouchChangesNothing() {
        // Five non-empty stacks do not fit in a basic pouch, while the two above did, so the basic
        // capacity lies between 2 and 4.
        class_1799 s = stack(ModItems.GALLIUM, 1);
        ((PouchHolder) player).pelrotix$setPouch(pouch(ModItems.CONTAINER_IMPROVED, s, s, s, s, s));
        hold(stack(ModItems.CONTAINER_BASIC, 1));
        useHeld();
        assertTrue(equipped().method_31574(ModItems.CONTAINER_IMPROVED.get()));
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_31574(ModItems.CONTAINER_BASIC.get()));
        // The refusal is shown as a translated message on the action bar, and nothing is swapped.
        assertEquals(class_2561.method_43471("message.pelrotix.pouch_too_small").getString(), player.lastMessage.getString());
        assertTrue(player.lastMessageOnActionBar);
    }

    @Test
    void tooltipShowsTheSlotCount() {
        List<class_2561> lines = new ArrayList<>();
        class_1799 pouch = stack(ModItems.CONTAINER_WARRIOR, 1);
        // Tooltip lines are appended to the list; the slot count is expected to be the last line
        // added.
        pouch.method_7909().method_7851(pouch, class_1792.class_9635.EMPTY, lines, class_1836.NORMAL);
        assertEquals("Slots: 10", lines.get(lines.size() - 1).getString());
    }

    @Test
    void inventoryGetsContentSlotsLaidOutForThePouch() {
        ((PouchHolder) player).pelrotix$setPouch(pouch(ModItems.CONTAINER_IMPROVED));
        // Refreshes the inventory menu for the newly set pouch before its slots are read.
        player.inventoryMenu.method_7609(player.method_31548());
        List<class_1735> content = player.inventoryMenu.field_7761.stream().filter(s -> s instanceof PouchContentSlot).toList();
        // All twelve content slots exist, but only six report themselves active for an improved
        // pouch.
        assertEquals(6, content.stream().filter(class_1735::method_7682).count());
        // Active slots are placed at fixed coordinates, and unused ones are parked at -1000, as
        // the seventh slot's value shows.
        assertEquals(-61, content.get(0).field_7873);
        assertEquals(93, content.get(0).field_7872);
        assertEquals(-1000, content.get(6).field_7873);

        player.inventoryMenu.setCarried(stack(ModItems.GALLIUM, 3));
        // The first PICKUP places the carried three into pouch slot 2, and the second takes them
        // back out, which shows clicks read and write the worn pouch directly.
        click(content.get(2).index, ClickType.PICKUP);
        assertEquals(3, contents(equipped()).get(2).method_7947());
        click(content.get(2).index, ClickType.PICKUP);
        assertTrue(contents(equipped()).get(2).method_7960());
        assertEquals(3, player.inventoryMenu.getCarried().method_7947());
        player.inventoryMenu.setCarried(class_1799.field_8037);

        // Shift-clicking a content slot moves what the inventory takes (4 of 10) and keeps the rest in the pouch.
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, stack(ModItems.GALLIUM, 64));
        // Slot 0 is the only inventory stack the iron can join, since 60 + 4 reaches 64; filling
        // the other 35 slots with gallium leaves no empty slot to take the rest.
        player.method_31548().method_5447(0, new class_1799(class_1802.IRON_INGOT, 60));
        player.inventoryMenu.setCarried(new class_1799(class_1802.IRON_INGOT, 10));
        // Plain click first puts all 10 carried ingots into pouch slot 2, then the shift-click
        // moves them out.
        click(content.get(2).index, ClickType.PICKUP);
        click(content.get(2).index, ClickType.QUICK_MOVE);
        assertEquals(64, player.method_31548().method_5438(0).method_7947());
        assertEquals(6, contents(equipped()).get(2).method_7947());

        class_1735 slot = content.get(0);
        class_1799 filledChest = new class_1799(class_1802.IRON_INGOT);
        // An iron ingot that carries the field_49622 component, so refusal is also tested for an
        // ordinary item that holds contents.
        filledChest.method_57379(class_9334.field_49622, class_9288.field_49334);
        for (class_1799 refused : List.of(stack(ModItems.CONTAINER_BASIC, 1), new class_1799(class_1802.SHULKER_BOX),
                new class_1799(class_1802.BUNDLE), filledChest)) {
            // The stack's text is passed as the message, so a failure names the item that was
            // wrongly accepted.
            assertFalse(slot.method_7680(refused), refused.toString());
        }
        assertTrue(slot.method_7680(new class_1799(class_1802.IRON_INGOT)));
    }

    @Test
    void equipSlotTakesOnlyPouches() {
        // The inventory menu has exactly one PouchSlot, as LoadingTest asserts, so the first match
        // is the equip slot.
        class_1735 equip = player.inventoryMenu.field_7761.stream().filter(s -> s instanceof PouchSlot).findFirst().orElseThrow();
        assertFalse(equip.method_7680(stack(ModItems.GALLIUM, 1)));
        player.inventoryMenu.setCarried(stack(ModItems.CONTAINER_COVETED, 1));
        // Dropping a carried pouch into the equip slot wears it straight away, with no item use
        // step.
        click(equip.index, ClickType.PICKUP);
        assertTrue(equipped().method_31574(ModItems.CONTAINER_COVETED.get()));
    }

    @Test
    void inventoryScreenDrawsThePanelForThePouchType() {
        ((PouchHolder) player).pelrotix$setPouch(pouch(ModItems.CONTAINER_WARRIOR));
        // The server tick comes before the client screen is built, because the screen is made from
        // the client player.
        server.tick();
        client.method_1507(new class_490(clientPlayer));
        class_332 g = render(0, 0);
        // The panel's texture path depends on the pouch type, and its size is 106 by 49; the whole
        // drawing is printed on failure.
        assertTrue(g.drawn().stream().anyMatch(d -> d.texture() != null && d.texture().toString().equals("pelrotix:textures/gui/panel_warrior.png")
                && d.w() == 106 && d.h() == 49), g.toString());
        assertTrue(g.drawn().stream().anyMatch(d -> d.texture() != null && d.texture().toString().equals("pelrotix:textures/gui/equip_slot.png")));
    }

    @Test
    void openEquippedPouchOpensItsMenuAndSavesOnClose() {
        ModNetworking.sendToServer(OpenEquippedPouchPayload.INSTANCE);
        // With no pouch worn, the payload opens nothing and the player's inventory menu stays the
        // open menu.
        assertSame(player.inventoryMenu, player.containerMenu);

        ((PouchHolder) player).pelrotix$setPouch(pouch(ModItems.CONTAINER_IMPROVED));
        server.tick();
        ModNetworking.sendToServer(OpenEquippedPouchPayload.INSTANCE);
        PouchMenu menu = assertInstanceOf(PouchMenu.class, player.containerMenu);
        PouchScreen screen = assertInstanceOf(PouchScreen.class, client.screen);
        // The client screen's menu must have the same slot count as the server menu, or clicks
        // would map to the wrong slots.
        assertEquals(menu.field_7761.size(), screen.getMenu().field_7761.size());

        player.method_31548().method_5447(0, stack(ModItems.CABEL, 7));
        // menuSlotOf finds where inventory slot 0 sits in this menu, since the pouch menu lays its
        // slots out differently from the inventory.
        click(menuSlotOf(menu, 0), ClickType.QUICK_MOVE);
        // Right after the move the worn pouch's component is still empty: contents are written
        // back only when the menu closes.
        assertTrue(contents(equipped()).get(0).method_7960());
        client.screen.method_25419();
        assertNull(client.screen);
        // After the client screen closes, the seven cables are in the worn pouch's slot 0.
        assertEquals(7, contents(equipped()).get(0).method_7947());
    }

    @Test
    void pouchAndQuestsAreSavedWithThePlayer() {
        ((PouchHolder) player).pelrotix$setPouch(pouch(ModItems.CONTAINER_BASIC, stack(ModItems.TANK, 3)));
        ((QuestHolder) player).pelrotix$getQuestStates().put("zombie_hunt", new PlayerQuestState(QuestStatus.READY_TO_CLAIM));
        class_2487 tag = new class_2487();
        // Round trip through the same save and load calls the game uses, into a new player object,
        // so nothing carries over in memory.
        player.saveWithoutId(tag);
        class_3222 loaded = new class_3222(server, level);
        loaded.load(tag);
        assertEquals(3, contents(((PouchHolder) loaded).pelrotix$getPouch()).get(0).method_7947());
        assertEquals(QuestStatus.READY_TO_CLAIM, ((QuestHolder) loaded).pelrotix$getQuestStates().get("zombie_hunt").getStatus());
    }

    @Test
    void aFilledPouchCannotBeThrownOut() {
        class_1799 filled = pouch(ModItems.CONTAINER_BASIC, stack(ModItems.TANK, 1));
        // A pouch with contents is refused: the call returns null, the stack lands in inventory
        // slot 0, and nothing is spawned.
        assertNull(player.method_7329(filled, false, true));
        assertTrue(player.method_31548().method_5438(0).method_31574(ModItems.CONTAINER_BASIC.get()));
        assertTrue(droppedItems().isEmpty());
        // An empty pouch of the same type can be thrown, giving exactly one dropped entity.
        player.method_7329(stack(ModItems.CONTAINER_BASIC, 1), false, true);
        assertEquals(1, droppedItems().size());
    }

    @Test
    void respawnCarriesPouchQuestsAndTheFlag() {
        ((PouchHolder) player).pelrotix$setPouch(stack(ModItems.CONTAINER_FINAL, 1));
        ((QuestHolder) player).pelrotix$getQuestStates().put("zombie_hunt", new PlayerQuestState(QuestStatus.COMPLETED));
        ((QuestHolder) player).pelrotix$setInteracted(true);
        // The player object returned by respawn is checked, not the old one, so the pouch, quests
        // and flag must be copied across.
        class_3222 fresh = server.respawn(player);
        assertTrue(((PouchHolder) fresh).pelrotix$getPouch().method_31574(ModItems.CONTAINER_FINAL.get()));
        assertEquals(QuestStatus.COMPLETED, ((QuestHolder) fresh).pelrotix$getQuestStates().get("zombie_hunt").getStatus());
        assertTrue(((QuestHolder) fresh).pelrotix$hasInteracted());
        // The client copy must also hold the flag and quest states after respawn, which needs a
        // sync to run as part of it.
        assertTrue(((QuestHolder) clientPlayer).pelrotix$hasInteracted());
        assertEquals(QuestStatus.COMPLETED, ((QuestHolder) clientPlayer).pelrotix$getQuestStates().get("zombie_hunt").getStatus());
    }
}
