// Stand-in for Minecraft 1.21.1 NbtIo (binary NBT reading/writing); plain, written from the mod's call sites.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;

/** Binary form: type id, name, payload. */
public final class NbtIo {
    private NbtIo() {
    }

    public static void write(class_2487 tag, DataOutput out) throws IOException {
        out.writeByte(tag.getId());
        out.writeUTF("");
        tag.write(out);
    }

    public static class_2487 read(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) {
            throw new IOException("Root tag must be a compound, got type " + id);
        }
        in.readUTF();
        return (class_2487) readPayload(id, in);
    }

    /**
     * Only byte, int, string, list and compound payloads are read, and any other type id throws;
     * the game also reads short, long, float, double and the array tags.
     */
    private static class_2520 readPayload(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ByteTag(in.readByte());
            case 3: return new IntTag(in.readInt());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                byte type = in.readByte();
                class_2499 list = new class_2499();
                for (int n = in.readInt(); n > 0; n--) {
                    list.add(readPayload(type, in));
                }
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte type = in.readByte(); type != 0; type = in.readByte()) {
                    String key = in.readUTF();
                    compound.method_10566(key, readPayload(type, in));
                }
                return compound;
            }
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}
