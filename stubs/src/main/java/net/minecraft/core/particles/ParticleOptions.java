// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleOptions.
package net.minecraft.core.particles;

/** What a particle is: its type and any data it carries. */
public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
