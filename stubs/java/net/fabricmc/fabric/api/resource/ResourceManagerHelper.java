// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners registered per pack type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new HashMap<>();

    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    private ResourceManagerHelper() {}

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        // Adds every listener, even a second one with the same Fabric id; Fabric's helper warns
        // and skips such a duplicate.
        listeners.add(listener);
    }

    /** Stand-in: the listeners in registration order, run by MinecraftServer.reloadResources. */
    public List<IdentifiableResourceReloadListener> listeners() {
        return listeners;
    }
}
