/*
 * Keeps a static list of open blood fields and drives them from Forge events. open() replaces any
 * field the warlock already owns, onServerTick removes finished fields and ticks the rest once per
 * server tick, and onLivingDeath hands each death to every field that contains it.
 */
package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Owns every open domain and drives it from the server tick. */
public final class BloodDomainManager {

    private static final List<BloodDomain> DOMAINS = new ArrayList<>();

    private BloodDomainManager() {
    }

    /** Opens a field around the warlock, replacing any it already has. */
    public static void open(EntityCorpseWarlock warlock) {
        if (!AtgConfig.enableThousandEyes) return;
        if (!(warlock.m_9236_() instanceof ServerLevel level)) return;
        // One field per warlock.
        DOMAINS.removeIf(domain -> domain.owner() == warlock);
        DOMAINS.add(new BloodDomain(warlock, level, level.m_46467_()));
    }

    /** Whether this warlock currently holds a field. */
    public static boolean hasDomain(EntityCorpseWarlock warlock) {
        for (BloodDomain domain : DOMAINS) {
            if (domain.owner() == warlock) return true;
        }
        return false;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || DOMAINS.isEmpty()) return;
        // A finished domain is removed before it would tick again; live ones tick inside the
        // predicate and stay.
        DOMAINS.removeIf(domain -> {
            if (domain.isOver()) return true;
            domain.tick();
            return false;
        });
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (DOMAINS.isEmpty()) return;
        LivingEntity dead = event.getEntity();
        for (BloodDomain domain : DOMAINS) {
            // The owner's own death is excluded; if fields overlap, each one containing the dead
            // entity plays a burst and heals its own owner.
            if (dead != domain.owner() && domain.contains(dead)) domain.onDeathInside(dead);
        }
    }
}
