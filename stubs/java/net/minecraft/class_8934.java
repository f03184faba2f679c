// Stand-in for Minecraft 1.21.1 RandomizableContainer (intermediary class_8934); plain, written from the mod's call sites.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A container that may name a loot table (kept as its id string; the stand-in rolls no loot). */
public interface class_8934 extends class_1263 {
    @Nullable
    String getLootTable();

    void setLootTable(@Nullable String lootTable);

    default boolean method_54871(class_2487 tag) {
        if (!tag.method_10545("LootTable")) {
            return false;
        }
        // No LootTableSeed is read or written, unlike Minecraft.
        setLootTable(tag.method_10558("LootTable"));
        return true;
    }

    default boolean method_54872(class_2487 tag) {
        if (getLootTable() == null) {
            return false;
        }
        tag.method_10582("LootTable", getLootTable());
        return true;
    }
}
