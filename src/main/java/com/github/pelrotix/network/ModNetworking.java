/*
 * Wires every payload record in this package to its handler through the NetworkPlatform service,
 * and offers two send helpers that just delegate to it. Serverbound handlers get the payload plus
 * the sending player: quest ids go straight to QuestActions, lamp changes are checked and applied
 * here, and the pouch request opens a menu. Clientbound handlers pass the decoded data to
 * QuestClientRegistry or PelroTixClient.
 */
package com.github.pelrotix.network;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.block.LampBlock;
import com.github.pelrotix.client.PelroTixClient;
import com.github.pelrotix.inventory.PouchMenu;
import com.github.pelrotix.item.PouchItem;
import com.github.pelrotix.platform.NetworkPlatform;
import com.github.pelrotix.quest.QuestActions;
import com.github.pelrotix.quest.QuestClientRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_747;
import net.minecraft.class_8710;

/**
 * Centralised packet registration. Call {@link #registerAll()} once at startup to register
 * every payload type together with its handler.
 */
public final class ModNetworking {
    private ModNetworking() {}

    public static void registerAll() {
        NetworkPlatform net = NetworkPlatform.get();
        // Server-bound.
        net.registerServerbound(SetLampLevelPayload.TYPE, SetLampLevelPayload.CODEC, ModNetworking::handleSetLampLevel);
        net.registerServerbound(OpenEquippedPouchPayload.TYPE, OpenEquippedPouchPayload.CODEC, ModNetworking::handleOpenEquippedPouch);
        // Quest ids are not checked here; QuestActions.accept and QuestActions.claim receive them
        // as sent, together with the sending player.
        net.registerServerbound(AcceptQuestPayload.TYPE, AcceptQuestPayload.CODEC,
                (p, sp) -> QuestActions.accept(sp, p.questId()));
        net.registerServerbound(ClaimRewardPayload.TYPE, ClaimRewardPayload.CODEC,
                (p, sp) -> QuestActions.claim(sp, p.questId()));
        // Client-bound.
        net.registerClientbound(OpenLampScreenPayload.TYPE, OpenLampScreenPayload.CODEC, ModNetworking::handleOpenLampScreen);
        net.registerClientbound(SyncQuestsPayload.TYPE, SyncQuestsPayload.CODEC,
                p -> QuestClientRegistry.setQuests(p.quests()));
        net.registerClientbound(QuestStatePayload.TYPE, QuestStatePayload.CODEC,
                p -> PelroTixClient.applyQuestState(p.data()));
    }

    public static void sendToServer(class_8710 packet) {
        NetworkPlatform.get().sendToServer(packet);
    }

    public static void sendToPlayer(class_3222 player, class_8710 packet) {
        NetworkPlatform.get().sendToPlayer(player, packet);
    }

    private static void handleSetLampLevel(SetLampLevelPayload p, class_3222 sp) {
        class_1937 world = sp.method_37908();
        // pos comes straight from the client, so the reach and block-type tests below both run
        // before the world is touched.
        class_2338 pos = p.pos();
        // Only lamps within menu reach of the player (8 blocks) can be changed.
        if (sp.method_5707(class_243.method_24953(pos)) > 64.0) return;
        class_2680 cur = world.method_8320(pos);
        // Any block other than a LampBlock is left as it is, since the state written below sets
        // LampBlock.LEVEL and LampBlock.LIT.
        if (!(cur.method_26204() instanceof LampBlock)) return;
        // The level from the client is clamped to 0..15, so -4 becomes 0 and 20 becomes 15; LIT is
        // then true for every level from 1 up.
        int lvl = class_3532.method_15340(p.level(), 0, 15);
        // Flag 3: notify neighbours and send the change to clients.
        world.method_8652(pos, cur.method_11657(LampBlock.LEVEL, lvl).method_11657(LampBlock.LIT, lvl > 0), 3);
    }

    private static void handleOpenEquippedPouch(OpenEquippedPouchPayload p, class_3222 sp) {
        // Reads the equipped stack through the PouchHolder cast; the menu opens only when that
        // stack's item is a PouchItem, otherwise the request does nothing.
        class_1799 pouch = ((PouchHolder) sp).pelrotix$getPouch();
        if (pouch.method_7909() instanceof PouchItem) {
            sp.method_17355(new class_747(
                    (id, inv, p2) -> new PouchMenu(id, inv, pouch),
                    pouch.method_7964()));
        }
    }

    /**
     * Clientbound handler that forwards position and level unchanged to
     * PelroTixClient.openLampScreen.
     */
    private static void handleOpenLampScreen(OpenLampScreenPayload p) {
        PelroTixClient.openLampScreen(p.pos(), p.level());
    }
}
