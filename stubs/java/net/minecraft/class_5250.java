// Stand-in for Minecraft 1.21.1 MutableComponent (intermediary class_5250), the only Component implementation; plain, written from the mod's call sites.
package net.minecraft;

import java.util.IllegalFormatException;
import java.util.Locale;
import net.minecraft.locale.Language;

public class class_5250 implements class_2561 {
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    /** A literal text, or a translation key with format arguments. */
    public class_5250(String keyOrText, boolean translatable, Object... args) {
        this.text = keyOrText;
        this.translatable = translatable;
        this.args = args;
    }

    @Override
    public String getString() {
        if (!translatable) {
            return text;
        }
        String format = Language.translate(text);
        if (args.length == 0) {
            return format;
        }
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            resolved[i] = args[i] instanceof class_2561 c ? c.getString() : args[i];
        }
        try {
            // Java formatting fills any specifier here, while Minecraft's translations accept only
            // %s, positional %1$s forms and %%.
            return String.format(Locale.ROOT, format, resolved);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
