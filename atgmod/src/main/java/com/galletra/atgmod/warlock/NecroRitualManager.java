package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * One ritual per necromancer, all ticked from the server tick.
 */
public final class NecroRitualManager {

    /**
     * Plain lists with no locking. They are only touched from server-side calls.
     */
    private static final List<NecroRitual> RITUALS = new ArrayList<>();

    /**
     * Active craters, ticked independently of the rituals that made them.
     */
    private static final List<Crater> CRATERS = new ArrayList<>();

    private NecroRitualManager() {}

    static void addCrater(Crater crater) {
        CRATERS.add(crater);
    }

    /**
     * Opens a ritual on a target. Any ritual the caster already has is discarded first, so it only ever holds one.
     */
    public static void open(EntityCorpseWarlock owner, LivingEntity target) {
        if (!AtgConfig.enableNecroRitual) return;
        if (target == null || !target.m_6084_()) return;
        if (!(owner.m_9236_() instanceof ServerLevel level)) return;

        // Discarding first keeps at most one ritual per owner.
        discard(owner);
        RITUALS.add(new NecroRitual(owner, level, target));
    }

    public static boolean hasRitual(EntityCorpseWarlock owner) {
        for (NecroRitual ritual : RITUALS) {
            if (ritual.owner() == owner) return true;
        }
        return false;
    }

    /**
     * Ends and removes the caster's ritual.
     */
    public static void discard(EntityCorpseWarlock owner) {
        Iterator<NecroRitual> it = RITUALS.iterator();
        while (it.hasNext()) {
            NecroRitual ritual = it.next();
            if (ritual.owner() == owner) {
                ritual.finish();
                it.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Work runs once per server tick, at its end.
        if (event.phase != TickEvent.Phase.END) return;
        // Craters tick even with no ritual running.
        if (!CRATERS.isEmpty()) {
            // A crater whose tick returns false is dropped.
            CRATERS.removeIf(crater -> !crater.tick());
        }
        if (RITUALS.isEmpty()) return;

        // isOver is checked before tick, so a ritual that is over is finished and removed without
        // ticking again.
        RITUALS.removeIf(ritual -> {
            if (ritual.isOver()) {
                ritual.finish();
                return true;
            }
            ritual.tick();
            return false;
        });
    }
}
