// Stand-in for Minecraft 1.21.1 ByteTag (NBT type 1); plain, written from the mod's call sites.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import net.minecraft.class_2520;

public record ByteTag(byte value) implements class_2520 {
    @Override
    public byte getId() {
        return 1;
    }

    @Override
    public class_2520 copy() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(value);
    }
}
