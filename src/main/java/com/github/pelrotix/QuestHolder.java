package com.github.pelrotix;

import com.github.pelrotix.quest.PlayerQuestState;

import java.util.Map;

/**
 * Exposes per-player quest progress attached to the player, so item and
 * block code can read and advance quest state.
 */
public interface QuestHolder {

    /** Map of quest id &rarr; state. */
    Map<String, PlayerQuestState> pelrotix$getQuestStates();

    /** Whether the player has ever used the table block. */
    boolean pelrotix$hasInteracted();

    /**
     * Set to true on a player's first table use in TableBlock, which also sends a one-time quest
     * sync.
     */
    void pelrotix$setInteracted(boolean interacted);
}
