// Stand-in for EEEAB's Mobs' com.eeeab.animate.client.animation.KeyframeAnimations.
package com.eeeab.animate.client.animation;

import java.util.List;
import java.util.Map;

import com.eeeab.animate.client.model.ModHierarchicalModel;

import net.minecraft.util.Mth;

import org.joml.Vector3f;

/** Applies an animation to a model's bones at a point in time, and builds keyframe values. */
public class KeyframeAnimations {

    /**
     * Adds each channel's value at elapsedMs to the named bone (bones the model lacks are skipped).
     * Between two keys the value moves linearly; before the first and after the last key it holds.
     */
    public static void animate(ModHierarchicalModel<?> model, AnimationDefinition definition, long elapsedMs,
                               float scale, Vector3f cache) {
        float seconds = elapsedMs / 1000.0F;
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.getAnyDescendantWithName(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] keys = channel.keyframes();
                    int current = 0;
                    while (current + 1 < keys.length && keys[current + 1].timestamp() < seconds) current++;
                    int next = Math.min(keys.length - 1, current + 1);
                    float span = keys[next].timestamp() - keys[current].timestamp();
                    float alpha = span <= 0.0F ? 0.0F : Mth.m_14036_((seconds - keys[current].timestamp()) / span, 0.0F, 1.0F);
                    keys[next].interpolation().apply(cache, alpha, keys, current, next, scale);
                    channel.target().apply(part, cache);
                }
            });
        }
    }

    /** A position offset; y is flipped into model space. */
    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** A rotation given in degrees, held in radians. */
    public static Vector3f degreeVec(float xDegrees, float yDegrees, float zDegrees) {
        return new Vector3f((float) Math.toRadians(xDegrees), (float) Math.toRadians(yDegrees), (float) Math.toRadians(zDegrees));
    }

    /** A scale, held as the offset from 1. */
    public static Vector3f scaleVec(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
