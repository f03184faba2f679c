// Stand-in for Minecraft 1.21.1 ChestMenu (intermediary class_1707); plain, written from the mod's call sites.
package net.minecraft;

/** A chest-style menu: rows of nine container slots over the player inventory. */
public class class_1707 extends class_1703 {
    private final class_1263 container;
    private final int rows;

    private class_1707(class_3917<?> type, int id, class_1661 inventory, class_1263 container, int rows) {
        super(type, id);
        this.container = container;
        this.rows = rows;
        // The container's size is not checked here, unlike Minecraft, which throws when it holds
        // fewer than rows × 9 slots.
        container.method_5435(inventory.field_7546);
        for (int i = 0; i < rows * 9; i++) {
            method_7621(new class_1735(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        inventorySlots(inventory, 103 + (rows - 4) * 18);
    }

    public static class_1707 method_19245(int id, class_1661 inventory, class_1263 container) {
        return new class_1707(class_3917.GENERIC_9x3, id, inventory, container, 3);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return container.method_5443(player);
    }

    /** Container to the player inventory (from the end), player inventory to the container. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        int size = rows * 9;
        return index < size ? moveSlot(index, size, field_7761.size(), true) : moveSlot(index, 0, size, false);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        container.method_5432(player);
    }
}
