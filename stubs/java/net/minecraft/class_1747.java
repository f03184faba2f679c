// Stand-in for Minecraft 1.21.1 BlockItem (intermediary class_1747); plain, written from the mod's call sites.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    /** The block item of each block, filled as block items are made. */
    public static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public class_2248 method_7711() {
        return block;
    }

    /** Places the block: state for placement, set block, placed-by, one item used. */
    @Override
    public class_1269 useOn(class_1838 context) {
        class_1750 place = new class_1750(context);
        class_1937 level = place.method_8045();
        class_2338 pos = place.method_8037();
        class_2680 state = block.method_9605(place);
        if (state == null || !level.method_8320(pos).method_26166(place)) {
            return class_1269.FAIL;
        }
        level.method_8652(pos, state, 3);
        block.method_9567(level, pos, state, place.method_8036(), place.getItemInHand());
        // One item is always used, unlike Minecraft, which leaves the stack whole for a player in
        // creative mode.
        place.getItemInHand().method_7934(1);
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}
