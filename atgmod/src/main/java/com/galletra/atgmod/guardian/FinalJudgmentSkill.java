/*
 * Drives the guardian's lightning-storm skill. It may start only when it is enabled, the
 * guardian's charge has reached the configured level, and a living target is within the configured
 * radius. At animation tick 0 it resets its counters, opens the storm and may spend the charge.
 * From tick 31 through tick 131 it then calls strike and pulse at their intervals, passing each
 * call a running index. Once the guardian is charged enough, the shared spacing between animations
 * is waived.
 */
package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * Final Judgment: a lightning storm around the guardian.
 *
 * <p>From {@link #STORM_TICK} of the animation for {@link #STORM_TICKS} ticks,
 * strikes and pulses fall at their configured intervals.</p>
 */
public class FinalJudgmentSkill extends AtgGuardianSkill {

    public static final int STORM_TICK = 31;
    public static final int STORM_TICKS = 100;

    public FinalJudgmentSkill(EntityNamelessGuardian caster) {
        super(caster);
    }

    /** Enabled, charged to the required level, and a living target within the radius. */
    @Override
    protected boolean conditionsMet() {
        if (!AtgConfig.guardianFinalJudgmentEnabled) {
            return false;
        }
        if (GuardianCharge.levelOf(guardian()) < AtgConfig.guardianFinalJudgmentRequiresLevel) {
            return false;
        }
        LivingEntity target = target();
        if (target != null && target.m_6084_()) {
            // The radius is floored at 1 and compared as a square, so a radius of 12 accepts a
            // squared distance up to 144.
            double reach = Math.max(1.0, AtgConfig.guardianFinalJudgmentRadius);
            return guardian().m_20280_(target) <= reach * reach;
        }
        return false;
    }

    @Override
    protected Animation getEntityAnimation() {
        return GuardianSkills.FINAL_JUDGMENT;
    }

    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(160, 30);
    }

    @Override
    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(AtgConfig.guardianFinalJudgmentCooldown, 200);
    }

    /** No spacing once the guardian's charge reaches the required level. */
    @Override
    protected int spacingTicks() {
        if (GuardianCharge.levelOf(guardian()) >= AtgConfig.guardianFinalJudgmentRequiresLevel) return 0;
        return super.spacingTicks();
    }

    @Override
    public void m_8037_() {
        // Strikes, pulses and charge spending happen only on the server.
        if (!(guardian().m_9236_() instanceof ServerLevel level)) return;

        int tick = animTick();
        // The counters are reset only when the update runs on animation tick 0 itself.
        if (tick == 0) open(level);

        int start = STORM_TICK;
        // The window includes both ends, so elapsed runs from 0 to 100, which is 101 ticks.
        if (tick < start || tick > start + STORM_TICKS) return;
        int elapsed = tick - start;

        // The interval is held at 2 or more. With an interval of 10, strikes fall at elapsed 0, 10
        // and so on up to 100, giving 11 strikes.
        int strikeInterval = Math.max(2, AtgConfig.guardianFinalJudgmentStrikeInterval);
        if (elapsed % strikeInterval == 0) {
            FinalJudgmentStrike.strike(guardian(), level, strikes++);
        }

        int pulseInterval = Math.max(1, AtgConfig.guardianFinalJudgmentPulseInterval);
        if (elapsed % pulseInterval == 0) {
            // Each pulse gets its index and the total, so a pulse can tell where it falls in the
            // storm.
            FinalJudgmentStrike.pulse(level, guardian(), beats++, countOfBeats());
        }
    }

    private int beats;
    private int strikes;

    private static int countOfBeats() {
        int interval = Math.max(1, AtgConfig.guardianFinalJudgmentPulseInterval);
        // This is the number of multiples of the interval from 0 to 100. An interval of 30 gives
        // 100/30+1 = 4, at elapsed 0, 30, 60 and 90.
        return STORM_TICKS / interval + 1;
    }

    private void open(ServerLevel level) {
        beats = 0;
        strikes = 0;
        FinalJudgmentStrike.open(guardian(), level, STORM_TICKS);
        // The charge is spent once per cast, at the opening tick.
        if (AtgConfig.guardianFinalJudgmentConsumesCharge) {
            GuardianCharge.of(guardian()).spend();
        }
        // The strike count uses the clamped interval, but the interval printed is the raw config
        // value, which can differ when it is below 2.
        AtgMod.LOGGER.info(
                "[atgmod] final judgment on {} — {} strikes every {} ticks, {} beats, from tick {}",
                guardian().m_20182_(),
                STORM_TICKS / Math.max(2, AtgConfig.guardianFinalJudgmentStrikeInterval) + 1,
                AtgConfig.guardianFinalJudgmentStrikeInterval, countOfBeats(),
                STORM_TICK);
    }
}
