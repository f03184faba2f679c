// Stand-in for Minecraft 1.21.1 CompoundTag (intermediary class_2487); plain, written from the mod's call sites.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;

/** Named tags; getters give 0 / "" / false / an empty tag when the key is missing or of another type. */
public class class_2487 implements class_2520 {
    /**
     * Insertion-ordered, so keys are iterated and written in put order; vanilla's HashMap keeps no
     * order.
     */
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public class_2520 get(String key) {
        return tags.get(key);
    }

    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    public class_2520 method_10566(String key, class_2520 tag) {
        return tags.put(key, tag);
    }

    public class_2520 remove(String key) {
        return tags.remove(key);
    }

    public void method_10567(String key, byte value) {
        tags.put(key, new ByteTag(value));
    }

    public void method_10569(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void method_10582(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void method_10556(String key, boolean value) {
        method_10567(key, (byte) (value ? 1 : 0));
    }

    public byte getByte(String key) {
        // Only a ByteTag is read; vanilla converts any numeric tag, so an IntTag 5 gives 5 there
        // and 0 here.
        return tags.get(key) instanceof ByteTag t ? t.value() : 0;
    }

    public int method_10550(String key) {
        // Likewise only an IntTag; a ByteTag gives 0 here but its value in vanilla.
        return tags.get(key) instanceof IntTag t ? t.value() : 0;
    }

    public String method_10558(String key) {
        return tags.get(key) instanceof StringTag t ? t.value() : "";
    }

    public boolean method_10577(String key) {
        return getByte(key) != 0;
    }

    public class_2487 method_10562(String key) {
        return tags.get(key) instanceof class_2487 t ? t : new class_2487();
    }

    /** The list under the key if its elements have the given type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        return tags.get(key) instanceof class_2499 t && (t.isEmpty() || t.getElementType() == type) ? t : new class_2499();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
