package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Reduces damage taken by the guardian while it plays one of the skill animations
 * in {@link GuardianSkills}. A reduction of 0 or less disables it.
 */
public final class GuardianCastGuard {

    private GuardianCastGuard() {
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        double reduction = AtgConfig.guardianCastDamageReduction;
        // For example, 0.4 leaves 60% of each hit.
        if (reduction <= 0.0) return;
        if (!(event.getEntity() instanceof EntityNamelessGuardian guardian)) return;
        // Only while one of our skill animations is playing.
        if (!GuardianSkills.isOurs(guardian.getAnimation())) return;
        // A reduction of 1 or more clamps to zero damage rather than a negative amount.
        double scale = Math.max(0.0, 1.0 - reduction);
        event.setAmount((float) (event.getAmount() * scale));
    }
}
