/*
 * Renders the upgrade menu as a dark screen: a background, an 18-pixel frame under each menu slot,
 * and a bordered panel listing what an upgrade quest requires. getRelevantQuest picks the quest.
 * It prefers the one tied to the PouchItem in menu slot 0. Failing that, it takes an IN_PROGRESS
 * or READY_TO_CLAIM upgrade quest from the local player's quest states. renderRequirements then
 * draws that quest's tasks with progress read from the matching PlayerQuestState. method_25426 and
 * method_25432 share savedBlur: the first sets an option value to 0 and the second puts the saved
 * value back.
 */
package com.github.pelrotix.client.gui;

import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.inventory.UpgradeMenu;
import com.github.pelrotix.item.PouchItem;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.Quest;
import com.github.pelrotix.quest.QuestClientRegistry;
import com.github.pelrotix.quest.QuestStatus;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_5481;
import net.minecraft.class_7923;

public class UpgradeScreen extends class_465<UpgradeMenu> {

    private static final class_2960 SLOT_TEXTURE =
            class_2960.method_60656("textures/gui/container/dispenser.png");

    /**
     * Offsets are from the screen's left and top corner (field_2776, field_2800). The header sits
     * 11 pixels above PANEL_Y and the status row 11 pixels above the panel's bottom edge.
     */
    private static final int PANEL_X = 70, PANEL_Y = 30, PANEL_W = 108, PANEL_H = 90;

    public UpgradeScreen(UpgradeMenu menu, class_1661 playerInv, class_2561 title) {
        super(menu, playerInv, title);
        // These 248 by 220 values are the width and height method_2389 fills as the background.
        // The four fields after them are the text positions method_2388 uses.
        this.field_2792 = 248;
        this.field_2779 = 220;
        this.field_25269 = 43;
        this.field_25270 = 126;
        this.field_25267 = 8;
        this.field_25268 = 6;
    }

    // Menu blur saved while this screen turns it off; -1 when nothing is saved
    private int savedBlur = -1;

    @Override
    protected void method_25426() {
        super.method_25426();
        // The value is saved only when nothing is saved yet, so a repeat call while the screen
        // stays open cannot overwrite it with the 0 set here. A value of 0 or less is left alone
        // and never saved.
        if (field_22787 != null && savedBlur < 0) {
            int cur = field_22787.field_1690.method_57702().method_41753();
            if (cur > 0) { savedBlur = cur; field_22787.field_1690.method_57702().method_41748(0); }
        }
    }

    @Override public void method_25432() {
        if (field_22787 != null && savedBlur >= 0) {
            // Resetting to -1 after restoring lets the next method_25426 save the current value
            // again.
            field_22787.field_1690.method_57702().method_41748(savedBlur);
            savedBlur = -1;
        }
        super.method_25432();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The order sets the layering: super (which draws method_25420 underneath) first,
        // method_2380 last on top.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    public void method_52752(class_332 guiGraphics) {
        // Covers the whole field_22789 by field_22790 area with two colours, overriding the
        // superclass version.
        guiGraphics.method_25296(0, 0, field_22789, field_22790, 0x66101010, 0x77101010);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        guiGraphics.method_51439(field_22793, field_22785, field_25267, field_25268, 0xFFE0E0E0, false);
        guiGraphics.method_51439(field_22793, field_29347, field_25269, field_25270, 0xFFE0E0E0, false);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = field_2776, y = field_2800;

        // The first fill covers the full screen area; the second paints a 2-pixel strip along its
        // top edge.
        guiGraphics.method_25294(x, y, x + field_2792, y + field_2779, 0xFF1E1E1E);
        guiGraphics.method_25294(x, y, x + field_2792, y + 2, 0xFF3F51B5);

        // Panel wymagań jako prosty dark panel
        guiGraphics.method_25294(x + PANEL_X, y + PANEL_Y, x + PANEL_X + PANEL_W, y + PANEL_Y + PANEL_H, 0xFF2A2A2A);
        drawBorder(guiGraphics, x + PANEL_X, y + PANEL_Y, PANEL_W, PANEL_H, 0xFF8E8E8E);

        // Sloty — vanilla tekstura, bez zmian
        for (class_1735 slot : field_2797.field_7761) {
            // Each frame is an 18 by 18 cut from SLOT_TEXTURE at (7, 83). It is placed one pixel
            // up and left of the slot position so the slot's contents sit inside it.
            guiGraphics.method_25302(SLOT_TEXTURE, x + slot.field_7873 - 1, y + slot.field_7872 - 1, 7, 83, 18, 18);
        }

        // Drawn last in method_2389 so the text lies on top of the panel fill.
        renderRequirements(guiGraphics, x, y);
    }

    /**
     * Four 1-pixel rectangles along the inner edges of the w by h box, so the border stays inside
     * the filled area. For w = 108 the right edge spans x + 107 to x + 108.
     */
    private void drawBorder(class_332 g, int x, int y, int w, int h, int color) {
        g.method_25294(x, y, x + w, y + 1, color);
        g.method_25294(x, y + h - 1, x + w, y + h, color);
        g.method_25294(x, y, x + 1, y + h, color);
        g.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    private void renderRequirements(class_332 g, int x, int y) {
        class_2561 header = class_2561.method_43471("gui.pelrotix.upgrade.required");
        // Centres the header over the panel. A 60-pixel header gives x + 70 + (108 - 60) / 2 = x +
        // 94.
        int headerX = x + PANEL_X + (PANEL_W - field_22793.method_27525(header)) / 2;
        g.method_51439(field_22793, header, headerX, y + PANEL_Y - 11, 0xFFE0E0E0, false);

        Quest quest = getRelevantQuest();
        if (quest == null) {
            // Fallback - instruction when no quest is active
            List<class_5481> hint = field_22793.method_1728(
                    class_2561.method_43471("gui.pelrotix.upgrade.hint"), PANEL_W - 8);
            int hy = y + PANEL_Y + 6;
            for (class_5481 line : hint) {
                g.method_51430(field_22793, line, x + PANEL_X + 4, hy, 0xFF8E8E8E, false);
                hy += 10;
            }
            return;
        }

        PlayerQuestState state = getState(quest.getQuestId());
        int ty = y + PANEL_Y + 5;

        // Quest title
        String title = class_2561.method_43471(quest.getTitle() != null ? quest.getTitle() : quest.getQuestId()).getString();
        // Text wider than 100 pixels is cut to 96 pixels and gets "..." appended, keeping it near
        // the panel's text width. Task lines below use the same rule.
        if (field_22793.method_1727(title) > PANEL_W - 8) title = field_22793.method_27523(title, PANEL_W - 12) + "...";
        g.method_51433(field_22793, title, x + PANEL_X + 4, ty, 0xFFFFEB3B, false);
        ty += 12;

        // Kill tasks
        if (quest.getTasks().getKills() != null) {
            List<Quest.KillTask> kills = quest.getTasks().getKills();
            for (int i = 0; i < kills.size(); i++) {
                Quest.KillTask task = kills.get(i);
                // Kill task i reads its progress from key i. A missing state or key counts as 0,
                // and a task is done once progress reaches its amount.
                int progress = state != null ? state.getTaskProgress().getOrDefault(i, 0) : 0;
                boolean done = progress >= task.getAmount();
                String line = "\u2022 " + progress + " / " + task.getAmount() + " " + getEntityName(task.getEntity());
                if (field_22793.method_1727(line) > PANEL_W - 8) line = field_22793.method_27523(line, PANEL_W - 12) + "...";
                g.method_51433(field_22793, line, x + PANEL_X + 4, ty, done ? 0xFF4CAF50 : 0xFFB0B0B0, false);
                ty += 10;
            }
        }

        // Item tasks
        if (quest.getTasks().getItems() != null) {
            List<Quest.ItemTask> items = quest.getTasks().getItems();
            // Item keys continue after the kill keys: with 2 kill tasks, item 0 reads key 2 and
            // item 1 reads key 3.
            int killCount = quest.getTasks().getKills() != null ? quest.getTasks().getKills().size() : 0;
            // Here maxY = y + 30 + 90 - 21 = y + 99. The kill loop above has no such limit.
            int maxY = y + PANEL_Y + PANEL_H - 21;
            // Stops before the bottom row, which is kept for the status line at PANEL_H - 11: the
            // last line starts at least 10 above it.
            for (int i = 0; i < items.size() && ty <= maxY; i++) {
                Quest.ItemTask task = items.get(i);
                int progress = state != null ? state.getTaskProgress().getOrDefault(killCount + i, 0) : 0;
                boolean done = progress >= task.getAmount();
                String line = "\u2022 " + progress + " / " + task.getAmount() + " " + getItemName(task.getItem());
                if (field_22793.method_1727(line) > PANEL_W - 8) line = field_22793.method_27523(line, PANEL_W - 12) + "...";
                g.method_51433(field_22793, line, x + PANEL_X + 4, ty, done ? 0xFF4CAF50 : 0xFFB0B0B0, false);
                ty += 10;
            }
        }

        // Status at the bottom
        if (state != null) {
            // The status line appears only when the player has a state for this quest, coloured by
            // statusColor.
            g.method_51439(field_22793, class_2561.method_43471(state.getStatus().getTranslationKey()),
                    x + PANEL_X + 4, y + PANEL_Y + PANEL_H - 11, statusColor(state.getStatus()), false);
        }
    }

    /**
     * Returns null when neither source gives a quest, which makes renderRequirements show the
     * hint.
     */
    private Quest getRelevantQuest() {
        // Preview — quest for the item IN the slot
        class_1799 input = field_2797.field_7761.get(0).method_7677();
        if (!input.method_7960() && input.method_7909() instanceof PouchItem) {
            class_2960 key = class_7923.field_41178.method_10221(input.method_7909());
            if (key != null) {
                Quest preview = QuestClientRegistry.getUpgradeQuestForInput(key.toString());
                if (preview != null) return preview;
            }
        }
        // Fallback — active IN_PROGRESS / READY_TO_CLAIM upgrade quest
        if (field_22787 != null && field_22787.field_1724 != null) {
            // When several states qualify, the first match in the map's iteration order wins, and
            // states whose quest is unknown or not an upgrade are skipped.
            for (Map.Entry<String, PlayerQuestState> entry : ((QuestHolder) field_22787.field_1724).pelrotix$getQuestStates().entrySet()) {
                QuestStatus s = entry.getValue().getStatus();
                if (s != QuestStatus.IN_PROGRESS && s != QuestStatus.READY_TO_CLAIM) continue;
                Quest q = QuestClientRegistry.getQuest(entry.getKey());
                if (q != null && q.isUpgrade()) return q;
            }
        }
        return null;
    }

    private PlayerQuestState getState(String questId) {
        // Returns null when there is no client or player, or when no state is stored under
        // questId.
        if (field_22787 == null || field_22787.field_1724 == null) return null;
        return ((QuestHolder) field_22787.field_1724).pelrotix$getQuestStates().get(questId);
    }

    private int statusColor(QuestStatus status) {
        // READY_TO_CLAIM reuses the colour of finished task lines; every status other than the two
        // listed shares the last colour.
        return switch (status) {
            case READY_TO_CLAIM -> 0xFF4CAF50;
            case IN_PROGRESS    -> 0xFFFFEB3B;
            default             -> 0xFFBDBDBD;
        };
    }

    private String getEntityName(String entityId) {
        try {
            class_1299<?> type = class_7923.field_41177.method_17966(
                    class_2960.method_60654(entityId)).orElse(null);
            // Falls back to the raw id when no entity type is registered under it, and the catch
            // does the same for any exception during lookup.
            if (type == null) return entityId;
            return type.method_5897().getString();
        } catch (Exception e) { return entityId; }
    }

    private String getItemName(String itemId) {
        try {
            class_1792 item = class_7923.field_41178.method_17966(
                    class_2960.method_60654(itemId)).orElse(class_1802.field_8162); // AIR
            // The lookup defaults to class_1802.field_8162, so a missing id and an id naming that
            // item both return the raw string.
            if (item == class_1802.field_8162) return itemId;
            return new class_1799(item).method_7964().getString();
        } catch (Exception e) { return itemId; }
    }
}
