/*
 * A warlock skill that opens a blood domain around its caster when enabled and no domain is
 * already open. m_8036_ gates the cast, and m_8037_ runs each tick using the tick number from
 * animTick. On every tick it aims m_21563_ at the target, it plays a charge-up at tick 1, and it
 * opens the domain at OPEN_TICK. After that, the hasDomain check blocks a second cast while that
 * domain exists.
 */
package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThousandEyesSkill extends AtgWarlockSkill {

    private static final int OPEN_TICK = 12;
    private static final int CAST_LENGTH = 30;

    public ThousandEyesSkill(final EntityCorpseWarlock caster) {
        super(caster);
    }

    @Override
    public boolean m_8036_() {
        if (!AtgConfig.enableThousandEyes) return false;
        if (!super.m_8036_()) return false;
        if (BloodDomainManager.hasDomain(this.spellCaster)) return false;
        final LivingEntity target = target();
        // Needs a target with m_20270_ under 40 from the caster. The cheaper gates fail first, so
        // no target lookup happens when the skill is disabled or a domain already exists.
        return target != null && this.spellCaster.m_20270_(target) < 40;
    }

    @Override
    protected Animation getEntityAnimation() {
        return EntityCorpseWarlock.SUMMON_ANIMATION;
    }

    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(540, 90);
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(900, 100);
    }

    @Override
    public void m_8037_() {
        final LivingEntity target = target();
        if (target == null) {
            // Without a target the whole tick is skipped, so losing the target on tick 12 means
            // this cast never opens the domain.
            return;
        }
        final int tick = animTick();
        final Level level = this.spellCaster.m_9236_();
        final Vec3 pos = this.spellCaster.m_20182_();
        this.spellCaster.m_21563_().m_24960_(target, 60.0F, 60.0F);
        if (tick == 1) {
            EffectKit.cameraShake(level, pos, 30.0F, 0.15F, 30, 10);
            EffectKit.converge(level, ParticleTypes.f_123745_, pos.f_82479_, pos.f_82480_ + 2.5D, pos.f_82481_, 20, 6.0D);
            EffectKit.sound(level, pos, SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, 8.0F, 0.9F);
        }
        if (tick == OPEN_TICK) {
            // The domain opens wherever this runs, while the shake, bursts, ring and sounds below
            // are limited to a ServerLevel.
            BloodDomainManager.open(this.spellCaster);
            if (level instanceof ServerLevel) {
                EffectKit.cameraShake(level, pos, 48.0F, 0.5F, 20, 12);
                EffectKit.burst(level, ParticleTypes.f_123784_, pos.f_82479_, pos.f_82480_ + 1.0D, pos.f_82481_, 120, 6.0D, 0.25D);
                EffectKit.ring(level, ParticleTypes.f_123784_, pos.f_82479_, pos.f_82480_ + 0.2D, pos.f_82481_, 64, 8.0D, 0.0D);
                EffectKit.sound(level, pos, SoundInit.MAGIC_MATRIX_OPEN, 16.0F, 0.6F);
                EffectKit.sound(level, pos, SoundInit.NAMELESS_GUARDIAN_MADNESS, 14.0F, 0.75F);
            }
        }
    }
}
