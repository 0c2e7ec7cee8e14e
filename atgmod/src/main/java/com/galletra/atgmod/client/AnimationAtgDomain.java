/*
 * Builds three fixed keyframe clips for a right-hand katana rig. Each clip chains addAnimation
 * calls on an AnimationDefinition.Builder, builds it and passes the result through the shared
 * bothHalves helper from AnimationAtgKatana, whose pos, posl, rot and rotl factories make every
 * keyframe. Each clip keys the same bones: root, the torso chain, head and the right arm chain
 * down to the katana, with both a position and a rotation track on root and on rightArm. The clips
 * chain in their values: the last keys of DOMAIN equal the first keys of DOMAIN_HOLD, and those
 * equal the first keys of DOMAIN_END. All three are static finals, built once when the class
 * loads.
 */
package com.galletra.atgmod.client;

import static com.galletra.atgmod.client.AnimationAtgKatana.bothHalves;
import static com.galletra.atgmod.client.AnimationAtgKatana.pos;
import static com.galletra.atgmod.client.AnimationAtgKatana.posl;
import static com.galletra.atgmod.client.AnimationAtgKatana.position;
import static com.galletra.atgmod.client.AnimationAtgKatana.rot;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotation;
import static com.galletra.atgmod.client.AnimationAtgKatana.rotl;

import com.eeeab.animate.client.animation.AnimationDefinition;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Keyframe animations for the domain move: the opening, the held pose and the return to rest.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgDomain {

    /**
     * The class holds only static clips, so the constructor is private and no instance is made.
     */
    private AnimationAtgDomain() {}

    /**
     * Opening clip of length 3.0, with keys from 0 to 3.0. Tracks rise through keys up to 1.35 or
     * earlier, reach their final values at 1.7 and repeat those values at 3.0, so the pose is set
     * from 1.7 onward. The katana swings up in steps of 60 to 70 (0, 70, 130, 190, 260), reaches
     * 262 at 1.35 and comes back to 205 at 1.7. Root position dips to -1 on its second value at
     * 0.35, climbs to 2 by 1.05, then ends at (0, -6, -5). Any change to these final values needs
     * the same change at the start of DOMAIN_HOLD to keep them equal.
     */
    public static final AnimationDefinition DOMAIN = bothHalves(AnimationDefinition.Builder.withLength(3.0f)
        .addAnimation("root", position(pos(0.0f, 0.0f, 0.0f, 0.0f), pos(0.35f, 0.0f, -1.0f, 0.0f), pos(0.75f, 0.0f, 1.0f, 0.0f), pos(1.05f, 0.0f, 2.0f, 0.0f), pos(1.35f, 0.0f, 2.0f, 0.0f), posl(1.7f, 0.0f, -6.0f, -5.0f), posl(1.9f, 0.0f, -6.0f, -5.0f), posl(3.0f, 0.0f, -6.0f, -5.0f)))
        .addAnimation("root", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(1.05f, -2.0f, 0.0f, 0.0f), rot(1.35f, -2.0f, 0.0f, 0.0f), rotl(1.7f, 4.0f, 0.0f, 0.0f), rotl(3.0f, 4.0f, 0.0f, 0.0f)))
        .addAnimation("upper", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, 6.0f, 0.0f, 0.0f), rot(0.75f, -10.0f, 0.0f, 0.0f), rot(1.05f, -16.0f, 0.0f, 0.0f), rot(1.35f, -14.0f, 0.0f, 0.0f), rotl(1.7f, 24.0f, 0.0f, 0.0f), rotl(3.0f, 24.0f, 0.0f, 0.0f)))
        .addAnimation("spine1", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, 4.0f, 0.0f, 0.0f), rot(1.05f, -10.0f, 0.0f, 0.0f), rot(1.35f, -9.0f, 0.0f, 0.0f), rotl(1.7f, 12.0f, 0.0f, 0.0f), rotl(3.0f, 12.0f, 0.0f, 0.0f)))
        .addAnimation("lower", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, -2.0f, 0.0f, 0.0f), rot(1.05f, 7.0f, 0.0f, 0.0f), rot(1.35f, 6.0f, 0.0f, 0.0f), rotl(1.7f, -8.0f, 0.0f, 0.0f), rotl(3.0f, -8.0f, 0.0f, 0.0f)))
        .addAnimation("head", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, 8.0f, 0.0f, 0.0f), rot(0.75f, -12.0f, 0.0f, 0.0f), rot(1.05f, -20.0f, 0.0f, 0.0f), rot(1.35f, -18.0f, 0.0f, 0.0f), rotl(1.7f, 26.0f, 0.0f, 0.0f), rotl(3.0f, 26.0f, 0.0f, 0.0f)))
        .addAnimation("rightArm", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, -70.0f, 0.0f, 28.0f), rotl(0.55f, -120.0f, 0.0f, 18.0f), rotl(0.75f, -155.0f, 0.0f, 12.0f), rot(1.05f, -178.0f, 0.0f, 6.0f), rot(1.35f, -176.0f, 0.0f, 8.0f), rotl(1.7f, -105.0f, 0.0f, 25.0f), rotl(3.0f, -105.0f, 0.0f, 25.0f)))
        .addAnimation("rightArm", position(pos(0.0f, 0.0f, 0.0f, 0.0f), pos(0.35f, -2.0f, -3.0f, -3.0f), pos(1.05f, -1.0f, -1.0f, -1.0f), posl(1.7f, -3.0f, -4.0f, -4.0f), posl(3.0f, -3.0f, -4.0f, -4.0f)))
        .addAnimation("rightArmUnder", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, -25.0f, 0.0f, -14.0f), rotl(0.75f, -16.0f, 0.0f, -8.0f), rot(1.05f, -12.0f, 0.0f, -6.0f), rot(1.35f, -12.0f, 0.0f, -7.0f), rotl(1.7f, -16.0f, 0.0f, -10.0f), rotl(3.0f, -16.0f, 0.0f, -10.0f)))
        .addAnimation("rightFist", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, 0.0f, 0.0f, -14.0f), rot(1.05f, -10.0f, 0.0f, -8.0f), rot(1.35f, -10.0f, 0.0f, -9.0f), rotl(1.7f, 6.0f, 0.0f, -6.0f), rotl(3.0f, 6.0f, 0.0f, -6.0f)))
        .addAnimation("rightPauldrons", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rot(0.35f, 4.0f, 20.0f, -4.0f), rot(1.05f, 8.0f, 6.0f, -2.0f), rotl(1.7f, 2.0f, 24.0f, -6.0f), rotl(3.0f, 2.0f, 24.0f, -6.0f)))
        .addAnimation("rightKatana", rotation(rot(0.0f, 0.0f, 0.0f, 0.0f), rotl(0.35f, 70.0f, 0.0f, 0.0f), rotl(0.55f, 130.0f, 0.0f, 0.0f), rotl(0.75f, 190.0f, 0.0f, 0.0f), rotl(1.05f, 260.0f, 0.0f, 0.0f), rot(1.35f, 262.0f, 0.0f, 0.0f), rotl(1.7f, 205.0f, 0.0f, 0.0f), rotl(3.0f, 205.0f, 0.0f, 0.0f)))
        .build());

    /**
     * Hold clip of length 2.0. Each track starts at DOMAIN's final values, moves a small step at
     * 0.6, is back at its start value by 1.2 and keeps it to 2.0, so the first and last keys are
     * equal. For example, the katana goes 205, 209, 205, 205, and root position goes from (0, -6,
     * -5) to (0, -7, -5.4) and back. An edit to the 0.0 key must be copied to the 1.2 and 2.0
     * keys, to DOMAIN's end and to DOMAIN_END's start to keep all of these equal.
     */
    public static final AnimationDefinition DOMAIN_HOLD = bothHalves(AnimationDefinition.Builder.withLength(2.0f)
        .addAnimation("root", position(posl(0.0f, 0.0f, -6.0f, -5.0f), posl(0.6f, 0.0f, -7.0f, -5.4f), posl(1.2f, 0.0f, -6.0f, -5.0f), posl(2.0f, 0.0f, -6.0f, -5.0f)))
        .addAnimation("root", rotation(rotl(0.0f, 4.0f, 0.0f, 0.0f), rotl(0.6f, 6.0f, 0.0f, 0.0f), rotl(1.2f, 4.0f, 0.0f, 0.0f), rotl(2.0f, 4.0f, 0.0f, 0.0f)))
        .addAnimation("upper", rotation(rotl(0.0f, 24.0f, 0.0f, 0.0f), rotl(0.6f, 28.0f, 0.0f, 0.0f), rotl(1.2f, 24.0f, 0.0f, 0.0f), rotl(2.0f, 24.0f, 0.0f, 0.0f)))
        .addAnimation("spine1", rotation(rotl(0.0f, 12.0f, 0.0f, 0.0f), rotl(0.6f, 14.0f, 0.0f, 0.0f), rotl(1.2f, 12.0f, 0.0f, 0.0f), rotl(2.0f, 12.0f, 0.0f, 0.0f)))
        .addAnimation("lower", rotation(rotl(0.0f, -8.0f, 0.0f, 0.0f), rotl(0.6f, -10.0f, 0.0f, 0.0f), rotl(1.2f, -8.0f, 0.0f, 0.0f), rotl(2.0f, -8.0f, 0.0f, 0.0f)))
        .addAnimation("head", rotation(rotl(0.0f, 26.0f, 0.0f, 0.0f), rotl(0.6f, 29.0f, 0.0f, 0.0f), rotl(1.2f, 26.0f, 0.0f, 0.0f), rotl(2.0f, 26.0f, 0.0f, 0.0f)))
        .addAnimation("rightArm", rotation(rotl(0.0f, -105.0f, 0.0f, 25.0f), rotl(0.6f, -108.0f, 0.0f, 26.0f), rotl(1.2f, -105.0f, 0.0f, 25.0f), rotl(2.0f, -105.0f, 0.0f, 25.0f)))
        .addAnimation("rightArm", position(posl(0.0f, -3.0f, -4.0f, -4.0f), posl(0.6f, -3.5f, -4.5f, -4.5f), posl(1.2f, -3.0f, -4.0f, -4.0f), posl(2.0f, -3.0f, -4.0f, -4.0f)))
        .addAnimation("rightArmUnder", rotation(rotl(0.0f, -16.0f, 0.0f, -10.0f), rotl(0.6f, -17.0f, 0.0f, -11.0f), rotl(1.2f, -16.0f, 0.0f, -10.0f), rotl(2.0f, -16.0f, 0.0f, -10.0f)))
        .addAnimation("rightFist", rotation(rotl(0.0f, 6.0f, 0.0f, -6.0f), rotl(0.6f, 7.0f, 0.0f, -7.0f), rotl(1.2f, 6.0f, 0.0f, -6.0f), rotl(2.0f, 6.0f, 0.0f, -6.0f)))
        .addAnimation("rightPauldrons", rotation(rotl(0.0f, 2.0f, 24.0f, -6.0f), rotl(0.6f, 3.0f, 25.0f, -7.0f), rotl(1.2f, 2.0f, 24.0f, -6.0f), rotl(2.0f, 2.0f, 24.0f, -6.0f)))
        .addAnimation("rightKatana", rotation(rotl(0.0f, 205.0f, 0.0f, 0.0f), rotl(0.6f, 209.0f, 0.0f, 0.0f), rotl(1.2f, 205.0f, 0.0f, 0.0f), rotl(2.0f, 205.0f, 0.0f, 0.0f)))
        .build());

    /**
     * Return clip of length 1.5, keyed at 0, 0.5, 1.0 and 1.5 and starting from DOMAIN_HOLD's end
     * values. Every track reaches all zeros at 1.5 except rightKatana, which climbs 205, 240, 300
     * to 360 instead of falling back to 0. Some tracks do not head straight to rest: rightArmUnder
     * bends further (-16, -22, -26) before dropping to 0 in the last half step. The z value of
     * rightFist goes -6, -4, -8 and then 0, and the z value of rightArm goes 25, 20, 22 and then
     * 0.
     */
    public static final AnimationDefinition DOMAIN_END = bothHalves(AnimationDefinition.Builder.withLength(1.5f)
        .addAnimation("root", position(posl(0.0f, 0.0f, -6.0f, -5.0f), posl(0.5f, 0.0f, -4.0f, -3.5f), posl(1.0f, 0.0f, -1.5f, -1.5f), posl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("root", rotation(rotl(0.0f, 4.0f, 0.0f, 0.0f), rotl(0.5f, 2.0f, 0.0f, 0.0f), rotl(1.0f, 1.0f, 0.0f, 0.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("upper", rotation(rotl(0.0f, 24.0f, 0.0f, 0.0f), rotl(0.5f, 14.0f, 0.0f, 0.0f), rotl(1.0f, 4.0f, 0.0f, 0.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("spine1", rotation(rotl(0.0f, 12.0f, 0.0f, 0.0f), rotl(0.5f, 7.0f, 0.0f, 0.0f), rotl(1.0f, 2.0f, 0.0f, 0.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("lower", rotation(rotl(0.0f, -8.0f, 0.0f, 0.0f), rotl(0.5f, -5.0f, 0.0f, 0.0f), rotl(1.0f, -2.0f, 0.0f, 0.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("head", rotation(rotl(0.0f, 26.0f, 0.0f, 0.0f), rotl(0.5f, 14.0f, 0.0f, 0.0f), rotl(1.0f, 3.0f, 0.0f, 0.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("rightArm", rotation(rotl(0.0f, -105.0f, 0.0f, 25.0f), rotl(0.5f, -70.0f, 0.0f, 20.0f), rotl(1.0f, -45.0f, 0.0f, 22.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("rightArm", position(posl(0.0f, -3.0f, -4.0f, -4.0f), posl(0.5f, -2.0f, -2.5f, -2.5f), posl(1.0f, -1.0f, -1.0f, -1.0f), posl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("rightArmUnder", rotation(rotl(0.0f, -16.0f, 0.0f, -10.0f), rotl(0.5f, -22.0f, 0.0f, -12.0f), rotl(1.0f, -26.0f, 0.0f, -14.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("rightFist", rotation(rotl(0.0f, 6.0f, 0.0f, -6.0f), rotl(0.5f, 2.0f, 0.0f, -4.0f), rotl(1.0f, 0.0f, 0.0f, -8.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("rightPauldrons", rotation(rotl(0.0f, 2.0f, 24.0f, -6.0f), rotl(0.5f, 2.0f, 18.0f, -5.0f), rotl(1.0f, 1.0f, 10.0f, -3.0f), rotl(1.5f, 0.0f, 0.0f, 0.0f)))
        .addAnimation("rightKatana", rotation(rotl(0.0f, 205.0f, 0.0f, 0.0f), rotl(0.5f, 240.0f, 0.0f, 0.0f), rotl(1.0f, 300.0f, 0.0f, 0.0f), rotl(1.5f, 360.0f, 0.0f, 0.0f)))
        .build());
}
