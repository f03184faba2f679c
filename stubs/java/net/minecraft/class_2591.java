// Stand-in for Minecraft 1.21.1 BlockEntityType (intermediary class_2591); plain, written from the mod's call sites.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> validBlocks;

    private class_2591(class_5559<? extends T> factory, Set<class_2248> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T create(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    public boolean isValid(class_2680 state) {
        return validBlocks.contains(state.method_26204());
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> validBlocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... validBlocks) {
            // Set.of throws IllegalArgumentException on a block listed twice; vanilla's
            // ImmutableSet.copyOf drops the duplicate.
            return new class_2592<>(factory, Set.of(validBlocks));
        }

        /** Vanilla takes a DataFixerUpper type here, which the stand-in does not have; it is ignored. */
        public class_2591<T> method_11034(Object dataType) {
            return new class_2591<>(factory, validBlocks);
        }
    }
}
