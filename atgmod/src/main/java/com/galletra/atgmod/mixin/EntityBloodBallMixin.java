package com.galletra.atgmod.mixin;

import com.galletra.atgmod.EffectKit;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityBloodBall;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The blood ball's impact sound, played from the projectile when it hits an entity or a block.
 * See [EffectKit.sound].
 */
@Mixin(EntityBloodBall.class)
public abstract class EntityBloodBallMixin {

    /**
     * HEAD, so the sound plays before the original handler body runs.
     */
    @Inject(method = "onHitEntity", at = @At("HEAD"))
    private void atg$impactSoundOnEntity(EntityHitResult hitResult, CallbackInfo ci) {
        atg$impactSound();
    }

    @Inject(method = "onHitBlock", at = @At("HEAD"))
    private void atg$impactSoundOnBlock(BlockHitResult hitResult, CallbackInfo ci) {
        atg$impactSound();
    }

    /**
     * Shared by both hit paths, so entity and block impacts sound the same.
     */
    private void atg$impactSound() {
        EntityBloodBall self = (EntityBloodBall) (Object) this;
        // No sound is played when f_46443_ is set.
        if (self.m_9236_().f_46443_) {
            return;
        }
        /*
         * Slightly randomised pitch, so impacts landing together do not all play in exact unison.
         */
        EffectKit.sound(self.m_9236_(), self.m_20182_(), SoundInit.CORPSE_HURT, 4.0F,
                0.68F + self.m_9236_().f_46441_.m_188501_() * 0.14F);
    }
}
