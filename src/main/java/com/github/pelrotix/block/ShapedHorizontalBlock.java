/*
 * Lets waterloggable blocks face one of the horizontal directions and picks their hitbox from a
 * per-facing map built out of a single north shape. The constructor sets the default state and the
 * shape map. Placement chooses the facing and records whether the target position already held
 * class_3612.field_15910. From then on, the WATERLOGGED flag drives both the fluid state the block
 * reports and the fluid tick it schedules on neighbour updates.
 */
package com.github.pelrotix.block;

import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

/**
 * Shared base for waterloggable horizontal blocks whose hitbox is rotated from a north-facing shape.
 */
public abstract class ShapedHorizontalBlock extends class_2383 implements class_3737 {

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    private final Map<class_2350, class_265> shapes;
    /**
     * When true, the placed block keeps the placement direction as its facing. When false, it
     * takes that direction's method_10153 result instead.
     */
    private final boolean invertPlacement;

    protected ShapedHorizontalBlock(class_4970.class_2251 settings, class_265 northShape, boolean invertPlacement) {
        super(settings);
        this.invertPlacement = invertPlacement;
        // The default state faces class_2350.field_11043 and is not waterlogged. Both properties
        // must be among those added in method_9515, or setting them here fails.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2383.field_11177, class_2350.field_11043)
                .method_11657(WATERLOGGED, false));
        // Built once per instance from the north shape and reused for every shape query.
        this.shapes = ShapeUtil.horizontalShapeMap(northShape);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        // Looks up the state's facing in the map. If the map has no entry for that facing, it
        // falls back to the north shape.
        return this.shapes.getOrDefault(state.method_11654(class_2383.field_11177), this.shapes.get(class_2350.field_11043));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8042();
        // Checks the fluid already at the target position, so placing into class_3612.field_15910
        // starts the block waterlogged.
        boolean water = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564()
                .method_11657(class_2383.field_11177, invertPlacement ? direction : direction.method_10153())
                .method_11657(WATERLOGGED, water);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports class_3612.field_15910.method_15729(false). Otherwise the
        // parent decides.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // While waterlogged, schedules a fluid tick at this position using the delay from
        // method_15789. The returned state still comes from the parent.
        if (state.method_11654(WATERLOGGED)) {
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only these two properties exist on this block's states. A subclass that needs more must
        // override this method and add them.
        builder.method_11667(class_2383.field_11177, WATERLOGGED);
    }
}
