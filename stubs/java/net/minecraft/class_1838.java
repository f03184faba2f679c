// Stand-in for Minecraft 1.21.1 UseOnContext (intermediary class_1838); plain, written from the mod's call sites.
package net.minecraft;

/** A player using the item in a hand on a block. */
public class class_1838 {
    protected final class_1657 player;
    protected final class_1268 hand;
    protected final class_3965 hitResult;
    private final class_1799 itemStack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
        // A player is needed here, while Minecraft's context also accepts none and stores its own
        // level.
        this.itemStack = player.method_5998(hand);
    }

    public class_2338 method_8037() {
        return hitResult.getBlockPos();
    }

    public class_2350 method_8042() {
        return class_2350.fromYRot(player.getYRot());
    }

    public class_1937 method_8045() {
        return player.method_37908();
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 getItemInHand() {
        return itemStack;
    }
}
