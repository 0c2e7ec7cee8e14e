package com.galletra.atgmod;

import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Warlock combat tuning: scales the warlock's incoming and outgoing damage depending on whether it
 * is at or below half health. The whole layer is gated by {@link AtgConfig#enableWarlockSkills}.
 */
public final class WarlockCombatHandler {
    private WarlockCombatHandler() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AtgConfig.enableWarlockSkills) {
            return;
        }
        // Because of the else-if, a warlock hit by a warlock only gets the reduction.
        if (event.getEntity() instanceof EntityCorpseWarlock warlock) {
            // Harder to kill: shed incoming damage.
            boolean low = warlock.m_21223_() <= warlock.m_21233_() * 0.5F;
            // Exactly half health counts as low. A reduction of 0.25 turns 20 damage into 15.
            double reduction = low ? AtgConfig.damageReductionBelowHalf : AtgConfig.damageReductionAboveHalf;
            if (reduction > 0.0D) {
                event.setAmount((float) (event.getAmount() * (1.0D - reduction)));
            }
        } else if (event.getSource().m_7639_() instanceof EntityCorpseWarlock warlock) {
            // Deadlier: boost outgoing damage based on its health.
            boolean low = warlock.m_21223_() <= warlock.m_21233_() * 0.5F;
            double multiplier = low ? AtgConfig.outgoingDamageMultiplierLow : AtgConfig.outgoingDamageMultiplierHigh;
            // A multiplier of exactly 1.0 leaves the amount untouched.
            if (multiplier != 1.0D) {
                event.setAmount((float) (event.getAmount() * multiplier));
            }
        }
    }
}
