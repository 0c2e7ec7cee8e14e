// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleType.
package net.minecraft.core.particles;

/** A kind of particle; its id is its key in the particle type registry. */
public class ParticleType<T extends ParticleOptions> {
    /** overrideLimiter: kept by vanilla for the client's particle limit, unused here. */
    public ParticleType(boolean overrideLimiter) {
    }
}
