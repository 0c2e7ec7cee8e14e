package com.galletra.atgmod.immortal.sword;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.immortal.AtgSwordSkill;
import com.galletra.atgmod.immortal.SwordSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityGuardianBlade;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Greatsword cleaves: a whoosh during the wind-up, a layered impact on the hit, a camera
 * shake when something in front is struck, and guardian blades fanned across the swing.
 */
public class CleaveSkill extends AtgSwordSkill {

    public enum Form {
        /** Single heavy hit. */
        RIGHT,
        /** Mirrored twin of RIGHT. */
        LEFT,
        /** Later, wider hit with six blades. */
        DOUBLE
    }

    private final Form form;

    public CleaveSkill(EntityImmortalBoss caster, Form form) {
        super(caster);
        this.form = form;
    }

    public Form form() {
        return form;
    }

    @Override
    protected Animation getEntityAnimation() {
        // This switch expression has no default, so a new Form fails to compile until every such
        // switch names it.
        return switch (form) {
            case RIGHT -> SwordSkills.CLEAVE_RIGHT;
            case LEFT -> SwordSkills.CLEAVE_LEFT;
            case DOUBLE -> SwordSkills.CLEAVE_DOUBLE;
        };
    }

    /** Animation tick the blade lands on. */
    private int hitTick() {
        // The DOUBLE form lands later, on 34 instead of 26.
        return form == Form.DOUBLE ? 34 : 26;
    }

    /** Guardian blades summoned on the hit. */
    private int bladeCount() {
        return form == Form.DOUBLE ? 6 : 4;
    }

    @Override
    protected int openingDelay() {
        return switch (form) {
            case RIGHT -> 70;
            case LEFT -> 200;
            case DOUBLE -> 340;
        };
    }

    @Override
    protected int rank() {
        return form == Form.DOUBLE ? 1 : 2;
    }

    @Override
    protected boolean conditionsMet() {
        LivingEntity target = target();
        // Casting needs a live target within 6.5 by m_20270_, slightly more than the 6.0 hit reach
        // used below.
        return target != null && target.m_6084_()
                && spellCaster.m_20270_(target) <= 6.5;
    }

    @Override
    protected int getSpellCastingCooling() {
        return switch (form) {
            case RIGHT, LEFT -> AtgConfig.scaledCooldown(220, 50);
            case DOUBLE -> AtgConfig.scaledCooldown(360, 80);
        };
    }

    @Override
    public void m_8037_() {
        int tick = animTick();
        // The whoosh plays at tick 12 for every form, before either hit tick.
        if (tick == 12) {
            // Mid-windup whoosh.
            EffectKit.sound(spellCaster.m_9236_(), spellCaster.m_20182_(),
                    SoundInit.NAMELESS_GUARDIAN_WHOOSH, 10.0F, 0.80F);
        }
        // Everything below runs only on the hit tick, once per swing.
        if (tick != hitTick()) return;

        // The hit point sits at half the boss's height.
        Vec3 hitPoint = spellCaster.m_20182_().m_82520_(0, spellCaster.m_20206_() * 0.5, 0);
        float hitVolume = form == Form.DOUBLE ? 13.0F : 10.0F;
        EffectKit.sound(spellCaster.m_9236_(), hitPoint, SoundInit.GIANT_AXE_HIT, hitVolume, 0.95F);
        EffectKit.sound(spellCaster.m_9236_(), hitPoint, SoundInit.IMMORTAL_SHAKE_GROUND, hitVolume, 0.90F);
        EffectKit.sound(spellCaster.m_9236_(), hitPoint, SoundInit.DOOMBOLTAXE_HIT_GROUND, hitVolume, 0.85F);

        // The shake needs a struck entity within 6.0, and the half-angle widens to 85 for DOUBLE.
        // Blades are summoned whether or not anything was hit.
        if (hitInFront(6.0, form == Form.DOUBLE ? 85.0 : 78.0) > 0) impactShake(hitPoint);
        summonGuardianBlades(hitPoint);
    }

    /** Summons guardian blades around the hit point, fanned across the swing. */
    private void summonGuardianBlades(Vec3 hitPoint) {
        int blades = bladeCount();
        Vec3 facing = spellCaster.m_20154_();
        for (int i = 0; i < blades; i++) {
            // Offsets spread evenly across 1.5 centered on the facing. For example, 4 blades give
            // -0.75, -0.25, 0.25 and 0.75, and 6 blades step by 0.3. The blades > 1 guard avoids
            // dividing by zero for a single blade.
            float yawOffset = blades > 1 ? 1.5F * (i / (float) (blades - 1) - 0.5F) : 0.0F;
            Vec3 aim = facing.m_82524_(yawOffset).m_82541_();
            // Each blade spawns 2.4 out from the hit point along its own aim.
            Vec3 spawnPos = hitPoint.m_82549_(aim.m_82490_(2.4));
            float yaw = (float) Mth.m_14136_(aim.f_82481_, aim.f_82479_);
            EntityGuardianBlade blade = new EntityGuardianBlade(spellCaster.m_9236_(),
                    spellCaster, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, yaw, true);
            spellCaster.m_9236_().m_7967_(blade);
        }
    }
}
