package com.galletra.atgmod.warlock;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Damage helpers for the warlock's skills. */
public final class BeastDamage {

    private BeastDamage() {
    }

    /** Clears the victim's invulnerability ticks, then deals the damage. */
    public static void bypassInvulnerability(LivingEntity victim, DamageSource source, float amount) {
        // Cleared first so that frequent pulses, such as the rain's every two ticks, are not
        // absorbed by immunity left over from an earlier hit.
        victim.f_19802_ = 0;
        victim.m_6469_(source, amount);
    }
}
