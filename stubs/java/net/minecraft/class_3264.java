// Stand-in for Minecraft 1.21.1 PackType (intermediary class_3264); plain, written from the mod's call sites.
package net.minecraft;

/**
 * Only data packs here; Minecraft's PackType also has client resources.
 */
public enum class_3264 {
    /** Data packs (server side). */
    field_14190
}
