// Stand-in for EEEAB's Mobs' com.eeeab.animate.server.ai.AnimationSpellAI.
package com.eeeab.animate.server.ai;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A spell goal: usable once the caster has a live target, plays no other animation and its cooldown
 * ({@link #nextAttackTickCount}) has passed; it plays its animation on start, sets the next cooldown and
 * keeps running while that animation plays.
 */
public abstract class AnimationSpellAI<T extends EEEABMobEntity> extends Goal {
    protected final T spellCaster;
    /** The caster's tickCount from which the goal may start again. */
    protected int nextAttackTickCount;

    protected AnimationSpellAI(T spellCaster) {
        this.spellCaster = spellCaster;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = spellCaster.m_5448_();
        return target != null && target.m_6084_() && spellCaster.isNoAnimation()
                && spellCaster.f_19797_ >= nextAttackTickCount;
    }

    @Override
    public void m_8056_() {
        spellCaster.playAnimation(getEntityAnimation());
        nextAttackTickCount = spellCaster.f_19797_ + getSpellCastingCooling();
        SoundEvent sound = getSpellCastingSound();
        if (sound != null) {
            spellCaster.m_9236_().m_6263_(null, spellCaster.m_20185_(), spellCaster.m_20186_(), spellCaster.m_20189_(),
                    sound, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean m_8045_() {
        return spellCaster.getAnimation() == getEntityAnimation();
    }

    @Override
    public void m_8037_() {
        if (spellCaster.getAnimationTick() == getKeyFrames()) inSpellCasting();
    }

    /** Ticks from this cast's start until the next may start. */
    protected int getSpellCastingCooling() {
        return 100;
    }

    protected abstract Animation getEntityAnimation();

    /** Called on the keyframe tick of the animation. */
    protected abstract void inSpellCasting();

    protected abstract int getKeyFrames();

    /** Played on start; null plays nothing. */
    protected abstract SoundEvent getSpellCastingSound();
}
