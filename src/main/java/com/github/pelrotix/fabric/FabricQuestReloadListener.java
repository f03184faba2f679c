/*
 * Adapts the shared QuestReloadListener to Fabric's resource reload API, which identifies the
 * listener by the pelrotix:quests id.
 */
package com.github.pelrotix.fabric;

import com.github.pelrotix.quest.QuestReloadListener;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_2960;

public class FabricQuestReloadListener extends QuestReloadListener
        implements IdentifiableResourceReloadListener {

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655("pelrotix", "quests");
    }
}
