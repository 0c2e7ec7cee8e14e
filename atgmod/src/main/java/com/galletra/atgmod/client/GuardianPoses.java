/*
 * Maps a Guardian skill animation to the client pose that plays for it, comparing by identity
 * against the five GuardianSkills constants.
 */
package com.galletra.atgmod.client;

import com.galletra.atgmod.guardian.GuardianSkills;
import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.client.model.animation.AnimationNamelessGuardian2;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Which pose, if any, should be playing for an animation.
 *
 * <p>null means the skill has no pose here.
 */
@OnlyIn(Dist.CLIENT)
public final class GuardianPoses {
    private GuardianPoses() {}

    /**
     * Compares by reference, so only those exact constants match; any other animation, and null,
     * gives null.
     */
    public static AnimationDefinition poseFor(Animation animation) {
        if (animation == GuardianSkills.THUNDER_SMASH) return AnimationNamelessGuardian2.ROBUST_ATTACK;
        if (animation == GuardianSkills.THUNDER_STORM) return AnimationAtgStorm.CAST;
        if (animation == GuardianSkills.WHIRL_SLASH) return AnimationAtgWhirl.WHIRL;
        if (animation == GuardianSkills.FINAL_JUDGMENT) return AnimationAtgJudgment.JUDGMENT;
        if (animation == GuardianSkills.STORM_RITUAL) return AnimationAtgStormRitual.RITUAL;
        return null;
    }
}
