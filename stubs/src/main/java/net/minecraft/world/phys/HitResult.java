// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

/** Where a ray or projectile hit. */
public abstract class HitResult {
    /** location */
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }
}
