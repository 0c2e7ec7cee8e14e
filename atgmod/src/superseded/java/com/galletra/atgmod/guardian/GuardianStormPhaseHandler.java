package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Routes {@link LivingEvent.LivingTickEvent} to {@link GuardianStormPhase} for Nameless
 * Guardians on the server, and clears the phase when a guardian dies.
 */
public final class GuardianStormPhaseHandler {
    private GuardianStormPhaseHandler() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityNamelessGuardian guardian)) {
            return;
        }
        // Client copies are skipped; the rite state is held in server-side static maps.
        if (guardian.m_9236_().f_46443_) {
            return;
        }
        // An already activated guardian keeps ticking even when the phase is disabled.
        if (!AtgConfig.guardianStormPhaseEnabled && !GuardianStormPhase.isActivated(guardian)) {
            return;
        }
        GuardianStormPhase.tick(guardian);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof EntityNamelessGuardian guardian)) {
            return;
        }
        // This clears the flags and rite state only; the carrier entity is left in the world.
        GuardianStormPhase.forget(guardian);
    }
}
