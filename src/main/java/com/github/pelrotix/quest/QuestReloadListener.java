/*
 * Receives the prepared map, one JsonElement per resource id found under the quests directory, and
 * hands it whole to QuestManager.apply; turning the elements into Quest objects is left to that
 * method.
 */
package com.github.pelrotix.quest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

/**
 * Server-data reload listener over data/&lt;ns&gt;/quests/*.json; hands the parsed files,
 * keyed by id, to {@link QuestManager#apply}.
 */
public class QuestReloadListener extends class_4309 {

    public QuestReloadListener() {
        // The Gson instance and the directory name go to the base class, which reads the files
        // before this listener's method runs.
        super(new Gson(), "quests");
    }

    @Override
    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 manager, class_3695 profiler) {
        QuestManager.apply(prepared);
    }
}
