// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.model.animation.AnimationNamelessGuardian2.
package com.eeeab.eeeabsmobs.client.model.animation;

import com.eeeab.animate.client.animation.AnimationChannel;
import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.client.animation.Keyframe;
import com.eeeab.animate.client.animation.KeyframeAnimations;

/** The guardian's animation tables the mod reuses. */
public class AnimationNamelessGuardian2 {
    /** The overhead axe smash (3.5 s, the smash's 70 ticks): the right arm rises, then brings the axe down. */
    public static final AnimationDefinition ROBUST_ATTACK = AnimationDefinition.Builder.withLength(3.5F)
            .addAnimation("rightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    key(0.0F, 0.0F), key(1.3F, -160.0F), key(1.6F, -20.0F), key(3.5F, 0.0F)))
            .addAnimation("upper", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    key(0.0F, 0.0F), key(1.3F, -15.0F), key(1.6F, 25.0F), key(3.5F, 0.0F)))
            .build();

    private static Keyframe key(float time, float xDegrees) {
        return new Keyframe(time, KeyframeAnimations.degreeVec(xDegrees, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR);
    }
}
