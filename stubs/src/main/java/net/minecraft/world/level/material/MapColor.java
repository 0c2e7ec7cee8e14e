// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

/** A block's colour on maps; not drawn here. */
public final class MapColor {
    /** QUARTZ */
    public static final MapColor f_283942_ = new MapColor();

    private MapColor() {}
}
