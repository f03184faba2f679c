// Stand-in for Minecraft 1.21.1 RandomizableContainerBlockEntity (intermediary class_2621); plain, written from the mod's call sites.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2621 extends class_2624 implements class_8934 {
    @Nullable
    private String lootTable;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Nullable
    @Override
    public String getLootTable() {
        return lootTable;
    }

    @Override
    public void setLootTable(@Nullable String lootTable) {
        this.lootTable = lootTable;
    }
}
