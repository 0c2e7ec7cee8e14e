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
 * The necromancer's ritual cast: it plays the frenzy animation and, at {@link #OPEN_TICK}, opens a ritual through
 * {@link NecroRitualManager}.
 *
 * Usable only while the caster has no ritual running and the target is more than 4 and less than 64 blocks away.
 */
public class NecroRitualSkill extends AtgWarlockSkill {

    /** The animation tick at which the ritual opens. */
    private static final int OPEN_TICK = 18;

    /**
     * Both bounds are exclusive, so a target exactly 4 or 64 blocks away is refused.
     */
    private static final double MIN_DISTANCE = 4.0;
    private static final double MAX_DISTANCE = 64.0;

    public NecroRitualSkill(EntityCorpseWarlock warlock) {
        super(warlock);
    }

    @Override
    public boolean m_8036_() {
        if (!AtgConfig.enableNecroRitual) return false;
        if (!super.m_8036_()) return false;
        // While a ritual runs the skill does not start. Otherwise open would discard the running
        // ritual.
        if (NecroRitualManager.hasRitual(spellCaster)) return false;

        LivingEntity target = target();
        if (target == null) return false;

        double distance = spellCaster.m_20270_(target);
        return distance > MIN_DISTANCE && distance < MAX_DISTANCE;
    }

    @Override
    protected Animation getEntityAnimation() {
        return EntityCorpseWarlock.FRENZY_ANIMATION;
    }

    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(780, 120);
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(900, 120);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = target();
        // If the target is lost before OPEN_TICK, the ritual never opens.
        if (target == null) return;

        int tick = animTick();
        Level level = spellCaster.m_9236_();
        Vec3 head = spellCaster.m_20182_();

        spellCaster.m_21563_().m_24960_(target, 60.0F, 60.0F);

        // Wind-up: light shake, particles gathering above the caster and a sound.
        if (tick == 1) {
            EffectKit.cameraShake(level, head, 32f, 0.14f, 24, 10);
            EffectKit.converge(level, ParticleTypes.f_123745_, head.f_82479_, head.f_82480_ + 2.2, head.f_82481_, 24, 6.0);
            EffectKit.sound(level, head, SoundInit.CORPSE_WARLOCK_TEAR, 10.0F, 0.7F);
        }

        // The ritual opens only if the animation passes exactly this tick.
        if (tick == OPEN_TICK) {
            // open may still refuse, for example when the config is off or the target has died.
            // The effects below play either way.
            NecroRitualManager.open(spellCaster, target);

            EffectKit.burst(level, ParticleTypes.f_123784_, head.f_82479_, head.f_82480_ + 1.0, head.f_82481_, 80, 4.0, 0.20);
            EffectKit.ring(level, ParticleTypes.f_123784_, head.f_82479_, head.f_82480_ + 0.2, head.f_82481_, 48, 6.0, 0.0);
            EffectKit.cameraShake(level, head, 40f, 0.22f, 16, 10);
            EffectKit.sound(level, head, SoundInit.IMMORTAL_ACCUMULATING, 14.0F, 0.65F);
        }
    }
}
