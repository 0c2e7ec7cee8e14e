// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.util.damage.DamageAdaptation.
package com.eeeab.eeeabsmobs.sever.entity.util.damage;

import com.eeeab.eeeabsmobs.sever.handler.ModConfigHandler;

/** A boss's adaptation to repeated damage, built from its config; this stand-in keeps no adaptation state. */
public class DamageAdaptation {
    protected final ModConfigHandler.DamageSourceAdaptConfig config;

    public DamageAdaptation(ModConfigHandler.DamageSourceAdaptConfig config) {
        this.config = config;
    }

    /** Forgets what was adapted to. */
    public void clearCache() {
    }
}
