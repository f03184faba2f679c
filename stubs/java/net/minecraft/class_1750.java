// Stand-in for Minecraft 1.21.1 BlockPlaceContext (intermediary class_1750); plain, written from the mod's call sites.
package net.minecraft;

/** Placement goes into the clicked block when it can be replaced, else next to it on the clicked face. */
public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1838 context) {
        super(context.player, context.hand, context.hitResult);
        class_2338 clicked = hitResult.getBlockPos();
        placePos = method_8045().method_8320(clicked).method_26166(this) ? clicked : clicked.method_10093(hitResult.getDirection());
    }

    @Override
    public class_2338 method_8037() {
        return placePos;
    }
}
