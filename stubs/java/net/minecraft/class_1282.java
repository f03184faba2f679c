// Stand-in for Minecraft 1.21.1 DamageSource (intermediary class_1282); plain, written from the mod's call sites.
package net.minecraft;

/** What killed an entity: only the causing entity (nullable). */
public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
