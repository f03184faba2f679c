// Stand-in for Minecraft 1.21.1 Component (intermediary class_2561); plain, written from the mod's call sites.
package net.minecraft;

/** Text; getString() resolves translations through Language. */
public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, true, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
