// Stand-in for Forge 1.20.1's net.minecraftforge.fml.loading.FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side of this run: CLIENT when the in-process client runs. Set by the loader. */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
