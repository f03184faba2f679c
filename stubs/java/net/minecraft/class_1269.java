// Stand-in for Minecraft 1.21.1 InteractionResult (intermediary class_1269); plain, written from the mod's call sites.
package net.minecraft;

public enum class_1269 {
    SUCCESS, CONSUME, PASS, FAIL;

    /** SUCCESS on the client, CONSUME on the server. */
    public static class_1269 method_29236(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
