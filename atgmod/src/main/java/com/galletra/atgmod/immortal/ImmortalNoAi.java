/*
 * When the feature is on, clears the boss's no-AI flag and reports that it did so. Reports are
 * limited to one per 100 game ticks, shared across all bosses.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.entity.Mob;

public final class ImmortalNoAi {
    private static final long LOG_INTERVAL = 100L;

    /**
     * Long.MIN_VALUE marks that nothing has been logged yet, and the check below tests for it
     * before subtracting so the difference cannot overflow.
     */
    private static long lastComplaint = Long.MIN_VALUE;

    private ImmortalNoAi() {
    }

    public static boolean guards(Mob mob) {
        return AtgConfig.enableImmortalNoAi && mob instanceof EntityImmortalBoss;
    }

    public static void keepAiOn(Mob mob) {
        if (!guards(mob) || !mob.m_21525_()) {
            return;
        }
        mob.m_21557_(false);

        long now = mob.m_9236_().m_46467_();
        if (lastComplaint != Long.MIN_VALUE && now - lastComplaint < LOG_INTERVAL) {
            return;
        }
        lastComplaint = now;
        AtgMod.LOGGER.info(
                "[atgmod] cleared a no-AI flag written straight into the immortal's synched"
                        + " data at tick {}",
                now);
    }

    /**
     * Guarded bosses always count as having AI here; other mobs report their real flag.
     */
    public static boolean noAiAsSeenByAiGate(Mob mob) {
        return !guards(mob) && mob.m_21525_();
    }
}
