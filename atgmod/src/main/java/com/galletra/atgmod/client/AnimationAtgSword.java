/*
 * Defines the keyframe animations for a set of sword attacks, stored as static final
 * AnimationDefinition constants that are built once when the class initializes. Each constant
 * starts from AnimationDefinition.Builder.withLength and adds channels keyed by bone name ("root",
 * "upper", "head", "lower", the arm, forearm and fist bones, and the two katana bones), with
 * keyframes made by the AnimationAtgKatana factories. "root" often gets two channels, one position
 * and one rotation. Three left-hand constants are derived from right-hand ones through
 * AnimationAtgKatana.mirrored. The double-handed builds go through AnimationAtgKatana.bothHalves
 * and add no left-side channels of their own.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Marked client-only, so Forge strips this class from the dedicated-server distribution and any
 * server-side code that touches it would fail to load it. It only holds data; callers read the
 * static fields and hand them to the animation system. Within a definition, keyframe times run
 * from 0 up to the builder's length. In THRUST_RIGHT, for example, all thirteen channels end on a
 * key at 1.4, the value passed to withLength. Some channels start later, such as "leftKatana" at
 * 0.45. Keys that repeat a value, such as "rightKatana" at 105 from 0.6 to 1.0, hold that pose.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgSword {
    /**
     * Private and empty so the class cannot be instantiated. It serves only as a namespace for the
     * animation constants.
     */
    private AnimationAtgSword() {
    }

    // ---- Thrust - Right Hand ----
    public static final AnimationDefinition THRUST_RIGHT = AnimationDefinition.Builder.withLength(1.4f)
        .addAnimation("root", AnimationAtgKatana.position(
            AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
            AnimationAtgKatana.pos(0.35f, 0f, 2f, 3f),
            AnimationAtgKatana.pos(0.6f, 0f, -1f, -16f),
            AnimationAtgKatana.pos(0.8f, 0f, -1f, -13f),
            AnimationAtgKatana.pos(1.05f, 0f, 0f, -6f),
            AnimationAtgKatana.pos(1.4f, 0f, 0f, 0f)))
        .addAnimation("root", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 0, 15, 0),
            AnimationAtgKatana.rot(0.6f, 4, -7, 0),
            AnimationAtgKatana.rot(1.05f, 5, -3, 0),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("upper", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, -6, 36, 0),
            AnimationAtgKatana.rotl(0.6f, 30, -40, -18),
            AnimationAtgKatana.rot(0.8f, 32, -40, -19),
            AnimationAtgKatana.rot(1.05f, 24, -22, -10),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("head", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 14, -38, 0),
            AnimationAtgKatana.rot(0.6f, -10, 10, -4),
            AnimationAtgKatana.rot(1.05f, -12, 14, -6),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("lower", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 0, 24, 0),
            AnimationAtgKatana.rotl(0.6f, 18, -32, -15),
            AnimationAtgKatana.rot(0.8f, 20, -34, -16),
            AnimationAtgKatana.rot(1.05f, 14, -18, -8),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("rightArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, -38, 40, 54),
            AnimationAtgKatana.rotl(0.6f, -99, -44, 16),
            AnimationAtgKatana.rot(0.8f, -100, -58, 26),
            AnimationAtgKatana.rot(1.05f, -46, -30, 12),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 32, 0, -10),
            AnimationAtgKatana.rotl(0.6f, 2, 0, 0),
            AnimationAtgKatana.rot(0.8f, -2, 0, 1),
            AnimationAtgKatana.rot(1.05f, 20, 0, -6),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("rightFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 12, -16, -24),
            AnimationAtgKatana.rotl(0.6f, -8, -6, -14),
            AnimationAtgKatana.rot(1.05f, 2, -2, -4),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("leftArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, -52, 0, 0),
            AnimationAtgKatana.rotl(0.6f, 14, 10, -38),
            AnimationAtgKatana.rot(0.8f, 12, -8, -26),
            AnimationAtgKatana.rot(1.05f, 8, -6, -16),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 22, 0, 6),
            AnimationAtgKatana.rot(0.6f, -22, 0, -14),
            AnimationAtgKatana.rot(1.05f, -9, 0, -6),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("leftFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 0, 12, 0),
            AnimationAtgKatana.rot(0.6f, -6, -10, -8),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("leftKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0.45f, 0, 0, 0),
            AnimationAtgKatana.rot(0.6f, 40, 0, 0),
            AnimationAtgKatana.rot(1.05f, 12, 0, 0),
            AnimationAtgKatana.rot(1.4f, 0, 0, 0)))
        .addAnimation("rightKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rotl(0f, 0, 0, 0),
            AnimationAtgKatana.rotl(0.1167f, -1.6f, 0, 0),
            AnimationAtgKatana.rotl(0.2333f, -4.4f, 0, 0),
            AnimationAtgKatana.rotl(0.35f, -6, 0, 0),
            AnimationAtgKatana.rotl(0.4667f, 44, 0, 0),
            AnimationAtgKatana.rotl(0.5833f, 103.6f, 0, 0),
            AnimationAtgKatana.rotl(0.6f, 105, 0, 0),
            AnimationAtgKatana.rotl(1.0f, 105, 0, 0),
            AnimationAtgKatana.rotl(1.05f, 100.5f, 0, 0),
            AnimationAtgKatana.rotl(1.1667f, 65.5f, 0, 0),
            AnimationAtgKatana.rotl(1.2833f, 21.6f, 0, 0),
            AnimationAtgKatana.rotl(1.4f, 0, 0, 0)))
        .build();

    /**
     * Built from THRUST_RIGHT, so any keyframe change made there also carries into this left-hand
     * version. Static fields initialize in textual order, so THRUST_RIGHT is already built when
     * this line runs. Moving this line above it would be a compile-time illegal forward reference,
     * because THRUST_RIGHT is named here by its simple name.
     */
    public static final AnimationDefinition THRUST_LEFT = AnimationAtgKatana.mirrored(THRUST_RIGHT);

    // ---- Double Thrust - Double ----
    public static final AnimationDefinition THRUST_DOUBLE = AnimationAtgKatana.bothHalves(
        AnimationDefinition.Builder.withLength(1.7f)
            .addAnimation("root", AnimationAtgKatana.position(
                AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
                AnimationAtgKatana.pos(0.5f, 0f, 3f, 4f),
                AnimationAtgKatana.pos(0.75f, 0f, -2f, -18f),
                AnimationAtgKatana.pos(0.95f, 0f, -2f, -17f),
                AnimationAtgKatana.pos(1.3f, 0f, 0f, -7f),
                AnimationAtgKatana.pos(1.7f, 0f, 0f, 0f)))
            .addAnimation("upper", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -32, 0, 0),
                AnimationAtgKatana.rotl(0.75f, 42, 0, 0),
                AnimationAtgKatana.rot(0.95f, 40, 0, 0),
                AnimationAtgKatana.rot(1.3f, 20, 0, 0),
                AnimationAtgKatana.rot(1.7f, 0, 0, 0)))
            .addAnimation("head", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, 26, 0, 0),
                AnimationAtgKatana.rotl(0.75f, -22, 0, 0),
                AnimationAtgKatana.rot(0.95f, -20, 0, 0),
                AnimationAtgKatana.rot(1.3f, -8, 0, 0),
                AnimationAtgKatana.rot(1.7f, 0, 0, 0)))
            .addAnimation("lower", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -20, 0, 0),
                AnimationAtgKatana.rotl(0.75f, 40, 0, 0),
                AnimationAtgKatana.rot(0.95f, 38, 0, 0),
                AnimationAtgKatana.rot(1.3f, 18, 0, 0),
                AnimationAtgKatana.rot(1.7f, 0, 0, 0)))
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -34, 22, 10),
                AnimationAtgKatana.rotl(0.75f, -94, -8, 2),
                AnimationAtgKatana.rot(0.95f, -90, -10, 2),
                AnimationAtgKatana.rot(1.3f, -38, 2, 6),
                AnimationAtgKatana.rot(1.7f, 0, 0, 0)))
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, 30, 0, -10),
                AnimationAtgKatana.rotl(0.75f, 0, 0, 0),
                AnimationAtgKatana.rot(0.95f, -3, 0, 1),
                AnimationAtgKatana.rot(1.3f, 20, 0, -6),
                AnimationAtgKatana.rot(1.7f, 0, 0, 0)))
            .addAnimation("rightFist", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, 14, -12, -20),
                AnimationAtgKatana.rotl(0.75f, -6, -4, -8),
                AnimationAtgKatana.rot(1.3f, 3, -2, -3),
                AnimationAtgKatana.rot(1.7f, 0, 0, 0)))
            .addAnimation("rightKatana", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, 0, 0, 0),
                AnimationAtgKatana.rotl(0.1417f, -1.2f, 0, 0),
                AnimationAtgKatana.rotl(0.2833f, -3.6f, 0, 0),
                AnimationAtgKatana.rotl(0.425f, -5.6f, 0, 0),
                AnimationAtgKatana.rotl(0.5f, -6, 0, 0),
                AnimationAtgKatana.rotl(0.5667f, 13.5f, 0, 0),
                AnimationAtgKatana.rotl(0.7083f, 96.8f, 0, 0),
                AnimationAtgKatana.rotl(0.75f, 105, 0, 0),
                AnimationAtgKatana.rotl(1.3f, 105, 0, 0),
                AnimationAtgKatana.rotl(1.4167f, 83.4f, 0, 0),
                AnimationAtgKatana.rotl(1.5583f, 30.2f, 0, 0),
                AnimationAtgKatana.rotl(1.7f, 0, 0, 0)))
            .build());

    // ---- Dash Thrust - Right Hand ----
    public static final AnimationDefinition DASH_THRUST = AnimationDefinition.Builder.withLength(2.5f)
        .addAnimation("root", AnimationAtgKatana.position(
            AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
            AnimationAtgKatana.pos(0.35f, 0f, 3f, 5f),
            AnimationAtgKatana.posl(1.2f, 0f, -2f, -24f),
            AnimationAtgKatana.pos(1.5f, 0f, -3f, -36f),
            AnimationAtgKatana.pos(1.75f, 0f, -3f, -34f),
            AnimationAtgKatana.pos(2.1f, 0f, -1f, -14f),
            AnimationAtgKatana.pos(2.5f, 0f, 0f, 0f)))
        .addAnimation("root", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 0, 14, 0),
            AnimationAtgKatana.rot(1.2f, 8, -8, 0),
            AnimationAtgKatana.rot(1.5f, 4, -10, 0),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("upper", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 30, 20, 0),
            AnimationAtgKatana.rot(1.2f, 26, 8, 0),
            AnimationAtgKatana.rotl(1.5f, -10, -34, -14),
            AnimationAtgKatana.rot(1.75f, -8, -30, -12),
            AnimationAtgKatana.rot(2.1f, 0, -10, -3),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("head", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 22, -18, 0),
            AnimationAtgKatana.rot(1.2f, 18, -14, 0),
            AnimationAtgKatana.rot(1.5f, -12, 18, -4),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("lower", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, -14, 16, 0),
            AnimationAtgKatana.rot(1.2f, -18, 0, 0),
            AnimationAtgKatana.rotl(1.5f, 26, -24, -12),
            AnimationAtgKatana.rot(1.75f, 24, -22, -10),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, -18, 34, 16),
            AnimationAtgKatana.rot(1.2f, -14, 30, 14),
            AnimationAtgKatana.rotl(1.5f, -98, -4, 2),
            AnimationAtgKatana.rot(1.75f, -94, -6, 2),
            AnimationAtgKatana.rot(2.1f, -42, 4, 6),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 28, 0, -8),
            AnimationAtgKatana.rot(1.2f, 24, 0, -7),
            AnimationAtgKatana.rotl(1.5f, 0, 0, 0),
            AnimationAtgKatana.rot(1.75f, -3, 0, 1),
            AnimationAtgKatana.rot(2.1f, 16, 0, -5),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 12, -16, -20),
            AnimationAtgKatana.rot(1.2f, 10, -14, -18),
            AnimationAtgKatana.rotl(1.5f, -6, -4, -8),
            AnimationAtgKatana.rot(2.1f, 2, -2, -3),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, -14, -30, -16),
            AnimationAtgKatana.rot(1.2f, -26, -24, -14),
            AnimationAtgKatana.rot(1.5f, 26, -30, -34),
            AnimationAtgKatana.rot(1.75f, 24, -28, -32),
            AnimationAtgKatana.rot(2.1f, 9, -10, -12),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 24, 0, 8),
            AnimationAtgKatana.rot(1.2f, 18, 0, 6),
            AnimationAtgKatana.rot(1.5f, -14, 0, -10),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.35f, 0, -10, 0),
            AnimationAtgKatana.rot(1.5f, -2, 8, 6),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0.35f, 0, 0, 0),
            AnimationAtgKatana.rot(1.5f, 44, 0, 0),
            AnimationAtgKatana.rot(2.1f, 14, 0, 0),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rotl(0f, 0, 0, 0),
            AnimationAtgKatana.rotl(1.25f, 0, 0, 0),
            AnimationAtgKatana.rotl(1.3333f, 27.2f, 0, 0),
            AnimationAtgKatana.rotl(1.5f, 105, 0, 0),
            AnimationAtgKatana.rotl(2.1f, 105, 0, 0),
            AnimationAtgKatana.rotl(2.1667f, 97.2f, 0, 0),
            AnimationAtgKatana.rotl(2.3333f, 39.5f, 0, 0),
            AnimationAtgKatana.rotl(2.5f, 0, 0, 0)))
        .build();

    // ---- Charge Slash Right ----
    public static final AnimationDefinition CHARGE_SLASH_RIGHT = AnimationDefinition.Builder.withLength(2.75f)
        .addAnimation("root", AnimationAtgKatana.position(
            AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
            AnimationAtgKatana.pos(0.5f, 0f, 1f, 2f),
            AnimationAtgKatana.pos(1.3f, 0f, 1f, 4f),
            AnimationAtgKatana.posl(1.6f, 0f, -2f, -14f),
            AnimationAtgKatana.pos(1.95f, 0f, -2f, -12f),
            AnimationAtgKatana.pos(2.35f, 0f, 0f, -5f),
            AnimationAtgKatana.pos(2.75f, 0f, 0f, 0f)))
        .addAnimation("root", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 0, 26, 0),
            AnimationAtgKatana.rot(1.3f, 0, 30, 0),
            AnimationAtgKatana.rotl(1.6f, 0, -34, 0),
            AnimationAtgKatana.rot(2.0f, 0, -30, 0),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("upper", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -10, 42, 0),
            AnimationAtgKatana.rot(1.3f, -12, 46, 0),
            AnimationAtgKatana.rotl(1.6f, 22, -52, -22),
            AnimationAtgKatana.rot(2.0f, 20, -46, -20),
            AnimationAtgKatana.rot(2.4f, 8, -16, -7),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("head", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 8, -34, 0),
            AnimationAtgKatana.rot(1.3f, 6, -38, 0),
            AnimationAtgKatana.rotl(1.6f, -8, 30, 0),
            AnimationAtgKatana.rot(2.0f, -7, 26, 0),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("lower", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 0, 32, 0),
            AnimationAtgKatana.rot(1.3f, 0, 36, 0),
            AnimationAtgKatana.rotl(1.6f, 16, -42, -18),
            AnimationAtgKatana.rot(2.0f, 14, -36, -15),
            AnimationAtgKatana.rot(2.4f, 5, -12, -5),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("rightArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -84, 34, 66),
            AnimationAtgKatana.rot(1.3f, -88, 36, 70),
            AnimationAtgKatana.rotl(1.6f, -94, -64, 8),
            AnimationAtgKatana.rot(2.0f, -90, -58, 10),
            AnimationAtgKatana.rot(2.4f, -40, -22, 8),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -8, 0, -4),
            AnimationAtgKatana.rot(1.3f, -10, 0, -5),
            AnimationAtgKatana.rotl(1.6f, -4, 0, 6),
            AnimationAtgKatana.rot(2.0f, -4, 0, 5),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("rightFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 6, -18, -12),
            AnimationAtgKatana.rot(1.3f, 7, -20, -13),
            AnimationAtgKatana.rotl(1.6f, -8, 16, 18),
            AnimationAtgKatana.rot(2.0f, -7, 15, 17),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("leftArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -78, -30, -62),
            AnimationAtgKatana.rot(1.3f, -80, -32, -66),
            AnimationAtgKatana.rotl(1.6f, -14, 48, 52),
            AnimationAtgKatana.rot(2.0f, -12, 44, 48),
            AnimationAtgKatana.rot(2.4f, -4, 17, 18),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -6, 0, 8),
            AnimationAtgKatana.rot(1.3f, -7, 0, 9),
            AnimationAtgKatana.rot(1.6f, -6, 0, -6),
            AnimationAtgKatana.rot(2.0f, -5, 0, -5),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("leftFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 0, 14, -14),
            AnimationAtgKatana.rot(1.3f, 0, 15, -15),
            AnimationAtgKatana.rot(1.6f, 0, -16, -10),
            AnimationAtgKatana.rot(2.75f, 0, 0, 0)))
        .addAnimation("rightKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rotl(0f, 0, 0, 0),
            AnimationAtgKatana.rotl(0.1719f, -2.0f, 0, 0),
            AnimationAtgKatana.rotl(0.3438f, -7.3f, 0, 0),
            AnimationAtgKatana.rotl(0.5156f, -14.7f, 0, 0),
            AnimationAtgKatana.rotl(0.6875f, -23.1f, 0, 0),
            AnimationAtgKatana.rotl(0.8594f, -31.5f, 0, 0),
            AnimationAtgKatana.rotl(1.0312f, -38.7f, 0, 0),
            AnimationAtgKatana.rotl(1.2031f, -43.5f, 0, 0),
            AnimationAtgKatana.rotl(1.35f, -45, 0, 0),
            AnimationAtgKatana.rotl(1.375f, -40.4f, 0, 0),
            AnimationAtgKatana.rotl(1.5469f, 100.8f, 0, 0),
            AnimationAtgKatana.rotl(1.6f, 120, 0, 0),
            AnimationAtgKatana.rotl(2.35f, 120, 0, 0),
            AnimationAtgKatana.rotl(2.4062f, 113.6f, 0, 0),
            AnimationAtgKatana.rotl(2.5781f, 47.4f, 0, 0),
            AnimationAtgKatana.rotl(2.75f, 0, 0, 0)))
        .build();

    /**
     * Derived from CHARGE_SLASH_RIGHT (length 2.75) in the same way THRUST_LEFT is derived from
     * THRUST_RIGHT. It depends on the same declaration order: the right-hand field must stay above
     * this line. CLEAVE_LEFT below follows the same pattern with CLEAVE_RIGHT.
     */
    public static final AnimationDefinition CHARGE_SLASH_LEFT = AnimationAtgKatana.mirrored(CHARGE_SLASH_RIGHT);

    // ---- Triple Slash - Right Hand ----
    public static final AnimationDefinition TRIPLE_SLASH = AnimationDefinition.Builder.withLength(3.5f)
        .addAnimation("root", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, 0, 24, 0),
            AnimationAtgKatana.rot(1.1f, 0, -28, 0),
            AnimationAtgKatana.rot(1.4f, 0, -30, 0),
            AnimationAtgKatana.rot(2.0f, 0, 30, 0),
            AnimationAtgKatana.rot(2.3f, 0, 32, 0),
            AnimationAtgKatana.rot(2.9f, 0, -36, 0),
            AnimationAtgKatana.rot(3.2f, 0, -14, 0),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("upper", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, -14, 38, 0),
            AnimationAtgKatana.rotl(1.1f, 24, -46, -20),
            AnimationAtgKatana.rot(1.4f, -14, -40, 0),
            AnimationAtgKatana.rotl(2.0f, 24, 48, 20),
            AnimationAtgKatana.rot(2.3f, -16, 44, 0),
            AnimationAtgKatana.rotl(2.9f, 28, -52, -24),
            AnimationAtgKatana.rot(3.2f, 12, -20, -8),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("head", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, 10, -28, 0),
            AnimationAtgKatana.rot(1.1f, -8, 26, 0),
            AnimationAtgKatana.rot(1.4f, 8, 24, 0),
            AnimationAtgKatana.rot(2.0f, -8, -26, 0),
            AnimationAtgKatana.rot(2.3f, 10, -28, 0),
            AnimationAtgKatana.rot(2.9f, -10, 30, 0),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("lower", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, 0, 28, 0),
            AnimationAtgKatana.rot(1.1f, 14, -36, -16),
            AnimationAtgKatana.rot(1.4f, -12, -30, 0),
            AnimationAtgKatana.rot(2.0f, 14, 38, 16),
            AnimationAtgKatana.rot(2.3f, -12, 34, 0),
            AnimationAtgKatana.rot(2.9f, 18, -44, -20),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("rightArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, -152, 44, 46),
            AnimationAtgKatana.rotl(1.1f, -34, -48, -12),
            AnimationAtgKatana.rot(1.4f, -44, 28, 22),
            AnimationAtgKatana.rot(2.0f, -30, -22, -8),
            AnimationAtgKatana.rot(2.3f, -150, 40, 44),
            AnimationAtgKatana.rotl(2.9f, -40, -54, -18),
            AnimationAtgKatana.rot(3.2f, -22, -22, -8),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, -22, 0, -20),
            AnimationAtgKatana.rotl(1.1f, -6, 0, 8),
            AnimationAtgKatana.rot(1.4f, -16, 0, -12),
            AnimationAtgKatana.rot(2.3f, -24, 0, -20),
            AnimationAtgKatana.rotl(2.9f, -8, 0, 10),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("rightFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, 16, -30, -24),
            AnimationAtgKatana.rot(1.1f, -10, 22, 20),
            AnimationAtgKatana.rot(1.4f, 12, -18, -14),
            AnimationAtgKatana.rot(2.3f, 16, -30, -24),
            AnimationAtgKatana.rot(2.9f, -12, 24, 22),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("leftArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, -40, -26, -12),
            AnimationAtgKatana.rot(1.1f, -44, 30, 26),
            AnimationAtgKatana.rot(1.4f, -150, -42, -44),
            AnimationAtgKatana.rotl(2.0f, -36, 50, 14),
            AnimationAtgKatana.rot(2.3f, -30, 22, 8),
            AnimationAtgKatana.rot(2.9f, 14, 34, 22),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, 20, 0, 14),
            AnimationAtgKatana.rot(1.1f, -18, 0, -10),
            AnimationAtgKatana.rot(1.4f, -22, 0, -20),
            AnimationAtgKatana.rot(2.0f, 26, 0, 10),
            AnimationAtgKatana.rot(2.9f, -14, 0, 12),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("leftFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.4f, 0, 22, 16),
            AnimationAtgKatana.rot(1.1f, 0, -20, -16),
            AnimationAtgKatana.rot(1.4f, 14, -28, -22),
            AnimationAtgKatana.rot(2.0f, -10, 24, 18),
            AnimationAtgKatana.rot(2.9f, 8, -20, -14),
            AnimationAtgKatana.rot(3.5f, 0, 0, 0)))
        .addAnimation("rightKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rotl(0f, 0, 0, 0),
            AnimationAtgKatana.rotl(0.1667f, -12, 0, 0),
            AnimationAtgKatana.rotl(0.3333f, -40.9f, 0, 0),
            AnimationAtgKatana.rotl(0.5f, -75.7f, 0, 0),
            AnimationAtgKatana.rotl(0.6667f, -105.7f, 0, 0),
            AnimationAtgKatana.rotl(0.8333f, -119.9f, 0, 0),
            AnimationAtgKatana.rotl(0.85f, -120, 0, 0),
            AnimationAtgKatana.rotl(1.0f, 35.5f, 0, 0),
            AnimationAtgKatana.rotl(1.1f, 120, 0, 0),
            AnimationAtgKatana.rotl(1.1667f, 113.4f, 0, 0),
            AnimationAtgKatana.rotl(1.3333f, 53.8f, 0, 0),
            AnimationAtgKatana.rotl(1.5f, -30.8f, 0, 0),
            AnimationAtgKatana.rotl(1.6667f, -94.9f, 0, 0),
            AnimationAtgKatana.rotl(1.75f, -105, 0, 0),
            AnimationAtgKatana.rotl(1.8333f, -54.5f, 0, 0),
            AnimationAtgKatana.rotl(2.0f, 90, 0, 0),
            AnimationAtgKatana.rotl(2.1667f, 65.5f, 0, 0),
            AnimationAtgKatana.rotl(2.3333f, 12.1f, 0, 0),
            AnimationAtgKatana.rotl(2.5f, -39.7f, 0, 0),
            AnimationAtgKatana.rotl(2.65f, -60, 0, 0),
            AnimationAtgKatana.rotl(2.6667f, -57.9f, 0, 0),
            AnimationAtgKatana.rotl(2.8333f, 76, 0, 0),
            AnimationAtgKatana.rotl(2.9f, 105, 0, 0),
            AnimationAtgKatana.rotl(3.1f, 105, 0, 0),
            AnimationAtgKatana.rotl(3.1667f, 97.2f, 0, 0),
            AnimationAtgKatana.rotl(3.3333f, 39.5f, 0, 0),
            AnimationAtgKatana.rotl(3.5f, 0, 0, 0)))
        .build();

    // ---- Turn Slash - Double ----
    public static final AnimationDefinition TURN_SLASH = AnimationAtgKatana.bothHalves(
        AnimationDefinition.Builder.withLength(2.25f)
            .addAnimation("root", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, 0, -70, 0),
                AnimationAtgKatana.rot(0.75f, 0, -158, 0),
                AnimationAtgKatana.rotl(1.2f, 0, -238, 0),
                AnimationAtgKatana.rot(1.6f, 0, -316, 0),
                AnimationAtgKatana.rot(1.9f, 0, -360, 0),
                AnimationAtgKatana.rot(2.25f, 0, -360, 0)))
            .addAnimation("root", AnimationAtgKatana.position(
                AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
                AnimationAtgKatana.pos(0.35f, 0f, 0f, -4f),
                AnimationAtgKatana.pos(1.2f, 0f, 0f, -7f),
                AnimationAtgKatana.pos(1.9f, 0f, 0f, -2f),
                AnimationAtgKatana.pos(2.25f, 0f, 0f, 0f)))
            .addAnimation("upper", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -12, 0, 0),
                AnimationAtgKatana.rot(1.2f, 18, 0, 0),
                AnimationAtgKatana.rot(1.9f, 6, 0, 0),
                AnimationAtgKatana.rot(2.25f, 0, 0, 0)))
            .addAnimation("lower", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -10, 0, 0),
                AnimationAtgKatana.rot(1.2f, 16, 0, 0),
                AnimationAtgKatana.rot(2.25f, 0, 0, 0)))
            .addAnimation("head", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, 8, 0, 0),
                AnimationAtgKatana.rot(1.2f, -12, 0, 0),
                AnimationAtgKatana.rot(2.25f, 0, 0, 0)))
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -26, 6, 56),
                AnimationAtgKatana.rot(1.2f, -22, -6, 64),
                AnimationAtgKatana.rot(1.9f, -12, -4, 30),
                AnimationAtgKatana.rot(2.25f, 0, 0, 0)))
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -14, 0, -10),
                AnimationAtgKatana.rot(1.2f, -20, 0, -12),
                AnimationAtgKatana.rot(2.25f, 0, 0, 0)))
            .addAnimation("rightFist", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -8, 22, 24),
                AnimationAtgKatana.rot(1.2f, -10, 28, 28),
                AnimationAtgKatana.rot(2.25f, 0, 0, 0)))
            .addAnimation("rightKatana", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, 0, 0, 0),
                AnimationAtgKatana.rotl(0.1731f, -3.9f, 0, 0),
                AnimationAtgKatana.rotl(0.3462f, -13.6f, 0, 0),
                AnimationAtgKatana.rotl(0.5192f, -25.6f, 0, 0),
                AnimationAtgKatana.rotl(0.6923f, -36.9f, 0, 0),
                AnimationAtgKatana.rotl(0.8654f, -44, 0, 0),
                AnimationAtgKatana.rotl(0.95f, -45, 0, 0),
                AnimationAtgKatana.rotl(1.0385f, -1.9f, 0, 0),
                AnimationAtgKatana.rotl(1.2f, 105, 0, 0),
                AnimationAtgKatana.rotl(1.85f, 105, 0, 0),
                AnimationAtgKatana.rotl(1.9038f, 99.8f, 0, 0),
                AnimationAtgKatana.rotl(2.0769f, 42, 0, 0),
                AnimationAtgKatana.rotl(2.25f, 0, 0, 0)))
            .build());

    // ---- Rising Slash - Double ----
    public static final AnimationDefinition RISING_SLASH = AnimationAtgKatana.bothHalves(
        AnimationDefinition.Builder.withLength(2.0f)
            .addAnimation("root", AnimationAtgKatana.position(
                AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
                AnimationAtgKatana.pos(0.45f, 0f, -3f, 2f),
                AnimationAtgKatana.posl(1.0f, 0f, 7f, -6f),
                AnimationAtgKatana.pos(1.35f, 0f, 6f, -6f),
                AnimationAtgKatana.pos(1.7f, 0f, 0f, -2f),
                AnimationAtgKatana.pos(2.0f, 0f, 0f, 0f)))
            .addAnimation("root", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, 10, 0, 0),
                AnimationAtgKatana.rotl(1.0f, -14, 0, 0),
                AnimationAtgKatana.rot(1.35f, -12, 0, 0),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("upper", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, 34, 0, 0),
                AnimationAtgKatana.rotl(1.0f, -32, 0, 0),
                AnimationAtgKatana.rot(1.35f, -28, 0, 0),
                AnimationAtgKatana.rot(1.7f, -8, 0, 0),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("head", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, 26, 0, 0),
                AnimationAtgKatana.rotl(1.0f, -22, 0, 0),
                AnimationAtgKatana.rot(1.35f, -20, 0, 0),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("lower", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, 28, 0, 0),
                AnimationAtgKatana.rotl(1.0f, -26, 0, 0),
                AnimationAtgKatana.rot(1.35f, -24, 0, 0),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, 30, -28, 28),
                AnimationAtgKatana.rotl(1.0f, -162, -22, 24),
                AnimationAtgKatana.rot(1.35f, -156, -20, 16),
                AnimationAtgKatana.rot(1.7f, -60, -8, 6),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, -12, 0, 8),
                AnimationAtgKatana.rot(1.0f, -26, 0, -14),
                AnimationAtgKatana.rot(1.35f, -24, 0, -12),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("rightFist", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.45f, 14, 20, 18),
                AnimationAtgKatana.rot(1.0f, -12, -24, -22),
                AnimationAtgKatana.rot(1.35f, -10, -22, -20),
                AnimationAtgKatana.rot(2.0f, 0, 0, 0)))
            .addAnimation("rightKatana", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, 0, 0, 0),
                AnimationAtgKatana.rotl(0.1667f, -9.5f, 0, 0),
                AnimationAtgKatana.rotl(0.3333f, -31.3f, 0, 0),
                AnimationAtgKatana.rotl(0.5f, -55.6f, 0, 0),
                AnimationAtgKatana.rotl(0.6667f, -72.4f, 0, 0),
                AnimationAtgKatana.rotl(0.75f, -75, 0, 0),
                AnimationAtgKatana.rotl(0.8333f, -32.3f, 0, 0),
                AnimationAtgKatana.rotl(1.0f, 90, 0, 0),
                AnimationAtgKatana.rotl(1.6f, 90, 0, 0),
                AnimationAtgKatana.rotl(1.6667f, 83.3f, 0, 0),
                AnimationAtgKatana.rotl(1.8333f, 33.9f, 0, 0),
                AnimationAtgKatana.rotl(2.0f, 0, 0, 0)))
            .build());

    // ---- Whirl Slash - Double ----
    public static final AnimationDefinition WHIRL_SLASH = AnimationAtgKatana.bothHalves(
        AnimationDefinition.Builder.withLength(3.0f)
            .addAnimation("root", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rotl(0.35f, 0, -16, 0),
                AnimationAtgKatana.rotl(1.2f, 0, -540, 0),
                AnimationAtgKatana.rotl(2.0f, 0, -1080, 0),
                AnimationAtgKatana.rot(2.5f, 0, -1330, 0),
                AnimationAtgKatana.rot(2.8f, 0, -1420, 0),
                AnimationAtgKatana.rot(3.0f, 0, -1440, 0)))
            .addAnimation("root", AnimationAtgKatana.position(
                AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
                AnimationAtgKatana.pos(0.3f, 0f, 0f, -3f),
                AnimationAtgKatana.pos(1.3f, 0f, 0f, -6f),
                AnimationAtgKatana.pos(2.2f, 0f, 0f, -6f),
                AnimationAtgKatana.pos(3.0f, 0f, 0f, 0f)))
            .addAnimation("upper", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.3f, 14, 0, 0),
                AnimationAtgKatana.rot(1.3f, 6, 0, 0),
                AnimationAtgKatana.rot(2.2f, 6, 0, 0),
                AnimationAtgKatana.rot(3.0f, 0, 0, 0)))
            .addAnimation("lower", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.3f, 12, 0, 0),
                AnimationAtgKatana.rot(1.3f, 4, 0, 0),
                AnimationAtgKatana.rot(3.0f, 0, 0, 0)))
            .addAnimation("head", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.3f, -10, 0, 0),
                AnimationAtgKatana.rot(3.0f, 0, 0, 0)))
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -24, 0, 58),
                AnimationAtgKatana.rot(1.3f, -22, 0, 64),
                AnimationAtgKatana.rot(2.4f, -22, 0, 64),
                AnimationAtgKatana.rot(2.7f, -14, 0, 32),
                AnimationAtgKatana.rot(3.0f, 0, 0, 0)))
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -12, 0, -8),
                AnimationAtgKatana.rot(1.3f, -16, 0, -10),
                AnimationAtgKatana.rot(2.4f, -16, 0, -10),
                AnimationAtgKatana.rot(3.0f, 0, 0, 0)))
            .addAnimation("rightFist", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.35f, -6, 16, 18),
                AnimationAtgKatana.rot(1.3f, -8, 20, 22),
                AnimationAtgKatana.rot(2.4f, -8, 20, 22),
                AnimationAtgKatana.rot(3.0f, 0, 0, 0)))
            .addAnimation("rightKatana", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, 0, 0, 0),
                AnimationAtgKatana.rotl(0.1667f, 5.1f, 0, 0),
                AnimationAtgKatana.rotl(0.3333f, 17.9f, 0, 0),
                AnimationAtgKatana.rotl(0.5f, 34.8f, 0, 0),
                AnimationAtgKatana.rotl(0.6667f, 52.3f, 0, 0),
                AnimationAtgKatana.rotl(0.8333f, 66.7f, 0, 0),
                AnimationAtgKatana.rotl(1.0f, 74.5f, 0, 0),
                AnimationAtgKatana.rotl(1.05f, 75, 0, 0),
                AnimationAtgKatana.rotl(1.1667f, 88.5f, 0, 0),
                AnimationAtgKatana.rotl(1.3f, 105, 0, 0),
                AnimationAtgKatana.rotl(1.3333f, 104.7f, 0, 0),
                AnimationAtgKatana.rotl(1.5f, 94.8f, 0, 0),
                AnimationAtgKatana.rotl(1.6667f, 78.2f, 0, 0),
                AnimationAtgKatana.rotl(1.8333f, 63.8f, 0, 0),
                AnimationAtgKatana.rotl(1.95f, 60, 0, 0),
                AnimationAtgKatana.rotl(2.0f, 63.1f, 0, 0),
                AnimationAtgKatana.rotl(2.1667f, 88.5f, 0, 0),
                AnimationAtgKatana.rotl(2.2f, 90, 0, 0),
                AnimationAtgKatana.rotl(2.6f, 90, 0, 0),
                AnimationAtgKatana.rotl(2.6667f, 83.3f, 0, 0),
                AnimationAtgKatana.rotl(2.8333f, 33.9f, 0, 0),
                AnimationAtgKatana.rotl(3.0f, 0, 0, 0)))
            .build());

    // ---- Cleave Right ----
    public static final AnimationDefinition CLEAVE_RIGHT = AnimationDefinition.Builder.withLength(2.5f)
        .addAnimation("root", AnimationAtgKatana.position(
            AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
            AnimationAtgKatana.pos(0.5f, 0f, 2f, 3f),
            AnimationAtgKatana.pos(1.1f, 0f, 3f, 6f),
            AnimationAtgKatana.posl(1.3f, 0f, -5f, -19f),
            AnimationAtgKatana.pos(1.6f, 0f, -5f, -18f),
            AnimationAtgKatana.pos(2.0f, 0f, -1f, -7f),
            AnimationAtgKatana.pos(2.5f, 0f, 0f, 0f)))
        .addAnimation("root", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 0, 18, 0),
            AnimationAtgKatana.rot(1.1f, 0, 22, 0),
            AnimationAtgKatana.rotl(1.3f, 0, -14, 0),
            AnimationAtgKatana.rot(1.7f, 0, -12, 0),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("upper", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -20, 28, 0),
            AnimationAtgKatana.rot(1.1f, -32, 32, 0),
            AnimationAtgKatana.rotl(1.3f, 48, -24, -16),
            AnimationAtgKatana.rot(1.6f, 44, -22, -14),
            AnimationAtgKatana.rot(2.0f, 16, -8, -5),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("head", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -14, -24, 0),
            AnimationAtgKatana.rot(1.1f, -22, -28, 0),
            AnimationAtgKatana.rotl(1.3f, 34, 22, 0),
            AnimationAtgKatana.rot(1.6f, 30, 20, 0),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("lower", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -14, 22, 0),
            AnimationAtgKatana.rot(1.1f, -22, 26, 0),
            AnimationAtgKatana.rotl(1.3f, 38, -26, -14),
            AnimationAtgKatana.rot(1.6f, 36, -24, -13),
            AnimationAtgKatana.rot(2.0f, 13, -9, -5),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -78, 32, 54),
            AnimationAtgKatana.rot(1.1f, -164, 28, 42),
            AnimationAtgKatana.rotl(1.3f, -30, -28, 16),
            AnimationAtgKatana.rot(1.6f, -36, -26, 14),
            AnimationAtgKatana.rot(2.0f, -15, -9, 6),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, -14, 0, -8),
            AnimationAtgKatana.rot(1.1f, -18, 0, -10),
            AnimationAtgKatana.rotl(1.3f, 8, 0, 5),
            AnimationAtgKatana.rot(1.6f, 6, 0, 4),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 8, -22, -18),
            AnimationAtgKatana.rot(1.1f, 10, -26, -20),
            AnimationAtgKatana.rotl(1.3f, -10, 20, 20),
            AnimationAtgKatana.rot(1.6f, -9, 18, 18),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftArm", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 24, -34, 44),
            AnimationAtgKatana.rot(1.1f, 20, -38, 48),
            AnimationAtgKatana.rotl(1.3f, -52, 40, 46),
            AnimationAtgKatana.rot(1.6f, -50, 38, 44),
            AnimationAtgKatana.rot(2.0f, -20, 14, 16),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 16, 0, -6),
            AnimationAtgKatana.rot(1.1f, 14, 0, -7),
            AnimationAtgKatana.rot(1.3f, -10, 0, 6),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("leftFist", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rot(0f, 0, 0, 0),
            AnimationAtgKatana.rot(0.5f, 0, 16, -16),
            AnimationAtgKatana.rot(1.1f, 0, 18, -18),
            AnimationAtgKatana.rot(1.3f, 0, -14, 12),
            AnimationAtgKatana.rot(2.5f, 0, 0, 0)))
        .addAnimation("rightKatana", AnimationAtgKatana.rotation(
            AnimationAtgKatana.rotl(0f, 0, 0, 0),
            AnimationAtgKatana.rotl(0.1667f, -5.1f, 0, 0),
            AnimationAtgKatana.rotl(0.3333f, -17.9f, 0, 0),
            AnimationAtgKatana.rotl(0.5f, -34.8f, 0, 0),
            AnimationAtgKatana.rotl(0.6667f, -52.3f, 0, 0),
            AnimationAtgKatana.rotl(0.8333f, -66.7f, 0, 0),
            AnimationAtgKatana.rotl(1.0f, -74.5f, 0, 0),
            AnimationAtgKatana.rotl(1.05f, -75, 0, 0),
            AnimationAtgKatana.rotl(1.1667f, -0.7f, 0, 0),
            AnimationAtgKatana.rotl(1.3f, 90, 0, 0),
            AnimationAtgKatana.rotl(2.1f, 90, 0, 0),
            AnimationAtgKatana.rotl(2.1667f, 83.3f, 0, 0),
            AnimationAtgKatana.rotl(2.3333f, 33.9f, 0, 0),
            AnimationAtgKatana.rotl(2.5f, 0, 0, 0)))
        .build();

    // ---- Cleave Left ----
    public static final AnimationDefinition CLEAVE_LEFT = AnimationAtgKatana.mirrored(CLEAVE_RIGHT);

    // ---- Cleave Double ----
    public static final AnimationDefinition CLEAVE_DOUBLE = AnimationAtgKatana.bothHalves(
        AnimationDefinition.Builder.withLength(3.25f)
            .addAnimation("root", AnimationAtgKatana.position(
                AnimationAtgKatana.pos(0f, 0f, 0f, 0f),
                AnimationAtgKatana.pos(0.5f, 0f, 3f, 3f),
                AnimationAtgKatana.pos(1.4f, 0f, 6f, 5f),
                AnimationAtgKatana.posl(1.7f, 0f, -9f, -22f),
                AnimationAtgKatana.pos(2.0f, 0f, -8f, -21f),
                AnimationAtgKatana.pos(2.5f, 0f, -2f, -8f),
                AnimationAtgKatana.pos(3.25f, 0f, 0f, 0f)))
            .addAnimation("root", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -6, 0, 0),
                AnimationAtgKatana.rot(1.4f, -10, 0, 0),
                AnimationAtgKatana.rotl(1.7f, 14, 0, 0),
                AnimationAtgKatana.rot(2.0f, 12, 0, 0),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("upper", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -22, 0, 0),
                AnimationAtgKatana.rot(1.4f, -38, 0, 0),
                AnimationAtgKatana.rotl(1.7f, 52, 0, 0),
                AnimationAtgKatana.rot(2.0f, 48, 0, 0),
                AnimationAtgKatana.rot(2.5f, 18, 0, 0),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("head", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -16, 0, 0),
                AnimationAtgKatana.rot(1.4f, -26, 0, 0),
                AnimationAtgKatana.rotl(1.7f, 36, 0, 0),
                AnimationAtgKatana.rot(2.0f, 32, 0, 0),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("lower", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -16, 0, 0),
                AnimationAtgKatana.rot(1.4f, -26, 0, 0),
                AnimationAtgKatana.rotl(1.7f, 42, 0, 0),
                AnimationAtgKatana.rot(2.0f, 40, 0, 0),
                AnimationAtgKatana.rot(2.5f, 14, 0, 0),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -92, 24, 46),
                AnimationAtgKatana.rot(1.4f, -168, 18, 32),
                AnimationAtgKatana.rotl(1.7f, -26, -22, 12),
                AnimationAtgKatana.rot(2.0f, -32, -20, 11),
                AnimationAtgKatana.rot(2.5f, -13, -7, 4),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, -16, 0, -6),
                AnimationAtgKatana.rot(1.4f, -20, 0, -8),
                AnimationAtgKatana.rotl(1.7f, 10, 0, 5),
                AnimationAtgKatana.rot(2.0f, 8, 0, 4),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("rightFist", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rot(0f, 0, 0, 0),
                AnimationAtgKatana.rot(0.5f, 10, -24, -18),
                AnimationAtgKatana.rot(1.4f, 12, -28, -21),
                AnimationAtgKatana.rotl(1.7f, -12, 22, 21),
                AnimationAtgKatana.rot(2.0f, -10, 20, 19),
                AnimationAtgKatana.rot(3.25f, 0, 0, 0)))
            .addAnimation("rightKatana", AnimationAtgKatana.rotation(
                AnimationAtgKatana.rotl(0f, 0, 0, 0),
                AnimationAtgKatana.rotl(0.1711f, -2.9f, 0, 0),
                AnimationAtgKatana.rotl(0.3421f, -10.6f, 0, 0),
                AnimationAtgKatana.rotl(0.5132f, -21.5f, 0, 0),
                AnimationAtgKatana.rotl(0.6842f, -34.3f, 0, 0),
                AnimationAtgKatana.rotl(0.8553f, -47.5f, 0, 0),
                AnimationAtgKatana.rotl(1.0263f, -59.5f, 0, 0),
                AnimationAtgKatana.rotl(1.1974f, -69, 0, 0),
                AnimationAtgKatana.rotl(1.3684f, -74.3f, 0, 0),
                AnimationAtgKatana.rotl(1.45f, -75, 0, 0),
                AnimationAtgKatana.rotl(1.5395f, -26.7f, 0, 0),
                AnimationAtgKatana.rotl(1.7f, 90, 0, 0),
                AnimationAtgKatana.rotl(2.85f, 90, 0, 0),
                AnimationAtgKatana.rotl(2.9079f, 84.9f, 0, 0),
                AnimationAtgKatana.rotl(3.0789f, 35.3f, 0, 0),
                AnimationAtgKatana.rotl(3.25f, 0, 0, 0)))
            .build()
    );
}
