package com.galletra.atgmod.guardian;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Pins mobs in place for a number of ticks: every server tick a held mob's navigation is
 * stopped, its motion zeroed and its position reset to the anchor. A hold ends when it
 * expires or the mob dies or is removed.
 */
public final class StormHold {
    /**
     * Holds are kept in insertion order; mobs are matched by identity, not UUID.
     */
    private static final List<Hold> HOLDS = new ArrayList<>();

    private StormHold() {
    }

    private static final class Hold {
        private final Mob mob;
        private final Vec3 anchor;
        private final long expiresAt;

        private Hold(Mob mob, Vec3 anchor, long expiresAt) {
            this.mob = mob;
            this.anchor = anchor;
            this.expiresAt = expiresAt;
        }
    }

    /** Pin {@code mob} at its current position for {@code ticks}. Re-grabbing resets. */
    public static void begin(Mob mob, int ticks) {
        if (ticks <= 0) {
            return;
        }
        // A mob has at most one hold; a new begin replaces the old anchor and expiry.
        HOLDS.removeIf(hold -> hold.mob == mob);
        // Expiry is in level game time. For example, a begin at game time 1000 with 128 ticks pins
        // the mob through game time 1128, because release needs a strictly later time.
        HOLDS.add(new Hold(mob, mob.m_20182_(), mob.m_9236_().m_46467_() + ticks));
    }

    /** Whether {@code mob} is currently held. */
    public static boolean holds(Mob mob) {
        for (Hold hold : HOLDS) {
            if (hold.mob == mob) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (HOLDS.isEmpty()) {
            return;
        }
        Iterator<Hold> it = HOLDS.iterator();
        while (it.hasNext()) {
            Hold hold = it.next();
            Mob mob = hold.mob;
            // A dead, removed or expired mob releases its hold on this tick without being moved.
            if (!mob.m_6084_() || mob.m_213877_() || mob.m_9236_().m_46467_() > hold.expiresAt) {
                // Released — the mob moves under normal rules again.
                it.remove();
                continue;
            }
            mob.m_21573_().m_26573_();
            mob.m_20256_(Vec3.f_82478_);
            mob.m_6034_(hold.anchor.f_82479_, hold.anchor.f_82480_, hold.anchor.f_82481_);
            mob.f_19812_ = true;
        }
    }
}
