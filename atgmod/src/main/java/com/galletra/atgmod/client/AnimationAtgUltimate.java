/*
 * Defines one client-only animation, WORLD_SLASH, which is 2.5 seconds long and is built once when
 * the class initializes. A single builder chain adds keyframed channels for each named bone. root
 * and rightArm each get a position channel and a rotation channel through separate addAnimation
 * calls. The finished definition goes through AnimationAtgKatana.bothHalves before it is stored.
 * All channels are keyed on the 0, 0.45, 0.90, 1.60, 1.85, 2.00, 2.25 and 2.50 s grid or a subset
 * of it, and every channel starts and ends on all-zero values, so the pose at 2.50 s matches the
 * one at 0 s.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * World slash: a 2.5 second wind-up and katana slash, passed through
 * {@link AnimationAtgKatana#bothHalves}.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgUltimate {
    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static WORLD_SLASH constant.
     */
    private AnimationAtgUltimate() {}

    /**
     * The wind-up peaks at 1.60 s, and the swing is carried by the 1.85 s keys (made with the
     * linear variants posl and rotl) and the 2.00 s keys, 0.40 s in all: root position's last
     * value goes from 2.20 to -2.50, and rightArm's third angle goes from 30 to 92. Root position,
     * root rotation, rightArm rotation, rightArmUnder and rightFist key the same values at 2.00
     * and 2.25 s, then return to zero at 2.50 s. A channel without a key at some grid time is
     * interpolated across the gap, so lower goes from -7 at 1.60 s to 6 at 2.00 s with nothing
     * keyed between.
     */
    public static final AnimationDefinition WORLD_SLASH = AnimationAtgKatana.bothHalves(
            AnimationDefinition.Builder.withLength(2.5f)
                    .addAnimation("root",
                            AnimationAtgKatana.position(
                                    AnimationAtgKatana.pos(0.00f, 0.00f, 0.00f, 0.00f),
                                    AnimationAtgKatana.pos(0.45f, 0.00f, -1.50f, 1.50f),
                                    AnimationAtgKatana.pos(0.90f, 0.00f, -1.80f, 1.80f),
                                    AnimationAtgKatana.pos(1.60f, 0.00f, -2.20f, 2.20f),
                                    AnimationAtgKatana.posl(1.85f, 0.00f, -0.50f, -1.50f),
                                    AnimationAtgKatana.pos(2.00f, 0.00f, -0.30f, -2.50f),
                                    AnimationAtgKatana.pos(2.25f, 0.00f, -0.30f, -2.50f),
                                    AnimationAtgKatana.pos(2.50f, 0.00f, 0.00f, 0.00f)))
                    .addAnimation("root",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, -3.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(1.60f, -4.5f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rotl(1.85f, 1.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.00f, 3.5f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.25f, 3.5f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("upper",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, 10.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.90f, 12.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(1.60f, 15.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rotl(1.85f, -4.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.00f, -9.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.25f, -8.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("spine1",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, 6.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(1.60f, 8.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rotl(1.85f, -3.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.00f, -6.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.25f, -5.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("lower",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, -5.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(1.60f, -7.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.00f, 6.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("head",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, 11.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(1.60f, 14.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rotl(1.85f, -6.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.00f, -13.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.25f, -12.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    // Right arm winds up, swings through the slash, then returns to rest.
                    .addAnimation("rightArm",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, -72.0f, -55.0f, 25.0f),
                                    AnimationAtgKatana.rot(0.90f, -74.0f, -57.0f, 27.0f),
                                    AnimationAtgKatana.rot(1.60f, -79.0f, -62.0f, 30.0f),
                                    AnimationAtgKatana.rotl(1.85f, -32.0f, -8.0f, 72.0f),
                                    AnimationAtgKatana.rot(2.00f, -13.0f, 20.0f, 92.0f),
                                    AnimationAtgKatana.rot(2.25f, -13.0f, 20.0f, 92.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("rightArm",
                            AnimationAtgKatana.position(
                                    AnimationAtgKatana.pos(0.00f, 0.00f, 0.00f, 0.00f),
                                    AnimationAtgKatana.pos(0.45f, -3.00f, -10.00f, -4.00f),
                                    AnimationAtgKatana.pos(1.60f, -3.00f, -11.00f, -4.50f),
                                    AnimationAtgKatana.pos(2.00f, 0.00f, -2.00f, -1.00f),
                                    AnimationAtgKatana.pos(2.50f, 0.00f, 0.00f, 0.00f)))
                    .addAnimation("rightArmUnder",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, -45.0f, 5.0f, -30.0f),
                                    AnimationAtgKatana.rot(1.60f, -52.0f, 5.0f, -33.0f),
                                    AnimationAtgKatana.rotl(1.85f, -18.0f, 2.0f, -12.0f),
                                    AnimationAtgKatana.rot(2.00f, -4.0f, 0.0f, -3.0f),
                                    AnimationAtgKatana.rot(2.25f, -4.0f, 0.0f, -3.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("rightFist",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, 0.0f, 0.0f, -20.0f),
                                    AnimationAtgKatana.rot(1.60f, 0.0f, 0.0f, -23.0f),
                                    AnimationAtgKatana.rot(2.00f, 0.0f, 0.0f, 6.0f),
                                    AnimationAtgKatana.rot(2.25f, 0.0f, 0.0f, 6.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("rightPauldrons",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, 5.43f, 26.29f, -5.49f),
                                    AnimationAtgKatana.rot(1.60f, 5.43f, 28.00f, -6.00f),
                                    AnimationAtgKatana.rot(2.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .addAnimation("rightKatana",
                            AnimationAtgKatana.rotation(
                                    AnimationAtgKatana.rot(0.00f, 0.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(0.45f, 96.0f, 0.0f, 7.0f),
                                    AnimationAtgKatana.rot(0.90f, 100.0f, 0.0f, 7.0f),
                                    AnimationAtgKatana.rot(1.60f, 104.0f, 0.0f, 8.0f),
                                    AnimationAtgKatana.rotl(1.85f, 96.0f, 0.0f, 4.0f),
                                    AnimationAtgKatana.rot(2.00f, 88.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.25f, 86.0f, 0.0f, 0.0f),
                                    AnimationAtgKatana.rot(2.50f, 0.0f, 0.0f, 0.0f)))
                    .build());
}
