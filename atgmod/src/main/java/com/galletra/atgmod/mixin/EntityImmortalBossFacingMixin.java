package com.galletra.atgmod.mixin;

import com.galletra.atgmod.immortal.domain.DomainHold;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies [DomainHold]'s facing hold at the end of each tick, after the boss's own animations have
 * turned it.
 */
@Mixin(EntityImmortalBoss.class)
public abstract class EntityImmortalBossFacingMixin {

    /**
     * Has no f_46443_ check, so this runs wherever tick runs; moving it to HEAD would let the
     * tick's turning win.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void atg$holdFacing(CallbackInfo ci) {
        DomainHold.holdFacing((EntityImmortalBoss) (Object) this);
    }
}
