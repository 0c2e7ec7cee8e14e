package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.animate.server.ai.AnimationSpellAI;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

/**
 * Shared plumbing for the warlock's skills: gated by config, and held back by an
 * opening delay the first time a live target is seen.
 */
public abstract class AtgWarlockSkill extends AnimationSpellAI<EntityCorpseWarlock> {

    private boolean opening;

    protected AtgWarlockSkill(EntityCorpseWarlock caster) {
        super(caster);
    }

    /** Ticks between choosing to open the skill and actually delivering it. */
    protected abstract int openingDelay();

    @Override
    public boolean m_8036_() {
        if (!AtgConfig.enableWarlockSkills) return false;
        // The first call that finds a live target only sets nextAttackTickCount openingDelay()
        // ticks ahead and returns false. Later calls go to the base check. opening is never reset,
        // so each skill instance waits out the delay only once.
        if (!opening) {
            LivingEntity target = spellCaster.m_5448_();
            if (target == null || !target.m_6084_()) return false;
            opening = true;
            nextAttackTickCount = spellCaster.f_19797_ + this.openingDelay();
            return false;
        }
        return super.m_8036_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Keeps running only while the caster is still playing this skill's own animation.
        return spellCaster.getAnimation() == this.getEntityAnimation();
    }

    @Override
    protected void inSpellCasting() {
        // no periodic work while casting
    }

    @Override
    protected int getKeyFrames() {
        return 0;
    }

    @Override
    protected SoundEvent getSpellCastingSound() {
        return null;
    }

    /** Current target, for skills that aim at one. */
    protected LivingEntity target() {
        return spellCaster.m_5448_();
    }

    /** Animation progress in ticks, for keyframed launches. */
    protected int animTick() {
        return spellCaster.getAnimationTick();
    }
}
