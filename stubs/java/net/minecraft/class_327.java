// Stand-in for Minecraft 1.21.1 Font (intermediary class_327); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A fixed-width font: every character is 6 px wide, a line 9 px high. */
public class class_327 {
    private static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    /** Wraps greedily at whitespace; a word wider than the width gets a line of its own. */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        // Newlines fold into spaces and over-wide words stay whole; Minecraft breaks lines at
        // newlines and cuts such words.
        for (String word : text.getString().trim().split("\\s+")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (line.isEmpty() || method_1727(joined) <= width) {
                line = joined;
            } else {
                lines.add(class_5481.of(line));
                line = word;
            }
        }
        if (!line.isEmpty()) lines.add(class_5481.of(line));
        return lines;
    }

    /** The longest prefix no wider than the width. */
    public String method_27523(String text, int width) {
        return text.substring(0, Math.max(0, Math.min(text.length(), width / CHAR_WIDTH)));
    }
}
