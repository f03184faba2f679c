// Stand-in helper for Minecraft's pack resource listing: lists classpath resources in directories and jars; plain.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClasspathResources {
    private ClasspathResources() {
    }

    /**
     * Every file under the {@code prefix} directory on the loader's classpath, keyed by its path relative to
     * it (e.g. "pelrotix/quests/a.json" for prefix "data"), sorted; the first root wins on duplicates.
     */
    public static Map<String, URL> list(ClassLoader loader, String prefix) {
        String dirName = prefix.endsWith("/") ? prefix : prefix + "/";
        Map<String, URL> found = new TreeMap<>();
        try {
            for (URL root : Collections.list(loader.getResources(prefix))) {
                if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            JarEntry entry = en.nextElement();
                            if (!entry.isDirectory() && entry.getName().startsWith(dirName)) {
                                found.putIfAbsent(entry.getName().substring(dirName.length()), new URL(root, "/" + entry.getName()));
                            }
                        }
                    }
                } else {
                    Path dir = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            String relative = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                            found.putIfAbsent(relative, file.toUri().toURL());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
