/*
 * Follows quests from the server's state through sync to the client and the quest screen. Server
 * state is read through the QuestHolder view of the server player and the client copy through the
 * client player. Kills are simulated by making an entity die from a damage source tied to the
 * player while a weapon is held. The screen is reached only through the inventory screen's second
 * tab, after the interacted flag is set and synced. Buttons are pressed by clicking their
 * on-screen position, so layout and visibility are checked too.
 */
package com.github.pelrotix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelrotix.client.gui.QuestScreen;
import com.github.pelrotix.client.gui.TabButton;
import com.github.pelrotix.item.ModItems;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.QuestActions;
import com.github.pelrotix.quest.QuestClientRegistry;
import com.github.pelrotix.quest.QuestEvents;
import com.github.pelrotix.quest.QuestStatus;
import com.github.pelrotix.quest.QuestSync;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_490;

import org.junit.jupiter.api.Test;

/** Jobs 6–10: quests from login to the quest screen. */
class QuestJobsTest extends GameTestBase {
    /**
     * Quest ids from the bundled data, the same six counted in LoadingTest.
     */
    static final String PLAIN = "zombie_hunt";
    static final String UPGRADE = "upgrade_basic";

    private Map<String, PlayerQuestState> serverStates() {
        return ((QuestHolder) player).pelrotix$getQuestStates();
    }

    private Map<String, PlayerQuestState> clientStates() {
        return ((QuestHolder) clientPlayer).pelrotix$getQuestStates();
    }

    /**
     * The weapon is held before the death, since the kill check reads the held stack at that
     * moment.
     */
    private void kill(class_1299<?> type, class_1799 weapon) {
        hold(weapon);
        ((class_1309) type.create(level)).die(new class_1282(player));
    }

    /** Opens the quest screen the way the player does: inventory screen, then the quest tab. */
    private QuestScreen openQuestScreen() {
        ((QuestHolder) player).pelrotix$setInteracted(true);
        QuestSync.syncState(player);
        client.method_1507(new class_490(clientPlayer));
        // The second TabButton in the inventory screen's children is the quest tab.
        press(client.screen.children().stream().filter(c -> c instanceof TabButton).toList().get(1));
        return assertInstanceOf(QuestScreen.class, client.screen);
    }

    private void press(class_364 widget) {
        class_339 w = (class_339) widget;
        // Clicks one pixel inside the widget's top-left corner and requires the screen to report
        // the click as handled.
        assertTrue(client.screen.method_25402(w.method_46426() + 1, w.method_46427() + 1, 0));
    }

    private class_4185 button(String label) {
        // Renders once first so the screen's buttons have their current visibility and labels
        // before they are searched.
        render(0, 0);
        // Tab buttons are left out, and only a visible button whose label matches exactly is
        // returned; if none matches, orElseThrow fails the test.
        return client.screen.children().stream().filter(c -> c instanceof class_4185 b && !(c instanceof TabButton)
                && b.field_22764 && b.getMessage().getString().equals(label)).map(c -> (class_4185) c).findFirst().orElseThrow();
    }

    @Test
    void loginSendsQuestsAndStateToTheClient() {
        serverStates().put(PLAIN, new PlayerQuestState(QuestStatus.IN_PROGRESS));
        // Empties the client registry and client states first, so the six quests and the state
        // seen afterwards can only have come from the join event.
        QuestClientRegistry.setQuests(java.util.List.of());
        clientStates().clear();
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, null, server);
        assertEquals(6, QuestClientRegistry.getQuests().size());
        assertEquals(QuestStatus.IN_PROGRESS, clientStates().get(PLAIN).getStatus());
    }

    @Test
    void acceptButtonStartsTheQuest() {
        openQuestScreen();
        press(button("Accept"));
        assertEquals(QuestStatus.IN_PROGRESS, serverStates().get(PLAIN).getStatus());
        assertEquals(QuestStatus.IN_PROGRESS, clientStates().get(PLAIN).getStatus());
        // Task 0 starts at zero progress on accept.
        assertEquals(0, serverStates().get(PLAIN).getTaskProgress().get(0));
    }

    @Test
    void acceptRefusesUnknownUpgradeAndHeldQuests() {
        QuestActions.accept(player, "no_such_quest");
        QuestActions.accept(player, UPGRADE);
        // An unknown id and an upgrade quest are both refused without adding any state.
        assertTrue(serverStates().isEmpty());
        QuestActions.accept(player, PLAIN);
        serverStates().get(PLAIN).getTaskProgress().put(0, 2);
        // Accepting a quest that is already held does nothing, so progress set to 2 survives.
        QuestActions.accept(player, PLAIN);
        assertEquals(2, serverStates().get(PLAIN).getTaskProgress().get(0));
    }

    @Test
    void killsAdvanceProgressUpToTheAmount() {
        QuestActions.accept(player, PLAIN);
        // A skeleton kill and a zombie death with no attacker both leave zombie progress at zero.
        kill(class_1299.SKELETON, class_1799.field_8037);
        ((class_1309) class_1299.ZOMBIE.create(level)).die(new class_1282(null));
        assertEquals(0, serverStates().get(PLAIN).getTaskProgress().get(0));
        for (int i = 0; i < 4; i++) kill(class_1299.ZOMBIE, class_1799.field_8037);
        // Four zombie kills stop at the amount of 3, and reaching it switches the quest to
        // READY_TO_CLAIM on both sides.
        assertEquals(3, serverStates().get(PLAIN).getTaskProgress().get(0));
        assertEquals(QuestStatus.READY_TO_CLAIM, serverStates().get(PLAIN).getStatus());
        assertEquals(QuestStatus.READY_TO_CLAIM, clientStates().get(PLAIN).getStatus());
    }

    @Test
    void weaponRequirements() {
        class_1799 shovel = new class_1799(class_1802.IRON_SHOVEL);
        class_1799 sword = new class_1799(class_1802.IRON_SWORD);
        // An empty requirement accepts anything, even an empty hand, while a named item needs that
        // exact item; "minecraft:any_shovel" matches any shovel but not a sword.
        assertTrue(QuestEvents.checkWeapon(class_1799.field_8037, ""));
        assertTrue(QuestEvents.checkWeapon(shovel, "minecraft:any_shovel"));
        assertFalse(QuestEvents.checkWeapon(sword, "minecraft:any_shovel"));
        assertTrue(QuestEvents.checkWeapon(sword, "minecraft:iron_sword"));
        assertFalse(QuestEvents.checkWeapon(shovel, "minecraft:iron_sword"));
        assertFalse(QuestEvents.checkWeapon(class_1799.field_8037, "minecraft:iron_sword"));
    }

    @Test
    void claimButtonPaysRewardsOnce() {
        QuestActions.accept(player, PLAIN);
        for (int i = 0; i < 3; i++) kill(class_1299.ZOMBIE, class_1799.field_8037);
        hold(class_1799.field_8037);
        openQuestScreen();
        press(button("Claim Reward"));
        assertEquals(QuestStatus.COMPLETED, serverStates().get(PLAIN).getStatus());
        assertEquals(QuestStatus.COMPLETED, clientStates().get(PLAIN).getStatus());
        // The reward is two diamonds and four gallium, counted over inventory slots 0 to 35.
        assertEquals(2, count(class_1802.DIAMOND));
        assertEquals(4, count(ModItems.GALLIUM.get()));
        // A second claim after COMPLETED pays nothing more.
        QuestActions.claim(player, PLAIN);
        assertEquals(2, count(class_1802.DIAMOND));
    }

    @Test
    void rewardsAreDroppedWhenTheInventoryIsFull() {
        // Every one of the 36 slots is a full stack of bones, so no reward can be added and the
        // diamonds must be dropped in the level.
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(class_1802.BONE, 64));
        serverStates().put(PLAIN, new PlayerQuestState(QuestStatus.READY_TO_CLAIM));
        QuestActions.claim(player, PLAIN);
        assertEquals(2, droppedItems().stream().filter(s -> s.method_31574(class_1802.DIAMOND)).mapToInt(class_1799::method_7947).sum());
    }

    /**
     * Sums matching stacks over slots 0 to 35 only, so dropped items are not counted.
     */
    private int count(net.minecraft.class_1792 item) {
        int n = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    @Test
    void inventoryShowsTabsOnlyAfterTheTableWasUsed() {
        client.method_1507(new class_490(clientPlayer));
        // Before the interacted flag is set, the inventory screen has no tab buttons;
        // openQuestScreen then proves they show up afterwards.
        assertFalse(client.screen.children().stream().anyMatch(c -> c instanceof TabButton));
        openQuestScreen();
    }

    @Test
    void questScreenShowsListDetailsAndSelection() {
        // The upgrade quest is held, so it is listed first and is selected when the screen opens.
        serverStates().put(UPGRADE, new PlayerQuestState(QuestStatus.IN_PROGRESS));
        QuestScreen screen = openQuestScreen();
        String shown = text(render(0, 0));
        assertTrue(shown.contains("Zombie Hunt"), shown);
        assertTrue(shown.contains("In progress"), shown);
        assertTrue(shown.contains("Not started"), shown);
        // The first row (the held upgrade quest) is selected; clicking the second selects the plain quest.
        int left = (client.screen.field_22789 - 300) / 2, top = (client.screen.field_22790 - 200) / 2;
        assertTrue(screen.method_25402(left + 10, top + 8 + 28 + 5, 0));
        class_332 g = render(0, 0);
        // "0 / 3 Zombie" is the zombie hunt's task line, which shows that the plain quest is now
        // the one selected.
        assertTrue(text(g).contains("0 / 3 Zombie"), text(g));
        // Only the screen's own backdrop is drawn, under its panel.
        assertEquals(1, g.drawn().stream().filter(d -> d.kind().equals("gradient")).count(), g.toString());
        // The reward items are drawn as stacks; a diamond must be one of them.
        assertTrue(g.drawn().stream().anyMatch(d -> d.stack() != null && d.stack().method_31574(class_1802.DIAMOND)));
        // The plain quest is not started, so its Accept button is visible.
        assertTrue(button("Accept").field_22764);
    }

    @Test
    void mouseWheelScrollsTheTasks() {
        serverStates().put("upgrade_warrior", new PlayerQuestState(QuestStatus.IN_PROGRESS));
        QuestScreen screen = openQuestScreen();
        // The warrior upgrade quest's first task line is shown before scrolling.
        assertTrue(text(render(0, 0)).contains("0 / 10 Wither Skeleton"));
        int left = (screen.field_22789 - 300) / 2;
        // The wheel event is sent to x = left + 200, inside the task area, with a vertical delta
        // of -1, and the screen must report it handled.
        assertTrue(screen.method_25401(left + 200, 100, 0, -1));
        String shown = text(render(0, 0));
        assertFalse(shown.contains("Wither Skeleton"), shown);
        // After one step the first task has scrolled out of view and a later task, 0 / 24 Nuxto,
        // is visible.
        assertTrue(shown.contains("0 / 24 Nuxto"), shown);
    }

    @Test
    void questScreenClosesWithTheInventoryKeyAndRestoresBlur() {
        var blur = client.field_1690.method_57702();
        // Blur is set to 5 first so the test can see it change to 0 while the quest screen is open
        // and come back afterwards.
        blur.method_41748(5);
        openQuestScreen();
        assertEquals(0, blur.method_41753());
        // Key code 69 is sent as the inventory key; the screen must handle it by closing, which
        // leaves no screen and blur back at 5.
        assertTrue(client.screen.method_25404(69, 0, 0));
        assertNull(client.screen);
        assertEquals(5, blur.method_41753());
    }
}
