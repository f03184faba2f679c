// Stand-in for Minecraft 1.21.1 KeyMapping (intermediary class_304); plain, written from the mod's call sites.
package net.minecraft;

public class class_304 {
    private final String name;
    private final int key;

    public class_304(String name, int key) {
        this.name = name;
        this.key = key;
    }

    /** True when the key code is this binding's key. */
    public boolean method_1417(int keyCode, int scanCode) {
        // The scan code is ignored; Minecraft matches by scan code when the key code is unknown.
        return keyCode == key;
    }
}
