// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.lib.AdvancedParticleBase.
package com.eeeab.eeeabsmobs.client.particle.lib;

import com.eeeab.eeeabsmobs.client.particle.lib.component.ParticleComponent;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.Level;

/** EEEAB's advanced particle; only its static helpers are used here. The level records what is spawned. */
public class AdvancedParticleBase {
    public static AdvancedParticleData createParticleData(ParticleType<?> type, ParticleRotation rotation, double scale,
                                                          double red, double green, double blue, double alpha, double drag,
                                                          double duration, boolean emissive, boolean canCollide,
                                                          ParticleComponent[] components, boolean additive) {
        return new AdvancedParticleData(type, rotation, scale, red, green, blue, alpha, drag, duration, emissive,
                canCollide, components, additive);
    }

    public static void spawnParticle(Level level, ParticleType<?> type, double x, double y, double z,
                                     double motionX, double motionY, double motionZ, boolean faceCamera,
                                     double yaw, double pitch, double roll, double faceCameraAngle, double scale,
                                     double red, double green, double blue, double alpha, double drag, double duration,
                                     boolean emissive, boolean canCollide, boolean additive, ParticleComponent[] components) {
        ParticleRotation rotation = faceCamera ? new ParticleRotation.FaceCamera((float) faceCameraAngle)
                : new ParticleRotation.EulerAngles((float) yaw, (float) pitch, (float) roll);
        level.m_7106_(createParticleData(type, rotation, scale, red, green, blue, alpha, drag, duration, emissive,
                canCollide, components, additive), x, y, z, motionX, motionY, motionZ);
    }
}
