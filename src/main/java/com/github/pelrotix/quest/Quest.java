/*
 * Plain fields filled by Gson reflection from a quest JSON file, exposed through getters; the only
 * setter, setQuestId, lets the id be set after parsing. Missing JSON keys leave fields null, zero
 * or false. getTasks hides a missing tasks block behind a shared empty Tasks, but its lists and
 * the rewards list may still be null, so callers have to check them. Per-player progress uses the
 * combined kill-then-item slot order described on Tasks.
 */
package com.github.pelrotix.quest;

import java.util.List;

/**
 * Gson model of one quest JSON file. Title and description are translation keys. An upgrade quest
 * is started by putting its input pouch into the table and yields its output pouch.
 */
public class Quest {

    /** Returned by getTasks() when the JSON has no tasks; static, so Gson never writes it. */
    private static final Tasks NO_TASKS = new Tasks();

    /**
     * May be absent from the JSON; setQuestId is the only way to change it after parsing.
     */
    private String questId;
    private String title;
    private String description;
    private boolean upgrade;
    private String inputPouch;
    private String outputPouch;
    private Tasks tasks;
    /**
     * Null when the JSON has no rewards.
     */
    private List<Reward> rewards;

    public String getQuestId() { return questId; }

    public void setQuestId(String questId) { this.questId = questId; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public boolean isUpgrade() { return upgrade; }

    /** Whether this is an upgrade quest started by the pouch item with this id. */
    public boolean acceptsInput(String itemId) {
        // upgrade is checked first, so a quest that is not an upgrade refuses every item. itemId
        // must not be null, while a null inputPouch just gives false.
        return upgrade && itemId.equals(inputPouch);
    }

    public String getOutputPouch() { return outputPouch; }

    /** Never null; its lists may be. */
    public Tasks getTasks() { return tasks != null ? tasks : NO_TASKS; }

    public List<Reward> getRewards() { return rewards; }

    /**
     * Progress slots count kills first, then items: kill task i is slot i, item task i is slot
     * kills.size() + i.
     */
    public static class Tasks {
        /**
         * Example: with two kill tasks, item task 0 is progress slot 2.
         */
        private List<KillTask> kills;
        private List<ItemTask> items;

        public List<KillTask> getKills() { return kills; }

        public List<ItemTask> getItems() { return items; }
    }

    /** Kill {@code amount} entities of type {@code entity}, optionally with {@code requiredWeapon}. */
    public static class KillTask {
        private String entity;
        private int amount;
        private String requiredWeapon;

        public String getEntity() { return entity; }

        public int getAmount() { return amount; }

        public String getRequiredWeapon() { return requiredWeapon; }
    }

    /** Hand in {@code amount} of {@code item} (upgrade quests, at the table). */
    public static class ItemTask {
        private String item;
        private int amount;

        public String getItem() { return item; }

        public int getAmount() { return amount; }
    }

    /** {@code amount} of the item {@code id}, given on claim. */
    public static class Reward {
        private String id;
        private int amount;

        public String getId() { return id; }

        public int getAmount() { return amount; }
    }
}
