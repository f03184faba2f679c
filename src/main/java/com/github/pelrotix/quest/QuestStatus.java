/*
 * Lists the three quest states in lifecycle order, each paired with the translation key used to
 * display it.
 */
package com.github.pelrotix.quest;

public enum QuestStatus {
    IN_PROGRESS("gui.pelrotix.quests.status.in_progress"),
    READY_TO_CLAIM("gui.pelrotix.quests.status.ready"),
    COMPLETED("gui.pelrotix.quests.status.completed");

    private final String translationKey;

    QuestStatus(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
