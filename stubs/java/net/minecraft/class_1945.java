// Stand-in for Minecraft 1.21.1 LevelWriter (intermediary class_1945); plain, written from the mod's call sites.
package net.minecraft;

public interface class_1945 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
