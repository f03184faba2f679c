/*
 * Holds one mutable status and a map from task slot index to progress for one player and one
 * quest; the map starts empty, is never replaced, and is shared by reference through
 * getTaskProgress.
 */
package com.github.pelrotix.quest;

import java.util.HashMap;
import java.util.Map;

/** One player's status and task progress for one quest. */
public class PlayerQuestState {

    private QuestStatus status;
    /** Task index (kills first, then items) &rarr; progress. */
    private final Map<Integer, Integer> taskProgress = new HashMap<>();

    public PlayerQuestState(QuestStatus status) {
        this.status = status;
    }

    public QuestStatus getStatus() { return status; }

    public void setStatus(QuestStatus status) { this.status = status; }

    /** The live map; callers change progress through it. */
    public Map<Integer, Integer> getTaskProgress() { return taskProgress; }
}
