// Stand-in for Forge 1.20.1's net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A registry: ids to values and back. */
public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    /** The value with that id, or null. */
    V getValue(ResourceLocation key);

    /** The id of that value, or null when it is not registered. */
    ResourceLocation getKey(V value);

    /** Every id, in registration order. */
    Set<ResourceLocation> getKeys();
}
