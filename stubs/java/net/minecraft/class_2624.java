// Stand-in for Minecraft 1.21.1 BaseContainerBlockEntity (intermediary class_2624); plain, written from the mod's call sites.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A block entity container over the item list of method_11282, opened as a menu. */
public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected abstract class_2371<class_1799> method_11282();

    protected abstract void method_11281(class_2371<class_1799> items);

    protected abstract class_2561 method_17823();

    protected abstract class_1703 method_5465(int id, class_1661 inventory);

    @Override
    public class_2561 method_5476() {
        return method_17823();
    }

    @Nullable
    @Override
    public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
        // The player is ignored: vanilla returns null when canOpen refuses the player, such as for
        // a locked container.
        return method_5465(id, inventory);
    }

    @Override
    public boolean method_5442() {
        return method_11282().stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return method_11282().get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(method_11282(), slot, amount);
        if (!taken.method_7960()) {
            method_5431();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(method_11282(), slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        method_11282().set(slot, stack);
        int max = Math.min(method_5444(), stack.getMaxStackSize());
        if (stack.method_7947() > max) {
            stack.method_7939(max);
        }
        method_5431();
    }

    /** Still this block entity at its position, and the player within 8 blocks of its centre. */
    @Override
    public boolean method_5443(class_1657 player) {
        return field_11863 != null && field_11863.method_8321(field_11867) == this
                && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() {
        method_11282().clear();
    }
}
