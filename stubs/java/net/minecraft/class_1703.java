// Stand-in for Minecraft 1.21.1 AbstractContainerMenu (intermediary class_1703); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.inventory.ClickType;

/** Slots, data slots, the carried stack, vanilla PICKUP / QUICK_MOVE clicks and sync to a client copy. */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<class_3913> dataSlots = new ArrayList<>();
    private final class_3917<?> menuType;
    public final int containerId;
    /** The client copy of this menu, filled by method_7623 (null when there is none). */
    public class_1703 remote;
    private class_1799 carried = class_1799.field_8037;

    protected class_1703(class_3917<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public class_3917<?> getType() {
        return menuType;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    protected class_1735 method_7621(class_1735 slot) {
        slot.index = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 data) {
        dataSlots.add(data);
    }

    protected static void method_17361(class_3913 data, int count) {
        if (data.method_17389() < count) {
            throw new IllegalArgumentException("Container data count " + data.method_17389() + " is smaller than expected " + count);
        }
    }

    /** Adds the 27 main slots (container indices 9..35) at {@code y} and the hotbar (0..8) 58 px lower. */
    void inventorySlots(class_1661 inventory, int y) {
        for (int i = 0; i < 36; i++) {
            method_7621(new class_1735(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? y + i / 9 * 18 : y + 58));
        }
    }

    public void method_7609(class_1263 container) {
        method_7623();
    }

    /** Copies changed slot stacks (through the client slots) and every data value to the client copy. */
    public void method_7623() {
        // Vanilla sends changed slots, data values and the carried stack to the client through
        // listeners and its synchronizer; here slots and data are copied into remote, and the
        // carried stack is not synced.
        if (remote == null) {
            return;
        }
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            class_1735 target = remote.field_7761.get(i);
            if (!class_1799.matches(target.method_7677(), stack)) {
                target.method_7673(stack.method_7972());
            }
        }
        for (int k = 0; k < dataSlots.size(); k++) {
            class_3913 data = dataSlots.get(k);
            for (int j = 0; j < data.method_17389(); j++) {
                remote.dataSlots.get(k).method_17391(j, data.method_17390(j));
            }
        }
    }

    /** Closing gives the carried stack back to the player. */
    public void method_7595(class_1657 player) {
        // Vanilla does this only for a server player, and drops the stack instead when that player
        // is dead or has disconnected.
        if (!carried.method_7960()) {
            player.method_31548().method_7398(carried);
            carried = class_1799.field_8037;
        }
    }

    public class_1799 getCarried() {
        return carried;
    }

    public void setCarried(class_1799 stack) {
        carried = stack;
    }

    public void clicked(int slotId, int button, ClickType type, class_1657 player) {
        // Every type but QUICK_MOVE is handled as PICKUP, and slotId must index a slot; vanilla
        // also handles SWAP, CLONE, THROW, QUICK_CRAFT and PICKUP_ALL and clicks outside the menu.
        class_1735 slot = field_7761.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (slot.method_7674(player)) {
                class_1799 moved = method_7601(player, slotId);
                while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) {
                    moved = method_7601(player, slotId);
                }
            }
        } else {
            pickup(slot, button, player);
        }
        method_7623();
    }

    /** PICKUP: button 0 moves whole stacks, button 1 one item in / half out. */
    private void pickup(class_1735 slot, int button, class_1657 player) {
        class_1799 cur = slot.method_7677(), held = carried;
        if (cur.method_7960()) {
            if (!held.method_7960() && slot.method_7680(held)) {
                insert(slot, held, button == 0 ? held.method_7947() : 1);
            }
        } else if (slot.method_7674(player)) {
            if (held.method_7960()) {
                carried = take(slot, button == 0 ? cur.method_7947() : (cur.method_7947() + 1) / 2, player);
            } else if (slot.method_7680(held)) {
                if (class_1799.isSameItemSameComponents(cur, held)) {
                    insert(slot, held, button == 0 ? held.method_7947() : 1);
                } else if (held.method_7947() <= slot.getMaxStackSize(held)) {
                    slot.method_7673(held);
                    slot.method_7667(player, cur);
                    carried = cur;
                }
            } else if (class_1799.isSameItemSameComponents(cur, held)) {
                int room = Math.min(cur.method_7947(), held.getMaxStackSize() - held.method_7947());
                if (room > 0) {
                    held.method_7933(take(slot, room, player).method_7947());
                }
            }
        }
        if (carried.method_7960()) {
            carried = class_1799.field_8037;
        }
    }

    private static class_1799 take(class_1735 slot, int amount, class_1657 player) {
        class_1799 taken = slot.container.method_5434(slot.getContainerSlot(), amount);
        if (!taken.method_7960()) {
            slot.method_7667(player, taken);
        }
        return taken;
    }

    /** Moves up to {@code amount} of {@code stack} into the slot (empty or same item), within its limit. */
    private static void insert(class_1735 slot, class_1799 stack, int amount) {
        class_1799 cur = slot.method_7677();
        int n = Math.min(Math.min(amount, stack.method_7947()), slot.getMaxStackSize(stack) - cur.method_7947());
        if (n <= 0) {
            return;
        }
        if (cur.method_7960()) {
            slot.method_7673(stack.method_7971(n));
        } else {
            cur.method_7933(n);
            stack.method_7934(n);
            slot.method_7673(cur);
        }
    }

    /** Merges into slots holding the same item and components, then fills empty slots that accept it. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
        int before = stack.method_7947();
        // Vanilla merges only stackable items and stops the second pass after filling one empty
        // slot; this loop fills empty slots until the stack is gone.
        for (int pass = 0; pass < 2; pass++) {
            for (int k = start; k < end && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(reverse ? start + end - 1 - k : k);
                class_1799 cur = slot.method_7677();
                if (pass == 0 && !cur.method_7960() && class_1799.isSameItemSameComponents(cur, stack)) {
                    // As the game does: the slot's own stack grows in place, then the slot is marked changed.
                    int n = Math.min(stack.method_7947(), slot.getMaxStackSize(cur) - cur.method_7947());
                    if (n > 0) {
                        cur.method_7933(n);
                        stack.method_7934(n);
                        slot.method_7668();
                    }
                } else if (pass == 1 && cur.method_7960() && slot.method_7680(stack)) {
                    insert(slot, stack, stack.method_7947());
                }
            }
        }
        return stack.method_7947() < before;
    }

    /** Shift-click helper: moves the slot's stack into [start, end); empties the slot or marks what is left changed. */
    class_1799 moveSlot(int index, int start, int end, boolean reverse) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677(), copy = stack.method_7972();
        if (stack.method_7960() || !method_7616(stack, start, end, reverse)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return copy;
    }
}
