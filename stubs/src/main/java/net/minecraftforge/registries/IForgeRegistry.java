// Stand-in for one of Forge's registries: named entries, each registered once.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    public final String name;
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    IForgeRegistry(String name) {
        this.name = name;
    }

    void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + name);
        }
    }

    public T getValue(ResourceLocation id) {
        // A missing id gives null here, whereas Forge's item registry gives its default entry.
        return entries.get(id);
    }
}
