// Stand-in for Fabric Loader's launcher: runs the mods' entrypoints, then starts the integrated server and its client.
package net.fabricmc.loader.launch;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.quest.QuestClientRegistry;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    /** The running game: the integrated server, its client and the connected player on both sides. */
    public record Game(MinecraftServer server, class_310 client, class_3222 serverPlayer, class_746 clientPlayer) {}

    private static Game game;

    private Launcher() {}

    /** Starts the game once per JVM; later calls return the same game. */
    public static synchronized Game boot() {
        if (game != null) return game;
        try {
            class_7923.bootstrap();
            List<JsonObject> mods = MixinAgent.mods();
            // Each entry is taken as a class name and built with its public no-argument
            // constructor; Fabric's default adapter also accepts Class::member references, which
            // fail here with a ReflectiveOperationException.
            for (String name : entrypoints(mods, "main")) {
                ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
            }
            for (String name : entrypoints(mods, "client")) {
                ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Fabric stand-in could not start the mods", e);
        }
        class_310 client = new class_310();
        MinecraftServer server = new MinecraftServer();
        server.reloadResources();
        class_3222 player = server.placeNewPlayer(client);
        return game = new Game(server, client, player, client.field_1724);
    }

    private static List<String> entrypoints(List<JsonObject> mods, String key) {
        return mods.stream().flatMap(mod -> MixinAgent.strings(mod.getAsJsonObject("entrypoints"), key).stream()).toList();
    }

    public static void main(String[] args) throws IOException {
        Game game = boot();
        for (JsonObject mod : MixinAgent.mods()) {
            String id = mod.get("id").getAsString();
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            System.out.println("Mod " + id + " " + mod.get("version").getAsString()
                    + ": main " + MixinAgent.strings(entrypoints, "main")
                    + ", client " + MixinAgent.strings(entrypoints, "client")
                    + ", mixin configs " + MixinAgent.strings(mod, "mixins"));
            System.out.println("  registered under " + id + ": blocks " + count(class_7923.field_41175, id)
                    + ", items " + count(class_7923.field_41178, id)
                    + ", creative tabs " + count(class_7923.field_44687, id)
                    + ", block entity types " + count(class_7923.field_41181, id)
                    + ", menus " + count(class_7923.field_41187, id)
                    + ", data components " + count(class_7923.field_49658, id)
                    + ", structure processors " + count(class_7923.field_41161, id));
        }
        System.out.println("Menu screens registered: " + class_3929.count());
        System.out.println("Client received quests: " + new TreeSet<>(QuestClientRegistry.getQuests().keySet()));
        Map<String, Object> states = new TreeMap<>();
        if (game.clientPlayer() instanceof QuestHolder holder) {
            holder.pelrotix$getQuestStates().forEach((quest, state) -> states.put(quest, state.getStatus()));
        }
        System.out.println("Client quest state: " + states);
        System.out.println("Mixins applied: server player is a PouchHolder " + (game.serverPlayer() instanceof PouchHolder)
                + ", inventory menu slots " + game.serverPlayer().inventoryMenu.field_7761.size());
    }

    private static long count(class_2378<?> registry, String namespace) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).count();
    }
}
