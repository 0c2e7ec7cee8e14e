// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.lib.AdvancedParticleData.
package com.eeeab.eeeabsmobs.client.particle.lib;

import com.eeeab.eeeabsmobs.client.particle.lib.component.ParticleComponent;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** What an advanced particle is spawned with. */
public record AdvancedParticleData(ParticleType<?> type, ParticleRotation rotation, double scale, double red, double green,
                                   double blue, double alpha, double drag, double duration, boolean emissive,
                                   boolean canCollide, ParticleComponent[] components, boolean additive)
        implements ParticleOptions {
    /**
     * Gives only the type, unlike Minecraft's ParticleOptions, which also serializes itself.
     */
    @Override
    public ParticleType<?> m_6012_() {
        return type;
    }
}
