// Stand-in for Minecraft 1.21.1 BlockPos (intermediary class_2338); plain, written from the mod's call sites.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    /** Sends the position as its packed long. */
    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>() {
        @Override
        public class_2338 decode(ByteBuf buf) {
            return method_10092(buf.readLong());
        }

        @Override
        public void encode(ByteBuf buf, class_2338 pos) {
            buf.writeLong(pos.method_10063());
        }
    };

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** Packs x (26 bits, high), z (26 bits) and y (12 bits, low) into one long. */
    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (method_10264() & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(method_10263() + direction.dx, method_10264() + direction.dy, method_10260() + direction.dz);
    }

    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }
}
