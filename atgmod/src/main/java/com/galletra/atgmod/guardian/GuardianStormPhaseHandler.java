package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Drives the Nameless Guardian's storm phase on the server and cleans it up when the guardian dies.
 */
public final class GuardianStormPhaseHandler {
    private GuardianStormPhaseHandler() {}

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityNamelessGuardian guardian)) return;
        // Server side only.
        if (guardian.m_9236_().f_46443_) return;
        // With the feature off, only a guardian whose storm phase is already active keeps ticking.
        if (!AtgConfig.guardianStormPhaseEnabled && !GuardianStormPhase.isActivated(guardian)) return;

        // With the feature off, a guardian that is mid-rite but not yet activated stops being
        // ticked, so its rite count stays where it is.
        GuardianStormPhase.tick(guardian);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Cleanup runs regardless of the config, so a carrier is removed even with the feature
        // off.
        if (event.getEntity() instanceof EntityNamelessGuardian guardian) GuardianStormPhase.onDeath(guardian);
    }
}
