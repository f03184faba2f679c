// Stand-in for Minecraft 1.21.1 BlockBehaviour (intermediary class_4970); plain, written from the mod's call sites.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Block behaviour defaults; blocks override what they change. */
public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return class_259.block();
    }

    /**
     * The empty body keeps block entities, while Minecraft's default removes the block entity when
     * the block changes.
     */
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.EMPTY.defaultFluidState();
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level,
                                     class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    /** A codec that builds the block from fresh default properties. */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {
            @Override
            public B decode(class_2487 input) {
                return factory.apply(class_2251.method_9637());
            }
        };
    }

    /** Block settings; the chain setters only store their values. */
    public static class class_2251 {
        class_2498 sound;
        ToIntFunction<class_2680> lightEmission = state -> 0;
        float strength;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean requiresCorrectToolForDrops;
        boolean replaceable;
        class_3620 mapColor;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9626(class_2498 sound) {
            this.sound = sound;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public class_2251 method_9632(float strength) {
            this.strength = strength;
            return this;
        }

        public class_2251 method_9634() {
            // Only collision is turned off, while Minecraft's noCollission also sets canOcclude to
            // false.
            hasCollision = false;
            return this;
        }

        public class_2251 method_22488() {
            canOcclude = false;
            return this;
        }

        public class_2251 method_29292() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /** Placing a block may replace this one (air, water). */
        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }
    }

    /** What every block state can answer; it asks its block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        private class_2680 self() {
            return (class_2680) this;
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public class_1269 useWithoutItem(class_1937 level, class_1657 player, class_3965 hit) {
            return owner.method_55766(self(), level, hit.getBlockPos(), player, hit);
        }

        public int getLightEmission() {
            return owner.properties.lightEmission.applyAsInt(self());
        }

        public class_265 getShape(class_1922 level, class_2338 pos) {
            // The context is null here, while Minecraft passes CollisionContext.empty().
            return owner.method_9530(self(), level, pos, null);
        }

        public class_3610 getFluidState() {
            return owner.method_9545(self());
        }

        public boolean isAir() {
            // Only this block counts as air, while Minecraft also counts cave and void air.
            return owner == class_2246.field_10124;
        }

        public boolean method_26166(class_1750 context) {
            // The held item is ignored, while Minecraft's default refuses replacement when the
            // held item is this block's own item.
            return owner.properties.replaceable;
        }
    }
}
