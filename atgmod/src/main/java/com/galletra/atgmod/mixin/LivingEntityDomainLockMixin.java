package com.galletra.atgmod.mixin;

import com.galletra.atgmod.HealthGateProbe;
import com.galletra.atgmod.immortal.domain.DomainHold;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Unkillable-while-sealed, for the Immortal boss.
 *
 * <p>While {@link DomainHold#isHolding} reports the boss as held, every {@code setHealth} that would
 * LOWER its health is refused. Regeneration ({@code setHealth} at or above current) passes normally,
 * and every other living entity is left untouched.
 */
@Mixin(value = LivingEntity.class, priority = 900)
public abstract class LivingEntityDomainLockMixin {

    /**
     * The injector runs at HEAD and is cancellable, so a refused write never reaches the engine's
     * health value.
     */
    @Inject(method = "setHealth", at = @At("HEAD"), cancellable = true)
    private void atg$refuseHealthLossDuringDomain(float health, CallbackInfo ci) {
        // This runs for every LivingEntity's setHealth. The pattern binding supplies the boss for
        // the checks below.
        if (!((Object) this instanceof EntityImmortalBoss boss)) return;
        // The probe fires for every setHealth on an Immortal boss, before either early return.
        HealthGateProbe.reached("immortal domain lock");
        // A write that keeps or raises health is never refused, whether or not the boss is held.
        if (health >= boss.m_21223_()) return;        // regen passes
        if (!DomainHold.isHolding(boss)) return;      // not sealed: ordinary damage rules
        ci.cancel();
    }
}
