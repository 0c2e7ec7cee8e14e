/*
 * Drives the boss's fast sword slashes, with the `Form` value choosing the animation, hit ticks,
 * reach, arc, opening delay, rank, range check and cooldown. Each tick reads the animation tick.
 * Charged forms get a wind-up sound at tick 8, and any tick in the form's hit list triggers a
 * strike. A strike draws a particle arc ahead of the boss, may play a whoosh, and checks for
 * targets in a cone. Only when something is struck do the hit sound, camera shake and, for charged
 * forms, an extra end sound play.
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

/** Fast slash line: charged pair, triple, turn, rising, whirl. */
public class SlashSkill extends AtgSwordSkill {

    /**
     * Each constant must be covered by the switches below that have no default branch.
     */
    public enum Form { CHARGE_RIGHT, CHARGE_LEFT, TRIPLE, TURN, RISING, WHIRL }

    private final Form form;

    public SlashSkill(EntityImmortalBoss caster, Form form) {
        super(caster);
        this.form = form;
    }

    public Form form() {
        return form;
    }

    /** Tick of the charge-up cue on the charged slashes. */
    private static final int CHARGE_CUE_TICK = 8;

    @Override
    protected Animation getEntityAnimation() {
        return switch (form) {
            case CHARGE_RIGHT -> SwordSkills.CHARGE_SLASH_RIGHT;
            case CHARGE_LEFT -> SwordSkills.CHARGE_SLASH_LEFT;
            case TRIPLE -> SwordSkills.TRIPLE_SLASH;
            case TURN -> SwordSkills.TURN_SLASH;
            case RISING -> SwordSkills.RISING_SLASH;
            case WHIRL -> SwordSkills.WHIRL_SLASH;
        };
    }

    /**
     * A new array is built on each call. Ticks rise within a form, and the last entry is the
     * finisher. TRIPLE strikes at 22, 40 and 58, and WHIRL at 26 and 44.
     */
    private int[] hitTicks() {
        return switch (form) {
            case TRIPLE -> new int[]{22, 40, 58};
            case WHIRL -> new int[]{26, 44};
            case CHARGE_RIGHT, CHARGE_LEFT -> new int[]{32};
            case TURN -> new int[]{24};
            case RISING -> new int[]{20};
        };
    }

    /**
     * Reach of the cone passed to `hitInFront`. The CHARGE forms fall to the default of 6.0.
     */
    private double reach() {
        return switch (form) {
            case WHIRL -> 6.5;
            case TRIPLE, RISING -> 5.5;
            case TURN -> 6.5;
            default -> 6.0;
        };
    }

    /**
     * Half-angle of that cone in degrees. At 180, WHIRL and TURN strike all around the boss, while
     * the charged forms use 110.
     */
    private double halfAngle() {
        return switch (form) {
            case WHIRL, TURN -> 180.0;
            case TRIPLE, RISING -> 72.0;
            default -> 110.0;
        };
    }

    @Override
    protected int openingDelay() {
        return switch (form) {
            case CHARGE_RIGHT -> 45;
            case CHARGE_LEFT -> 140;
            case TRIPLE -> 220;
            case TURN -> 380;
            case RISING -> 300;
            case WHIRL -> 460;
        };
    }

    @Override
    protected int rank() {
        return switch (form) {
            case CHARGE_RIGHT, CHARGE_LEFT, RISING -> 4;
            case TRIPLE, TURN -> 3;
            case WHIRL -> 2;
        };
    }

    @Override
    protected boolean conditionsMet() {
        LivingEntity target = target();
        if (target == null || !target.m_6084_()) return false;
        // Start range is 6.0 for TRIPLE and RISING and 7.0 otherwise, each 0.5 above that form's
        // strike reach.
        double range = switch (form) {
            case TRIPLE, RISING -> 6.0;
            default -> 7.0;
        };
        return spellCaster.m_20270_(target) <= range;
    }

    @Override
    protected int getSpellCastingCooling() {
        return switch (form) {
            case CHARGE_RIGHT, CHARGE_LEFT -> AtgConfig.scaledCooldown(150, 40);
            case TRIPLE -> AtgConfig.scaledCooldown(260, 60);
            case TURN -> AtgConfig.scaledCooldown(300, 70);
            case RISING -> AtgConfig.scaledCooldown(200, 50);
            case WHIRL -> AtgConfig.scaledCooldown(420, 90);
        };
    }

    private boolean isCharged() {
        return form == Form.CHARGE_RIGHT || form == Form.CHARGE_LEFT;
    }

    @Override
    public void m_8037_() {
        int tick = animTick();
        // Charge-up cue for the charged slashes.
        if (tick == CHARGE_CUE_TICK && isCharged()) {
            EffectKit.sound(spellCaster.m_9236_(), spellCaster.m_20182_(),
                    SoundInit.IMMORTAL_ACCUMULATING, 8.0F, 1.1F);
        }
        int[] hits = hitTicks();
        // Hit ticks are distinct, so at most one strike runs per tick; the index tells whether it
        // is the last one.
        for (int i = 0; i < hits.length; i++) {
            if (tick != hits[i]) continue;
            strike(i == hits.length - 1);
            return;
        }
    }

    private void strike(boolean finisher) {
        // Effects are anchored at 55% of the boss's height above its feet.
        Vec3 anchor = spellCaster.m_20182_().m_82520_(0, spellCaster.m_20206_() * 0.55, 0);
        float volume = (form == Form.WHIRL || form == Form.TURN) ? 11.0F : 9.0F;

        // Slash arc in front of the boss, along its facing.
        Vec3 forward = Vec3.m_82498_(0.0F, spellCaster.m_146908_());
        // The particle ring sits 2.4 blocks ahead along the boss's yaw and is oriented by a
        // direction pitched -18 degrees, so it faces slightly upward.
        EffectKit.ringFacing(spellCaster.m_9236_(), ParticleTypes.f_123797_,
                anchor.m_82549_(forward.m_82490_(2.4)),
                Vec3.m_82498_(-18.0F, spellCaster.m_146908_()), 14, 1.1, 0.01);

        // The whoosh plays on the finisher of every form and on all three TRIPLE hits, so WHIRL
        // whooshes only at tick 44.
        if (finisher || form == Form.TRIPLE) {
            EffectKit.sound(spellCaster.m_9236_(), anchor, SoundInit.REALM_WARDEN_WHOOSH, volume, 0.95F);
        }

        // Impact feedback is gated on at least one entity being hit in the cone; a miss leaves
        // only the arc and any whoosh.
        if (hitInFront(reach(), halfAngle()) > 0) {
            EffectKit.sound(spellCaster.m_9236_(), anchor, SoundInit.GIANT_AXE_HIT, volume, 1.05F);
            impactShake(anchor);
            if (isCharged()) {
                EffectKit.sound(spellCaster.m_9236_(), anchor, SoundInit.IMMORTAL_ACCUMULATING_END,
                        volume, 1.0F);
            }
        }
    }
}
