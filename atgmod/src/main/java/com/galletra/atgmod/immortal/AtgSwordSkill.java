/*
 * Base for the boss's katana skills, run as animation spell goals. A skill may start only when the
 * sword feature is on, the boss is in STAGE2 holding the katana, an opening delay has been armed,
 * the parent's check and the subclass's conditions pass, and no sibling skill with a lower rank is
 * also ready. Once started, it runs every tick for as long as the boss plays this skill's
 * animation. Subclasses use hitInFront to strike a cone ahead of the caster and impactShake to
 * shake the camera according to rank.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.animate.server.ai.AnimationSpellAI;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AtgSwordSkill extends AnimationSpellAI<EntityImmortalBoss> {
    /**
     * Set when a live target is first seen and never reset, so the opening delay is applied once
     * per goal instance.
     */
    private boolean opening;

    protected AtgSwordSkill(EntityImmortalBoss caster) {
        super(caster);
    }

    protected abstract int openingDelay();

    protected abstract int rank();

    protected boolean conditionsMet() {
        return true;
    }

    /**
     * The first call that passes the stage, katana and target checks only arms the delay and
     * returns false. For example, with openingDelay 20 at caster tick 100, nextAttackTickCount
     * becomes 120.
     */
    protected final boolean ready() {
        if (!AtgConfig.enableImmortalSword) return false;
        if (spellCaster.getStage() != ImmortalStage.STAGE2) return false;
        if (!spellCaster.isHoldKatana()) return false;
        if (!opening) {
            LivingEntity target = spellCaster.m_5448_();
            if (target == null || !target.m_6084_()) return false;
            opening = true;
            nextAttackTickCount = spellCaster.f_19797_ + openingDelay();
            return false;
        }
        return super.m_8036_() && conditionsMet();
    }


    /**
     * A lower rank number takes precedence. If ranks 1 and 3 are both ready, rank 3 declines and
     * rank 1 may start; equal ranks do not block each other. Calling other.ready() can arm that
     * sibling's opening delay as a side effect.
     */
    @Override
    public final boolean m_8036_() {
        if (!ready()) return false;
        for (Goal goal : siblings()) {
            if (goal == this || !(goal instanceof AtgSwordSkill other)) continue;
            if (other.rank() < rank() && other.ready()) return false;
        }
        return true;
    }

    /**
     * Rebuilt from the caster's goal selector on every call, so it reflects goals added or removed
     * later.
     */
    private List<Goal> siblings() {
        return spellCaster.f_21345_.m_148105_().stream()
                .map(WrappedGoal::m_26015_)
                .filter(goal -> goal instanceof AtgSwordSkill)
                .toList();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * Keeps the goal running until the boss switches to a different animation.
     */
    @Override
    public boolean m_8045_() {
        return spellCaster.getAnimation() == getEntityAnimation();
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

    protected LivingEntity target() {
        return spellCaster.m_5448_();
    }

    protected int animTick() {
        return spellCaster.getAnimationTick();
    }

    /**
     * Rank 1 gives the widest, strongest and longest shake, and each later rank down to 5 is
     * weaker; any other rank gives no shake.
     */
    protected final void impactShake(Vec3 at) {
        Level level = spellCaster.m_9236_();
        switch (rank()) {
            case 1 -> EffectKit.cameraShake(level, at, 48, 0.40F, 18, 12);
            case 2 -> EffectKit.cameraShake(level, at, 42, 0.28F, 15, 10);
            case 3 -> EffectKit.cameraShake(level, at, 36, 0.18F, 12, 9);
            case 4 -> EffectKit.cameraShake(level, at, 32, 0.12F, 10, 8);
            case 5 -> EffectKit.cameraShake(level, at, 26, 0.06F, 8, 6);
            default -> {
            }
        }
    }

    private static final double HUG_RADIUS = 3.0;

    /**
     * Candidates come from the caster's box grown by reach plus width. Anything within HUG_RADIUS
     * horizontally of the centre is hit. Otherwise a target must be within reach horizontally of a
     * point at mid-height, half a width ahead, and within halfAngle of the facing direction.
     * Returns how many attacks reported success. Example: with halfAngle 60, a target at 90
     * degrees to the side 5 blocks away is skipped.
     */
    protected int hitInFront(double reach, double halfAngle) {
        Vec3 facing = Vec3.m_82498_(0.0F, spellCaster.f_20883_);
        Vec3 centre = spellCaster.m_20182_();
        Vec3 origin = centre.m_82520_(0.0, spellCaster.m_20206_() * 0.5, 0.0)
                .m_82549_(facing.m_82490_(spellCaster.m_20205_() * 0.5));
        List<LivingEntity> nearby = spellCaster.m_9236_().m_6443_(LivingEntity.class,
                spellCaster.m_20191_().m_82400_(reach + spellCaster.m_20205_()),
                e -> e != spellCaster && e.m_6084_() && !e.m_7307_(spellCaster));
        int hits = 0;

        for (LivingEntity victim : nearby) {
            Vec3 fromCentre = victim.m_20182_().m_82546_(centre);
            double close = new Vec3(fromCentre.f_82479_, 0.0, fromCentre.f_82481_).m_82553_();

            // Anything pressed against the caster is hit regardless of reach or angle.
            if (close <= HUG_RADIUS) {
                if (spellCaster.m_7327_(victim)) hits++;
                continue;
            }

            Vec3 to = victim.m_20182_().m_82546_(origin);
            Vec3 flat = new Vec3(to.f_82479_, 0.0, to.f_82481_);
            if (flat.m_82553_() > reach) continue;
            // A halfAngle of 180 or more accepts every direction, so the angle is not computed.
            if (halfAngle < 180.0) {
                double angle = Math.toDegrees(Math.acos(
                        Math.max(-1.0, Math.min(1.0, flat.m_82541_().m_82526_(facing)))));
                if (angle > halfAngle) continue;
            }
            if (spellCaster.m_7327_(victim)) hits++;
        }
        return hits;
    }
}
