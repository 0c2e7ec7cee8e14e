package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Ranged channel.  The boss gathers blood overhead, opens the blood rain, stabs the target with
 * crimson rays while it falls, and ends with a blast on the target's position.
 */
public class BloodRainSkill extends AtgWarlockSkill {
    /**
     * Telegraph duration in ticks; the closing blast on tick 96 falls inside it.
     */
    private static final int CAST_LENGTH = 100;
    private static final int CHARGE_END = 36;
    /**
     * The rain starts on the tick the charge ends, so tick 36 both opens the rain and fires the
     * first ray. The convergence stops at 32.
     */
    private static final int RAIN_START = CHARGE_END;
    private static final int RAIN_END = 92;
    private static final int TELEGRAPH_COLOR = 0xFF2020;

    public BloodRainSkill(EntityCorpseWarlock caster) {
        super(caster);
    }

    @Override
    public boolean m_8036_() {
        if (!AtgConfig.enableBloodRain) return false;
        if (!super.m_8036_()) return false;
        LivingEntity target = this.target();
        if (target == null) return false;
        double dist = this.spellCaster.m_20270_(target);
        // Both bounds are exclusive, so a target exactly 3 or 40 blocks away cannot start the
        // skill.
        return dist > 3.0 && dist < 40.0;
    }

    @Override
    protected Animation getEntityAnimation() {
        return EntityCorpseWarlock.ROBUST_ANIMATION;
    }

    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(300, 80);
    }

    // Below half health the skill comes back sooner.
    protected int getSpellCastingCooling() {
        // The threshold is exclusive, so at exactly half health the longer base of 640 applies.
        int base = this.spellCaster.getHealthPercentage() < 0.5F ? 460 : 640;
        return AtgConfig.scaledCooldown(base, 100);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.target();
        // With no target the whole tick is skipped. Steps tied to one exact tick, such as opening
        // the rain or the blast, are then missed, not deferred.
        if (target == null) return;
        int tick = this.animTick();
        Level level = this.spellCaster.m_9236_();
        Vec3 pos = this.spellCaster.m_20182_();
        double radius = AtgConfig.bloodRainRadius;

        // Keep facing the target once the wind-up is nearly done.
        if (tick > 30) {
            this.spellCaster.m_21563_().m_24960_(target, 90.0F, 90.0F);
        }

        if (tick == 1) { // telegraph the area around the boss for the whole cast
            EffectKit.telegraph(level, pos, CAST_LENGTH, TELEGRAPH_COLOR, (float) radius);
            EffectKit.cameraShake(level, pos, 40.0F, 0.12F, 30, 12);
            EffectKit.sound(level, pos, SoundInit.IMMORTAL_ACCUMULATING, 10.0F, 0.75F);
        }

        // Blood gathers overhead — a convergence drawing the downpour in.
        if (tick > 4 && tick < CHARGE_END && tick % 4 == 0) {
            // Fires on ticks 8, 12 … 32, seven pulses in all.
            EffectKit.converge(level, ParticleTypes.f_123784_, pos.f_82479_, pos.f_82480_ + 2.0, pos.f_82481_, 20, radius * 0.5);
        }

        if (tick == CHARGE_END) {
            BloodRainManager.open(this.spellCaster);
            EffectKit.sound(level, pos, SoundInit.IMMORTAL_ACCUMULATING_END, 12.0F, 0.8F);
            EffectKit.sound(level, pos, SoundInit.MAGIC_MATRIX_OPEN, 14.0F, 0.7F);
        }

        // The rain itself — a crimson ray at the target every 4 ticks and a subsonic pulse every 24.
        if (tick >= RAIN_START && tick <= RAIN_END) {
            // Rays land on ticks 36, 40 … 92, fifteen in all, and each gets its own random
            // addition to 32.
            if (tick % 4 == 0) {
                EffectKit.crimsonRay(level, this.spellCaster, target, radius * 0.75, 32 + this.spellCaster.m_217043_().m_188503_(12));
            }
            // Counted from RAIN_START, the pulses land on ticks 36, 60 and 84.
            if ((tick - RAIN_START) % 24 == 0) {
                EffectKit.sound(level, pos, SoundInit.IMMORTAL_SUBSONIC, 12.0F, 0.5F);
            }
        }

        // Closing blast on the target shortly after the rain ends.
        if (tick == RAIN_END + 4) {
            // Aimed at where the target stands on tick 96 (RAIN_END + 4).
            EffectKit.explodeSparingPlayers(level, spellCaster, target.m_20182_(), 5.0F, 14.0F);
            EffectKit.cameraShake(level, target.m_20182_(), 32.0F, 0.35F, 14, 8);
            EffectKit.ring(level, ParticleTypes.f_123784_, target.m_20185_(), target.m_20186_() + 0.2, target.m_20189_(), 48, 3.0, 0.0);
            EffectKit.sound(level, target.m_20182_(), SoundInit.GIANT_AXE_HIT, 16.0F, 0.55F);
        }
    }
}
