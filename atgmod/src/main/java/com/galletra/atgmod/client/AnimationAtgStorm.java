/*
 * Defines the client-side CAST clip, a single AnimationDefinition of length 6.0 built once in a
 * static initialiser from keyframe helpers imported from AnimationAtgKatana. Unlike
 * AnimationAtgRage, it stores the builder result directly, without bothHalves. Every channel takes
 * its keys from one set of times (0.0, 0.72, 0.92, 1.08, 1.32, 1.7, 2.4, 2.8, 3.3, 4.84, 5.2,
 * 5.6), and several channels skip some of them. Retiming a phase therefore means moving the
 * matching key in each channel that has it.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import static com.galletra.atgmod.client.AnimationAtgKatana.pos;
import static com.galletra.atgmod.client.AnimationAtgKatana.posl;
import static com.galletra.atgmod.client.AnimationAtgKatana.position;
import static com.galletra.atgmod.client.AnimationAtgKatana.rot;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotation;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotl;

/**
 * Forge strips classes marked OnlyIn(Dist.CLIENT) from the server side, so shared or server code
 * must never reference this clip holder.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgStorm
{
    /**
     * Kept private so the class stays a pure holder of the static CAST constant.
     */
    private AnimationAtgStorm()
    {
    }

    /**
     * The channels fall into two groups. Root, torso, head, left arm and legs start at zero and
     * are back to zero at 5.6. rightArm, rightArmUnder and both axe tracks start from a non-zero
     * rotl or posl key and return to that same value at 5.6; for example, rightArmUnder begins and
     * ends at -95. No channel has a key after 5.6, so the last 0.4 of the 6.0 length lies past
     * every final key. leftArm pitch swings from 28 at 0.92 to -77.53 at 1.08, about 105.5 in
     * 0.16, then stays near -78 until 4.84. Axe position is (0, 0, -6) at both 1.32 and 3.3, with
     * no key between.
     */
    public static final AnimationDefinition CAST = AnimationDefinition.Builder.withLength(6.0F)
            .addAnimation("root", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 7.0F, 0, 0.0F), rot(0.92F, 9.0F, 0, 0.0F), rot(1.08F, -3.0F, 0, 0.0F), rot(1.32F, -5.0F, 0, 0.0F), rot(1.7F, -1.0F, 0, 0.0F), rotl(2.4F, -1.0F, 0.0F, 0.0F), rot(2.8F, -3.0F, 0, 0.0F), rotl(3.3F, -1.0F, 0.0F, 0.0F), rotl(4.84F, -1.0F, 0.0F, 0.0F), rot(5.2F, 5.0F, 0, 0.0F), rotl(5.6F, 0, 0.0F, 0)))
            .addAnimation("root", position(pos(0.0F, 0.0F, 0.0F, 0.0F), pos(0.72F, 0, -5.0F, 2.0F), pos(0.92F, 0, -6.0F, 3.0F), pos(1.08F, 0, 1.0F, -1.0F), pos(1.32F, 0, 2.0F, -2.0F), posl(2.4F, 0, 0, 0.0F), pos(2.8F, 0.0F, -3.0F, 1.0F), posl(3.3F, 0, -1.0F, 0.0F), posl(4.84F, 0, -1.0F, 0.0F), pos(5.2F, 0, -4.0F, 2.0F), posl(5.6F, 0, 0, 0.0F)))

            .addAnimation("upper", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 18.0F, 6.0F, 0.0F), rot(0.92F, 20.0F, 7.0F, 0.0F), rot(1.08F, -9.0F, -8.0F, 0.0F), rot(1.32F, -12.0F, -10.0F, 0), rot(1.7F, -4.0F, -6.0F, 0.0F), rotl(2.4F, -4, -5.0F, 0), rot(2.8F, -8, -8.0F, 0), rotl(3.3F, -5.0F, -6.0F, 0.0F), rotl(4.84F, -4.0F, -5.0F, 0.0F), rot(5.2F, 6.0F, 0.0F, 0.0F), rotl(5.6F, 0.0F, 0, 0.0F)))
            .addAnimation("lower", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 0, -8.0F, 0.0F), rot(0.92F, 0, -9.0F, 0.0F), rot(1.08F, 0, 7.0F, 0.0F), rot(1.32F, 0, 9.0F, 0.0F), rotl(2.4F, 0, 4.0F, 0.0F), rot(2.8F, 0, -10.0F, 0), rotl(3.3F, 0, -6.0F, 0.0F), rotl(4.84F, 0, 4.0F, 0.0F), rot(5.2F, 0, -6.0F, 0), rotl(5.6F, 0, 0.0F, 0)))
            .addAnimation("head", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 14.0F, 5.0F, 0.0F), rot(0.92F, 16.0F, 6.0F, 0.0F), rot(1.08F, -18, -4.0F, 0), rot(1.32F, -22, -6.0F, 0), rot(1.7F, -16, -4.0F, 0.0F), rotl(2.4F, -15.0F, -4.0F, 0.0F), rot(2.8F, -20.0F, -5.0F, 0.0F), rotl(3.3F, -17.0F, -4.0F, 0.0F), rotl(4.84F, -16.0F, -4.0F, 0.0F), rot(5.2F, 8.0F, 0, 0.0F), rotl(5.6F, 0.0F, 0, 0.0F)))

            .addAnimation("leftArm", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 24.0F, 16.0F, -6.0F), rot(0.92F, 28.0F, 18.0F, -8.0F), rot(1.08F, -77.53F, -4.33F, -11.74F), rot(1.32F, -82.0F, -6.0F, -14.0F), rotl(2.4F, -78.5F, -4.33F, -12.2F), rot(2.8F, -80.0F, -5.0F, -13.0F), rotl(3.3F, -78.0F, -4.33F, -12.0F), rotl(4.84F, -77.53F, -4.33F, -11.74F), rot(5.2F, 6.0F, 4.0F, -2.0F), rotl(5.6F, 0.0F, 0, 0.0F)))
            .addAnimation("leftArmUnder", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, -6.0F, 12.0F, 6.0F), rot(0.92F, -8, 14.0F, 7.0F), rot(1.08F, -17.5F, 20.0F, 10.0F), rot(1.32F, -20.0F, 22.0F, 11.0F), rotl(2.4F, -19.0F, 20.0F, 11.0F), rot(2.8F, -22, 21.0F, 12.0F), rotl(3.3F, -20, 20.0F, 11.0F), rotl(4.84F, -17.5F, 20.0F, 10.0F), rot(5.2F, -4.0F, 6.0F, 3.0F), rotl(5.6F, 0.0F, 0, 0.0F)))

            .addAnimation("rightLeg", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, -9.0F, 3.0F, 2.0F), rot(0.92F, -11.0F, 4.0F, 2.0F), rot(1.08F, 6.0F, 1.0F, 0.0F), rot(1.32F, 9.0F, 0.0F, 0.0F), rotl(2.4F, 5.0F, 1.0F, 0.0F), rot(2.8F, -7.0F, 4.0F, 2.0F), rotl(3.3F, -4, 2.0F, 1.0F), rotl(4.84F, 5.0F, 1.0F, 0.0F), rot(5.2F, -8.0F, 3.0F, 2.0F), rotl(5.6F, 0.0F, 0, 0.0F)))
            .addAnimation("rightLegUnder", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 10.0F, 0.0F, 0.0F), rot(0.92F, 12.0F, 0.0F, 0.0F), rot(1.08F, 2.0F, 0.0F, 0.0F), rot(1.32F, 0, 0, 0.0F), rotl(2.4F, 2.0F, 0.0F, 0.0F), rot(2.8F, 10, 0, 0.0F), rotl(3.3F, 6, 0, 0.0F), rotl(4.84F, 2.0F, 0.0F, 0.0F), rot(5.2F, 12, 0, 0.0F), rotl(5.6F, 0.0F, 0, 0.0F)))
            .addAnimation("leftLeg", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 5.0F, -4.0F, -3.0F), rot(0.92F, 6, -5.0F, -3.0F), rot(1.08F, -3.0F, -1.0F, -1.0F), rot(1.32F, -5.0F, 0.0F, 0.0F), rotl(2.4F, -2.0F, -1.0F, -1.0F), rot(2.8F, 4.0F, -5.0F, -3.0F), rotl(3.3F, 2.0F, -2.0F, -1.0F), rotl(4.84F, -2.0F, -1.0F, -1.0F), rot(5.2F, 6.0F, -4.0F, -3.0F), rotl(5.6F, 0.0F, 0, 0.0F)))
            .addAnimation("leftLegUnder", rotation(rot(0.0F, 0.0F, 0.0F, 0.0F), rot(0.72F, 8.0F, 0.0F, 0.0F), rot(0.92F, 10.0F, 0.0F, 0.0F), rot(1.08F, 2.0F, 0.0F, 0.0F), rot(1.32F, 0, 0, 0.0F), rotl(2.4F, 2.0F, 0.0F, 0.0F), rot(2.8F, 8, 0, 0.0F), rotl(3.3F, 5, 0, 0.0F), rotl(4.84F, 2.0F, 0.0F, 0.0F), rot(5.2F, 10, 0, 0.0F), rotl(5.6F, 0.0F, 0, 0.0F)))

            .addAnimation("rightArm", rotation(rotl(0.0F, -30.0F, 25.0F, 25.0F), rot(0.92F, -34.0F, 21.0F, 23.0F), rot(1.32F, -26.0F, 29.0F, 27.0F), rotl(2.4F, -29, 26, 26), rot(2.8F, -27.0F, 28.0F, 27.0F), rotl(3.3F, -29.0F, 26.0F, 26.0F), rotl(4.84F, -30.0F, 25.0F, 25.0F), rot(5.2F, -33, 23, 24), rotl(5.6F, -30.0F, 25.0F, 25.0F)))
            .addAnimation("rightArmUnder", rotation(rotl(0.0F, -95, 0, 0), rot(0.92F, -99, 0, 0), rot(1.32F, -91, 0, 0), rotl(2.4F, -94, 0, 0), rot(2.8F, -92, 0, 0), rotl(3.3F, -94, 0, 0), rotl(4.84F, -95, 0, 0), rot(5.2F, -98, 0, 0), rotl(5.6F, -95, 0, 0)))
            .addAnimation("axe", rotation(rotl(0.0F, -2.5F, -10, 20), rot(0.92F, -5.0F, -8.0F, 19.0F), rot(1.32F, 0.0F, -12.0F, 21.0F), rotl(2.4F, -2.0F, -10.0F, 20), rot(2.8F, -1.0F, -11.0F, 21.0F), rotl(3.3F, -2.0F, -10.0F, 20), rotl(4.84F, -2.5F, -10, 20), rot(5.2F, -5.0F, -9, 19), rotl(5.6F, -2.5F, -10, 20)))
            .addAnimation("axe", position(posl(0.0F, 0.0F, 1.0F, -5.0F), pos(0.92F, 0.0F, 2.0F, -4.0F), pos(1.32F, 0.0F, 0.0F, -6.0F), posl(3.3F, 0.0F, 0.0F, -6.0F), posl(4.84F, 0.0F, 1.0F, -5.0F), pos(5.2F, 0.0F, 2.0F, -4.0F), posl(5.6F, 0.0F, 1.0F, -5.0F)))
            .build();


}
