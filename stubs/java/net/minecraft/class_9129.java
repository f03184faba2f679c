// Stand-in for Minecraft 1.21.1 RegistryFriendlyByteBuf (intermediary class_9129); plain, written from the mod's call sites.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/** A buffer view for payload codecs; the stand-in's registries are global, so the access is not kept. */
@SuppressWarnings("deprecation")
public class class_9129 extends DuplicatedByteBuf {
    public class_9129(ByteBuf source, class_5455 registryAccess) {
        super(source);
    }
}
