// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.util.damage.DamageAdaptation.
package com.eeeab.eeeabsmobs.sever.entity.util.damage;

import com.eeeab.eeeabsmobs.sever.handler.ModConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * A boss's adaptation to repeated damage, built from its config: each hit from the same source (its
 * damage type and the kind of entity behind it) lands lighter than the one before by adaptPerHit, up to
 * maxAdaptation; a source not seen for resetTicks is forgotten.
 */
public class DamageAdaptation {
    protected final ModConfigHandler.DamageSourceAdaptConfig config;
    /** Per source: hits taken so far and the game time of the last one. */
    private final Map<String, long[]> table = new HashMap<>();

    public DamageAdaptation(ModConfigHandler.DamageSourceAdaptConfig config) {
        this.config = config;
    }

    /** The damage left once adapted to its source; the hit is counted. */
    public float adapt(DamageSource source, float amount, long gameTime) {
        Entity cause = source.m_7639_();
        table.values().removeIf(entry -> gameTime - entry[1] >= config.resetTicks);
        long[] entry = table.computeIfAbsent(source.m_19385_() + "/" + (cause == null ? "" : cause.m_6095_().m_20675_()), k -> new long[2]);
        float reduction = Math.min(config.maxAdaptation, config.adaptPerHit * entry[0]++);
        entry[1] = gameTime;
        return amount * (1.0F - reduction);
    }

    /** Forgets what was adapted to. */
    public void clearCache() {
        table.clear();
    }
}
