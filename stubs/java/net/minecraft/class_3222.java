// Stand-in for Minecraft 1.21.1 ServerPlayer (intermediary class_3222); plain, written from the mod's call sites.
package net.minecraft;

import java.util.OptionalInt;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

/** The server side of a player; {@code client} is its in-process client counterpart. */
public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public class_3244 connection;
    public class_746 client;
    private int containerCounter;

    public class_3222(MinecraftServer server, class_1937 level) {
        super(level);
        this.server = server;
    }

    /**
     * Builds the server menu, its client copy from the menu type and the client screen, links the two
     * menus and sends the first contents.
     */
    @Override
    public OptionalInt method_17355(class_3908 provider) {
        if (containerMenu != inventoryMenu) {
            closeContainer();
        }
        // The counter never wraps here; Minecraft's cycles through 1 to 100.
        int id = ++containerCounter;
        class_1703 menu = provider.createMenu(id, method_31548(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        class_1661 clientInventory = client.method_31548();
        class_1703 clientMenu = menu.getType().create(id, clientInventory);
        menu.remote = clientMenu;
        containerMenu = menu;
        menu.method_7623();
        client.containerMenu = clientMenu;
        class_310.method_1551().method_1507(class_3929.create(menu.getType(), clientMenu, clientInventory, provider.method_5476()));
        return OptionalInt.of(id);
    }

    /** Messages also reach the client player. */
    @Override
    public void method_7353(class_2561 message, boolean actionBar) {
        super.method_7353(message, actionBar);
        if (client != null) {
            client.method_7353(message, actionBar);
        }
    }

    public void restoreFrom(class_3222 old, boolean alive) {
        // Copies no player state itself, only running the COPY_FROM listeners; Minecraft's
        // restoreFrom copies the old player's state as well.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, this, alive);
    }
}
