/*
 * Defines one client-side animation clip, RAGE_START, as a constant built once when the class
 * initialises. The keyframe helpers and the bothHalves wrapper are imported statically from
 * AnimationAtgKatana, so any change to how those helpers build channels also changes this clip.
 * The builder's result is passed through bothHalves, and the wrapped value is what callers
 * receive.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import static com.galletra.atgmod.client.AnimationAtgKatana.bothHalves;
import static com.galletra.atgmod.client.AnimationAtgKatana.pos;
import static com.galletra.atgmod.client.AnimationAtgKatana.posl;
import static com.galletra.atgmod.client.AnimationAtgKatana.position;
import static com.galletra.atgmod.client.AnimationAtgKatana.rot;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotation;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotl;

/**
 * Forge's OnlyIn(Dist.CLIENT) marks this class as client-only, so code that also runs on a
 * dedicated server must not reference it, or it fails to load there.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgRage
{
    /**
     * Private and empty because the class only holds the static clip and nothing creates
     * instances.
     */
    private AnimationAtgRage()
    {
    }

    /**
     * Every channel starts at zero at time 0.0 and returns to zero at 3.0, the clip length, and
     * each one has a rotl or posl key at 1.5. Most torso values build up through 1.2 and flip sign
     * by 1.5: spine1 pitch goes from 17 to -10, a swing of 27 in 0.3, and head goes from 16 to
     * -20. The jaw stays at zero until 1.2, reaches 32 at 1.5 and is back at zero by 2.7. Of the
     * limbs, only the right arm chain and the right pauldron get channels. Both root and rightArm
     * have a position track and a rotation track.
     */
    public static final AnimationDefinition RAGE_START = bothHalves(AnimationDefinition.Builder.withLength(3.0f)
            .addAnimation("root", position(pos(0.0F, 0.0F, 0.0F, 0.0F), pos(0.4F, 0, -1.0F, 0.0F), pos(1.2F, 0, -2.5F, 1.0F), posl(1.5F, 0, 1.0F, -1.0F), pos(2.0F, 0, 0.5F, -0.5F), pos(3.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("root", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, 0, 0, 0.0F), rot(1.2F, 3.0F, 0, 0.0F), rotl(1.5F, -6.0F, 0.0F, 0.0F), rot(2.0F, -4.0F, 0, 0.0F), rot(3.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("spine1", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, 12.5F, 0, 0.0F), rot(1.2F, 17.0F, 0, 0.0F), rotl(1.5F, -10.0F, 0.0F, 0.0F), rot(2.0F, -7.0F, 0, 0.0F), rot(3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("upper", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, 7.5F, 0, 0.0F), rot(1.2F, 13.0F, 0, 0.0F), rotl(1.5F, -12.0F, 0.0F, 0.0F), rot(2.0F, -8.0F, 0, 0.0F), rot(3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("lower", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, -5.0F, 0, 0.0F), rot(1.2F, -7.0F, 0, 0.0F), rotl(1.5F, 4, 0, 0.0F), rot(3.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("head", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, 7.5F, 0, 0.0F), rot(1.2F, 16.0F, 0, 0.0F), rotl(1.5F, -20.0F, 0.0F, 0.0F), rot(2.0F, -15.0F, 0, 0.0F), rot(3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("jaw", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(1.2F, 0, 0, 0.0F), rotl(1.5F, 32.0F, 0.0F, 0.0F), rot(2.2F, 22, 0, 0.0F), rot(2.7F, 0, 0, 0.0F), rot(3.0F, 0, 0, 0.0F)))

            .addAnimation("rightArm", position(pos(0.0F, 0.0F, 0.0F, 0.0F), pos(0.4F, -3.0F, -10.0F, -4.0F), pos(1.2F, -4.0F, -12.0F, -5.0F), posl(1.5F, -2.0F, 2.0F, -3.0F), pos(3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("rightArm", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, -75.48F, -67.94F, 18.31F), rot(1.2F, -84.0F, -72.0F, 24.0F), rotl(1.5F, -22.0F, -8.0F, 62.0F), rot(2.0F, -20, -6.0F, 66.0F), rot(3.0F, 0, 0, 0.0F)))
            .addAnimation("rightArmUnder", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, -38.47F, -21.05F, 20.09F), rot(1.2F, -46.0F, -26.0F, 26.0F), rotl(1.5F, -8.0F, 0.0F, 4), rot(2.0F, -6.0F, 0.0F, 2.0F), rot(3.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("rightFist", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, 0, 0, -20.0F), rot(1.2F, 0.0F, 0, -28.0F), rotl(1.5F, 0, 0.0F, 6), rot(3F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("rightPauldrons", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.4F, 5.43F, 26.29F, -5.49F), rot(1.2F, 6, 28, -6.0F), rotl(1.5F, -14.0F, 10.0F, -10.0F), rot(3F, 0.0F, 0.0F, 0.0F)))
            .build());
}
