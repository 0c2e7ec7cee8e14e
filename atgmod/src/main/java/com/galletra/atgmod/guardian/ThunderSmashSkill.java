/*
 * Drives the Thunder Smash goal from the animation tick. The skill qualifies only when it is
 * enabled in the config and a target stands within ten blocks. It then sounds a whoosh at tick 9,
 * sprays spark bursts above the guardian every fourth tick before tick 35, and hands the hit to
 * ThunderSmashStrike at exactly tick 35.
 */
package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Thunder Smash: the Nameless Guardian gathers sparks overhead, then detonates the strike
 * through {@link ThunderSmashStrike} at {@link #HIT_TICK}.
 *
 * <p>{@link ThunderSmashInjector} adds this skill to the guardian's goals.</p>
 */
public class ThunderSmashSkill extends AtgGuardianSkill {
    public static final int HIT_TICK = 35;
    private static final int WHOOSH_TICK = 9;
    private static final int SPARK_INTERVAL = 4;
    private static final double GATHER_HEIGHT = 2.6;
    private static final double REACH = 10.0;

    public ThunderSmashSkill(EntityNamelessGuardian caster) {
        super(caster);
    }

    @Override
    protected boolean conditionsMet() {
        if (!AtgConfig.guardianThunderSmashEnabled) {
            return false;
        }
        LivingEntity target = target();
        // Compares squared distances to skip a square root: REACH 10.0 gives a limit of 100.0, so
        // a target 9 blocks away (81.0) qualifies and one 11 away (121.0) does not.
        return target != null && guardian().m_20280_(target) <= REACH * REACH;
    }

    @Override
    protected Animation getEntityAnimation() {
        return GuardianSkills.THUNDER_SMASH;
    }

    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(80, 20);
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(AtgConfig.guardianThunderSmashCooldown, 60);
    }

    @Override
    public void m_8037_() {
        int tick = animTick();
        Level level = guardian().m_9236_();
        if (tick == WHOOSH_TICK) {
            EffectKit.sound(level, guardian().m_20182_(),
                    SoundInit.NAMELESS_GUARDIAN_WHOOSH, 8.0f, 0.7f);
            // Returning here skips the spark check for tick 9, which would not fire anyway since 9
            // % 4 is 1.
            return;
        }
        if (tick < HIT_TICK) {
            // Sparks fire at ticks 0, 4, 8 and so on up to 32, nine bursts in all before the hit.
            if (tick % SPARK_INTERVAL == 0) {
                // Rising gather: electric sparks above the guardian.
                EffectKit.burst(level, ParticleTypes.f_175830_,
                        guardian().m_20185_(), guardian().m_20186_() + GATHER_HEIGHT, guardian().m_20189_(), 6, 1.1, 0.05);
            }
            return;
        }
        // Equality rather than >= makes the strike detonate once; later ticks of the animation do
        // nothing.
        if (tick == HIT_TICK) {
            ThunderSmashStrike.detonate(guardian());
        }
    }
}
