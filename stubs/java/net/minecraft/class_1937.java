// Stand-in for Minecraft 1.21.1 Level (intermediary class_1937); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A level holding block states (missing = air), block entities, entities and scheduled ticks. */
public class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    public class_1937(boolean clientSide) {
        field_9236 = clientSide;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Stores the state; on a block change the old block's onRemove runs (its block entity still present), then
     * that block entity goes. An entity block without a block entity gets a new one. Finally each neighbour's
     * updateShape sees the change. Returns false when the state is already there.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored: neighbour shapes always update and nothing is sent, unlike Minecraft,
        // where the flags choose these.
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (!state.method_27852(old.method_26204())) {
            // This runs on client-side levels too, while Minecraft calls onRemove only on the
            // server.
            old.method_26204().method_9536(old, this, pos, state, false);
            blockEntities.remove(pos);
        }
        // No onPlace runs for the new state here, unlike Minecraft, which calls it on the server.
        if (state.method_26204() instanceof class_2343 entityBlock && !blockEntities.containsKey(pos)) {
            class_2586 blockEntity = entityBlock.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.method_10153(), state, this, neighborPos, pos);
            if (updated != neighbor) {
                method_8652(neighborPos, updated, flags);
            }
        }
        return true;
    }

    public void removeBlock(class_2338 pos) {
        method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** The stand-in has no redstone or neighbour reactions, so nothing is notified. */
    public void method_8452(class_2338 pos, class_2248 block) {
    }

    public void addFreshEntity(class_1297 entity) {
        entities.add(entity);
    }

    public List<class_1297> entities() {
        return entities;
    }

    @Override
    public List<ScheduledTick> scheduledTicks() {
        return scheduledTicks;
    }
}
