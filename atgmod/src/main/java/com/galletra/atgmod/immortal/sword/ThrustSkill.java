/*
 * Runs one of four thrust forms for the boss, chosen by the Form given at construction. Every
 * per-form value (animation, hit tick, reach, cone half-angle, opening delay, cooldown, rank,
 * range rule) is a switch on that one field. Each m_8037_ call reads animTick(). For DASH it first
 * steers the caster toward the target while that tick is below DASH_UNTIL. Then, on exactly the
 * form's hit tick, it draws effects at a point ahead, plays a whoosh and calls hitInFront. A hit
 * sound and impactShake follow only when hitInFront returns a positive count.
 */
package com.galletra.atgmod.immortal.sword;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.immortal.AtgSwordSkill;
import com.galletra.atgmod.immortal.SwordSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Thrust family — right, left, double, dash. Each form has its own animation, hit tick, reach,
 * opening delay, cooldown and rank.
 */
public class ThrustSkill extends AtgSwordSkill {

    public enum Form { RIGHT, LEFT, DOUBLE, DASH }

    /**
     * Fixed for the life of the instance, so every switch below returns the same value on every
     * call.
     */
    private final Form form;

    public ThrustSkill(EntityImmortalBoss caster, Form form) {
        super(caster);
        this.form = form;
    }

    public Form form() { return form; }

    @Override
    protected Animation getEntityAnimation() {
        return switch (form) {
            case RIGHT -> SwordSkills.THRUST_RIGHT;
            case LEFT -> SwordSkills.THRUST_LEFT;
            case DOUBLE -> SwordSkills.THRUST_DOUBLE;
            case DASH -> SwordSkills.DASH_THRUST;
        };
    }

    /**
     * m_8037_ compares against this with equality, so the strike fires only on that one tick. DASH
     * lands at 30, two ticks after the push ends at DASH_UNTIL (28).
     */
    private int hitTick() {
        return switch (form) {
            case RIGHT, LEFT -> 12;
            case DOUBLE -> 15;
            case DASH -> 30;
        };
    }

    private double reach() {
        return switch (form) {
            case RIGHT, LEFT -> 5.5;
            case DOUBLE -> 6.0;
            case DASH -> 7.0;
        };
    }

    /**
     * The second argument to hitInFront. DOUBLE gets a wider cone (62) than the other three forms
     * (55).
     */
    private double halfAngle() {
        return form == Form.DOUBLE ? 62 : 55;
    }

    @Override
    protected int openingDelay() {
        return switch (form) {
            case RIGHT -> 20;
            case LEFT -> 90;
            case DOUBLE -> 170;
            case DASH -> 280;
        };
    }

    /**
     * Each form passes its own pair to AtgConfig.scaledCooldown. The RIGHT and LEFT forms share
     * the default pair (55, 20).
     */
    @Override
    protected int getSpellCastingCooling() {
        return switch (form) {
            case DASH -> AtgConfig.scaledCooldown(240, 60);
            case DOUBLE -> AtgConfig.scaledCooldown(110, 30);
            default -> AtgConfig.scaledCooldown(55, 20);
        };
    }

    @Override
    protected int rank() {
        return switch (form) {
            case RIGHT, LEFT -> 6;
            case DOUBLE, DASH -> 5;
        };
    }

    /**
     * The bands split exactly at 6.0. At d = 6.0 only the standing forms qualify, and at d = 6.01
     * only DASH does, provided its m_148306_ check also passes. Past 24.0 no form qualifies.
     */
    @Override
    protected boolean conditionsMet() {
        LivingEntity target = target();
        if (target == null || !target.m_6084_()) return false;
        double d = spellCaster.m_20270_(target);
        return switch (form) {
            case RIGHT, LEFT, DOUBLE -> d <= 6.0;
            case DASH -> d > 6.0 && d <= 24.0 && spellCaster.m_21574_().m_148306_(target);
        };
    }

    @Override
    public void m_8037_() {
        int tick = animTick();

        // Dash thrust closes the distance over its wind-up; the other three just stand and strike.
        if (form == Form.DASH && tick < DASH_UNTIL) {
            LivingEntity target = target();
            if (target != null && target.m_6084_()) {
                // This vector points from the caster to the target.
                Vec3 toTarget = target.m_20182_().m_82546_(spellCaster.m_20182_());
                // The vertical part is dropped so the push stays level.
                Vec3 horizontal = new Vec3(toTarget.f_82479_, 0, toTarget.f_82481_);
                // The push is skipped when the squared horizontal length is at most 1e-4, that is,
                // when the target is almost straight above or below, so no near-zero vector gets
                // normalised.
                if (horizontal.m_82556_() > 1e-4) {
                    Vec3 step = horizontal.m_82541_().m_82490_(DASH_SPEED);
                    // This sets a horizontal speed of DASH_SPEED toward the target while keeping
                    // the y part of the current m_20184_, so vertical motion carries on.
                    spellCaster.m_20334_(step.f_82479_, spellCaster.m_20184_().f_82480_, step.f_82481_);
                }
            }
        }

        if (tick != hitTick()) return;

        // Both sounds come from this point, 0.6 of the caster's m_20206_ above its position.
        Vec3 anchor = spellCaster.m_20182_().m_82520_(0, spellCaster.m_20206_() * 0.6, 0);
        float volume = form == Form.DASH ? 9f : 7f;

        // The blade's reach point is drawn every time, not only on contact.
        Vec3 look = Vec3.m_82498_(0, spellCaster.m_146908_());
        // BLADE_REACH (3.2) is independent of reach(), so for every form the drawn point sits
        // short of the 5.5–7.0 used for the hit test.
        Vec3 tip = spellCaster.m_20182_().m_82520_(0, spellCaster.m_20206_() * 0.55, 0).m_82549_(look.m_82490_(BLADE_REACH));
        EffectKit.ringFacing(spellCaster.m_9236_(), ParticleTypes.f_123797_, tip, look, RING_POINTS, RING_RADIUS, 0.01);
        EffectKit.burst(spellCaster.m_9236_(), ParticleTypes.f_123796_, tip.f_82479_, tip.f_82480_, tip.f_82481_, 5, 0.12, 0.02);

        EffectKit.sound(spellCaster.m_9236_(), anchor, SoundInit.NAMELESS_GUARDIAN_WHOOSH, volume, 1.25f);

        // The count decides only the extra sound and shake. A miss still gets the whoosh and
        // particles.
        int hit = hitInFront(reach(), halfAngle());
        if (hit > 0) {
            EffectKit.sound(spellCaster.m_9236_(), anchor, SoundInit.CHAINSWORD_HIT_CUT, volume, 1.15f);
            impactShake(anchor);
        }
    }

    // ---- tuning ----

    /** Forward reach of the blade, used only to draw the hitbox itself. */
    private static final double BLADE_REACH = 3.2;
    private static final int RING_POINTS = 12;
    private static final double RING_RADIUS = 0.55;

    /**
     * This is speed per tick, set afresh on each tick from 0 to 27 while the target stays valid.
     */
    private static final double DASH_SPEED = 0.5;
    private static final int DASH_UNTIL = 28;
}
