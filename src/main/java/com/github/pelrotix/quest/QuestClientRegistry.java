/*
 * Holds on the client the quest definitions the server sends as JSON strings, keyed by quest id,
 * and answers the same lookups that QuestManager answers on the server.
 */
package com.github.pelrotix.quest;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client-side registry of the quest definitions received from the server.
 */
public class QuestClientRegistry {
    private static final Map<String, Quest> QUESTS = new HashMap<>();
    private static final Gson GSON = new Gson();

    public static void setQuests(List<String> jsons) {
        // Each call replaces the whole set. A string that fails to parse is printed and skipped,
        // and the remaining strings still load.
        QUESTS.clear();
        for (String json : jsons) {
            try {
                Quest quest = GSON.fromJson(json, Quest.class);
                QUESTS.put(quest.getQuestId(), quest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Map<String, Quest> getQuests() {
        return QUESTS;
    }

    public static Quest getQuest(String id) {
        return QUESTS.get(id);
    }

    public static Quest getUpgradeQuestForInput(String itemId) {
        if (itemId == null) return null;
        // Returns the first matching upgrade quest in HashMap order, so when several quests match,
        // which one is returned is not fixed.
        for (Quest quest : QUESTS.values()) {
            if (quest.isUpgrade() && quest.acceptsInput(itemId)) {
                return quest;
            }
        }
        return null;
    }
}
