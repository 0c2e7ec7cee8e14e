/*
 * Builds a client-only, 5.0-second animation, WHIRL, in which the root turns while every other
 * bone is keyed around it. The root's yaw comes from the SPIN table: spinChannel turns each row
 * into one rotation keyframe and wraps them into a channel. The builder chain then adds that
 * channel, plus position and rotation channels for the other bones. Because WHIRL's initializer
 * calls spinChannel during class initialization, SPIN has to be initialized first. Apart from the
 * spin, every channel is keyed on the 0, 0.40, 0.62, 1.02, 1.55, 2.25, 3.10, 3.55, 4.20 and 5.00 s
 * grid or a subset of it.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationChannel;
import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.client.animation.Keyframe;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Whirl: a 5.0 second spin of four full turns (-1,440 degrees of yaw on the root).
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgWhirl {
    /**
     * The private constructor prevents instances; outside code reaches the class only through its
     * static SPIN table and WHIRL constant.
     */
    private AnimationAtgWhirl() {}

    // Root spin keyframes as {time, yaw, linear}; a non-zero third value selects linear interpolation.
    public static final float[][] SPIN = {
            {0.00f, 0.0f, 0.0f},
            {0.40f, 36.0f, 0.0f},
            {0.62f, 26.0f, 0.0f},
            {1.02f, -350.0f, 0.0f},
            {1.55f, -740.0f, 0.0f},
            {2.25f, -1110.0f, 0.0f},
            {3.10f, -1420.0f, 0.0f},
            {3.55f, -1446.0f, 1.0f},
            {4.00f, -1440.0f, 1.0f},
            {5.00f, -1440.0f, 1.0f},
    };

    /** Builds the root yaw rotation channel from {@link #SPIN}. */
    private static AnimationChannel spinChannel() {
        // Each SPIN row yields exactly one keyframe, in row order, so the channel keeps the
        // table's ascending times from 0.00 to 5.00 s; adding, removing or reordering rows changes
        // the spin directly. Every row needs at least three entries, or reading index 2 throws
        // during class initialization.
        final var frames = new Keyframe[SPIN.length];

        // The spin speeds up and then slows down. From 0.62 to 1.02 s it covers 376 degrees (26 to
        // -350) in 0.40 s, about 940 degrees per second. From 2.25 to 3.10 s it covers 310 degrees
        // in 0.85 s, about 365 per second. The first two rows first turn the root 36 degrees the
        // opposite way. The final -1440 is four times -360, so the root ends facing the way it
        // started.
        for (int i = 0; i < SPIN.length; i++) {
            // Only the third column picks the helper: any value other than zero, positive or
            // negative, selects rotl, while 0.0f and -0.0f both select rot because they compare
            // equal. Time goes to the first argument and yaw to the middle angle, with the other
            // two angles fixed at 0, so the row {3.55, -1446, 1} becomes rotl(3.55f, 0, -1446, 0).
            // Only the last three rows are linear: -1446 at 3.55 s overshoots by 6 degrees, -1440
            // at 4.00 s settles, and the equal linear key at 5.00 s holds that yaw to the end.
            frames[i] = SPIN[i][2] != 0.0f
                    ? AnimationAtgKatana.rotl(SPIN[i][0],0.0f, SPIN[i][1], 0.0f)
                    : AnimationAtgKatana.rot(SPIN[i][0],0.0f, SPIN[i][1], 0.0f);
        }

        // rotation receives the built array the same way it receives the listed keyframes used
        // elsewhere. spinChannel is called only from WHIRL's initializer, so the channel is built
        // once, and because the SPIN values reach the helpers as primitive floats, changing SPIN
        // afterwards does not alter WHIRL.
        return AnimationAtgKatana.rotation(frames);
    }

    /**
     * Static fields initialize in textual order, so SPIN must stay declared above WHIRL; if it
     * were moved below, spinChannel would read a null SPIN and class initialization would fail.
     * Unlike WORLD_SLASH, this definition is not passed through AnimationAtgKatana.bothHalves.
     * rightArm, rightArmUnder, upper and both axe channels end with a linear key equal to their
     * first key, so the 5.00 s pose matches the 0 s pose even where it is not zero. The leg
     * channels key nearly equal values at 0.40 and 3.10 s, so they hold nearly the same stance
     * through most of the spin.
     */
    public static final AnimationDefinition WHIRL = AnimationDefinition.Builder.withLength(5.0f)
            .addAnimation("root", spinChannel())
            .addAnimation("root",
                    AnimationAtgKatana.position(
                            AnimationAtgKatana.pos(0.00f, 0.00f, 0.00f, 0.00f),
                            AnimationAtgKatana.pos(0.40f, 0.00f, -5.00f, 2.00f),
                            AnimationAtgKatana.pos(0.62f, 0.00f, -5.00f, 3.00f),
                            AnimationAtgKatana.pos(1.02f, 0.00f, -1.00f, -1.00f),
                            AnimationAtgKatana.pos(1.55f, 0.00f, -1.00f, 0.00f),
                            AnimationAtgKatana.pos(2.25f, 0.00f, -2.00f, 0.00f),
                            AnimationAtgKatana.pos(3.10f, 0.00f, -4.00f, 1.00f),
                            AnimationAtgKatana.pos(3.55f, 0.00f, -3.00f, 1.00f),
                            AnimationAtgKatana.pos(4.20f, 0.00f, -1.00f, 0.00f),
                            AnimationAtgKatana.posl(5.00f, 0.00f, 0.00f, 0.00f)))
            .addAnimation("upper",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 2.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, 4.0f, 34.0f, -6.0f),
                            AnimationAtgKatana.rot(0.62f, 2.0f, 28.0f, -5.0f),
                            AnimationAtgKatana.rot(1.02f, -8.0f, -6.0f, -3.0f),
                            AnimationAtgKatana.rot(1.55f, -7.0f, -4.0f, -2.0f),
                            AnimationAtgKatana.rot(2.25f, -6.0f, -2.0f, -2.0f),
                            AnimationAtgKatana.rot(3.10f, -5.0f, 0.0f, -1.0f),
                            AnimationAtgKatana.rot(3.55f, -2.0f, 8.0f, -2.0f),
                            AnimationAtgKatana.rot(4.20f, 0.0f, 3.0f, -1.0f),
                            AnimationAtgKatana.rotl(5.00f, 2.0f, 0.0f, 0.0f)))
            .addAnimation("lower",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, 0.0f, -12.0f, 0.0f),
                            AnimationAtgKatana.rot(0.62f, 0.0f, -10.0f, 0.0f),
                            AnimationAtgKatana.rot(1.02f, 0.0f, 6.0f, 0.0f),
                            AnimationAtgKatana.rotl(3.10f, 0.0f, 4.0f, 0.0f),
                            AnimationAtgKatana.rot(3.55f, 0.0f, -5.0f, 0.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("head",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, 6.0f, -30.0f, 0.0f),
                            AnimationAtgKatana.rot(0.62f, 4.0f, -24.0f, 0.0f),
                            AnimationAtgKatana.rot(1.02f, 8.0f, -14.0f, 0.0f),
                            AnimationAtgKatana.rot(1.55f, 8.0f, -12.0f, 0.0f),
                            AnimationAtgKatana.rot(2.25f, 8.0f, -10.0f, 0.0f),
                            AnimationAtgKatana.rot(3.10f, 6.0f, -4.0f, 0.0f),
                            AnimationAtgKatana.rot(3.55f, 2.0f, 10.0f, 0.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("rightArm",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, -30.0f, 25.0f, 25.0f),
                            AnimationAtgKatana.rot(0.40f, -62.0f, 12.0f, 4.0f),
                            AnimationAtgKatana.rot(0.62f, -58.0f, 16.0f, 8.0f),
                            AnimationAtgKatana.rot(1.02f, -30.2f, -30.3f, 24.8f),
                            AnimationAtgKatana.rot(1.55f, -26.0f, -28.0f, 27.0f),
                            AnimationAtgKatana.rot(2.25f, -28.0f, -26.0f, 25.0f),
                            AnimationAtgKatana.rot(3.10f, -22.0f, -20.0f, 22.0f),
                            AnimationAtgKatana.rot(3.55f, -46.0f, 34.0f, 6.0f),
                            AnimationAtgKatana.rot(4.20f, -34.0f, 30.0f, 20.0f),
                            AnimationAtgKatana.rotl(5.00f, -30.0f, 25.0f, 25.0f)))
            .addAnimation("rightArmUnder",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, -95.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, -34.0f, 0.0f, -12.0f),
                            AnimationAtgKatana.rot(0.62f, -38.0f, 0.0f, -10.0f),
                            AnimationAtgKatana.rot(1.02f, 15.3f, 0.0f, 21.4f),
                            AnimationAtgKatana.rot(1.55f, 13.0f, 0.0f, 22.0f),
                            AnimationAtgKatana.rot(2.25f, 16.0f, 0.0f, 21.0f),
                            AnimationAtgKatana.rot(3.10f, 10.0f, 0.0f, 18.0f),
                            AnimationAtgKatana.rot(3.55f, -62.0f, 0.0f, -8.0f),
                            AnimationAtgKatana.rot(4.20f, -70.0f, 0.0f, -4.0f),
                            AnimationAtgKatana.rotl(5.00f, -95.0f, 0.0f, 0.0f)))
            .addAnimation("axe",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, -2.5f, -10.0f, 20.0f),
                            AnimationAtgKatana.rot(0.40f, -30.0f, 22.0f, -14.0f),
                            AnimationAtgKatana.rot(0.62f, -26.0f, 26.0f, -10.0f),
                            AnimationAtgKatana.rot(1.02f, 112.7f, -24.9f, 49.5f),
                            AnimationAtgKatana.rot(1.55f, 108.0f, -22.0f, 51.0f),
                            AnimationAtgKatana.rot(2.25f, 112.0f, -26.0f, 50.0f),
                            AnimationAtgKatana.rot(3.10f, 104.0f, -18.0f, 46.0f),
                            AnimationAtgKatana.rot(3.55f, -34.0f, 30.0f, -18.0f),
                            AnimationAtgKatana.rot(4.20f, -14.0f, 6.0f, 4.0f),
                            AnimationAtgKatana.rotl(5.00f, -2.5f, -10.0f, 20.0f)))
            .addAnimation("axe",
                    AnimationAtgKatana.position(
                            AnimationAtgKatana.posl(0.00f, 0.00f, 1.00f, -5.00f),
                            AnimationAtgKatana.pos(0.40f, 0.00f, 1.00f, -12.00f),
                            AnimationAtgKatana.pos(0.62f, 0.00f, 0.00f, -13.00f),
                            AnimationAtgKatana.pos(1.02f, 0.00f, 0.00f, 0.80f),
                            AnimationAtgKatana.posl(3.10f, 0.00f, 0.00f, 0.80f),
                            AnimationAtgKatana.pos(3.55f, 0.00f, 1.00f, -10.00f),
                            AnimationAtgKatana.pos(4.20f, 0.00f, 1.00f, -6.00f),
                            AnimationAtgKatana.posl(5.00f, 0.00f, 1.00f, -5.00f)))
            .addAnimation("leftArm",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, -40.0f, 14.0f, 10.0f),
                            AnimationAtgKatana.rot(0.62f, -36.0f, 18.0f, 12.0f),
                            AnimationAtgKatana.rot(1.02f, -10.6f, 4.5f, 65.0f),
                            AnimationAtgKatana.rot(1.55f, -9.0f, 3.0f, 66.0f),
                            AnimationAtgKatana.rot(2.25f, -12.0f, 5.0f, 65.0f),
                            AnimationAtgKatana.rot(3.10f, -6.0f, 8.0f, 62.0f),
                            AnimationAtgKatana.rot(3.55f, -44.0f, 22.0f, 24.0f),
                            AnimationAtgKatana.rot(4.20f, -20.0f, 12.0f, 14.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("leftArmUnder",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, -18.0f, 0.0f, 8.0f),
                            AnimationAtgKatana.rot(0.62f, -22.0f, 0.0f, 6.0f),
                            AnimationAtgKatana.rot(1.02f, 5.5f, 0.0f, -6.4f),
                            AnimationAtgKatana.rot(1.55f, 4.0f, 0.0f, -7.0f),
                            AnimationAtgKatana.rot(2.25f, 6.0f, 0.0f, -6.0f),
                            AnimationAtgKatana.rot(3.10f, 2.0f, 0.0f, -4.0f),
                            AnimationAtgKatana.rot(3.55f, -26.0f, 0.0f, 4.0f),
                            AnimationAtgKatana.rot(4.20f, -14.0f, 0.0f, 2.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("rightLeg",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, -10.0f, 4.0f, 3.0f),
                            AnimationAtgKatana.rotl(3.10f, -9.0f, 4.0f, 3.0f),
                            AnimationAtgKatana.rot(3.55f, -4.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("rightLeg",
                    AnimationAtgKatana.position(
                            AnimationAtgKatana.pos(0.00f, 0.00f, 0.00f, 0.00f),
                            AnimationAtgKatana.pos(0.40f, 0.00f, 0.00f, 4.00f),
                            AnimationAtgKatana.posl(3.10f, 0.00f, 0.00f, 3.00f),
                            AnimationAtgKatana.pos(3.55f, 0.00f, 0.00f, 1.00f),
                            AnimationAtgKatana.posl(5.00f, 0.00f, 0.00f, 0.00f)))
            .addAnimation("rightLegUnder",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, 9.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rotl(3.10f, 8.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(3.55f, 3.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("leftLeg",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, 14.0f, -10.0f, -4.0f),
                            AnimationAtgKatana.rotl(3.10f, 13.0f, -9.0f, -4.0f),
                            AnimationAtgKatana.rot(3.55f, 5.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .addAnimation("leftLeg",
                    AnimationAtgKatana.position(
                            AnimationAtgKatana.pos(0.00f, 0.00f, 0.00f, 0.00f),
                            AnimationAtgKatana.pos(0.40f, 0.00f, 0.00f, -4.00f),
                            AnimationAtgKatana.posl(3.10f, 0.00f, 0.00f, -3.00f),
                            AnimationAtgKatana.pos(3.55f, 0.00f, 0.00f, -1.00f),
                            AnimationAtgKatana.posl(5.00f, 0.00f, 0.00f, 0.00f)))
            .addAnimation("leftLegUnder",
                    AnimationAtgKatana.rotation(
                            AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(0.40f, 11.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rotl(3.10f, 10.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rot(3.55f, 4.0f, 0.0f, 0.0f),
                            AnimationAtgKatana.rotl(5.00f, 0.0f, 0.0f, 0.0f)))
            .build();
}
