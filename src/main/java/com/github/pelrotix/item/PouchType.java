package com.github.pelrotix.item;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Defines the available pouch tiers and the pixel layout of their slots in the container UI.
 * Slot positions are pixel offsets relative to the slot grid origin, with each slot
 * occupying an 18×18 px cell.
 */
public enum PouchType {

    /**
     * The position list fixes both the slot count and the slot index order. Example: IMPROVED has
     * 6 slots, at x 0, 18 and 36 on rows y 0 and 18.
     */
    BASIC(2, 2, generateRectGrid(2, 2)),
    IMPROVED(3, 2, generateRectGrid(3, 2)),
    ADVANCED(4, 2, generateRectGrid(4, 2)),
    COVETED(3, 3, generateRectGrid(3, 3)),
    WARRIOR(5, 2, generateWarriorGrid()),
    FINAL(3, 4, generateRectGrid(3, 4));

    private final int cols;
    private final int rows;
    private final List<SlotPos> slotPositions;

    PouchType(int c, int r, List<SlotPos> slots) {
        this.cols = c;
        this.rows = r;
        // Copied to an immutable list, so getSlotPositions() callers cannot change the layout.
        this.slotPositions = ImmutableList.copyOf(slots);
    }

    /**
     * Counts positions rather than multiplying cols by rows, so a custom layout sets its own size.
     */
    public int getSlotCount() {
        return slotPositions.size();
    }

    public List<SlotPos> getSlotPositions() {
        return slotPositions;
    }

    private static List<SlotPos> generateRectGrid(int cols, int rows) {
        ImmutableList.Builder<SlotPos> builder = ImmutableList.builder();
        // Row-major order: index 0 is top-left, and the index grows along the row before moving
        // down.
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                builder.add(new SlotPos(x * 18, y * 18));
            }
        }
        return builder.build();
    }

    private static List<SlotPos> generateWarriorGrid() {
        // 5 columns, 2 rows; the last column sits 2 px further right than a regular grid:
        // x-positions per column = {0,18,36,54,74}.
        ImmutableList.Builder<SlotPos> builder = ImmutableList.builder();
        // Ten slots in row-major order, matching the indexing of the rectangular grids.
        int[] xs = {0, 18, 36, 54, 74};
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 5; col++) {
                builder.add(new SlotPos(xs[col], row * 18));
            }
        }
        return builder.build();
    }

    public static class SlotPos {
        public final int x;
        public final int y;

        public SlotPos(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
