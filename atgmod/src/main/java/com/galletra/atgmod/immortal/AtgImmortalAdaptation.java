/*
 * Builds on the library's damage adaptation with the given config, but makes its cache-clearing
 * step do nothing.
 */
package com.galletra.atgmod.immortal;

import com.eeeab.eeeabsmobs.sever.entity.util.damage.DamageAdaptation;
import com.eeeab.eeeabsmobs.sever.handler.ModConfigHandler;

public final class AtgImmortalAdaptation extends DamageAdaptation {
    public AtgImmortalAdaptation(ModConfigHandler.DamageSourceAdaptConfig config) {
        super(config);
    }

    @Override
    public void clearCache() {
    }
}
