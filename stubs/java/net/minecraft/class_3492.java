// Stand-in for Minecraft 1.21.1 StructurePlaceSettings (intermediary class_3492); plain, written from the mod's call sites.
package net.minecraft;

/** Placement settings; the stand-in places without rotation, mirroring or bounds. */
public class class_3492 {
}
