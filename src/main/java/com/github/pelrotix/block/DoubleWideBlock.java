/*
 * Makes one logical block from two horizontally adjacent states that HALF tells apart. Placement
 * checks the cell clockwise of the facing, keeps the LEFT half at the clicked spot and then writes
 * the RIGHT half beside it. partnerPos and getMainPos convert between the two cells using only
 * facing and HALF. Each half's outline is looked up in a per-facing map built once in the
 * constructor from the north-facing shapes. Replacing either half with another block clears its
 * partner, whose own removal call then finds no partner and stops.
 */
package com.github.pelrotix.block;

import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * A horizontal block two blocks wide. The LEFT half is the main one; the RIGHT half sits
 * clockwise of it (east when facing north). Subclasses supply the codec.
 */
public abstract class DoubleWideBlock extends class_2383 {

    /**
     * Its values use the lower-case names from Half.method_15434, so states read half=left or
     * half=right.
     */
    public static final class_2754<Half> HALF = class_2754.method_11850("half", Half.class);

    /**
     * One shape per facing for each half; both maps are filled in the constructor and only read
     * after that.
     */
    private final Map<class_2350, class_265> leftShapes;
    private final Map<class_2350, class_265> rightShapes;

    /**
     * Subclasses pass the outline of each half as it is when facing north; the default state is
     * north and LEFT.
     */
    protected DoubleWideBlock(class_4970.class_2251 settings, class_265 northLeftShape, class_265 northRightShape) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2383.field_11177, class_2350.field_11043)
                .method_11657(HALF, Half.LEFT));
        this.leftShapes = ShapeUtil.horizontalShapeMap(northLeftShape);
        this.rightShapes = ShapeUtil.horizontalShapeMap(northRightShape);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        // This relies on the map holding an entry for every facing the state can take, since get
        // returns null for a missing key.
        Map<class_2350, class_265> shapes = state.method_11654(HALF) == Half.LEFT ? leftShapes : rightShapes;
        return shapes.get(state.method_11654(class_2383.field_11177));
    }

    /** Faces the player; null when the spot for the RIGHT half cannot be replaced. */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_8042().method_10153();
        // method_10170 is the clockwise turn, so with a north facing the right half goes one block
        // east, which is where the test looks for it.
        class_2338 rightPos = ctx.method_8037().method_10093(facing.method_10170());
        if (!ctx.method_8045().method_8320(rightPos).method_26166(ctx)) return null;
        return this.method_9564().method_11657(class_2383.field_11177, facing).method_11657(HALF, Half.LEFT);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // This is the same state with HALF switched to RIGHT, so both halves always share the
        // facing chosen at placement.
        level.method_8652(partnerPos(pos, state), state.method_11657(HALF, Half.RIGHT), 3);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Removing either half removes the other one, if it is still this block's other half.
        if (!state.method_27852(newState.method_26204())) {
            // For LEFT this steps clockwise; for RIGHT it steps back to the main cell through
            // getMainPos.
            class_2338 other = partnerPos(pos, state);
            class_2680 otherState = level.method_8320(other);
            // Example: breaking the RIGHT half east of the LEFT clears the LEFT, whose own call
            // then looks east, finds air and does nothing more.
            if (otherState.method_27852(this) && otherState.method_11654(HALF) != state.method_11654(HALF)) {
                level.method_8652(other, class_2246.field_10124.method_9564(), 3);
            }
        }
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2383.field_11177, HALF);
    }

    /** Position of the LEFT half, which holds the block's data. */
    public class_2338 getMainPos(class_2338 pos, class_2680 state) {
        // method_10160 steps the opposite way from the placement step: with a north facing, a
        // RIGHT half at x+1 maps back to x.
        return state.method_11654(HALF) == Half.LEFT ? pos
                : pos.method_10093(state.method_11654(class_2383.field_11177).method_10160());
    }

    private class_2338 partnerPos(class_2338 pos, class_2680 state) {
        return state.method_11654(HALF) == Half.LEFT
                ? pos.method_10093(state.method_11654(class_2383.field_11177).method_10170())
                : getMainPos(pos, state);
    }

    public enum Half implements class_3542 {
        LEFT,
        RIGHT;

        @Override
        public String method_15434() {
            // Locale.ROOT keeps the names fixed whatever the default locale is, so LEFT always
            // becomes left.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
