// Stand-in for Minecraft 1.21.1 LevelReader (intermediary class_4538); plain, written from the mod's call sites.
package net.minecraft;

/**
 * Declares none of LevelReader's queries.
 */
public interface class_4538 extends class_1922 {
}
