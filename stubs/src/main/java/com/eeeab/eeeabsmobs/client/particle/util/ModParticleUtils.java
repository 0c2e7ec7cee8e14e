// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.util.ModParticleUtils.
package com.eeeab.eeeabsmobs.client.particle.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Particle bursts, added to the level one particle at a time. */
public class ModParticleUtils {
    /** count particles on a ring at the point, moving out at speedXZ and up at speedY. */
    public static void annularParticleOutburst(Level level, int count, ParticleOptions particle, double x, double y, double z,
                                               double speedXZ, double speedY) {
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0 * i / count;
            level.m_7106_(particle, x, y, z, Math.cos(angle) * speedXZ, speedY, Math.sin(angle) * speedXZ);
        }
    }

    /**
     * rounds times, count particles of each kind at random points on a sphere of the radius around the
     * entity's middle (raised by offsetY), moving outward at speed.
     */
    public static void sphericalParticleOutburst(Level level, int count, ParticleOptions[] particles, Entity entity,
                                                 float radius, double offsetY, double speed, int rounds) {
        double cx = entity.m_20185_();
        double cy = entity.m_20186_() + entity.m_20206_() / 2.0 + offsetY;
        double cz = entity.m_20189_();
        for (int round = 0; round < rounds; round++) {
            for (ParticleOptions particle : particles) {
                for (int i = 0; i < count; i++) {
                    double yaw = level.f_46441_.m_188500_() * Math.PI * 2.0;
                    double pitch = Math.acos(level.f_46441_.m_188500_() * 2.0 - 1.0);
                    double dx = Math.sin(pitch) * Math.cos(yaw);
                    double dy = Math.cos(pitch);
                    double dz = Math.sin(pitch) * Math.sin(yaw);
                    level.m_7106_(particle, cx + dx * radius, cy + dy * radius, cz + dz * radius,
                            dx * speed, dy * speed, dz * speed);
                }
            }
        }
    }
}
