// Stand-in for Minecraft 1.21.1 FormattedText (intermediary class_5348); plain, written from the mod's call sites.
package net.minecraft;

public interface class_5348 {
    String getString();
}
