// Stand-in for Minecraft 1.21.1 RandomSource (intermediary class_5819); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    double method_43058();

    /** Seeded like java.util.Random, giving its nextDouble sequence. */
    static class_5819 method_43049(long seed) {
        return new Random(seed)::nextDouble;
    }
}
