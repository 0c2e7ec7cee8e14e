package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.world.entity.LivingEntity;

/**
 * Whirl Slash: a wind-up cue followed by four sweeps, each scored by
 * {@link WhirlSlashStrike} on its own animation tick.
 */
public class WhirlSlashSkill extends AtgGuardianSkill {

    /** Animation ticks on which the four sweeps land. */
    public static final int[] HIT_TICKS = { 20, 31, 45, 62 };

    /** Tick of the wind-up sound cue, ahead of the first cut. */
    private static final int SPIN_CUE_TICK = 12;

    public WhirlSlashSkill(EntityNamelessGuardian boss) {
        super(boss);
    }

    @Override
    protected boolean conditionsMet() {
        if (!AtgConfig.guardianWhirlEnabled) {
            return false;
        }
        LivingEntity target = this.target();
        if (target == null) {
            return false;
        }
        double reach = AtgConfig.guardianWhirlReach;
        // reach is squared before the comparison. A reach of 4 checks against 16.
        return this.guardian().m_20280_(target) <= reach * reach;
    }

    @Override
    protected Animation getEntityAnimation() {
        return GuardianSkills.WHIRL_SLASH;
    }

    /** Delay before the first cast. */
    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(60, 15);
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(AtgConfig.guardianWhirlCooldown, 80);
    }

    @Override
    public void m_8037_() {
        int tick = this.animTick();

        // The cue tick must not equal any HIT_TICKS entry, or the return would swallow that sweep.
        if (tick == SPIN_CUE_TICK) {
            EffectKit.sound(
                this.guardian().m_9236_(),
                this.guardian().m_20182_(),
                SoundInit.NAMELESS_GUARDIAN_ACCUMULATING,
                12.0f,
                1.15f);
            return;
        }

        // A tick listed twice would only fire its first entry. Entries should stay distinct.
        for (int i = 0; i < HIT_TICKS.length; i++) {
            if (tick == HIT_TICKS[i]) {
                // The index, 0 to 3, drives the sweep's pitch climb.
                WhirlSlashStrike.sweep(this.guardian(), i);
                return;
            }
        }
    }
}
