// Stand-in for Minecraft 1.21.1 MinecraftServer: the integrated server with one level and its players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_746;

public class MinecraftServer {
    private final class_1937 overworld = new class_1937(false);
    private final List<class_3222> players = new ArrayList<>();

    public class_1937 overworld() {
        return overworld;
    }

    public List<class_3222> players() {
        return players;
    }

    /**
     * Runs the task at once on the caller's thread; the game's server queues tasks sent from other
     * threads and runs them on its own thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /** One game tick: each player's open menus send their changes to the client, as the game does every tick. */
    public void tick() {
        for (class_3222 player : players) {
            player.inventoryMenu.method_7623();
            if (player.containerMenu != player.inventoryMenu) player.containerMenu.method_7623();
        }
    }

    /** Runs every server-data reload listener over the class path's data/. */
    public void reloadResources() {
        // Only the listeners registered with the helper run, one after another on this thread; the
        // game's reload also runs its own listeners and works off-thread.
        class_3300 manager = new class_3300(MinecraftServer.class.getClassLoader());
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).listeners()) {
            listener.reload(manager);
        }
    }

    /** Connects {@code client}: a server player and the client's local player, linked, then JOIN. */
    public class_3222 placeNewPlayer(class_310 client) {
        if (client.level == null) client.level = new class_1937(true);
        client.field_1724 = new class_746(client, client.level);
        class_3222 player = new class_3222(this, overworld);
        link(player, client.field_1724, new class_3244(player));
        players.add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection,
                payload -> ServerPlayNetworking.send(player, payload), this);
        return player;
    }

    /** A new server player for the same client and connection, restored from {@code old} (fires COPY_FROM). */
    public class_3222 respawn(class_3222 old) {
        class_3222 player = new class_3222(this, overworld);
        link(player, old.client, old.connection);
        player.restoreFrom(old, false);
        players.set(players.indexOf(old), player);
        return player;
    }

    private static void link(class_3222 player, class_746 clientPlayer, class_3244 connection) {
        player.client = clientPlayer;
        player.inventoryMenu.remote = clientPlayer.inventoryMenu;
        clientPlayer.serverPlayer = player;
        player.connection = connection;
        connection.field_14140 = player;
    }
}
