// Stand-in for Forge 1.20.1's net.minecraftforge.api.distmarker.Dist.
package net.minecraftforge.api.distmarker;

/** The physical side a game runs as. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
