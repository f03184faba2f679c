/*
 * Shows quests from QuestClientRegistry in a left column beside a detail panel for the selected
 * quest, and sends accept or claim requests to the server through ModNetworking. Each draw call
 * rebuilds the list from the player's quest states and decides again which of the two overlapping
 * buttons is visible, so changes in state show up without any explicit refresh. Clicks in the left
 * column pick a row using the same 28-pixel spacing the renderer uses. The wheel over the right
 * panel moves taskScroll, which rendering clamps to the task count. Init saves and zeroes a blur
 * option that method_25432 puts back.
 */
package com.github.pelrotix.client.gui;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.network.AcceptQuestPayload;
import com.github.pelrotix.network.ClaimRewardPayload;
import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.Quest;
import com.github.pelrotix.quest.QuestClientRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5481;
import net.minecraft.class_7923;

public class QuestScreen extends class_437 {

    // ── Layout ────────────────────────────────────────────────────────────────
    private final int imageWidth  = 300;
    /**
     * Panel size used to place the panel origin and to draw the fill and the border.
     */
    private final int imageHeight = 200;
    /**
     * Panel origin, set in method_25426; every draw offset and hit test below is relative to
     * leftPos and topPos, so they must be set before rendering or clicks.
     */
    private int leftPos;
    private int topPos;

    // Left panel (quest list): x 4-116
    // Divider x = 120
    // Right panel (detail): x 122-300

    private static final int TASK_ROW_H       = 18;
    /**
     * Number of task rows shown at once; the detail panel reserves room for this many rows even
     * when a quest has fewer tasks.
     */
    private static final int TASK_VISIBLE     = 4;
    /**
     * Index of the first visible task; the wheel handler only bounds it below, and rendering
     * clamps the top end to the entry count.
     */
    private int taskScroll = 0;

    /**
     * Row order of the left column; rebuilt on every frame, and method_25402 walks it in the same
     * order to map a click to a quest.
     */
    private final List<Quest> displayedQuests = new ArrayList<>();
    /**
     * Compared by reference in render (==) and by contains in refreshQuestList, so a rebuilt list
     * keeps the selection only if the registry returns the same Quest objects.
     */
    private Quest selectedQuest = null;

    private class_4185 acceptButton;
    private class_4185 claimButton;
    /**
     * -1 means no blur value is held; any other value is what method_25432 writes back.
     */
    private int savedBlur = -1;

    public QuestScreen() {
        super(class_2561.method_43471("gui.pelrotix.quests.title"));
    }

    // ── init ───────────────────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        super.method_25426();
        // Half of what remains after the panel size, e.g. a field_22789 of 500 gives leftPos (500
        // - 300) / 2 = 100.
        leftPos = (this.field_22789 - imageWidth)  / 2;
        topPos  = (this.field_22790 - imageHeight) / 2;

        // Runs before the buttons are built so that selectedQuest is already chosen when
        // updateButtonVisibility runs at the end of init.
        refreshQuestList();

        // Inventory tab
        method_37063(new TabButton(leftPos + 3, topPos - 24, false,
                new class_1799(class_2246.field_9980), btn ->
                class_310.method_1551().method_1507(
                        new class_490(class_310.method_1551().field_1724))));

        // Quests tab (active)
        method_37063(new TabButton(leftPos + 30, topPos - 24, true,
                new class_1799(class_1802.field_8674), btn -> {
            // already here
        }));

        // Accept and claim share the same bounds; updateButtonVisibility shows at most one of
        // them, so they never overlap visibly.
        acceptButton = method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.pelrotix.quests.accept"), btn -> {
                            // With an empty list selectedQuest stays null, so a press sends
                            // nothing.
                            if (selectedQuest != null)
                                ModNetworking.sendToServer(new AcceptQuestPayload(selectedQuest.getQuestId()));
                        })
                .method_46434(leftPos + 128, topPos + 174, 160, 20).method_46431());

        claimButton = method_37063(class_4185.method_46430(
                        class_2561.method_43471("gui.pelrotix.quests.claim"), btn -> {
                            if (selectedQuest != null)
                                ModNetworking.sendToServer(new ClaimRewardPayload(selectedQuest.getQuestId()));
                        })
                .method_46434(leftPos + 128, topPos + 174, 160, 20).method_46431());

        // Must follow both assignments: updateButtonVisibility returns without changes while
        // either button is still null.
        updateButtonVisibility();

        // Turn off the menu background blur while this screen is open
        if (field_22787 != null && savedBlur < 0) {
            // A value is saved only when it is above zero, so a setting already at 0 leaves
            // savedBlur at -1 and closing changes nothing; the savedBlur < 0 guard keeps a second
            // init from replacing the stored value with the 0 written here.
            int cur = field_22787.field_1690.method_57702().method_41753();
            if (cur > 0) { savedBlur = cur; field_22787.field_1690.method_57702().method_41748(0); }
        }
    }

    @Override
    public void method_25432() {
        // Writes the saved value back and resets the marker so a later init can save again.
        if (field_22787 != null && savedBlur >= 0) {
            field_22787.field_1690.method_57702().method_41748(savedBlur);
            savedBlur = -1;
        }
        super.method_25432();
    }

    /**
     * Returns null when field_22787 or its field_1724 is missing; otherwise casts field_1724 to
     * QuestHolder, which the rest of the screen relies on for quest states.
     */
    private QuestHolder holder() {
        if (field_22787 == null || field_22787.field_1724 == null) return null;
        return (QuestHolder) field_22787.field_1724;
    }

    // ── Quest list ─────────────────────────────────────────────────────────────

    private void refreshQuestList() {
        displayedQuests.clear();
        Map<String, Quest> allQuests = QuestClientRegistry.getQuests();
        QuestHolder h = holder();

        if (h != null) {
            // 1. Quests the player already has a state for (if known to the registry)
            for (Map.Entry<String, PlayerQuestState> entry : h.pelrotix$getQuestStates().entrySet()) {
                Quest q = allQuests.get(entry.getKey());
                if (q != null) displayedQuests.add(q);
            }

            // 2. Add the rest of non-upgrade quests available in the registry
            for (Quest q : allQuests.values()) {
                // Second pass adds only non-upgrade quests with no state yet, so no quest is
                // listed twice.
                if (q.isUpgrade()) continue;
                if (!h.pelrotix$getQuestStates().containsKey(q.getQuestId())) {
                    displayedQuests.add(q);
                }
            }
        }

        // Keeps the selection if it is still listed, otherwise falls back to the first row; an
        // empty list leaves it null.
        if (selectedQuest != null && !displayedQuests.contains(selectedQuest)) selectedQuest = null;
        if (selectedQuest == null && !displayedQuests.isEmpty()) selectedQuest = displayedQuests.get(0);
    }

    private void updateButtonVisibility() {
        if (acceptButton == null || claimButton == null) return;
        // Both buttons start hidden, so every early return below leaves neither visible.
        acceptButton.field_22764 = false;
        claimButton.field_22764  = false;
        QuestHolder h = holder();
        if (selectedQuest == null || h == null || selectedQuest.isUpgrade()) return;

        PlayerQuestState state =
                h.pelrotix$getQuestStates().get(selectedQuest.getQuestId());

        // No state means the quest can be accepted; among the existing statuses only
        // READY_TO_CLAIM shows a button.
        if (state == null) {
            acceptButton.field_22764 = true;
        } else {
            switch (state.getStatus()) {
                case READY_TO_CLAIM -> claimButton.field_22764 = true;
                default -> {}
            }
        }
    }

    // ── Render ────────────────────────────────────────────────────────────────

    /** method_25394 draws this screen's own backdrop under its panel, so the base adds none over it. */
    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        // Rebuilding here makes the list and the buttons follow state changes that arrive while
        // the screen is open.
        refreshQuestList();
        updateButtonVisibility();

        // ── Semi-transparent fullscreen background ─────────────────────────────
        g.method_25296(0, 0, this.field_22789, this.field_22790, 0x99101010, 0xAA101010);

        // Panel background
        g.method_25294(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF181818);

        // Called after the panel fill and before the border and text, so what the base draws sits
        // on top of the fill but under the overlays.
        super.method_25394(g, mouseX, mouseY, partialTick);

        // Thin border
        int border = 0xFF8E8E8E;
        // Four one-pixel strips along the top, bottom, left and right edges of the panel.
        g.method_25294(leftPos, topPos, leftPos + imageWidth, topPos + 1, border);
        g.method_25294(leftPos, topPos + imageHeight - 1, leftPos + imageWidth, topPos + imageHeight, border);
        g.method_25294(leftPos, topPos, leftPos + 1, topPos + imageHeight, border);
        g.method_25294(leftPos + imageWidth - 1, topPos, leftPos + imageWidth, topPos + imageHeight, border);
        // Divider between panels
        g.method_25294(leftPos + 120, topPos, leftPos + 121, topPos + imageHeight, border);

        QuestHolder h = holder();

        // ── QUEST LIST (left panel) ────────────────────────────────────────────
        int listY = topPos + 8;
        // Rows are 28 pixels apart with a 24-pixel box, e.g. the third row starts at topPos + 8 +
        // 56 = topPos + 64.
        for (Quest q : displayedQuests) {
            boolean sel = q == selectedQuest;
            boolean hov = mouseX >= leftPos + 4 && mouseX <= leftPos + 116
                    && mouseY >= listY && mouseY <= listY + 24;
            // Selection wins over hover; a row that is neither gets no fill.
            int bg = sel ? 0x6000FF00 : hov ? 0x30FFFFFF : 0;
            if (bg != 0) g.method_25294(leftPos + 4, listY, leftPos + 116, listY + 24, bg);

            String title = class_2561.method_43471(q.getTitle() != null ? q.getTitle() : q.getQuestId()).getString();
            // Titles wider than 104 pixels are cut to 96 pixels and get "..." appended.
            if (field_22793.method_1727(title) > 104) title = field_22793.method_27523(title, 96) + "...";
            g.method_51433(field_22793, title, leftPos + 8, listY + 4, 0xFFFFFFFF, false);

            // Quests without a state show the not_started label in grey.
            String statusLabel = class_2561.method_43471("gui.pelrotix.quests.status.not_started").getString();
            int    statusColor = 0xFF8E8E8E;
            if (h != null) {
                PlayerQuestState s = h.pelrotix$getQuestStates().get(q.getQuestId());
                if (s != null) {
                    statusLabel = class_2561.method_43471(s.getStatus().getTranslationKey()).getString();
                    statusColor = switch (s.getStatus()) {
                        case IN_PROGRESS     -> 0xFFFFEB3B;
                        case READY_TO_CLAIM  -> 0xFF4CAF50;
                        default              -> 0xFFBDBDBD;
                    };
                }
            }
            g.method_51433(field_22793, statusLabel, leftPos + 8, listY + 14, statusColor, false);
            // This spacing must match the one in method_25402, or clicks would select the wrong
            // row.
            listY += 28;
        }

        // ── DETAIL PANEL (right panel) ─────────────────────────────────────────
        if (selectedQuest == null || h == null) {
            g.method_51439(field_22793,
                    class_2561.method_43471("gui.pelrotix.quests.select_quest"),
                    leftPos + 130, topPos + 90, 0xFF8E8E8E, false);
            return;
        }

        int dx = leftPos + 128;
        int dy = topPos  + 8;

        // Title
        g.method_51439(field_22793, class_2561.method_43471(
                        selectedQuest.getTitle() != null ? selectedQuest.getTitle() : selectedQuest.getQuestId()),
                dx, dy, 0xFFE0E0E0, false);
        dy += 14;

        // Description (no "Description:" label, wraps up to 3 lines)
        int descBottom = dy + 20;
        List<class_5481> descLines = field_22793.method_1728(
                class_2561.method_43471(selectedQuest.getDescription() != null ? selectedQuest.getDescription() : ""),
                164);
        for (class_5481 line : descLines) {
            g.method_51430(field_22793, line, dx, dy, 0xFFB0B0B0, false);
            dy += 10;
            if (dy > descBottom) break;
        }
        dy += 4;

        // ── TASKS with item icons + scroll ────────────────────────────────────
        g.method_51439(field_22793, class_2561.method_43471("gui.pelrotix.quests.tasks"), dx, dy, 0xFFE0E0E0, false);
        dy += 10;

        PlayerQuestState state = h.pelrotix$getQuestStates().get(selectedQuest.getQuestId());
        // Build task display list: kills + items
        List<TaskEntry> entries = buildTaskEntries(state);
        // Example: 6 entries give maxScroll 2, so a taskScroll of 5 becomes 2 and rows 2 to 5 are
        // shown.
        int maxScroll = Math.max(0, entries.size() - TASK_VISIBLE);
        taskScroll = Math.max(0, Math.min(taskScroll, maxScroll));

        int end = Math.min(entries.size(), taskScroll + TASK_VISIBLE);
        for (int idx = taskScroll; idx < end; idx++) {
            TaskEntry e = entries.get(idx);
            // Rows are placed relative to the first visible entry, so the view moves rather than
            // the content growing.
            int ty = dy + (idx - taskScroll) * TASK_ROW_H;
            // Icon
            if (!e.icon.method_7960()) g.method_51427(e.icon, dx, ty);
            // Label next to icon
            String label = e.label;
            // Labels wider than 140 pixels are cut to 132 pixels and get "...".
            if (field_22793.method_1727(label) > 140) label = field_22793.method_27523(label, 132) + "...";
            g.method_51433(field_22793, label, dx + 20, ty + 4, e.done ? 0xFF4CAF50 : 0xFFFFEB3B, false);
        }
        // Advances by the full four-row space whatever the number of visible tasks, so the rewards
        // stay at a fixed height.
        dy += TASK_VISIBLE * TASK_ROW_H + 4;

        // Rewards (stack below tasks)
        if (selectedQuest.getRewards() != null && !selectedQuest.getRewards().isEmpty()) {
            g.method_51439(field_22793, class_2561.method_43471("gui.pelrotix.quests.rewards"), dx, dy, 0xFFE0E0E0, false);
            dy += 10;
            int rx = dx;
            for (Quest.Reward reward : selectedQuest.getRewards()) {
                class_1799 rStack = getRewardStack(reward);
                if (!rStack.method_7960()) {
                    g.method_51427(rStack, rx, dy);
                    g.method_51431(field_22793, rStack, rx, dy);
                    // Shows a tooltip while the mouse is inside the 16-pixel icon box.
                    if (mouseX >= rx && mouseX <= rx + 16 && mouseY >= dy && mouseY <= dy + 16) {
                        g.method_51446(field_22793, rStack, mouseX, mouseY);
                    }
                    // Only resolvable rewards take up a 20-pixel slot, so unknown ids leave no
                    // gap.
                    rx += 20;
                }
            }
        }
    }

    /**
     * Kill tasks come first, then item tasks; progress is keyed by a flat index across both, e.g.
     * with 2 kill tasks the first item task reads key 2.
     */
    private List<TaskEntry> buildTaskEntries(PlayerQuestState state) {
        List<TaskEntry> entries = new ArrayList<>();
        if (selectedQuest.getTasks().getKills() != null) {
            List<Quest.KillTask> kills = selectedQuest.getTasks().getKills();
            for (int i = 0; i < kills.size(); i++) {
                Quest.KillTask task = kills.get(i);
                // A missing state or missing key counts as 0 progress.
                int prog = state != null ? state.getTaskProgress().getOrDefault(i, 0) : 0;
                // Resolve the entity to an item icon (mob head or spawn egg)
                class_1799 icon = killIcon(task.getEntity());
                entries.add(new TaskEntry(icon,
                        prog + " / " + task.getAmount() + " " + entityName(task.getEntity()),
                        prog >= task.getAmount()));
            }
        }
        if (selectedQuest.getTasks().getItems() != null) {
            List<Quest.ItemTask> items = selectedQuest.getTasks().getItems();
            // Offset equals the kill count, matching the flat indexing of stored progress.
            int offset = selectedQuest.getTasks().getKills() != null ? selectedQuest.getTasks().getKills().size() : 0;
            for (int i = 0; i < items.size(); i++) {
                Quest.ItemTask task = items.get(i);
                int prog = state != null ? state.getTaskProgress().getOrDefault(offset + i, 0) : 0;
                class_1799 icon = itemStack(task.getItem());
                entries.add(new TaskEntry(icon,
                        prog + " / " + task.getAmount() + " " + itemName(task.getItem()),
                        prog >= task.getAmount()));
            }
        }
        return entries;
    }

    // ── Mouse ──────────────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Hit test repeats the render geometry: a 24-pixel box every 28 pixels starting at topPos
        // + 8.
        int listY = topPos + 8;
        for (Quest q : displayedQuests) {
            if (mouseX >= leftPos + 4 && mouseX <= leftPos + 116
                    && mouseY >= listY && mouseY <= listY + 24) {
                selectedQuest = q;
                // A new selection starts its task list at the top.
                taskScroll    = 0;
                updateButtonVisibility();
                return true;
            }
            listY += 28;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scroll tasks
        if (mouseX >= leftPos + 122 && mouseX <= leftPos + imageWidth) {
            taskScroll -= (int) Math.signum(scrollY);
            if (taskScroll < 0) taskScroll = 0;
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override public boolean method_25421() { return false; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // A key matching the binding in field_1822 calls method_25419 and is consumed instead of
        // going to the base handler.
        if (field_22787 != null && field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private String entityName(String id) {
        try {
            // An id that fails to parse throws and falls back to the raw id, as does an unknown
            // entity.
            class_1299<?> type = class_7923.field_41177.method_17966(class_2960.method_60654(id)).orElse(null);
            return type == null ? id : type.method_5897().getString();
        } catch (Exception e) { return id; }
    }

    private String itemName(String id) {
        try {
            // class_1802.field_8162 stands in for "not found", so an unknown id shows as the raw
            // id string.
            class_1792 item = class_7923.field_41178.method_17966(class_2960.method_60654(id)).orElse(class_1802.field_8162);
            return item == class_1802.field_8162 ? id : new class_1799(item).method_7964().getString();
        } catch (Exception e) { return id; }
    }

    private class_1799 itemStack(String id) {
        try {
            class_1792 item = class_7923.field_41178.method_17966(class_2960.method_60654(id)).orElse(class_1802.field_8162);
            // Unknown or unparsable ids give class_1799.field_8037, whose method_7960 check makes
            // render skip the icon.
            if (item != class_1802.field_8162) return new class_1799(item);
        } catch (Exception ignored) {}
        return class_1799.field_8037;
    }

    /** Resolves a visual icon for entity tasks (mob head or spawn egg). */
    private class_1799 killIcon(String entityId) {
        // Mob heads for common mobs
        class_1792 head = switch (entityId) {
            // Five entity ids map to fixed items; any other id falls through to the spawn egg
            // lookup.
            case "minecraft:zombie"          -> class_1802.field_8470;
            case "minecraft:skeleton"        -> class_1802.field_8398;
            case "minecraft:wither_skeleton" -> class_1802.field_8791;
            case "minecraft:creeper"         -> class_1802.field_8681;
            case "minecraft:ender_dragon"    -> class_1802.field_8712;
            default -> null;
        };
        if (head != null) return new class_1799(head);
        // Fallback: try spawn_egg naming convention
        try {
            // Appends "_spawn_egg" to the full id, e.g. "minecraft:pig" becomes
            // "minecraft:pig_spawn_egg".
            class_1792 egg = class_7923.field_41178.method_17966(
                    class_2960.method_60654(entityId + "_spawn_egg")).orElse(class_1802.field_8162);
            if (egg != class_1802.field_8162) return new class_1799(egg);
        } catch (Exception ignored) {}
        return class_1799.field_8037;
    }

    private class_1799 getRewardStack(Quest.Reward reward) {
        try {
            class_1792 item = class_7923.field_41178.method_17966(class_2960.method_60654(reward.getId())).orElse(class_1802.field_8162);
            // Amounts below 1 are raised to 1 for the stack count.
            if (item != class_1802.field_8162) return new class_1799(item, Math.max(1, reward.getAmount()));
        } catch (Exception ignored) {}
        return class_1799.field_8037;
    }

    // ── Task display entry ─────────────────────────────────────────────────────

    private static class TaskEntry {
        /**
         * Icon may be the field_8037 stack, which render skips; done selects green over yellow
         * text.
         */
        final class_1799 icon;
        final String     label;
        final boolean    done;
        TaskEntry(class_1799 icon, String label, boolean done) {
            this.icon = icon; this.label = label; this.done = done;
        }
    }
}
