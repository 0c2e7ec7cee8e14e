// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistry (the implementation behind IForgeRegistry).
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** One registry, named like vanilla's ("minecraft:item"); every registry made is listed in {@link #ALL}. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    /** Every registry by name, in creation order: the order the loader fires their registry events. */
    public static final Map<String, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final String name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private ForgeRegistry(String name) {
        this.name = name;
    }

    /** The registry with that name ("minecraft:block"), made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> named(String name) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new);
    }

    public String getName() {
        return name;
    }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        if (keys.containsKey(value)) throw new IllegalStateException(value + " is registered twice in " + name);
        values.put(key, value);
        keys.put(value, key);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        return values.get(key);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Set.copyOf(values.keySet());
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
