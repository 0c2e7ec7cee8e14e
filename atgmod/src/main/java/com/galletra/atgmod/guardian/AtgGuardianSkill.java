package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.animate.server.ai.AnimationSpellAI;
import com.eeeab.animate.server.animation.AnimatedEntity;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.EnumSet;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Base for the Guardian's custom skills: a nameless-guardian spell goal whose
 * effect is up to the subclass.
 *
 * <p>A skill waits {@link #openingDelay()} ticks after the guardian first has a
 * living target, and afterwards only starts once {@link #spacingTicks()} have
 * passed since the guardian last began an animation.</p>
 */
public abstract class AtgGuardianSkill extends AnimationSpellAI<EntityNamelessGuardian> {

    /** Whether the opening wait has been started. */
    private boolean opening;

    protected AtgGuardianSkill(EntityNamelessGuardian caster) {
        super(caster);
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /** Ticks from first having a target to the first possible use. */
    protected abstract int openingDelay();

    /** Per guardian: the animation last seen playing, and the tick the last one began. */
    private static final Map<EntityNamelessGuardian, Pace> PACES = new WeakHashMap<>();

    private static final class Pace {
        private Animation last;
        private int startedAt;

        private Pace(Animation last, int startedAt) {
            this.last = last;
            this.startedAt = startedAt;
        }
    }

    /**
     * True while this skill's gate is open.  Override to gate on level, target
     * distance and whatever else a skill needs.
     */
    protected boolean conditionsMet() {
        return true;
    }

    @Override
    public boolean m_8036_() {
        int tick = spellCaster.f_19797_;
        // Watched before any early return, so animation starts are recorded even while skills are
        // disabled or their conditions fail.
        watch(tick);

        if (!AtgConfig.enableGuardianSkills) return false;
        if (!conditionsMet()) return false;
        if (!opening) {
            // The first time a living target is seen, start the opening wait once.
            if (spellCaster.m_5448_() == null || !spellCaster.m_5448_().m_6084_()) return false;
            // Never reset, so the wait happens once per skill instance, not per target. Example:
            // delay 160 first met at tick 1000 sets the next attack tick to 1160, and this call
            // declines.
            opening = true;
            nextAttackTickCount = spellCaster.f_19797_ + openingDelay();
            return false;
        }
        if (!spaced(tick)) return false;
        return super.m_8036_();
    }

    /** Track the playing animation and note the tick whenever a new one begins. */
    private void watch(int tick) {
        EntityNamelessGuardian guardian = spellCaster;
        Animation playing = guardian.getAnimation();
        // A guardian first seen counts as starting an animation now, so spacing also holds off the
        // first use.
        Pace pace = PACES.computeIfAbsent(guardian, key -> new Pace(playing, tick));
        if (playing == pace.last) return;
        pace.last = playing;
        // Returning to no animation keeps the old start, so spacing runs from the start of the
        // previous animation, not its end. Example: spacing 40 after an animation begun at tick
        // 500 allows a skill from tick 540.
        if (playing != AnimatedEntity.NO_ANIMATION) pace.startedAt = tick;
    }

    /** Ticks that must pass between two of the guardian's animations. */
    protected int spacingTicks() {
        return AtgConfig.guardianSkillSpacing;
    }

    private boolean spaced(int tick) {
        int spacing = spacingTicks();
        // Zero or negative spacing disables the check.
        if (spacing <= 0) return true;
        Pace pace = PACES.get(guardian());
        // Nothing recorded for this guardian yet.
        return pace == null || tick - pace.startedAt >= spacing;
    }

    /** Does the given animation belong to this skill? */
    protected boolean ownAnimation(Animation animation) {
        return animation == getEntityAnimation();
    }

    @Override
    public boolean m_8045_() {
        // The skill continues only while the guardian plays this skill's own animation.
        return ownAnimation(spellCaster.getAnimation());
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    protected void inSpellCasting() {
    }

    @Override
    protected int getKeyFrames() {
        return 0;
    }

    @Override
    protected SoundEvent getSpellCastingSound() {
        return null;
    }

    protected EntityNamelessGuardian guardian() {
        return spellCaster;
    }

    /** Stops navigation and restarts the spacing clock when the skill starts. */
    @Override
    public void m_8056_() {
        super.m_8056_();
        guardian().m_21573_().m_26573_();
        EntityNamelessGuardian guardian = guardian();
        // Creates the record when the guardian has none, then restarts the shared clock at this
        // skill's start.
        PACES.computeIfAbsent(guardian, key -> new Pace(guardian.getAnimation(), guardian.f_19797_))
                .startedAt = guardian.f_19797_;
    }

    /** The guardian's current fight target, if any. */
    protected LivingEntity target() {
        return guardian().m_5448_();
    }

    /** The guardian's in-animation tick. */
    protected int animTick() {
        return guardian().getAnimationTick();
    }
}
