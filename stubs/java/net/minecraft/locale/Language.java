// Stand-in for Minecraft 1.21.1 Language (en_us only); plain, written from the mod's call sites.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.packs.resources.ClasspathResources;

public final class Language {
    private static Map<String, String> table;

    private Language() {
    }

    /** The en_us text for the key, or the key itself. */
    public static String translate(String key) {
        return load().getOrDefault(key, key);
    }

    /** Reads every assets/<ns>/lang/en_us.json on the classpath, once. */
    private static synchronized Map<String, String> load() {
        if (table == null) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, URL> e : ClasspathResources.list(Language.class.getClassLoader(), "assets").entrySet()) {
                if (!e.getKey().matches("[^/]+/lang/en_us\\.json")) {
                    continue;
                }
                try (Reader reader = new InputStreamReader(e.getValue().openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        // Values are kept exactly as written; the game's loader rewrites %d and %f
                        // style placeholders to %s when it loads them.
                        map.put(entry.getKey(), entry.getValue().getAsString());
                    }
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
            }
            table = map;
        }
        return table;
    }
}
