/*
 * Adds ImmortalBerserkState.DATA_BERSERK to the immortal boss's synced entity data, starting as
 * false. It is registered alongside the boss's own entries, so the flag exists on every instance.
 */
package com.galletra.atgmod.mixin;

import com.galletra.atgmod.immortal.ImmortalBerserkState;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives the immortal the synced berserk flag, initially off.
 */
@Mixin(EntityImmortalBoss.class)
public abstract class EntityImmortalBossBerserkFieldMixin {

    /**
     * Running at TAIL places the entry after those the boss already defines.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void atg$defineBerserk(CallbackInfo ci) {
        ((EntityImmortalBoss) (Object) this).m_20088_()
                .m_135372_(ImmortalBerserkState.DATA_BERSERK, false);
    }
}
