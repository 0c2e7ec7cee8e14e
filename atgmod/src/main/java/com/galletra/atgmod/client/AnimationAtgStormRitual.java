/*
 * Builds one client-only, 6-second keyframe animation, RITUAL, once at class load. It chains
 * builder calls that each attach a rotation or position track to a named bone, then finishes with
 * build(). Keyframe values come from the rot, rotl, pos and posl helpers, wrapped by the rotation
 * and position methods of AnimationAtgKatana, so changes to those helpers change this animation
 * too. Tracks reuse one time grid (0, 1.0, 1.2, 1.4, 1.6, 1.9, 2.6, 2.9, 3.4, 4.6, 5.0 and 5.6 s),
 * though several skip some of its points. Each track's 5.6 s key repeats its 0 s values, so the
 * pose is back at its start with 0.4 s of the length left.
 */
package com.galletra.atgmod.client;

import static com.galletra.atgmod.client.AnimationAtgKatana.pos;
import static com.galletra.atgmod.client.AnimationAtgKatana.posl;
import static com.galletra.atgmod.client.AnimationAtgKatana.rot;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotl;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 暴风骄阳仪式动画（总长 6s）。
 *
 * <p>关键帧工具方法与骨骼通道沿用 {@link AnimationAtgKatana}。</p>
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgStormRitual {

    /**
     * Private so no instance is made; callers use only the static RITUAL. In the rightArm rotation
     * track, the arm goes from (-30, 25, 25) at 0 s to (-6, 32, 15) at 1.2 s, then jumps to
     * (-135.2, 8.2, 38.82) at 1.4 s and reaches -141 at 1.6 s. It repeats (-135.2, 8.2, 38.82) at
     * 1.9, 3.4 and 4.6 s, so that pose holds through the middle, with only a small swing near
     * 2.6–2.9 s. rightArmUnder and axe put their repeated values at the same times, so editing one
     * of these tracks alone breaks that match.
     */
    private AnimationAtgStormRitual() {}

    // ============================================================
    //                    RITUAL — 暴风骄阳
    // ============================================================
    public static final AnimationDefinition RITUAL = AnimationDefinition.Builder.withLength(6.0F)
            // ---- root ----
            .addAnimation("root", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 8.0F, 0.0F, 0.0F),
                    rot(1.2F, 9.0F, 0.0F, 0.0F),
                    rot(1.4F, -4.0F, 0.0F, 0.0F),
                    rot(1.6F, -6.0F, 0.0F, 0.0F),
                    rot(1.9F, -2.0F, 0.0F, 0.0F),
                    rotl(2.6F, -1.0F, 0.0F, 0.0F),
                    rot(2.9F, -4.0F, 0.0F, 0.0F),
                    rotl(3.4F, -2.0F, 0.0F, 0.0F),
                    rotl(4.6F, -1.0F, 0.0F, 0.0F),
                    rot(5.0F, 6.0F, 0.0F, 0.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            .addAnimation("root", AnimationAtgKatana.position(
                    pos(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(1.0F, 0.0F, -6.0F, 3.0F),
                    pos(1.2F, 0.0F, -7.0F, 3.0F),
                    pos(1.4F, 0.0F, 2.0F, -1.0F),
                    pos(1.6F, 0.0F, 3.0F, -2.0F),
                    posl(1.9F, 0.0F, 0.0F, 0.0F),
                    pos(2.6F, 0.0F, -2.0F, 1.0F),
                    posl(3.4F, 0.0F, -1.0F, 0.0F),
                    posl(4.6F, 0.0F, -1.0F, 0.0F),
                    pos(5.0F, 0.0F, -5.0F, 3.0F),
                    posl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            // ---- upper ----
            .addAnimation("upper", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 20.0F, 4.0F, 0.0F),
                    rot(1.2F, 22.0F, 5.0F, 0.0F),
                    rot(1.4F, -15.6F, -3.0F, -2.4F),
                    rot(1.6F, -19.0F, -5.0F, -2.4F),
                    rot(1.9F, -5.0F, -4.0F, 0.0F),
                    rotl(2.6F, -5.0F, -4.0F, 0.0F),
                    rot(2.9F, -9.0F, -7.0F, 0.0F),
                    rotl(3.4F, -6.0F, -5.0F, 0.0F),
                    rotl(4.6F, -5.0F, -4.0F, 0.0F),
                    rot(5.0F, 8.0F, 0.0F, 0.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            .addAnimation("lower", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 0.0F, -7.0F, 0.0F),
                    rot(1.2F, 0.0F, -8.0F, 0.0F),
                    rot(1.4F, 0.0F, 6.0F, 0.0F),
                    rot(1.6F, 0.0F, 8.0F, 0.0F),
                    rotl(1.9F, 0.0F, 3.0F, 0.0F),
                    rot(2.6F, 0.0F, 3.0F, 0.0F),
                    rot(2.9F, 0.0F, -10.0F, 0.0F),
                    rotl(3.4F, 0.0F, -5.0F, 0.0F),
                    rotl(4.6F, 0.0F, 3.0F, 0.0F),
                    rot(5.0F, 0.0F, -6.0F, 0.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            // ---- head ----
            .addAnimation("head", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 16.0F, 4.0F, 0.0F),
                    rot(1.2F, 18.0F, 5.0F, 0.0F),
                    rot(1.4F, -18.0F, -3.0F, 0.0F),
                    rot(1.6F, -24.0F, -4.0F, 0.0F),
                    rot(1.9F, -20.0F, -3.0F, 0.0F),
                    rotl(2.6F, -19.0F, -3.0F, 0.0F),
                    rot(2.9F, -23.0F, -4.0F, 0.0F),
                    rotl(3.4F, -20.0F, -3.0F, 0.0F),
                    rotl(4.6F, -20.0F, -3.0F, 0.0F),
                    rot(5.0F, 8.0F, 0.0F, 0.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            // ---- rightArm ----
            .addAnimation("rightArm", AnimationAtgKatana.rotation(
                    rotl(0.0F, -30.0F, 25.0F, 25.0F),
                    rot(1.0F, -8.0F, 31.0F, 14.0F),
                    rot(1.2F, -6.0F, 32.0F, 15.0F),
                    rot(1.4F, -135.2F, 8.2F, 38.82F),
                    rot(1.6F, -141.0F, 6.0F, 42.0F),
                    rot(1.9F, -135.2F, 8.2F, 38.82F),
                    rotl(2.6F, -134.0F, 8.5F, 39.5F),
                    rot(2.9F, -137.5F, 7.0F, 40.5F),
                    rotl(3.4F, -135.2F, 8.2F, 38.82F),
                    rotl(4.6F, -135.2F, 8.2F, 38.82F),
                    rot(5.0F, -34.0F, 23.0F, 24.0F),
                    rotl(5.6F, -30.0F, 25.0F, 25.0F)))// 中立
            .addAnimation("rightArmUnder", AnimationAtgKatana.rotation(
                    rotl(0.0F, -95.0F, 0.0F, 0.0F),
                    rot(1.0F, -108.0F, 2.0F, 6.0F),
                    rot(1.2F, -110.0F, 2.0F, 7.0F),
                    rot(1.4F, -23.32F, 13.81F, -39.09F),
                    rot(1.6F, -18.0F, 15.0F, -43.0F),
                    rot(1.9F, -23.32F, 13.81F, -39.09F),
                    rotl(2.6F, -24.0F, 13.5F, -38.5F),
                    rot(2.9F, -21.0F, 14.5F, -40.0F),
                    rotl(3.4F, -23.32F, 13.81F, -39.09F),
                    rotl(4.6F, -23.32F, 13.81F, -39.09F),
                    rot(5.0F, -97.0F, 1.0F, 2.0F),
                    rotl(5.6F, -95.0F, 0.0F, 0.0F)))  // 中立
            // ---- rightArm position ----
            .addAnimation("rightArm", AnimationAtgKatana.position(
                    posl(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(1.0F, 0.0F, -2.0F, 3.0F),
                    pos(1.2F, 0.0F, -2.0F, 3.0F),
                    pos(1.4F, 0.0F, 4.0F, -8.0F),
                    posl(1.9F, 0.0F, 4.0F, -8.0F),
                    posl(4.6F, 0.0F, 4.0F, -8.0F),
                    pos(5.0F, 0.0F, 1.0F, 1.0F),
                    posl(5.6F, 0.0F, 0.0F, 0.0F)))   // 中立
            .addAnimation("rightArmUnder", AnimationAtgKatana.position(
                    posl(0.0F, 0.0F, 0.0F, 0.0F),
                    pos(1.0F, 0.0F, -2.0F, 0.0F),
                    posl(1.4F, 0.0F, -2.0F, 0.0F),
                    posl(4.6F, 0.0F, -2.0F, 0.0F),
                    posl(5.6F, 0.0F, 0.0F, 0.0F)))   // 中立
            // ---- axe ----
                .addAnimation("axe", AnimationAtgKatana.rotation(
                    rotl(0.0F, -2.5F, -10.0F, 20.0F),
                    rot(1.0F, 3.0F, -4.0F, 19.0F),
                    rot(1.2F, 4.0F, -3.0F, 19.0F),
                    rot(1.4F, 6.17F, 0.08F, 36.29F),
                    rot(1.6F, 8.0F, 1.0F, 40.0F),
                    rotl(1.9F, 6.17F, 0.08F, 36.29F),
                    rotl(4.6F, 6.17F, 0.08F, 36.29F),
                    rot(5.0F, -1.0F, -7.0F, 21.0F),
                    rotl(5.6F, -2.5F, -10.0F, 20.0F)))// 中立
                    .addAnimation("axe", AnimationAtgKatana.position(
                    posl(0.0F, 0.0F, 1.0F, -5.0F),
                    pos(1.2F, 0.0F, 1.0F, -5.0F),
                    pos(1.4F, 0.0F, 0.41F, -2.94F),
                    posl(1.9F, 0.0F, 0.41F, -2.94F),
                    posl(4.6F, 0.0F, 0.41F, -2.94F),
                    pos(5.0F, 0.0F, 1.0F, -4.0F),
                    posl(5.6F, 0.0F, 1.0F, -5.0F)))   // 中立
            // ---- leftArm ----
            .addAnimation("leftArm", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 26.0F, 14.0F, -8.0F),
                    rot(1.2F, 28.0F, 16.0F, -9.0F),
                    rot(1.4F, -18.0F, -6.0F, -6.0F),
                    rot(1.6F, -24.0F, -8.0F, -8.0F),
                    rotl(1.9F, -16.0F, -5.0F, -5.0F),
                    rot(2.9F, -20.0F, -6.0F, -6.0F),
                    rotl(3.4F, -17.0F, -5.0F, -5.0F),
                    rotl(4.6F, -16.0F, -5.0F, -5.0F),
                    rot(5.0F, 12.0F, 5.0F, -3.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            .addAnimation("leftArmUnder", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, -8.0F, 12.0F, 6.0F),
                    rot(1.2F, -10.0F, 13.0F, 7.0F),
                    rot(1.4F, -30.0F, 8.0F, 12.0F),
                    rot(1.6F, -34.0F, 10.0F, 14.0F),
                    rotl(1.9F, -28.0F, 8.0F, 12.0F),
                    rot(2.9F, -32.0F, 9.0F, 13.0F),
                    rotl(3.4F, -29.0F, 8.0F, 12.0F),
                    rotl(4.6F, -28.0F, 8.0F, 12.0F),
                    rot(5.0F, -6.0F, 4.0F, 2.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))    // 中立
            // ---- rightLeg ----
            .addAnimation("rightLeg", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, -10.0F, 3.0F, 2.0F),
                    rot(1.2F, -12.0F, 4.0F, 2.0F),
                    rot(1.4F, 6.0F, 1.0F, 0.0F),
                    rot(1.6F, 10.0F, 0.0F, 0.0F),
                    rotl(1.9F, 5.0F, 1.0F, 0.0F),
                    rot(2.9F, -8.0F, 4.0F, 2.0F),
                    rotl(3.4F, -4.0F, 2.0F, 1.0F),
                    rotl(4.6F, 5.0F, 1.0F, 0.0F),
                    rot(5.0F, -9.0F, 3.0F, 2.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))   // 中立
            .addAnimation("rightLegUnder", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 12.0F, 0.0F, 0.0F),
                    rot(1.2F, 14.0F, 0.0F, 0.0F),
                    rot(1.4F, 2.0F, 0.0F, 0.0F),
                    rot(1.6F, 0.0F, 0.0F, 0.0F),
                    rotl(1.9F, 3.0F, 0.0F, 0.0F),
                    rot(2.9F, 11.0F, 0.0F, 0.0F),
                    rotl(3.4F, 6.0F, 0.0F, 0.0F),
                    rotl(4.6F, 3.0F, 0.0F, 0.0F),
                    rot(5.0F, 13.0F, 0.0F, 0.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))   // 中立
            // ---- leftLeg ----
            .addAnimation("leftLeg", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 6.0F, -4.0F, -3.0F),
                    rot(1.2F, 7.0F, -5.0F, -3.0F),
                    rot(1.4F, -3.0F, -1.0F, -1.0F),
                    rot(1.6F, -6.0F, 0.0F, 0.0F),
                    rotl(1.9F, -2.0F, -1.0F, -1.0F),
                    rot(2.9F, 5.0F, -5.0F, -3.0F),
                    rotl(3.4F, 2.0F, -2.0F, -1.0F),
                    rotl(4.6F, -2.0F, -1.0F, -1.0F),
                    rot(5.0F, 7.0F, -4.0F, -3.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F)))   // 中立
            .addAnimation("leftLegUnder", AnimationAtgKatana.rotation(
                    rot(0.0F, 0.0F, 0.0F, 0.0F),
                    rot(1.0F, 10.0F, 0.0F, 0.0F),
                    rot(1.2F, 12.0F, 0.0F, 0.0F),
                    rot(1.4F, 2.0F, 0.0F, 0.0F),
                    rot(1.6F, 0.0F, 0.0F, 0.0F),
                    rotl(1.9F, 2.0F, 0.0F, 0.0F),
                    rot(2.9F, 9.0F, 0.0F, 0.0F),
                    rotl(3.4F, 5.0F, 0.0F, 0.0F),
                    rotl(4.6F, 2.0F, 0.0F, 0.0F),
                    rot(5.0F, 11.0F, 0.0F, 0.0F),
                    rotl(5.6F, 0.0F, 0.0F, 0.0F))) // 中立
            .build();
}
