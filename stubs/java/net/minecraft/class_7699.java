// Stand-in for Minecraft 1.21.1 FeatureFlagSet (intermediary class_7699); plain, written from the mod's call sites.
package net.minecraft;

/** A set of enabled features; the stand-in has no feature flags. */
public final class class_7699 {
}
