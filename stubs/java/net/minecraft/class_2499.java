// Stand-in for Minecraft 1.21.1 ListTag (intermediary class_2499); plain, written from the mod's call sites.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type (the type of the first element added). */
public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> list = new ArrayList<>();
    private byte type;

    @Override
    public byte getId() {
        return 9;
    }

    public byte getElementType() {
        return type;
    }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        for (class_2520 tag : list) {
            copy.add(tag.copy());
        }
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (class_2520 tag : list) {
            tag.write(out);
        }
    }

    @Override
    public class_2520 get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public class_2520 set(int index, class_2520 tag) {
        return list.set(index, tag);
    }

    @Override
    public void add(int index, class_2520 tag) {
        if (list.isEmpty()) {
            type = tag.getId();
        }
        // No type check: vanilla throws UnsupportedOperationException here, and in set, for a tag
        // of another type.
        list.add(index, tag);
    }

    @Override
    public class_2520 remove(int index) {
        // type stays after the last removal; vanilla resets it to 0.
        return list.remove(index);
    }

    /** The compound at the index, or an empty compound. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof class_2487 c ? c : new class_2487();
    }
}
