/*
 * Keeps the server's quest definitions in a static map keyed by quest id, rebuilt in full whenever
 * apply receives new JSON data. Its lookups serve quest acceptance, claiming and kill handling.
 * serialize produces the JSON strings that QuestSync sends, so the client registry can rebuild the
 * same map.
 */
package com.github.pelrotix.quest;

import com.github.pelrotix.PelroTix;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Server-side manager for quest definitions loaded from JSON data.
 */
public final class QuestManager {
    private static final Gson GSON = new Gson();
    private static final Map<String, Quest> QUESTS = new HashMap<>();

    private QuestManager() {}

    /** Rebuilds the quest index from freshly-loaded JSON data. */
    public static void apply(Map<class_2960, JsonElement> object) {
        QUESTS.clear();
        for (Map.Entry<class_2960, JsonElement> entry : object.entrySet()) {
            try {
                Quest quest = GSON.fromJson(entry.getValue(), Quest.class);
                // When the JSON has no questId, the id is taken from the entry's key through
                // method_12832.
                if (quest.getQuestId() == null) {
                    quest.setQuestId(entry.getKey().method_12832());
                }
                // Duplicate ids overwrite each other, and which one remains depends on map
                // iteration order. An entry that fails to parse is logged and skipped.
                QUESTS.put(quest.getQuestId(), quest);
            } catch (Exception e) {
                PelroTix.LOGGER.error("Failed to parse quest {}", entry.getKey(), e);
            }
        }
        PelroTix.LOGGER.info("Loaded {} quests", QUESTS.size());
    }

    /**
     * Returns the live map, so changes made through it alter the registry itself.
     */
    public static Map<String, Quest> getQuests() { return QUESTS; }

    public static Quest getQuest(String id) { return QUESTS.get(id); }

    public static Quest getUpgradeQuestForInput(String itemId) {
        if (itemId == null) return null;
        for (Quest quest : QUESTS.values()) {
            if (quest.isUpgrade() && quest.acceptsInput(itemId)) {
                return quest;
            }
        }
        return null;
    }

    /** Serializes all quests to JSON strings for network sync. */
    public static List<String> serialize() {
        List<String> jsons = new ArrayList<>(QUESTS.size());
        for (Quest quest : QUESTS.values()) {
            jsons.add(GSON.toJson(quest));
        }
        return jsons;
    }
}
