/*
 * Builds the client-side keyframe animations for a katana-wielding model whose bones come in
 * left/right pairs (arms, fists, katanas, pauldrons, mini arms, claws). Small factory helpers turn
 * degree, position and scale triples into keyframes, and wrap those into rotation, position or
 * scale channels. These feed AnimationDefinition builders. Two transforms derive extra data from a
 * finished definition: mirrored swaps every paired bone and reflects all channels to make the
 * opposite-handed version, and bothHalves copies one-sided limb channels onto the partner side.
 * All definitions are static finals built when the class initializes, in textual order, so the
 * bone table and any definition being mirrored must appear above their users.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationChannel;
import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.client.animation.Keyframe;
import com.eeeab.animate.client.animation.KeyframeAnimations;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;

/**
 * Holds only static members and is never instantiated. Each public constant is a fully built
 * AnimationDefinition, ready to hand to whatever plays animations on the client.
 */
@OnlyIn(Dist.CLIENT)
public final class AnimationAtgKatana {

    /**
     * Private so the class serves only as a namespace for the helpers and constants.
     */
    private AnimationAtgKatana() {}

    /**
     * Pairs each left-side bone name with its right-side partner; mirrorBone and isLimbBone read
     * it in both directions, so each pair is stored once. It is filled by the static block below,
     * which runs before the definitions further down because static initializers run top to
     * bottom. If the definitions were moved above this block, bothHalves would see a null or empty
     * map during class initialization.
     */
    private static final Map<String, String> MIRRORED_BONES = new HashMap<>();

    static {
        // Keys are the left names and values the right names, and no name appears as both a key
        // and a value. That makes the mapping one-to-one, so mirroring a definition never sends
        // two source bones onto the same target bone.
        MIRRORED_BONES.put("leftArm", "rightArm");
        MIRRORED_BONES.put("leftArmUnder", "rightArmUnder");
        MIRRORED_BONES.put("leftFist", "rightFist");
        MIRRORED_BONES.put("leftKatana", "rightKatana");
        MIRRORED_BONES.put("leftPauldrons", "rightPauldrons");
        MIRRORED_BONES.put("miniLeftArm", "miniRightArm");
        MIRRORED_BONES.put("miniLeftArmUnder", "miniRightArmUnder");
        // The claws carry no side in their names, so this table alone decides the pairing: claw1
        // with claw4, claw2 with claw5 and claw3 with claw6.
        MIRRORED_BONES.put("claw1", "claw4");
        MIRRORED_BONES.put("claw2", "claw5");
        MIRRORED_BONES.put("claw3", "claw6");
    }

    /**
     * True for a name on either side of a pair, for example both "leftFist" and "rightFist". It is
     * false for shared bones such as "root", "head" or "core". containsValue scans all ten
     * entries, which is cheap at this size.
     */
    private static boolean isLimbBone(String bone) {
        return MIRRORED_BONES.containsKey(bone) || MIRRORED_BONES.containsValue(bone);
    }

    /**
     * Keyframe with Catmull-Rom interpolation, giving smooth curves that pass through the keys.
     * The helpers without an "l" suffix all route through here.
     */
    static Keyframe kf(float time, Vector3f value) {
        return new Keyframe(time, value, AnimationChannel.Interpolations.CATMULLROM);
    }

    /**
     * Same as kf but with linear interpolation. The "l" helpers use it for sharp strike moments
     * and for the densely sampled katana tracks.
     */
    static Keyframe kfl(float time, Vector3f value) {
        return new Keyframe(time, value, AnimationChannel.Interpolations.LINEAR);
    }

    /**
     * Takes angles in degrees and lets KeyframeAnimations.degreeVec produce the stored rotation
     * vector. The result is a smooth keyframe.
     */
    static Keyframe rot(float time, float xDeg, float yDeg, float zDeg) {
        return kf(time, KeyframeAnimations.degreeVec(xDeg, yDeg, zDeg));
    }

    /**
     * Linear-interpolated counterpart of rot. It is used in the animations at impact keys, such as
     * the 0.72 s frame of SLASH_RIGHT.
     */
    static Keyframe rotl(float time, float xDeg, float yDeg, float zDeg) {
        return kfl(time, KeyframeAnimations.degreeVec(xDeg, yDeg, zDeg));
    }

    /**
     * Position keyframe whose vector comes from KeyframeAnimations.posVec, with smooth
     * interpolation.
     */
    static Keyframe pos(float time, float x, float y, float z) {
        return kf(time, KeyframeAnimations.posVec(x, y, z));
    }

    /**
     * Linear position keyframe. It is used where the root snaps, for example the 0.05 s drop in
     * RISING from y 14 at 2.3 s to y -6 at 2.35 s.
     */
    static Keyframe posl(float time, float x, float y, float z) {
        return kfl(time, KeyframeAnimations.posVec(x, y, z));
    }

    /**
     * Scale keyframe built through KeyframeAnimations.scaleVec. There is only a smooth variant,
     * and the only scale channel in this class is "core" in SWITCH_STAGE.
     */
    static Keyframe scl(float time, float x, float y, float z) {
        return kf(time, KeyframeAnimations.scaleVec(x, y, z));
    }

    /**
     * Wraps the keyframes, in the order given, into a rotation channel. The helpers at this level
     * are package-private, so other classes in this package can build channels with them too.
     */
    static AnimationChannel rotation(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.ROTATION, keyframes);
    }

    /**
     * Position-channel counterpart of rotation.
     */
    static AnimationChannel position(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.POSITION, keyframes);
    }

    /**
     * Scale-channel counterpart of rotation.
     */
    static AnimationChannel scale(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.SCALE, keyframes);
    }

    /**
     * Returns the partner of a paired bone, or the name itself when it has no partner.
     */
    private static String mirrorBone(String bone) {
        // A direct lookup covers left-to-right, for example "leftArm" gives "rightArm".
        String swapped = MIRRORED_BONES.get(bone);
        if (swapped != null) {
            return swapped;
        }
        // Reverse scan covers right-to-left, for example "claw5" gives "claw2". Keys and values
        // are disjoint, so at most one entry can match.
        for (Map.Entry<String, String> entry : MIRRORED_BONES.entrySet()) {
            if (entry.getValue().equals(bone)) {
                return entry.getKey();
            }
        }
        // Unpaired bones such as "root" or "jaw" keep their own name, so their channels stay on
        // the same bone.
        return bone;
    }

    /**
     * Produces the opposite-handed version of a definition. Every paired bone's channels move to
     * its partner, and every channel on every bone, shared bones included, is reflected by
     * mirrorChannel. Because the pairing is one-to-one and reflection only negates components,
     * applying this twice restores the original bone names and values. The source is only read:
     * new keyframes and vectors are built, and nothing in it is written.
     */
    public static AnimationDefinition mirrored(AnimationDefinition source) {
        // Copies the length so the mirrored version keeps the same timing and duration.
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.withLength(source.lengthInSeconds());
        // Each bone carries a collection of channels, and a bone may have several, such as "root"
        // with both a position and a rotation channel in SLASH_RIGHT. Each one is mirrored and
        // added under the target name.
        source.boneAnimations().forEach((bone, channels) -> {
            // Computed once per bone. Because both sides of a pair are swapped, rightArm data ends
            // up on leftArm and leftArm data ends up on rightArm, with no bone overwritten twice.
            String target = mirrorBone(bone);
            for (AnimationChannel channel : channels) {
                builder.addAnimation(target, mirrorChannel(channel));
            }
        });
        return builder.build();
    }

    /**
     * Expands an animation authored for one side into a symmetric one. Paired bones keep their
     * channels and also gain a mirrored copy on the partner bone, while shared bones are copied
     * once untouched. The input is expected to animate only one side of each pair. If both
     * rightArm and leftArm had channels, each would also receive the mirror of the other's
     * channels alongside its own.
     */
    public static AnimationDefinition bothHalves(AnimationDefinition oneArmed) {
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.withLength(oneArmed.lengthInSeconds());
        // The new definition keeps the input's length, so the added partner channels run on the
        // same timeline.
        oneArmed.boneAnimations().forEach((bone, channels) -> {
            for (AnimationChannel channel : channels) {
                // The original channel object is reused as is. Only the partner copy is rebuilt by
                // mirrorChannel.
                builder.addAnimation(bone, channel);
                // Shared bones skip this branch. Mirroring "root" onto itself would otherwise give
                // it a second, reflected channel of the same kind.
                if (isLimbBone(bone)) {
                    // For example, rightArm's key (-58, -36, 36) in SWITCH_STAGE adds a leftArm
                    // key with the Y and Z components negated, the equivalent of (-58, 36, -36).
                    builder.addAnimation(mirrorBone(bone), mirrorChannel(channel));
                }
            }
        });
        return builder.build();
    }

    // Mirrors across the X axis: positions flip X, rotations flip Y and Z, scale is copied as is.
    private static AnimationChannel mirrorChannel(AnimationChannel channel) {
        // The target decides which components are negated. One channel holds a single target, so
        // the choice is made once and applied to every keyframe.
        AnimationChannel.Target target = channel.target();
        Keyframe[] source = channel.keyframes();
        // The new array has the same length and each entry keeps its timestamp, so key count and
        // timing match the source channel exactly.
        Keyframe[] mirrored = new Keyframe[source.length];
        for (int i = 0; i < source.length; i++) {
            Keyframe frame = source[i];
            Vector3f v = frame.target();
            Vector3f m;
            // Reflection across the YZ plane flips sideways offsets only. A key of (3, 2, -1)
            // becomes (-3, 2, -1), and the many keys here with X = 0 come out unchanged apart from
            // the sign of zero.
            if (target == AnimationChannel.Targets.POSITION) {
                m = new Vector3f(-v.x(), v.y(), v.z());
            } else if (target == AnimationChannel.Targets.ROTATION) {
                // Under the same reflection, rotation about X (pitching forward or back) is kept,
                // while rotation about Y and Z reverses. A key stored from (-150, 45, 55) becomes
                // the equivalent of (-150, -45, -55).
                m = new Vector3f(v.x(), -v.y(), -v.z());
            } else {
                // Scale, and any target other than position or rotation, is symmetric under the
                // reflection. It is still copied into a fresh Vector3f, so the new keyframe shares
                // no vector with the source.
                m = new Vector3f(v);
            }
            // The interpolation mode is kept per keyframe, so a linear impact key stays linear on
            // the mirrored side.
            mirrored[i] = new Keyframe(frame.timestamp(), m, frame.interpolation());
        }
        // Returned under the original target so the channel animates the same property on its new
        // bone.
        return new AnimationChannel(target, mirrored);
    }

    /**
     * Five-second animation authored with right-side limbs only. bothHalves then adds leftArm,
     * leftArmUnder, leftFist, leftKatana and miniLeftArm as reflected copies, so both sides move
     * symmetrically. For example, miniRightArm's -14 Z at 1.4 s becomes 14 Z on miniLeftArm.
     * Torso, head, jaw, core and root are shared bones and are copied once without reflection.
     * Most channels return to zero at 5.0 s, so the pose ends where it started.
     */
    public static final AnimationDefinition SWITCH_STAGE = bothHalves(AnimationDefinition.Builder.withLength(5.0F)
            .addAnimation("root",
                    position(
                            pos(0.0F, 0F, 0F, 0F),
                            pos(0.8F, 0F, -4F, 0F),
                            pos(1.6F, 0F, 3F, 0F),
                            pos(2.0F, 0F, 7F, 0F),
                            pos(2.6F, 0F, 7F, 0F),
                            pos(3.0F, 0F, 6F, 0F),
                            pos(3.4F, 0F, 2F, -2F),
                            pos(4.0F, 0F, 0F, 0F),
                            pos(5.0F, 0F, 0F, 0F)))
            .addAnimation("upper",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, 16F, 0F, 0F),
                            rot(1.6F, 4F, 0F, 0F),
                            rot(2.0F, -22F, 0F, 0F),
                            rot(2.6F, -20F, 0F, 0F),
                            rot(3.0F, -8F, 0F, 0F),
                            rot(3.5F, 9F, 0F, 0F),
                            rot(4.2F, 8F, 0F, 0F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("head",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, 22F, 0F, 0F),
                            rot(1.6F, 6F, 0F, 0F),
                            rot(2.0F, -30F, 0F, 0F),
                            rot(2.6F, -28F, 0F, 0F),
                            rot(3.0F, -12F, 0F, 0F),
                            rot(3.5F, 7F, 0F, 0F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("jaw",
                    rotation(
                            rot(1.4F, 0F, 0F, 0F),
                            rot(2.0F, 30F, 0F, 0F),
                            rot(3.0F, 22F, 0F, 0F),
                            rot(3.8F, 0F, 0F, 0F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("core",
                    scale(
                            scl(0.0F, 0F, 0F, 0F),
                            scl(1.4F, -0.4F, -0.4F, -0.4F),
                            scl(2.0F, 1.1F, 1.1F, 1.1F),
                            scl(3.0F, 1.2F, 1.2F, 1.2F),
                            scl(4.0F, 0.5F, 0.5F, 0.5F),
                            scl(5.0F, 0F, 0F, 0F)))
            .addAnimation("spine1",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, 13F, 0F, 0F),
                            rot(2.0F, -16F, 0F, 0F),
                            rot(3.0F, -5F, 0F, 0F),
                            rot(4.0F, 6F, 0F, 0F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("lower",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, 11F, 0F, 0F),
                            rot(2.0F, -14F, 0F, 0F),
                            rot(3.0F, 9F, 0F, 0F),
                            rot(4.0F, 9F, 0F, 0F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, -58F, -36F, 36F),
                            rot(1.6F, -95F, -32F, 32F),
                            rotl(2.0F, -172F, -20F, 16F),
                            rot(2.6F, -174F, -18F, 14F),
                            rotl(3.0F, -118F, -44F, 32F),
                            rot(3.5F, -48F, -30F, 24F),
                            rot(4.2F, -30F, -26F, 20F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, -58F, 0F, -26F),
                            rotl(2.0F, -6F, 0F, -6F),
                            rot(2.6F, -8F, 0F, -6F),
                            rotl(3.0F, -18F, 0F, -16F),
                            rot(3.6F, -18F, 0F, -12F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, 0F, -32F, 0F),
                            rot(2.0F, -16F, -12F, -14F),
                            rot(2.6F, -16F, -12F, -14F),
                            rotl(3.0F, -12F, -28F, -28F),
                            rot(3.6F, 0F, -22F, -12F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rot(2.8F, 0F, 0F, 0F),
                            rotl(3.1F, -18F, 0F, 44F),
                            rot(3.6F, 0F, 0F, 16F),
                            rot(4.2F, 0F, 0F, 0F),
                            rot(5.0F, 0F, 0F, 0F)))
            .addAnimation("miniRightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(1.4F, 0F, 0F, -14F),
                            rot(2.0F, 0F, 0F, -22F),
                            rot(3.0F, 0F, 0F, -10F),
                            rot(4.0F, 0F, 0F, -6F),
                            rot(5.0F, 0F, 0F, 0F)))
            .build());

    /**
     * Two-second right-handed slash with both sides authored by hand. It is therefore built
     * directly and not passed through bothHalves, and the left limbs follow their own
     * counter-motion. Most channels hit their extreme at the linear key at 0.72 s. The rightKatana
     * track is sampled on a 1/6 s grid (0.1667, 0.3333, 0.5, ...) with extra keys at 0.47 s and
     * 0.72 s, linear throughout, and holds 75 degrees from 0.72 s to 1.6 s before returning to
     * zero at 2.0 s.
     */
    public static final AnimationDefinition SLASH_RIGHT = AnimationDefinition.Builder.withLength(2.0F)
            .addAnimation("root",
                    position(
                            pos(0.0F, 0F, 0F, 0F),
                            pos(0.55F, 0F, 0F, 5F),
                            posl(0.72F, 0F, -3F, -18F),
                            pos(0.95F, 0F, -3F, -16F),
                            pos(1.45F, 0F, 0F, -5F),
                            pos(2.0F, 0F, 0F, 0F)))
            .addAnimation("root",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, 0F, 10F, 0F),
                            rot(0.72F, 4F, -6F, 0F),
                            rot(1.45F, 4F, -3F, 0F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("upper",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, -16F, 28F, 8F),
                            rotl(0.72F, 32F, -34F, -16F),
                            rot(0.95F, 30F, -32F, -15F),
                            rot(1.45F, 12F, -12F, -6F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("head",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, -12F, -26F, 0F),
                            rotl(0.72F, 22F, 8F, -6F),
                            rot(0.95F, 20F, 10F, -5F),
                            rot(1.45F, 8F, 4F, -2F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("jaw",
                    rotation(
                            rot(0.50F, 0F, 0F, 0F),
                            rot(0.72F, 30F, 0F, 0F),
                            rot(1.1F, 0F, 0F, 0F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("lower",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, 0F, 20F, 0F),
                            rotl(0.72F, 22F, -28F, -14F),
                            rot(0.95F, 22F, -28F, -14F),
                            rot(1.50F, 8F, -8F, -4F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    position(
                            pos(0.55F, 0F, -2F, -3F),
                            pos(0.72F, 0F, -8F, -16F),
                            pos(0.95F, 0F, -7F, -14F),
                            pos(1.45F, 0F, -3F, -5F),
                            pos(2.0F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, -150F, 45F, 55F),
                            rotl(0.72F, -45F, -45F, -5F),
                            rot(0.95F, -35F, -38F, -4F),
                            rot(1.45F, -12F, -12F, -2F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, -35F, -15F, -25F),
                            rotl(0.72F, 30F, 10F, -15F),
                            rot(0.95F, 26F, 8F, -13F),
                            rot(1.45F, 10F, 3F, -5F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, -20F, 0F, -55F),
                            rotl(0.72F, 15F, -25F, 40F),
                            rot(0.95F, 12F, -22F, 36F),
                            rot(1.45F, 5F, -8F, 14F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("leftArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, 28F, 18F, 8F),
                            rotl(0.72F, -60F, 25F, 32F),
                            rot(0.95F, -55F, 22F, 30F),
                            rot(1.45F, -20F, 9F, 12F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("leftArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, -18F, 0F, 10F),
                            rotl(0.72F, -32F, 0F, -14F),
                            rot(0.95F, -30F, 0F, -13F),
                            rot(1.45F, -10F, 0F, -5F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("leftFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.55F, 0F, 18F, 0F),
                            rotl(0.72F, 0F, -12F, -10F),
                            rot(0.95F, 0F, -10F, -9F),
                            rot(1.45F, 0F, -4F, -3F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("leftKatana",
                    rotation(
                            rot(0.55F, 0F, 0F, 0F),
                            rotl(0.72F, 18F, 0F, -12F),
                            rot(1.40F, 0F, 0F, 0F),
                            rot(2.0F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rotl(0.0F, 0F, 0F, 0F),
                            rotl(0.1667F, -25.9F, 0F, 0F),
                            rotl(0.3333F, -71.6F, 0F, 0F),
                            rotl(0.47F, -90F, 0F, 0F),
                            rotl(0.5F, -83.4F, 0F, 0F),
                            rotl(0.6667F, 55.7F, 0F, 0F),
                            rotl(0.72F, 75F, 0F, 0F),
                            rotl(1.6F, 75F, 0F, 0F),
                            rotl(1.6667F, 69.4F, 0F, 0F),
                            rotl(1.8333F, 28.2F, 0F, 0F),
                            rotl(2.0F, 0F, 0F, 0F)))
            .build();

    /**
     * Derived from SLASH_RIGHT, so it must stay declared below it. Otherwise static initialization
     * would pass null to mirrored. Every bone is reflected, including shared ones. Root's rotation
     * key (0, 10, 0) at 0.55 s becomes the equivalent of (0, -10, 0), and leftArm's key (28, 18,
     * 8) at 0.55 s lands on rightArm with its Y and Z negated.
     */
    public static final AnimationDefinition SLASH_LEFT = mirrored(SLASH_RIGHT);

    /**
     * Right-handed cleave lasting 2.25 s, with both arms authored. The rightKatana track uses keys
     * spaced 2.25 / 13 ≈ 0.1731 s apart (0.1731, 0.3462, ..., 2.0769), with off-grid keys at 0.8
     * s, 1.05 s and 1.85 s. It holds 105 degrees from 1.05 s to 1.85 s, then falls back to 0 at
     * the 2.25 s end.
     */
    public static final AnimationDefinition CLEAVE_RIGHT = AnimationDefinition.Builder.withLength(2.25F)
            .addAnimation("root",
                    position(
                            pos(0.0F, 0F, 0F, 0F),
                            pos(0.7F, 0F, 0F, 4F),
                            posl(1.05F, 0F, -2F, -8F),
                            pos(1.4F, 0F, -2F, -7F),
                            pos(1.9F, 0F, 0F, 0F),
                            pos(2.25F, 0F, 0F, 0F)))
            .addAnimation("upper",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -10F, 38F, 6F),
                            rotl(1.05F, 18F, -45F, -14F),
                            rot(1.45F, 16F, -40F, -12F),
                            rot(1.9F, 6F, -14F, -4F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("head",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -8F, 30F, 0F),
                            rotl(1.05F, 10F, -38F, -6F),
                            rot(1.5F, 6F, -28F, -4F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("jaw",
                    rotation(
                            rot(0.85F, 0F, 0F, 0F),
                            rot(1.05F, 30F, 0F, 0F),
                            rot(1.6F, 0F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("spine1",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -6F, 0F, 0F),
                            rotl(1.05F, 8F, 0F, 0F),
                            rot(1.6F, 4F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("lower",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, 0F, 30F, 0F),
                            rotl(1.05F, 10F, -36F, -12F),
                            rot(1.6F, 6F, -24F, -8F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -30F, 72F, 50F),
                            rotl(1.05F, -95F, -58F, -18F),
                            rot(1.45F, -90F, -52F, -16F),
                            rot(1.9F, -30F, -16F, -5F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -26F, -12F, -22F),
                            rotl(1.05F, -12F, 12F, -6F),
                            rot(1.45F, -10F, 10F, -5F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, 0F, -28F, -45F),
                            rotl(1.05F, 0F, 32F, 38F),
                            rot(1.6F, 0F, 20F, 22F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rotl(0.0F, 0F, 0F, 0F),
                            rotl(0.1731F, -10.8F, 0F, 0F),
                            rotl(0.3462F, -36.0F, 0F, 0F),
                            rotl(0.5192F, -64.5F, 0F, 0F),
                            rotl(0.6923F, -85.5F, 0F, 0F),
                            rotl(0.8F, -90F, 0F, 0F),
                            rotl(0.8654F, -56.9F, 0F, 0F),
                            rotl(1.0385F, 103.8F, 0F, 0F),
                            rotl(1.05F, 105F, 0F, 0F),
                            rotl(1.85F, 105F, 0F, 0F),
                            rotl(1.9038F, 99.8F, 0F, 0F),
                            rotl(2.0769F, 42F, 0F, 0F),
                            rotl(2.25F, 0F, 0F, 0F)))
            .addAnimation("leftArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -95F, 58F, 30F),
                            rotl(1.05F, -25F, -68F, -12F),
                            rot(1.45F, -22F, -62F, -11F),
                            rot(1.9F, -8F, -18F, -4F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("leftArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -22F, 0F, -16F),
                            rotl(1.05F, -18F, 0F, 14F),
                            rot(1.45F, -16F, 0F, 12F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("leftFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, 0F, 24F, 0F),
                            rotl(1.05F, 0F, -30F, 0F),
                            rot(1.45F, 0F, -26F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("leftKatana",
                    rotation(
                            rot(0.7F, 30F, 0F, 0F),
                            rotl(1.05F, -28F, 0F, 0F),
                            rot(1.6F, -10F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .build();

    /**
     * Mirrors CLEAVE_RIGHT and so depends on being initialized after it. Changing CLEAVE_RIGHT
     * changes both directions at once.
     */
    public static final AnimationDefinition CLEAVE_LEFT = mirrored(CLEAVE_RIGHT);

    /**
     * Overhead slam lasting 2.25 s, authored for the right side and made symmetric by bothHalves.
     * Root has both a position and a rotation channel. The linear keys at 1.05 s mark the impact,
     * where root drops to (0, -9, -15). The rightKatana track reuses CLEAVE_RIGHT's 0.1731 s key
     * spacing but peaks at -75 and 60 degrees, holding 60 from 1.05 s to 1.85 s. spine2 is
     * animated only in this definition.
     */
    public static final AnimationDefinition SLAM = bothHalves(AnimationDefinition.Builder.withLength(2.25F)
            .addAnimation("root",
                    position(
                            pos(0.0F, 0F, 0F, 0F),
                            pos(0.92F, 0F, 4F, -4F),
                            posl(1.05F, 0F, -9F, -15F),
                            pos(1.35F, 0F, -8F, -15F),
                            pos(1.62F, 0F, -2F, -10F),
                            pos(1.88F, 0F, 0F, 1F),
                            pos(2.25F, 0F, 0F, 0F)))
            .addAnimation("root",
                    rotation(
                            rot(0.92F, 0F, 0F, 0F),
                            rot(1.35F, -2F, 0F, 0F),
                            rot(1.88F, -3F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("upper",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.96F, -10F, 0F, 0F),
                            rotl(1.05F, 40F, 0F, 0F),
                            rot(1.38F, 35F, 0F, 0F),
                            rot(1.63F, 15F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("head",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.96F, 20F, 0F, 0F),
                            rotl(1.05F, -8F, 0F, 0F),
                            rot(1.38F, -14F, 0F, 0F),
                            rot(1.55F, -22F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("jaw",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.92F, 14F, 0F, 0F),
                            rot(1.63F, 0F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("spine1",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(1.0F, -4F, 0F, 0F),
                            rotl(1.05F, 18F, 0F, 0F),
                            rot(1.29F, 22F, 0F, 0F),
                            rot(1.63F, 12F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("spine2",
                    rotation(
                            rot(1.05F, 0F, 0F, 0F),
                            rot(1.25F, 12F, 0F, 0F),
                            rot(1.5F, 3F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("lower",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.96F, -6F, 0F, 0F),
                            rotl(1.05F, 30F, 0F, 0F),
                            rot(1.38F, 32F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(1.0F, -166F, -14F, 20F),
                            rotl(1.05F, -28F, -30F, 12F),
                            rot(1.35F, -34F, -26F, 14F),
                            rot(1.63F, -14F, -8F, 10F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rotl(1.05F, 36F, 0F, -14F),
                            rot(1.30F, 34F, 0F, -16F),
                            rot(1.63F, 16F, 0F, -10F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(1.0F, -14F, -16F, -46F),
                            rotl(1.05F, 18F, -25F, 32F),
                            rot(1.4F, 12F, -22F, 22F),
                            rot(2.25F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rotl(0.0F, 0F, 0F, 0F),
                            rotl(0.1731F, -9F, 0F, 0F),
                            rotl(0.3462F, -30F, 0F, 0F),
                            rotl(0.5192F, -53.8F, 0F, 0F),
                            rotl(0.6923F, -71.3F, 0F, 0F),
                            rotl(0.8F, -75F, 0F, 0F),
                            rotl(0.8654F, -52.1F, 0F, 0F),
                            rotl(1.0385F, 59.2F, 0F, 0F),
                            rotl(1.05F, 60F, 0F, 0F),
                            rotl(1.85F, 60F, 0F, 0F),
                            rotl(1.9038F, 57F, 0F, 0F),
                            rotl(2.0769F, 24F, 0F, 0F),
                            rotl(2.25F, 0F, 0F, 0F)))
            .addAnimation("miniRightArm",
                    rotation(
                            rot(1.0F, 0.11F, 22F, -20F),
                            rot(1.08F, 0F, 0F, 0F),
                            rot(1.17F, 0F, 0F, -8F),
                            rot(1.29F, 0F, 0F, 0F),
                            rot(2.25F, 0F, 0F, 0F)))
            .build());

    /**
     * Two-handed cross slam lasting 2.5 s, authored for the right side and mirrored onto the left
     * by bothHalves. The impact is at the linear 1.0 s keys. The rightKatana track uses a 1/6 s
     * grid with extra keys at 0.75 s, 1.0 s and 2.1 s, and holds 120 degrees from 1.0 s to 2.1 s.
     * The spine1 channel starts at 1.0 s at 20 degrees, with no key before it.
     */
    public static final AnimationDefinition CROSS_SLAM = bothHalves(AnimationDefinition.Builder.withLength(2.5F)
            .addAnimation("root",
                    position(
                            pos(0.0F, 0F, 0F, 0F),
                            pos(0.7F, 0F, 4F, -3F),
                            posl(1.0F, 0F, -8F, -12F),
                            pos(1.3F, 0F, -8F, -12F),
                            pos(1.6F, 0F, -2F, -6F),
                            pos(2.1F, 0F, 0F, 0F),
                            pos(2.5F, 0F, 0F, 0F)))
            .addAnimation("upper",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -10F, 0F, 0F),
                            rotl(1.0F, 38F, 0F, 0F),
                            rot(1.35F, 32F, 0F, 0F),
                            rot(1.8F, 13F, 0F, 0F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("head",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -16F, 0F, 0F),
                            rotl(1.0F, 18F, 0F, 0F),
                            rot(1.4F, -12F, 0F, 0F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("jaw",
                    rotation(
                            rot(0.85F, 0F, 0F, 0F),
                            rot(1.0F, 30F, 0F, 0F),
                            rot(1.6F, 0F, 0F, 0F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("spine1",
                    rotation(
                            rot(1.0F, 20F, 0F, 0F),
                            rot(1.4F, 18F, 0F, 0F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("lower",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -8F, 0F, 0F),
                            rotl(1.0F, 28F, 0F, 0F),
                            rot(1.4F, 30F, 0F, 0F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, -156F, 26F, 30F),
                            rotl(1.0F, -38F, -52F, -22F),
                            rot(1.35F, -44F, -46F, -20F),
                            rot(1.8F, -16F, -20F, -9F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rotl(1.0F, 34F, 22F, -10F),
                            rot(1.35F, 36F, 20F, -12F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.7F, 0F, -16F, -40F),
                            rotl(1.0F, -10F, 30F, 34F),
                            rot(1.7F, -5F, 18F, 18F),
                            rot(2.5F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rotl(0.0F, 0F, 0F, 0F),
                            rotl(0.1667F, -9.5F, 0F, 0F),
                            rotl(0.3333F, -31.3F, 0F, 0F),
                            rotl(0.5F, -55.6F, 0F, 0F),
                            rotl(0.6667F, -72.4F, 0F, 0F),
                            rotl(0.75F, -75F, 0F, 0F),
                            rotl(0.8333F, -24.5F, 0F, 0F),
                            rotl(1.0F, 120F, 0F, 0F),
                            rotl(2.1F, 120F, 0F, 0F),
                            rotl(2.1667F, 111.1F, 0F, 0F),
                            rotl(2.3333F, 45.2F, 0F, 0F),
                            rotl(2.5F, 0F, 0F, 0F)))
            .build());

    /**
     * Four-second double ground smash that animates only rightArm, rightArmUnder, rightFist and
     * rightKatana. bothHalves doubles these to eight limb channels, and no torso or root motion is
     * involved. The arm raises to -164 degrees at 0.8 s and snaps linearly to -28 at 0.85 s, then
     * raises again to -150 at 2.38 s. The katana track covers both swings on a 1/6 s grid, with
     * off-grid keys at 0.6, 0.85, 2.13, 2.38 and 3.6 s, holding 90 degrees from 2.38 s to 3.6 s.
     */
    public static final AnimationDefinition SMASH_GROUND_2 = bothHalves(AnimationDefinition.Builder.withLength(4.0F)
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, -164F, -16F, 22F),
                            rotl(0.85F, -28F, -30F, 12F),
                            rot(1.04F, -30F, -29F, 12F),
                            rot(1.62F, -36F, -26F, 10F),
                            rot(2.25F, -40F, -22F, 8F),
                            rotl(2.38F, -150F, 6F, 40F),
                            rot(2.83F, -156F, -6F, 52F),
                            rot(3.96F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, 10F, 0F, -12F),
                            rotl(0.85F, 36F, 0F, -14F),
                            rot(1.04F, 34F, 0F, -16F),
                            rot(1.62F, 26F, 0F, -12F),
                            rot(2.25F, 20F, 0F, -10F),
                            rotl(2.38F, -24F, 0F, -16F),
                            rot(2.83F, -14F, 0F, -12F),
                            rot(3.96F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.8F, -14F, -16F, -46F),
                            rotl(0.85F, 18F, -25F, 32F),
                            rot(1.04F, 16F, -24F, 28F),
                            rot(1.62F, 12F, -22F, 22F),
                            rot(2.25F, 8F, -20F, 18F),
                            rotl(2.38F, -4F, 10F, -18F),
                            rot(2.83F, 0F, 4F, -8F),
                            rot(3.96F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rotl(0.0F, 0F, 0F, 0F),
                            rotl(0.1667F, -14.2F, 0F, 0F),
                            rotl(0.3333F, -43.7F, 0F, 0F),
                            rotl(0.5F, -69.4F, 0F, 0F),
                            rotl(0.6F, -75F, 0F, 0F),
                            rotl(0.6667F, -40.8F, 0F, 0F),
                            rotl(0.8333F, 117.5F, 0F, 0F),
                            rotl(0.85F, 120F, 0F, 0F),
                            rotl(1.0F, 113.2F, 0F, 0F),
                            rotl(1.1667F, 92.4F, 0F, 0F),
                            rotl(1.3333F, 62.4F, 0F, 0F),
                            rotl(1.5F, 27.9F, 0F, 0F),
                            rotl(1.6667F, -6.3F, 0F, 0F),
                            rotl(1.8333F, -35.5F, 0F, 0F),
                            rotl(2.0F, -54.8F, 0F, 0F),
                            rotl(2.13F, -60F, 0F, 0F),
                            rotl(2.1667F, -51.3F, 0F, 0F),
                            rotl(2.3333F, 76.3F, 0F, 0F),
                            rotl(2.38F, 90F, 0F, 0F),
                            rotl(3.6F, 90F, 0F, 0F),
                            rotl(3.6667F, 83.3F, 0F, 0F),
                            rotl(3.8333F, 33.9F, 0F, 0F),
                            rotl(4.0F, 0F, 0F, 0F)))
            .build());

    /**
     * Four-second rising attack with both sides authored, built directly and never mirrored. Root
     * rises to y 16 by 1.0 s, then drops linearly from y 14 at 2.3 s to -6 at 2.35 s for the
     * strike, with root yaw around -62 degrees in between. rightArm has position and rotation
     * channels. The rightKatana track follows a 1/6 s grid plus keys at 0.75, 2.1, 2.35 and 3.6 s,
     * holding 60 degrees from 2.35 s to 3.6 s.
     */
    public static final AnimationDefinition RISING = AnimationDefinition.Builder.withLength(4.0F)
            .addAnimation("root",
                    position(
                            pos(0.0F, 0F, 0F, 0F),
                            pos(0.45F, 0F, -6F, 3F),
                            posl(1.0F, 0F, 16F, -6F),
                            pos(1.6F, 0F, 15F, -8F),
                            pos(2.3F, 0F, 14F, -7F),
                            posl(2.35F, 0F, -6F, -22F),
                            pos(2.9F, 0F, -6F, -22F),
                            pos(3.5F, 0F, 0F, -6F),
                            pos(4.0F, 0F, 0F, 0F)))
            .addAnimation("root",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.45F, 0F, 0F, -12F),
                            rot(1.0F, 6F, -62F, -14F),
                            rot(1.6F, 11F, -62F, -14F),
                            rot(2.35F, 9F, -34F, -18F),
                            rot(2.9F, 9F, -34F, -18F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("upper",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.45F, -8F, 44F, -14F),
                            rot(1.0F, -9F, -12F, -10F),
                            rot(1.6F, -9F, -27F, -8F),
                            rot(2.35F, 21F, 76F, 0F),
                            rot(2.9F, 21F, 76F, 0F),
                            rot(3.5F, 13F, 31F, -12F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("head",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.45F, 6F, -34F, 0F),
                            rot(1.0F, 3F, 41F, 12F),
                            rot(1.6F, 3F, 37F, 12F),
                            rot(2.35F, -8F, -25F, 20F),
                            rot(2.9F, -8F, -25F, 20F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("jaw",
                    rotation(
                            rot(0.62F, 0F, 0F, 0F),
                            rot(1.0F, 16F, 0F, 0F),
                            rot(1.5F, 0F, 0F, 0F),
                            rot(2.2F, 16F, 0F, 0F),
                            rot(2.45F, 0F, 0F, 0F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("lower",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.45F, 7F, 45F, 0F),
                            rot(1.0F, 3F, -28F, -24F),
                            rot(1.6F, 3F, -19F, -20F),
                            rot(2.35F, 28F, 71F, 5F),
                            rot(2.9F, 28F, 71F, 5F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    position(
                            pos(0.25F, -6F, 7F, -6F),
                            pos(0.55F, -5F, 6F, -2F),
                            pos(0.96F, -9F, 3F, -26F),
                            pos(1.6F, -8F, 3F, -23F),
                            pos(2.35F, 0F, 3F, 0F),
                            pos(2.9F, 0F, 3F, 0F),
                            pos(4.0F, 0F, 0F, 0F)))
            .addAnimation("rightArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.3F, 20F, 22F, 10F),
                            rot(0.55F, 38F, 26F, 14F),
                            rotl(1.0F, -158F, -28F, 8F),
                            rot(1.6F, -140F, -24F, 6F),
                            rotl(2.35F, -8F, 30F, -20F),
                            rot(2.9F, -8F, 30F, -20F),
                            rot(3.5F, 14F, 10F, 6F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("rightArmUnder",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.35F, -46F, 12F, -10F),
                            rot(0.62F, -52F, 26F, -26F),
                            rot(0.92F, -78F, 48F, -70F),
                            rot(1.6F, -68F, 38F, -58F),
                            rot(2.35F, 40F, -12F, -56F),
                            rot(2.9F, 40F, -12F, -56F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("rightFist",
                    rotation(
                            rot(0.42F, 0F, 0F, -25F),
                            rot(0.92F, 0F, -10F, -46F),
                            rot(1.0F, 0F, -26F, -50F),
                            rot(1.6F, 0F, -25F, -44F),
                            rot(2.35F, 14F, -16F, 30F),
                            rot(2.9F, 14F, -16F, 30F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("rightKatana",
                    rotation(
                            rotl(0.0F, 0F, 0F, 0F),
                            rotl(0.1667F, -15.1F, 0F, 0F),
                            rotl(0.3333F, -50F, 0F, 0F),
                            rotl(0.5F, -88.9F, 0F, 0F),
                            rotl(0.6667F, -115.9F, 0F, 0F),
                            rotl(0.75F, -120F, 0F, 0F),
                            rotl(0.8333F, -57.8F, 0F, 0F),
                            rotl(1.0F, 120F, 0F, 0F),
                            rotl(1.1667F, 107.9F, 0F, 0F),
                            rotl(1.3333F, 77.1F, 0F, 0F),
                            rotl(1.5F, 35.8F, 0F, 0F),
                            rotl(1.6667F, -8.1F, 0F, 0F),
                            rotl(1.8333F, -46.2F, 0F, 0F),
                            rotl(2.0F, -70.5F, 0F, 0F),
                            rotl(2.1F, -75F, 0F, 0F),
                            rotl(2.1667F, -51.3F, 0F, 0F),
                            rotl(2.3333F, 58.3F, 0F, 0F),
                            rotl(2.35F, 60F, 0F, 0F),
                            rotl(3.6F, 60F, 0F, 0F),
                            rotl(3.6667F, 55.6F, 0F, 0F),
                            rotl(3.8333F, 22.6F, 0F, 0F),
                            rotl(4.0F, 0F, 0F, 0F)))
            .addAnimation("leftArm",
                    rotation(
                            rot(0.0F, 0F, 0F, 0F),
                            rot(0.3F, -45F, 20F, 16F),
                            rotl(1.0F, 30F, 30F, -10F),
                            rot(1.6F, 28F, 28F, -9F),
                            rotl(2.35F, -120F, -25F, 16F),
                            rot(2.9F, -118F, -24F, 15F),
                            rot(3.5F, -30F, -6F, 4F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("leftArmUnder",
                    rotation(
                            rot(0.3F, -20F, 0F, -12F),
                            rot(1.0F, -10F, 0F, 10F),
                            rot(1.6F, -9F, 0F, 9F),
                            rot(2.35F, -30F, 0F, -14F),
                            rot(2.9F, -30F, 0F, -14F),
                            rot(4.0F, 0F, 0F, 0F)))
            .addAnimation("leftFist",
                    rotation(
                            rot(0.3F, 0F, 18F, 0F),
                            rot(1.0F, 0F, -14F, 0F),
                            rot(1.6F, 0F, -13F, 0F),
                            rot(2.35F, 0F, 14F, 0F),
                            rot(2.9F, 0F, 14F, 0F),
                            rot(4.0F, 0F, 0F, 0F)))
            .build();
}
