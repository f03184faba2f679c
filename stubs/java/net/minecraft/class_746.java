// Stand-in for Minecraft 1.21.1 LocalPlayer (intermediary class_746); plain, written from the mod's call sites.
package net.minecraft;

/** The client's own player; {@code serverPlayer} is its server counterpart in the same JVM. */
public class class_746 extends class_1657 {
    public class_3222 serverPlayer;

    public class_746(class_310 minecraft, class_1937 clientLevel) {
        super(clientLevel);
    }

    /** Closes the server menu, then falls back to the own inventory menu (the screen is left alone). */
    @Override
    public void closeContainer() {
        // Calls the server player directly, where Minecraft sends a close packet.
        serverPlayer.closeContainer();
        containerMenu = inventoryMenu;
    }
}
