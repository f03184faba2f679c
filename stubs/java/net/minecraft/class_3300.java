// Stand-in for Minecraft 1.21.1 ResourceManager (intermediary class_3300): the data/ files on a class loader's class path.
package net.minecraft;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ClasspathResources;

public class class_3300 {
    private final ClassLoader loader;

    public class_3300(ClassLoader loader) {
        this.loader = loader;
    }

    /** Every file under data/&lt;ns&gt;/&lt;directory&gt;/, keyed ns:&lt;directory&gt;/&lt;rest&gt;, in path order. */
    public Map<class_2960, URL> listResources(String directory) {
        // Takes no filter and gives URLs; Minecraft's listResources filters by a predicate and
        // gives Resource objects.
        Map<class_2960, URL> out = new LinkedHashMap<>();
        ClasspathResources.list(loader, "data").forEach((path, url) -> {
            int slash = path.indexOf('/');
            if (path.startsWith(directory + "/", slash + 1)) {
                out.put(class_2960.method_60655(path.substring(0, slash), path.substring(slash + 1)), url);
            }
        });
        return out;
    }
}
