/*
 * Chooses a replacement blade pose for the immortal boss's current animation. poseFor gates the
 * choice: a null animation gets nothing, RAGE_START maps to the rage pose in any stage, and every
 * other animation is looked up through pick only while the boss is in STAGE2. hasBladePose asks
 * pick directly, with no stage check. A static flag lets only the first stage-two pose found
 * through pick be logged. resetPosedBones takes a chosen pose and touches only the model parts
 * named in its bone animations.
 */
package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.immortal.RageSkills;
import com.galletra.atgmod.immortal.SwordSkills;
import com.galletra.atgmod.immortal.UltimateSkills;
import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.client.model.ModHierarchicalModel;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Picks the blade's pose for whichever animation the boss is playing in the second
 * stage. The first stage is its own fight and is left alone.
 *
 * Only the animations listed here are answered; anything else gets no pose.
 *
 * <p>{@link #resetPosedBones} resets the bones a pose animates.
 */
@OnlyIn(Dist.CLIENT)
public final class KatanaPoses {

    private KatanaPoses() {
    }

    /**
     * pick returns these two for the left-hand punches; they hold the very definitions read from
     * AnimationAtgKatana when the class loads.
     */
    private static final AnimationDefinition SLASH_LEFT = AnimationAtgKatana.SLASH_LEFT;
    private static final AnimationDefinition CLEAVE_LEFT = AnimationAtgKatana.CLEAVE_LEFT;

    /**
     * The rage start pose is returned in any stage; every other pose only in
     * stage two, so stage one keeps its axe.
     */
    public static AnimationDefinition poseFor(EntityImmortalBoss boss, Animation animation) {
        // A null animation ends here, so neither the lookup nor the one-time log runs.
        if (animation == null) {
            return null;
        }
        // Checked before the stage test, so the rage start is posed in stage one as well.
        if (animation == RageSkills.RAGE_START) {
            return AnimationAtgRage.RAGE_START;
        }
        // Any stage other than STAGE2 gets no pose, whatever the animation.
        if (boss.getStage() != ImmortalStage.STAGE2) {
            return null;
        }
        AnimationDefinition pose = pick(animation);
        // The log is reached only when pick found a mapping, so unmapped animations never use up
        // the one-time message.
        if (pose != null) {
            announceOnce(animation);
        }
        return pose;
    }

    /** Logs once, the first time a blade pose is applied. */
    private static void announceOnce(Animation animation) {
        // After the first call sets the flag, every later call returns here at once.
        if (announced) {
            return;
        }
        announced = true;
        AtgMod.LOGGER.info(
                "[atgmod] immortal stage two: blade poses are live (first applied to {})",
                animation.getClass().getSimpleName());
    }

    /**
     * Static and never reset, so the message appears at most once while this class stays loaded.
     */
    private static boolean announced = false;

    /**
     * Whether this animation has been handed a pose of its own. It asks the same
     * mapping the pose lookup uses.
     */
    public static boolean hasBladePose(Animation animation) {
        // Because pick knows nothing of RAGE_START, this returns false for it even though poseFor
        // gives it a pose; it also answers true for mapped animations in stage one, where poseFor
        // gives none.
        return animation != null && pick(animation) != null;
    }

    /**
     * Each test compares by reference, and the first match wins. An animation that matches none
     * falls through to null. For example, SwordSkills.TRIPLE_SLASH returns
     * AnimationAtgSword.TRIPLE_SLASH.
     */
    private static AnimationDefinition pick(Animation animation) {
        if (animation == EntityImmortalBoss.PUNCH_RIGHT_ANIMATION) {
            return AnimationAtgKatana.SLASH_RIGHT;
        }
        if (animation == EntityImmortalBoss.PUNCH_LEFT_ANIMATION) {
            return SLASH_LEFT;
        }
        if (animation == EntityImmortalBoss.HARDPUNCH_RIGHT_ANIMATION) {
            return AnimationAtgKatana.CLEAVE_RIGHT;
        }
        if (animation == EntityImmortalBoss.HARDPUNCH_LEFT_ANIMATION) {
            return CLEAVE_LEFT;
        }
        if (animation == EntityImmortalBoss.SMASH_GROUND_ANIMATION1) {
            return AnimationAtgKatana.SLAM;
        }
        if (animation == EntityImmortalBoss.SMASH_GROUND_ANIMATION2) {
            return AnimationAtgKatana.SMASH_GROUND_2;
        }
        if (animation == EntityImmortalBoss.SMASH_GROUND_ANIMATION3) {
            return AnimationAtgKatana.CROSS_SLAM;
        }
        if (animation == EntityImmortalBoss.SHORYUKEN_ANIMATION) {
            return AnimationAtgKatana.RISING;
        }
        if (animation == EntityImmortalBoss.SWITCH_STAGE_ANIMATION) {
            return AnimationAtgKatana.SWITCH_STAGE;
        }
        if (animation == SwordSkills.THRUST_RIGHT) {
            return AnimationAtgSword.THRUST_RIGHT;
        }
        if (animation == SwordSkills.THRUST_LEFT) {
            return AnimationAtgSword.THRUST_LEFT;
        }
        if (animation == SwordSkills.THRUST_DOUBLE) {
            return AnimationAtgSword.THRUST_DOUBLE;
        }
        if (animation == SwordSkills.DASH_THRUST) {
            return AnimationAtgSword.DASH_THRUST;
        }
        if (animation == SwordSkills.CHARGE_SLASH_RIGHT) {
            return AnimationAtgSword.CHARGE_SLASH_RIGHT;
        }
        if (animation == SwordSkills.CHARGE_SLASH_LEFT) {
            return AnimationAtgSword.CHARGE_SLASH_LEFT;
        }
        if (animation == SwordSkills.TRIPLE_SLASH) {
            return AnimationAtgSword.TRIPLE_SLASH;
        }
        if (animation == SwordSkills.TURN_SLASH) {
            return AnimationAtgSword.TURN_SLASH;
        }
        if (animation == SwordSkills.RISING_SLASH) {
            return AnimationAtgSword.RISING_SLASH;
        }
        if (animation == SwordSkills.WHIRL_SLASH) {
            return AnimationAtgSword.WHIRL_SLASH;
        }
        if (animation == SwordSkills.CLEAVE_RIGHT) {
            return AnimationAtgSword.CLEAVE_RIGHT;
        }
        if (animation == SwordSkills.CLEAVE_LEFT) {
            return AnimationAtgSword.CLEAVE_LEFT;
        }
        if (animation == SwordSkills.CLEAVE_DOUBLE) {
            return AnimationAtgSword.CLEAVE_DOUBLE;
        }
        if (animation == UltimateSkills.WORLD_SLASH) {
            return AnimationAtgUltimate.WORLD_SLASH;
        }
        if (animation == UltimateSkills.DOMAIN) {
            return AnimationAtgDomain.DOMAIN;
        }
        if (animation == UltimateSkills.DOMAIN_HOLD) {
            return AnimationAtgDomain.DOMAIN_HOLD;
        }
        if (animation == UltimateSkills.DOMAIN_END) {
            return AnimationAtgDomain.DOMAIN_END;
        }
        // No mapping: the caller gets no pose for this animation.
        return null;
    }

    /**
     * Resets exactly the bones this pose animates, nothing else.
     */
    public static void resetPosedBones(ModHierarchicalModel<?> model, AnimationDefinition pose) {
        // The pose's bone names decide which parts are touched. A name with no matching part in
        // the model is skipped, because the lookup returns an empty Optional.
        for (String bone : pose.boneAnimations().keySet()) {
            model.getAnyDescendantWithName(bone).ifPresent(ModelPart::m_233569_);
        }
    }
}
