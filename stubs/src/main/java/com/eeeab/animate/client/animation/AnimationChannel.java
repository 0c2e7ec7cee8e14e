// Stand-in for EEEAB's Mobs' com.eeeab.animate.client.animation.AnimationChannel.
package com.eeeab.animate.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

/** One animated property of a bone (position, rotation or scale) as a list of keyframes. */
public record AnimationChannel(Target target, Keyframe... keyframes) {

    /** Adds a value to a part's property. */
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public static class Targets {
        public static final Target POSITION = (part, v) -> {
            part.f_104200_ += v.x();
            part.f_104201_ += v.y();
            part.f_104202_ += v.z();
        };
        public static final Target ROTATION = (part, v) -> {
            part.f_104203_ += v.x();
            part.f_104204_ += v.y();
            part.f_104205_ += v.z();
        };
        public static final Target SCALE = (part, v) -> {
            part.f_233553_ += v.x();
            part.f_233554_ += v.y();
            part.f_233555_ += v.z();
        };
    }

    /** Writes into dest the value a share alpha of the way from keyframe current to keyframe next, times scale. */
    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int current, int next, float scale);
    }

    /** Both interpolate linearly here; CATMULLROM keys are not smoothed. */
    public static class Interpolations {
        public static final Interpolation LINEAR = (dest, alpha, keyframes, current, next, scale) ->
                keyframes[current].target().lerp(keyframes[next].target(), alpha, dest).mul(scale);
        public static final Interpolation CATMULLROM = LINEAR;
    }
}
