// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

/**
 * A data-driven registry (damage types): each key's entry is made on first request by the
 * registry's factory, as the data pack would have defined it, and kept, so one key has one holder.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<ResourceKey<T>, Holder.Reference<T>> factory;
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceKey<T>, Holder.Reference<T>> factory) {
        this.key = key;
        this.factory = factory;
    }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    /** getHolderOrThrow */
    public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
        return holders.computeIfAbsent(entry, factory);
    }
}
