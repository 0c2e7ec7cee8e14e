/*
 * Builds one client-side animation of length 7.0 and exposes it as the static constant JUDGMENT.
 * The constant is assembled by chaining addAnimation calls on the AnimationDefinition builder,
 * with every keyframe made by the helper methods of AnimationAtgKatana. The root and axe parts
 * each get two calls, one built with rotation() and one with position(). Most tracks share twelve
 * key times, so the parts move together: a build-up at 0.9 and 1.1, a sharp reversal at 1.3, a
 * settle at 1.55, an alternating sway from 2.6 to 6.4, and a return at 6.7 and 7.0.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge removes classes annotated with OnlyIn(Dist.CLIENT) when running as a dedicated server, so
 * JUDGMENT may only be referenced from client-side code; a reference reached on the server fails
 * with a missing class. The class is final and holds no state besides the one constant. The first
 * argument of each key helper rises from 0 to 7.0, the builder's length. Every track has a key
 * exactly at 0 and at 7.0. Axe rotation skips the keys at 0.9 and 1.3, and axe position has only
 * seven keys.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgJudgment {

    /**
     * Private and empty so the holder is never instantiated; callers read JUDGMENT statically, and
     * the JVM runs the whole builder chain once, the first time the class is initialized.
     */
    private AnimationAtgJudgment() {}

    /**
     * Every track ends at 7.0 with the values it starts with at 0, e.g. rightArm at -30, 25, 25
     * and axe position at 0, 1, -5. A changed start pose therefore needs the same change in the
     * last key, or the pose jumps at the end. From 1.3 to 6.4 the left arm parts mirror the right
     * ones with the second and third values negated, as in -77.53, 4.33, 11.74 against -77.53,
     * -4.33, -11.74 at 1.3. Editing one side alone breaks that symmetry. In most tracks, keys at
     * 2.6, 4.2 and 6.4 repeat one pose, and those at 3.4 and 5.6 repeat another.
     */
    public static final AnimationDefinition JUDGMENT = AnimationDefinition.Builder.withLength(7.0f)
            .addAnimation("root", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 7f, 0f, 0f),
                AnimationAtgKatana.rot(1.1f, 9f, 0f, 0f),
                AnimationAtgKatana.rot(1.3f, -3f, 0f, 0f),
                AnimationAtgKatana.rot(1.55f, -2f, 0f, 0f),
                AnimationAtgKatana.rotl(2.6f, -1f, 0f, 0f),
                AnimationAtgKatana.rot(3.4f, -3f, 0f, 0f),
                AnimationAtgKatana.rotl(4.2f, -1f, 0f, 0f),
                AnimationAtgKatana.rot(5.6f, -3f, 0f, 0f),
                AnimationAtgKatana.rotl(6.4f, -1f, 0f, 0f),
                AnimationAtgKatana.rot(6.7f, 4f, 0f, 0f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("root", AnimationAtgKatana.position(
                AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
                AnimationAtgKatana.pos(0.9f, 0f, -5f, 2f),
                AnimationAtgKatana.pos(1.1f, 0f, -6f, 3f),
                AnimationAtgKatana.pos(1.3f, 0f, 1f, -1f),
                AnimationAtgKatana.pos(1.55f, 0f, 0f, 0f),
                AnimationAtgKatana.posl(2.6f, 0f, -1f, 0f),
                AnimationAtgKatana.pos(3.4f, 0f, -3f, 1f),
                AnimationAtgKatana.posl(4.2f, 0f, -1f, 0f),
                AnimationAtgKatana.pos(5.6f, 0f, -3f, 1f),
                AnimationAtgKatana.posl(6.4f, 0f, -1f, 0f),
                AnimationAtgKatana.pos(6.7f, 0f, -4f, 2f),
                AnimationAtgKatana.posl(7.0f, 0f, 0f, 0f)))
            .addAnimation("upper", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 18f, 6f, 0f),
                AnimationAtgKatana.rot(1.1f, 20f, 7f, 0f),
                AnimationAtgKatana.rot(1.3f, -10f, -6f, 0f),
                AnimationAtgKatana.rot(1.55f, -4f, -5f, 0f),
                AnimationAtgKatana.rotl(2.6f, -3f, -4f, 0f),
                AnimationAtgKatana.rot(3.4f, -7f, -6f, 0f),
                AnimationAtgKatana.rotl(4.2f, -4f, -5f, 0f),
                AnimationAtgKatana.rot(5.6f, -7f, -6f, 0f),
                AnimationAtgKatana.rotl(6.4f, -3f, -4f, 0f),
                AnimationAtgKatana.rot(6.7f, 6f, 0f, 0f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("lower", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 0f, -8f, 0f),
                AnimationAtgKatana.rot(1.1f, 0f, -9f, 0f),
                AnimationAtgKatana.rot(1.3f, 0f, 7f, 0f),
                AnimationAtgKatana.rot(1.55f, 0f, 5f, 0f),
                AnimationAtgKatana.rotl(2.6f, 0f, 3f, 0f),
                AnimationAtgKatana.rot(3.4f, 0f, -6f, 0f),
                AnimationAtgKatana.rotl(4.2f, 0f, 3f, 0f),
                AnimationAtgKatana.rot(5.6f, 0f, -6f, 0f),
                AnimationAtgKatana.rotl(6.4f, 0f, 3f, 0f),
                AnimationAtgKatana.rot(6.7f, 0f, -6f, 0f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("head", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 14f, 5f, 0f),
                AnimationAtgKatana.rot(1.1f, 16f, 6f, 0f),
                AnimationAtgKatana.rot(1.3f, -18f, -4f, 0f),
                AnimationAtgKatana.rot(1.55f, -16f, -4f, 0f),
                AnimationAtgKatana.rotl(2.6f, -14f, -3f, 0f),
                AnimationAtgKatana.rot(3.4f, -18f, -5f, 0f),
                AnimationAtgKatana.rotl(4.2f, -15f, -3f, 0f),
                AnimationAtgKatana.rot(5.6f, -18f, -5f, 0f),
                AnimationAtgKatana.rotl(6.4f, -14f, -3f, 0f),
                AnimationAtgKatana.rot(6.7f, 8f, 0f, 0f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, -30f, 25f, 25f),
                AnimationAtgKatana.rot(0.9f, -34f, 21f, 23f),
                AnimationAtgKatana.rot(1.1f, -36f, 20f, 22f),
                AnimationAtgKatana.rot(1.3f, -77.53f, 4.33f, 11.74f),
                AnimationAtgKatana.rot(1.55f, -29.25f, 30.79f, 19.37f),
                AnimationAtgKatana.rotl(2.6f, -28f, 31f, 20f),
                AnimationAtgKatana.rot(3.4f, -26f, 33f, 21f),
                AnimationAtgKatana.rotl(4.2f, -28f, 31f, 20f),
                AnimationAtgKatana.rot(5.6f, -26f, 33f, 21f),
                AnimationAtgKatana.rotl(6.4f, -28f, 31f, 20f),
                AnimationAtgKatana.rot(6.7f, -34f, 23f, 24f),
                AnimationAtgKatana.rotl(7.0f, -30f, 25f, 25f)))
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, -95f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, -99f, 0f, 0f),
                AnimationAtgKatana.rot(1.1f, -101f, 0f, 0f),
                AnimationAtgKatana.rot(1.3f, -17.5f, -20f, -10f),
                AnimationAtgKatana.rot(1.55f, -17.5f, -30f, -10f),
                AnimationAtgKatana.rotl(2.6f, -16f, -31f, -10f),
                AnimationAtgKatana.rot(3.4f, -14f, -33f, -11f),
                AnimationAtgKatana.rotl(4.2f, -16f, -31f, -10f),
                AnimationAtgKatana.rot(5.6f, -14f, -33f, -11f),
                AnimationAtgKatana.rotl(6.4f, -16f, -31f, -10f),
                AnimationAtgKatana.rot(6.7f, -60f, -12f, -6f),
                AnimationAtgKatana.rotl(7.0f, -95f, 0f, 0f)))
            .addAnimation("leftArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 24f, 16f, -6f),
                AnimationAtgKatana.rot(1.1f, 28f, 18f, -8f),
                AnimationAtgKatana.rot(1.3f, -77.53f, -4.33f, -11.74f),
                AnimationAtgKatana.rot(1.55f, -29.25f, -30.79f, -19.37f),
                AnimationAtgKatana.rotl(2.6f, -28f, -31f, -20f),
                AnimationAtgKatana.rot(3.4f, -26f, -33f, -21f),
                AnimationAtgKatana.rotl(4.2f, -28f, -31f, -20f),
                AnimationAtgKatana.rot(5.6f, -26f, -33f, -21f),
                AnimationAtgKatana.rotl(6.4f, -28f, -31f, -20f),
                AnimationAtgKatana.rot(6.7f, 6f, 4f, -2f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, -6f, 12f, 6f),
                AnimationAtgKatana.rot(1.1f, -8f, 14f, 7f),
                AnimationAtgKatana.rot(1.3f, -17.5f, 20f, 10f),
                AnimationAtgKatana.rot(1.55f, -17.5f, 30f, 10f),
                AnimationAtgKatana.rotl(2.6f, -16f, 31f, 10f),
                AnimationAtgKatana.rot(3.4f, -14f, 33f, 11f),
                AnimationAtgKatana.rotl(4.2f, -16f, 31f, 10f),
                AnimationAtgKatana.rot(5.6f, -14f, 33f, 11f),
                AnimationAtgKatana.rotl(6.4f, -16f, 31f, 10f),
                AnimationAtgKatana.rot(6.7f, -4f, 6f, 3f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("axe", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, -2.5f, -10f, 20f),
                AnimationAtgKatana.rot(1.1f, -5f, -8f, 19f),
                AnimationAtgKatana.rot(1.55f, 0f, -12f, 21f),
                AnimationAtgKatana.rotl(2.6f, -2f, -10f, 20f),
                AnimationAtgKatana.rot(3.4f, -1f, -11f, 21f),
                AnimationAtgKatana.rotl(4.2f, -2f, -10f, 20f),
                AnimationAtgKatana.rot(5.6f, -1f, -11f, 21f),
                AnimationAtgKatana.rotl(6.4f, -2f, -10f, 20f),
                AnimationAtgKatana.rot(6.7f, -5f, -9f, 19f),
                AnimationAtgKatana.rotl(7.0f, -2.5f, -10f, 20f)))
            .addAnimation("axe", AnimationAtgKatana.position(
                AnimationAtgKatana.posl(0f, 0f, 1f, -5f),
                AnimationAtgKatana.pos(1.1f, 0f, 2f, -4f),
                AnimationAtgKatana.pos(1.55f, 0f, 0f, -6f),
                AnimationAtgKatana.posl(3.4f, 0f, 0f, -6f),
                AnimationAtgKatana.posl(6.4f, 0f, 1f, -5f),
                AnimationAtgKatana.pos(6.7f, 0f, 2f, -4f),
                AnimationAtgKatana.posl(7.0f, 0f, 1f, -5f)))
            .addAnimation("rightLeg", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, -9f, 3f, 2f),
                AnimationAtgKatana.rot(1.1f, -11f, 4f, 2f),
                AnimationAtgKatana.rot(1.3f, 6f, 1f, 0f),
                AnimationAtgKatana.rot(1.55f, 3f, 2f, 1f),
                AnimationAtgKatana.rotl(2.6f, 2f, 2f, 1f),
                AnimationAtgKatana.rot(3.4f, -4f, 4f, 2f),
                AnimationAtgKatana.rotl(4.2f, 2f, 2f, 1f),
                AnimationAtgKatana.rot(5.6f, -4f, 4f, 2f),
                AnimationAtgKatana.rotl(6.4f, 2f, 2f, 1f),
                AnimationAtgKatana.rot(6.7f, -8f, 3f, 2f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("rightLegUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 10f, 0f, 0f),
                AnimationAtgKatana.rot(1.1f, 12f, 0f, 0f),
                AnimationAtgKatana.rot(1.3f, 3f, 0f, 0f),
                AnimationAtgKatana.rot(1.55f, 5f, 0f, 0f),
                AnimationAtgKatana.rotl(2.6f, 5f, 0f, 0f),
                AnimationAtgKatana.rot(3.4f, 9f, 0f, 0f),
                AnimationAtgKatana.rotl(4.2f, 5f, 0f, 0f),
                AnimationAtgKatana.rot(5.6f, 9f, 0f, 0f),
                AnimationAtgKatana.rotl(6.4f, 5f, 0f, 0f),
                AnimationAtgKatana.rot(6.7f, 12f, 0f, 0f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("leftLeg", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 5f, -4f, -3f),
                AnimationAtgKatana.rot(1.1f, 6f, -5f, -3f),
                AnimationAtgKatana.rot(1.3f, -3f, -1f, -1f),
                AnimationAtgKatana.rot(1.55f, -2f, -2f, -1f),
                AnimationAtgKatana.rotl(2.6f, -1f, -2f, -1f),
                AnimationAtgKatana.rot(3.4f, 3f, -4f, -2f),
                AnimationAtgKatana.rotl(4.2f, -1f, -2f, -1f),
                AnimationAtgKatana.rot(5.6f, 3f, -4f, -2f),
                AnimationAtgKatana.rotl(6.4f, -1f, -2f, -1f),
                AnimationAtgKatana.rot(6.7f, 6f, -4f, -3f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .addAnimation("leftLegUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0f, 0f, 0f),
                AnimationAtgKatana.rot(0.9f, 8f, 0f, 0f),
                AnimationAtgKatana.rot(1.1f, 10f, 0f, 0f),
                AnimationAtgKatana.rot(1.3f, 2f, 0f, 0f),
                AnimationAtgKatana.rot(1.55f, 4f, 0f, 0f),
                AnimationAtgKatana.rotl(2.6f, 4f, 0f, 0f),
                AnimationAtgKatana.rot(3.4f, 8f, 0f, 0f),
                AnimationAtgKatana.rotl(4.2f, 4f, 0f, 0f),
                AnimationAtgKatana.rot(5.6f, 8f, 0f, 0f),
                AnimationAtgKatana.rotl(6.4f, 4f, 0f, 0f),
                AnimationAtgKatana.rot(6.7f, 10f, 0f, 0f),
                AnimationAtgKatana.rotl(7.0f, 0f, 0f, 0f)))
            .build();
}
