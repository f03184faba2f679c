// Stand-in for Minecraft 1.21.1 StringRepresentable (intermediary class_3542); plain, written from the mod's call sites.
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
