// Stand-in for Minecraft 1.21.1 FormattedCharSequence (intermediary class_5481); plain, written from the mod's call sites.
package net.minecraft;

/** One line of resolved text (e.g. a wrapped line). */
public interface class_5481 {
    String getString();

    static class_5481 of(String text) {
        return () -> text;
    }
}
