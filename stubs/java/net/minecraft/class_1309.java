// Stand-in for Minecraft 1.21.1 LivingEntity (intermediary class_1309); plain, written from the mod's call sites.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** A living entity with two hands; concrete here, so plain mobs are instances of it. */
public class class_1309 extends class_1297 {
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

    public class_1309(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.OFF_HAND);
    }

    /** Death: the server fires AFTER_DEATH, then the entity leaves its level. */
    public void die(class_1282 source) {
        if (!method_37908().field_9236) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        // Removed at once; vanilla keeps a dead mob for a 20-tick death animation before removing
        // it.
        discard();
    }

    /** A plain mob keeps no extra data. */
    @Override
    protected void method_5652(class_2487 tag) {
    }

    @Override
    protected void method_5749(class_2487 tag) {
    }
}
