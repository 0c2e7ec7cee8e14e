// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.lib.component.ParticleComponent.
package com.eeeab.eeeabsmobs.client.particle.lib.component;

import com.eeeab.eeeabsmobs.client.particle.lib.AnimData;

import net.minecraft.world.phys.Vec3;

/** Behaviour attached to an advanced particle. */
public interface ParticleComponent {
    /** Keeps the particle at location[0]. */
    record PinLocation(Vec3[] location) implements ParticleComponent {
    }

    /** Pulls the particle toward location[0]; it dies within killDistance. */
    record Attractor(Vec3[] location, float strength, float killDistance, EnumAttractorBehavior behavior)
            implements ParticleComponent {
        public enum EnumAttractorBehavior {
            EXPONENTIAL
        }
    }

    /** Drives a property of the particle by the animation data, set or added. */
    record PropertyControl(EnumParticleProperty property, AnimData animData, boolean additive)
            implements ParticleComponent {
        public enum EnumParticleProperty {
            RED, GREEN, BLUE, ALPHA, SCALE
        }
    }
}
