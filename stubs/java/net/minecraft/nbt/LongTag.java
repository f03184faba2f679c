// Stand-in for Minecraft 1.21.1 LongTag (NBT type 4); plain, written from the mod's call sites.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import net.minecraft.class_2520;

public record LongTag(long value) implements class_2520 {
    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public class_2520 copy() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeLong(value);
    }
}
