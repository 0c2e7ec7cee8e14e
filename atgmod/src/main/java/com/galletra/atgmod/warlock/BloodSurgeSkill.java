/*
 * Sets off a short-range burst that does nothing until the cast animation reaches a single
 * detonation tick. On that tick it fires six electromagnetic waves spread evenly around the
 * caster, then adds a particle ring, camera shake and two sounds. The skill can start only when
 * its config switch is on, the base checks pass and a target exists.
 */
package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Short range burst.  Erupts six electromagnetic waves evenly spaced around the boss, with a ring
 * of particles at its feet.
 */
public class BloodSurgeSkill extends AtgWarlockSkill {
    private static final int WAVE_COUNT = 6;
    private static final int DETONATE_TICK = 5;

    public BloodSurgeSkill(EntityCorpseWarlock caster) {
        super(caster);
    }

    @Override
    public boolean m_8036_() {
        // The config switch is checked first, so a disabled skill skips the base checks.
        if (!AtgConfig.enableBloodSurge) return false;
        if (!super.m_8036_()) return false;
        return this.target() != null;
    }

    @Override
    protected Animation getEntityAnimation() {
        return EntityCorpseWarlock.ATTACK_ANIMATION;
    }

    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(30, 20);
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(160, 40);
    }

    @Override
    public void m_8037_() {
        // Every tick other than DETONATE_TICK returns here, so the effects fire on that tick
        // alone.
        if (this.animTick() != DETONATE_TICK) return;
        Level level = this.spellCaster.m_9236_();
        Vec3 pos = this.spellCaster.m_20182_();

        for (int i = 0; i < WAVE_COUNT; i++) {
            // Steps are 360/6 = 60 degrees, offset by -90, so yaws run -90, -30, 30, 90, 150, 210
            // and cover the full circle.
            float yaw = 360.0F / WAVE_COUNT * i - 90.0F;
            EffectKit.electromagnetic(level, this.spellCaster, pos, 2.0F, 14, 4, yaw, false);
        }
        EffectKit.ring(level, ParticleTypes.f_123784_, pos.f_82479_, pos.f_82480_ + 0.2, pos.f_82481_, 32, 2.5, 0.0);
        EffectKit.cameraShake(level, pos, 20.0F, 0.18F, 10, 6);
        EffectKit.sound(level, pos, SoundInit.IMMORTAL_STONE_CRACK, 5.0F, 0.85F);
        EffectKit.sound(level, pos, SoundInit.CORPSE_WARLOCK_TEAR, 5.0F, 1.1F);
    }
}
