// Stand-in for Minecraft 1.21.1 Item (intermediary class_1792); plain, written from the mod's call sites.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxStackSize;

    public class_1792(class_1793 properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** "item.<ns>.<path>" from the item's registry id. */
    public String getDescriptionId() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // Slashes in the path stay as they are, unlike Minecraft, which turns them into dots.
        return "item." + id.getNamespace() + "." + id.method_12832();
    }

    /** Use on a block; plain items do nothing. */
    public class_1269 useOn(class_1838 context) {
        return class_1269.PASS;
    }

    /** Use in the air; plain items do nothing. */
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return class_1271.pass(player.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 flag) {
    }

    /** Item.Properties. */
    public static class class_1793 {
        private int maxStackSize = 64;

        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }

    /** Item.TooltipContext. */
    public interface class_9635 {
        class_9635 EMPTY = new class_9635() { };
    }
}
