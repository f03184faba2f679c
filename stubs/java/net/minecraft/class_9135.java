// Stand-in for Minecraft 1.21.1 ByteBufCodecs (intermediary class_9135); plain, written from the mod's call sites.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.NbtIo;

public interface class_9135 {
    /** VarInt: 7 bits per byte, low bits first, high bit set while more bytes follow. */
    class_9139<ByteBuf, Integer> field_48550 = class_9139.of(class_9135::writeVarInt, class_9135::readVarInt);

    /** UTF-8 bytes after their VarInt length. */
    class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // No length limit is checked, while Minecraft's STRING_UTF8 rejects strings over 32767
        // characters when writing and reading.
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    /** Binary NBT. */
    class_9139<ByteBuf, class_2487> field_48556 = class_9139.of((buf, tag) -> {
        try {
            NbtIo.write(tag, new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }, buf -> {
        try {
            return NbtIo.read(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    });

    /** VarInt size, then each element. */
    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            writeVarInt(buf, list.size());
            for (V value : list) {
                codec.encode(buf, value);
            }
        }, buf -> {
            int size = readVarInt(buf);
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(codec.decode(buf));
            }
            return list;
        });
    }

    private static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    private static int readVarInt(ByteBuf buf) {
        int value = 0;
        int shift = 0;
        byte b;
        // No byte limit applies, while Minecraft's VarInt reader throws once a value runs past
        // five bytes.
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
