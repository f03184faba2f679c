// Stand-in for Minecraft 1.21.1 SimpleJsonResourceReloadListener (intermediary class_4309); plain, written from the mod's call sites.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Collects data/&lt;ns&gt;/&lt;directory&gt;/&lt;path&gt;.json as id ns:path. */
public abstract class class_4309 extends class_4080<Map<class_2960, JsonElement>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(class_4309.class);
    private final Gson gson;
    private final String directory;

    public class_4309(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    @Override
    protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) {
        Map<class_2960, JsonElement> out = new LinkedHashMap<>();
        manager.listResources(directory).forEach((file, url) -> {
            String path = file.method_12832();
            if (!path.endsWith(".json")) return;
            class_2960 id = class_2960.method_60655(file.getNamespace(),
                    path.substring(directory.length() + 1, path.length() - ".json".length()));
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonElement json = gson.fromJson(reader, JsonElement.class);
                if (json == null) throw new JsonParseException("empty file");
                // A second file with the same id silently replaces the first here, while
                // Minecraft's listener throws an IllegalStateException for a duplicate id.
                out.put(id, json);
            } catch (IOException | JsonParseException e) {
                LOGGER.error("Couldn't parse data file {} from {}", id, url, e);
            }
        });
        return out;
    }
}
