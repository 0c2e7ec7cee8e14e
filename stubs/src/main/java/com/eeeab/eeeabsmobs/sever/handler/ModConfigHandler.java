// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.handler.ModConfigHandler.
package com.eeeab.eeeabsmobs.sever.handler;

/** EEEAB's config values, as plain static values with their defaults. */
public final class ModConfigHandler {
    private ModConfigHandler() {
    }

    /** The immortal's damage adaptation settings. */
    public static final DamageSourceAdaptConfig IMMORTAL_DAMAGE_ADAPT = new DamageSourceAdaptConfig(0.05F, 0.9F, 1200);

    /** Damage adaptation: reduction per repeated hit of one type, its cap, and ticks until it is forgotten. */
    public static final class DamageSourceAdaptConfig {
        public final float adaptPerHit;
        public final float maxAdaptation;
        public final int resetTicks;

        public DamageSourceAdaptConfig(float adaptPerHit, float maxAdaptation, int resetTicks) {
            this.adaptPerHit = adaptPerHit;
            this.maxAdaptation = maxAdaptation;
            this.resetTicks = resetTicks;
        }
    }
}
