package com.galletra.atgmod.mixin;

import com.galletra.atgmod.HealthGateProbe;
import com.galletra.atgmod.immortal.ImmortalToughness;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While {@link ImmortalToughness#isUndying} holds for an Immortal boss, it is clamped to 1 HP: any
 * {@code setHealth} below 1 is cancelled and replaced by a write of exactly 1.
 */
@Mixin(value = LivingEntity.class, priority = 900)
public abstract class LivingEntityImmortalToughnessMixin {

    @Inject(method = "setHealth", at = @At("HEAD"), cancellable = true)
    private void atg$holdAtOneHealth(float health, CallbackInfo ci) {
        // The cheapest test comes first. Writes of 1 or more pass without any type or state
        // lookup.
        if (health >= 1.0F) return;
        if (!((Object) this instanceof EntityImmortalBoss boss)) return;
        // The probe fires for every sub-1 write on an Immortal boss, whether or not it is undying.
        HealthGateProbe.reached("immortal undying window");
        if (!ImmortalToughness.isUndying(boss)) return;
        // The write of 1.0 re-enters setHealth and passes every injector again, including the
        // domain lock, which can refuse it.
        ci.cancel();
        ((LivingEntity) (Object) this).m_21153_(1.0F);
    }
}
