// Stand-in for Minecraft 1.21.1 Player (intermediary class_1657); plain, written from the mod's call sites.
package net.minecraft;

import java.util.OptionalInt;

/** A player: inventory, inventory menu (built after the inventory), open menu and last message. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory;
    public final class_1723 inventoryMenu;
    public class_1703 containerMenu;
    public class_2561 lastMessage;
    public boolean lastMessageOnActionBar;

    public class_1657(class_1937 level) {
        super(class_1299.PLAYER, level);
        inventory = new class_1661(this);
        inventoryMenu = new class_1723(inventory, !level.field_9236, this);
        containerMenu = inventoryMenu;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** Main hand = the selected hotbar slot, off hand = inventory slot 40. */
    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? inventory.getSelected() : inventory.method_5438(class_1661.SLOT_OFFHAND);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.MAIN_HAND ? inventory.selected : class_1661.SLOT_OFFHAND, stack);
    }

    /**
     * Stored for inspection; vanilla Player ignores the message, and only its server and client
     * subclasses deliver it.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        lastMessage = message;
        lastMessageOnActionBar = actionBar;
    }

    /** Only a server player opens menus. */
    public OptionalInt method_17355(class_3908 provider) {
        return OptionalInt.empty();
    }

    public void closeContainer() {
        containerMenu.method_7595(this);
        containerMenu = inventoryMenu;
    }

    public class_1542 method_7328(class_1799 stack, boolean traceItem) {
        return method_7329(stack, false, traceItem);
    }

    /** Throws the stack as an item entity from the player's eye height (eye 1.62 minus 0.3). */
    public class_1542 method_7329(class_1799 stack, boolean dropAround, boolean traceItem) {
        if (stack.method_7960()) {
            return null;
        }
        // No pickup delay, motion or thrower is set; vanilla sets a 40-tick pickup delay and
        // throws the item.
        class_1542 entity = new class_1542(method_37908(), getX(), getY() + 1.32, getZ(), stack);
        method_37908().addFreshEntity(entity);
        return entity;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10566("Inventory", inventory.save(new class_2499()));
    }

    @Override
    protected void method_5749(class_2487 tag) {
        inventory.load(tag.method_10554("Inventory", 10));
    }
}
