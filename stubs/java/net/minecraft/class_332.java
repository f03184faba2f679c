// Stand-in for Minecraft 1.21.1 GuiGraphics (intermediary class_332); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Records every draw call (offset by the current translation) instead of drawing. */
public class class_332 {
    /**
     * One draw call. kind: fill, gradient (text = end colour), blit, text, item, decorations
     * (text = count label), tooltip (text = lines joined by '\n').
     */
    public record Drawn(String kind, int x, int y, int w, int h, int color, String text,
                        class_2960 texture, class_1799 stack) {
        @Override
        public String toString() {
            return kind + " " + x + "," + y + " " + w + "x" + h + (color != 0 ? String.format(" #%08X", color) : "")
                    + (text != null ? " \"" + text + "\"" : "") + (texture != null ? " " + texture : "")
                    + (stack != null ? " [" + stack + "]" : "");
        }
    }

    private final List<Drawn> drawn = new ArrayList<>();
    private int offsetX, offsetY;

    public List<Drawn> drawn() {
        return drawn;
    }

    /** Moves the origin of later draws. */
    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    private void record(String kind, int x, int y, int w, int h, int color, String text, class_2960 texture, class_1799 stack) {
        drawn.add(new Drawn(kind, x + offsetX, y + offsetY, w, h, color, text, texture, stack));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2 - x1, y2 - y1, color, null, null, null);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        record("gradient", x1, y1, x2 - x1, y2 - y1, colorFrom, String.format("#%08X", colorTo), null, null);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        record("blit", x, y, w, h, 0, null, texture, null);
    }

    /** Blit from a 256×256 texture. */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int w, int h) {
        method_25290(texture, x, y, u, v, w, h, 256, 256);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        int width = font.method_1727(text);
        record("text", x, y, width, font.lineHeight, color, text, null, null);
        return x + width;
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(font, text.getString(), x, y, color, shadow);
    }

    public int method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51433(font, text.getString(), x, y, color, shadow);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        method_51433(font, s, centerX - font.method_1727(s) / 2, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("item", x, y, 16, 16, 0, null, null, stack.method_7972());
    }

    /** The count label (shown when above one) over an item. */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        // The count label only; Minecraft also draws the damage bar and the cooldown overlay.
        String count = stack.method_7947() != 1 ? String.valueOf(stack.method_7947()) : null;
        record("decorations", x, y, 16, 16, 0xFFFFFF, count, null, stack.method_7972());
    }

    public void method_51438(class_327 font, class_2561 text, int x, int y) {
        tooltip(font, List.of(text), x, y);
    }

    /** The item's tooltip: its name, then the lines its item adds. */
    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        // Only the name and the item's own lines; Minecraft's item tooltip also adds enchantments,
        // attributes and other component lines.
        stack.method_7909().method_7851(stack, class_1792.class_9635.EMPTY, lines, class_1836.NORMAL);
        tooltip(font, lines, x, y);
    }

    private void tooltip(class_327 font, List<class_2561> lines, int x, int y) {
        List<String> texts = lines.stream().map(class_2561::getString).collect(Collectors.toList());
        int width = texts.stream().mapToInt(font::method_1727).max().orElse(0);
        // Recorded at the given point; Minecraft offsets tooltips from the cursor and keeps them
        // on screen.
        record("tooltip", x, y, width, texts.size() * font.lineHeight, 0xF0100010, String.join("\n", texts), null, null);
    }

    @Override
    public String toString() {
        return drawn.stream().map(Drawn::toString).collect(Collectors.joining("\n"));
    }
}
