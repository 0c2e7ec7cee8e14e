// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.lib.ParticleRotation.
package com.eeeab.eeeabsmobs.client.particle.lib;

/** How an advanced particle is turned. */
public interface ParticleRotation {
    /** Fixed yaw, pitch and roll (radians). */
    record EulerAngles(float yaw, float pitch, float roll) implements ParticleRotation {
    }

    /** Faces the camera, turned by an angle. */
    record FaceCamera(float faceCameraAngle) implements ParticleRotation {
    }

    /** Faces the camera about the vertical axis only. */
    record FaceCameraVertical() implements ParticleRotation {
    }
}
