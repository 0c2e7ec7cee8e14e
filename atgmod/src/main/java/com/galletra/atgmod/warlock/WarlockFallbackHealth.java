/*
 * Applies fallback damage rules to the warlock while its custom health setting is off: accepted
 * hits are spaced by a set number of game ticks, and each hit is capped. The server-side tick
 * handler applies m_21153_ with m_21233_ once per persistent marker, and clears that marker
 * whenever custom health is switched back on.
 */
package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class WarlockFallbackHealth {

    private static final String HANDED_BACK = "atg_vanilla_health";

    private WarlockFallbackHealth() {
    }

    /**
     * Game time of the last accepted hit for each warlock. Weak keys let an entry go once the
     * warlock itself is no longer referenced.
     */
    private static final Map<EntityCorpseWarlock, Long> LAST_HIT = new WeakHashMap<>();

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (AtgConfig.warlockCustomHealth) {
            return;
        }
        if (!(event.getEntity() instanceof EntityCorpseWarlock warlock)) {
            return;
        }
        if (event.getAmount() <= 0.0f) {
            return;
        }
        final long now = warlock.m_9236_().m_46467_();
        final Long last = LAST_HIT.get(warlock);
        // hits landing inside the invulnerability window are dropped
        if (last != null && now - last < AtgConfig.invulnerabilityTicks) {
            event.setCanceled(true);
            return;
        }
        LAST_HIT.put(warlock, now);
        if (event.getAmount() > AtgConfig.damageCapPerHit) {
            event.setAmount(AtgConfig.damageCapPerHit);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityCorpseWarlock warlock)) {
            return;
        }
        if (warlock.m_9236_().f_46443_) {
            return;
        }
        final CompoundTag data = warlock.getPersistentData();
        if (AtgConfig.warlockCustomHealth) {
            if (data.m_128441_(HANDED_BACK)) {
                data.m_128473_(HANDED_BACK);
            }
            return;
        }
        if (data.m_128471_(HANDED_BACK)) {
            return;
        }
        // The marker is kept in persistent data, so the handback runs once and is not repeated on
        // later ticks.
        data.m_128379_(HANDED_BACK, true);
        warlock.m_21153_(warlock.m_21233_());
    }
}
