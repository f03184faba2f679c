/*
 * Provides the shared harness for these game tests. It starts one game for the whole run, then
 * gives each test the first listed server player, its client counterpart and the overworld, all
 * reset to a known state. The action helpers call the same block, item and menu entry points a
 * real player triggers, so tests exercise the mod's hooks rather than its internals. Subclasses
 * read the protected fields only after resetPlayer has run. droppedItems and render depend on the
 * level's entities and the client's screen being what the reset leaves behind.
 */
package com.github.pelrotix;

import com.github.pelrotix.quest.QuestSync;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.inventory.ClickType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the game once through the stand-in launcher (as the start does) and gives each test a cleared
 * player. The helpers perform a player's actions the way the game performs them.
 */
public abstract class GameTestBase {
    /**
     * Static and assigned once in boot, so every test class and test shares one running game;
     * state that resetPlayer does not clear carries over between tests.
     */
    protected static Launcher.Game game;
    protected MinecraftServer server;
    protected class_310 client;
    protected class_3222 player;
    protected class_746 clientPlayer;
    protected class_1937 level;

    @BeforeAll
    static void boot() {
        game = Launcher.boot();
    }

    @BeforeEach
    void resetPlayer() {
        // Server, client, level and both players are read again before every test instead of being
        // cached, so a test that swaps the player object does not leave later tests holding a
        // stale one.
        server = game.server();
        client = game.client();
        level = server.overworld();
        player = server.players().get(0);
        clientPlayer = client.field_1724;
        // Closes the server menu before anything else is cleared, so items aren't handed back into
        // a container that belongs to the previous test.
        player.closeContainer();
        client.method_1507(null);
        // Clearing the entity list is what lets droppedItems see only what the current test
        // dropped.
        level.entities().clear();
        player.method_31548().method_5448();
        player.setPos(0.5, 1, 0.5);
        ((PouchHolder) player).pelrotix$setPouch(class_1799.field_8037);
        ((QuestHolder) player).pelrotix$getQuestStates().clear();
        ((QuestHolder) player).pelrotix$setInteracted(false);
        // Pushes the emptied quest map and the false flag to the client copy; without it,
        // client-side assertions could see the previous test's quests.
        QuestSync.syncState(player);
    }

    /**
     * Takes a supplier so the registered item is looked up when the helper is called, not when the
     * caller's field is built.
     */
    protected static class_1799 stack(Supplier<class_1792> item, int count) {
        return new class_1799(item.get(), count);
    }

    /** Holds {@code stack} in the main hand. */
    protected void hold(class_1799 stack) {
        player.method_6122(class_1268.MAIN_HAND, stack);
    }

    /** The player, looking along {@code yRot}, uses the held block item on the empty spot {@code pos}. */
    protected void place(Supplier<class_1792> item, class_2338 pos, float yRot) {
        player.setYRot(yRot);
        hold(stack(item, 1));
        // Goes through the held stack's useOn with a full use context, the same route a
        // right-click takes, so placement rules and facing come from the block item itself.
        player.method_5998(class_1268.MAIN_HAND).useOn(new class_1838(player, class_1268.MAIN_HAND, hit(pos)));
    }

    /** The player right-clicks the block at {@code pos} with an empty hand. */
    protected void use(class_2338 pos) {
        // Calls the block state's own empty-hand handler with a hit on pos, without any item-use
        // step first.
        level.method_8320(pos).useWithoutItem(level, player, hit(pos));
    }

    /**
     * Shared by place and use so both aim at pos itself with the same face; neither helper can hit
     * a neighbouring block by mistake.
     */
    private static class_3965 hit(class_2338 pos) {
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
    }

    /** A slot click on the player's open server menu. */
    protected void click(int slot, ClickType type) {
        // Always sends button 0; the ClickType alone decides pickup versus shift-move.
        player.containerMenu.clicked(slot, 0, type, player);
    }

    /** Index of the menu slot over player inventory slot {@code invSlot}. */
    protected static int menuSlotOf(class_1703 menu, int invSlot) {
        // Scans the whole slot list in menu order and returns the first slot that is backed by the
        // player's class_1661 with the wanted index; menus lay out inventory slots differently, so
        // a fixed offset can't be used.
        for (int i = 0; i < menu.field_7761.size(); i++) {
            var slot = menu.field_7761.get(i);
            if (slot.container instanceof class_1661 && slot.getContainerSlot() == invSlot) return i;
        }
        // An AssertionError, so a layout with no such slot fails the calling test and does not
        // return -1.
        throw new AssertionError("no slot for inventory slot " + invSlot);
    }

    protected List<class_1799> droppedItems() {
        // Only class_1542 entities count, and the list is read at call time, so it includes
        // everything dropped since resetPlayer.
        return level.entities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).getItem()).toList();
    }

    /** Renders the client's current screen and returns the recorded drawing. */
    protected class_332 render(int mouseX, int mouseY) {
        // Assumes a screen is open; with none, screen is null and the draw call throws.
        class_437 screen = client.screen;
        class_332 g = new class_332();
        screen.method_25394(g, mouseX, mouseY, 0);
        return g;
    }

    /**
     * Joins every drawn text entry in draw order, one per line; entries with no text, such as
     * textures and fills, are skipped. Tests then search the result with contains.
     */
    protected static String text(class_332 g) {
        StringBuilder sb = new StringBuilder();
        for (class_332.Drawn d : g.drawn()) if (d.text() != null) sb.append(d.text()).append('\n');
        return sb.toString();
    }
}
