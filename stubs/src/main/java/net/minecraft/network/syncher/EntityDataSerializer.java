// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializer.
package net.minecraft.network.syncher;

/** The kind of value a synced entry holds; entries are shared in-process, so nothing is written out. */
public interface EntityDataSerializer<T> {
}
