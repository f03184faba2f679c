// Stand-in for Minecraft 1.21.1 Tag (intermediary class_2520); plain, written from the mod's call sites.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

/** An NBT value; ids: 1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound. */
public interface class_2520 {
    byte getId();

    class_2520 copy();

    /** Writes the payload (without type id and name). */
    void write(DataOutput out) throws IOException;
}
