package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.warlock.BeastDamage;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * The nameless guardian's life-steal: a skill strike that lowers the target's health
 * heals the guardian by an amount based on its attack and max health, less a share of
 * the target's armor. Heals are at least the configured gap in ticks apart.
 */
public final class GuardianLifesteal {

    private GuardianLifesteal() {
    }

    /** Deal the damage through the invulnerability bypass; steal only when it actually landed. */
    public static void strike(EntityNamelessGuardian guardian, LivingEntity victim,
                              DamageSource source, float amount) {
        float before = victim.m_21223_();
        BeastDamage.bypassInvulnerability(victim, source, amount);
        // Comparing health means hits that are absorbed or fully blocked never heal the guardian.
        if (victim.m_21223_() < before) {
            steal(guardian, victim);
        }
    }

    /**
     * Each guardian's tick count at its last heal. Weak keys: a guardian reloaded as a new entity,
     * whose tick count starts again, has no entry, and a gone one's entry is dropped.
     */
    private static final Map<EntityNamelessGuardian, Integer> LAST_STEAL = new WeakHashMap<>();

    /**
     * Heal the guardian unless the feature is off, it is at full health, or the
     * last heal was less than the gap ago.
     */
    private static void steal(EntityNamelessGuardian guardian, LivingEntity victim) {
        int gap = AtgConfig.guardianSkillLifestealGap;
        // A gap of 0 or less turns life-steal off entirely.
        if (gap <= 0) return;
        // At full health no heal happens, and the cooldown is not consumed.
        if (guardian.m_21223_() >= guardian.m_21233_()) return;
        int now = guardian.f_19797_;
        Integer last = LAST_STEAL.get(guardian);
        if (last != null && now - last < gap) return;
        float heal = healFor(guardian, victim);
        if (heal <= 0) return;
        // The timestamp is recorded only when a positive heal is applied.
        LAST_STEAL.put(guardian, now);
        guardian.m_5634_(heal);
    }

    /** What one blow is worth to the guardian, scaling with what it just struck. */
    public static float healFor(EntityNamelessGuardian guardian, LivingEntity victim) {
        double attack = guardian.m_21133_(Attributes.f_22281_);
        // minus a capped share of the target's armor
        double heal = attack * 0.15
                + guardian.m_21233_() * 0.015
                - Mth.m_14008_(victim.m_21230_() * 0.05, 0.0, 1.5);
        return (float) (Math.max(0.0, heal) * AtgConfig.guardianSkillLifestealMultiplier);
    }
}
