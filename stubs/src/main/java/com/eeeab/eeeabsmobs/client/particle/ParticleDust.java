// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.ParticleDust.
package com.eeeab.eeeabsmobs.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/** EEEAB's dust puff; only its particle data is used here. */
public class ParticleDust {
    public enum EnumDustBehavior {
        GROW
    }

    /** A dust particle's colour, scale, duration, behaviour and air drag. */
    public record DustData(ParticleType<?> type, float red, float green, float blue, float scale, int duration,
                           EnumDustBehavior behavior, float airDrag) implements ParticleOptions {
        @Override
        public ParticleType<?> m_6012_() {
            return type;
        }
    }
}
