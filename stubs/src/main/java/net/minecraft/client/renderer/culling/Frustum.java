// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.culling.Frustum.
package net.minecraft.client.renderer.culling;

/** The view volume renderers may cull against; nothing is culled here, so it holds nothing. */
public class Frustum {
}
