// Stand-in for Minecraft 1.21.1 BundleContents (intermediary class_9276); plain, written from the mod's call sites.
package net.minecraft;

import java.util.List;

/** The stacks inside a bundle. */
public record class_9276(List<class_1799> items) {
    public static final class_9276 EMPTY = new class_9276(List.of());
}
