// Stand-in for Minecraft 1.21.1 ProfilerFiller (intermediary class_3695); the stand-in profiles nothing.
package net.minecraft;

public interface class_3695 {
    class_3695 INACTIVE = new class_3695() {};
}
