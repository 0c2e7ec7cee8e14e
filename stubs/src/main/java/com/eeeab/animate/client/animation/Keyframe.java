// Stand-in for EEEAB's Mobs' com.eeeab.animate.client.animation.Keyframe.
package com.eeeab.animate.client.animation;

import org.joml.Vector3f;

/** A value for a channel at a time (seconds), and how to move toward the next key. */
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
