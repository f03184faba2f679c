// Stand-in for Minecraft 1.21.1 DataComponentType (intermediary class_9331); plain, written from the mod's call sites.
package net.minecraft;

import com.mojang.serialization.Codec;

/** A data component type; identity matters (two types may share codecs). */
public interface class_9331<T> {
    /** Disk codec, or null when the component is not saved. */
    Codec<T> codec();

    /** Network codec, or null. */
    class_9139<? super class_9129, T> streamCodec();

    static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    /** DataComponentType.Builder. */
    class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> streamCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        /**
         * Builds with no checks, so streamCodec() gives null when none was set; the game's builder
         * instead derives a network codec from the disk codec and throws when neither codec is
         * set.
         */
        public class_9331<T> method_57880() {
            Codec<T> c = codec;
            class_9139<? super class_9129, T> s = streamCodec;
            return new class_9331<>() {
                @Override
                public Codec<T> codec() {
                    return c;
                }

                @Override
                public class_9139<? super class_9129, T> streamCodec() {
                    return s;
                }
            };
        }
    }
}
