/*
 * Runs the boss's Berserk transform as an animation goal. It stays off while the config disables
 * it or Berserk is already active. The first live target seen arms the skill and pushes the next
 * cast back by a fixed delay; from then on the base class decides. While the animation plays, each
 * server tick halts navigation and hands the current animation tick to `RagePerformance`, which
 * owns the charge, burst and shockwave timeline.
 */
package com.galletra.atgmod.immortal.rage;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.immortal.ImmortalBerserk;
import com.galletra.atgmod.immortal.RageSkills;
import com.eeeab.animate.server.ai.AnimationSpellAI;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

/**
 * RAGE_START — the transform.  On first sight of a live target the cast is held back by
 * OPENING_DELAY ticks; the breakpoint (tick 30) opens Berserk and draws the shockwaves — see
 * {@link RagePerformance}.
 */
public final class RageSkill extends AnimationSpellAI<EntityImmortalBoss> {

    /**
     * Ticks added to the caster's tick count when the first live target appears, holding the
     * transform back for 40 ticks.
     */
    private static final int OPENING_DELAY = 40;

    /**
     * False until a live target has been seen. Once true, `m_8036_` stops arming and defers to the
     * base check.
     */
    private boolean opening;

    public RageSkill(EntityImmortalBoss caster) {
        super(caster);
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!AtgConfig.enableImmortalBerserk) return false;
        if (ImmortalBerserk.isActive(this.spellCaster)) return false;
        if (!opening) {
            LivingEntity target = this.spellCaster.m_5448_();
            if (target != null && target.m_6084_()) {
                opening = true;
                // The arming call itself always returns false, so the cast can start no earlier
                // than a later call.
                nextAttackTickCount = this.spellCaster.f_19797_ + OPENING_DELAY;
            }
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // The goal keeps running only while the rage animation is playing; once it ends or is
        // replaced, the goal stops.
        return this.spellCaster.getAnimation() == getEntityAnimation();
    }

    @Override
    public boolean m_183429_() {
        // Ticking every game tick is needed because `RagePerformance` fires on exact tick equality
        // and would miss cues otherwise.
        return true;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Charge-up cues as the transform starts.
        Level level = this.spellCaster.m_9236_();
        EffectKit.sound(level, this.spellCaster.m_20182_(),
                SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, 6.0F, 1.60F);
        EffectKit.sound(level, this.spellCaster.m_20182_(),
                SoundInit.IMMORTAL_ACCUMULATING, 8.0F, 0.90F);
    }

    @Override
    public void m_8037_() {
        EntityImmortalBoss boss = this.spellCaster;
        // Client-side ticks do nothing.
        if (boss.m_9236_().f_46443_) return;
        // Stops navigation each tick so the boss stays put through the transform.
        boss.m_21573_().m_26573_();
        RagePerformance.tick(boss, boss.getAnimationTick());
    }

    @Override
    protected Animation getEntityAnimation() {
        return RageSkills.RAGE_START;
    }

    @Override
    protected int getSpellCastingCooling() {
        int cooldown = AtgConfig.immortalBerserkCooldown;
        // The second argument is a fifth of the configured cooldown, but never below 20. A
        // cooldown of 600 gives 120, and a cooldown of 50 gives 20.
        return AtgConfig.scaledCooldown(cooldown, Math.max(20, cooldown / 5));
    }

    @Override
    protected SoundEvent getSpellCastingSound() {
        // No casting sound is returned; the start sounds play in `m_8056_`.
        return null;
    }

    @Override
    protected void inSpellCasting() {
    }

    @Override
    protected int getKeyFrames() {
        return 0;
    }
}
