/*
 * Adds WarlockHealth.DATA_HEALTH to the corpse warlock's synced entity data. Its starting value
 * comes from WarlockHealth.initialHealth(), and it is registered while the entity defines its own
 * synced data.
 */
package com.galletra.atgmod.mixin;

import com.galletra.atgmod.warlock.WarlockHealth;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives the warlock the synced field its custom health lives in.
 */
@Mixin(EntityCorpseWarlock.class)
public abstract class EntityCorpseWarlockHealthFieldMixin {

    /**
     * Running at TAIL adds the entry after the entity's own entries, so the new entry never comes
     * before them.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void atg$defineCustomHealth(CallbackInfo ci) {
        ((EntityCorpseWarlock) (Object) this).m_20088_()
                .m_135372_(WarlockHealth.DATA_HEALTH, WarlockHealth.initialHealth());
    }
}
