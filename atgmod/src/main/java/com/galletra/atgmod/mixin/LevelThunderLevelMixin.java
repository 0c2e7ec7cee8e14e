package com.galletra.atgmod.mixin;

import com.galletra.atgmod.client.GuardianStormFx;
import com.galletra.atgmod.client.GuardianTornadoFx;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the client's {@code Level.getThunderLevel} to the stronger of the Guardian storm and
 * tornado sky intensities. Same approach as {@link LevelRainLevelMixin}: the value is only ever
 * raised, never lowered, and only on the client level.
 */
@Mixin(Level.class)
public abstract class LevelThunderLevelMixin {

    /**
     * Runs at RETURN so the vanilla thunder level is available to compare against. Blood rain is
     * left out here on purpose.
     */
    @Inject(method = "getThunderLevel", at = @At("RETURN"), cancellable = true)
    private void atg$stormThunder(float partialTick, CallbackInfoReturnable<Float> cir) {
        // The same injector runs for server levels, which keep vanilla thunder.
        if (!((Object) this instanceof ClientLevel)) return;   // client value only
        // the storm driving the thunder: the Guardian's storm, or the Tornado
        float intensity = Math.max(GuardianStormFx.skyIntensity(), GuardianTornadoFx.skyIntensity());
        // The value is only raised. Vanilla 0.3 with intensity 0.6 returns 0.6, and vanilla 1.0 is
        // kept.
        if (intensity > cir.getReturnValueF()) cir.setReturnValue(intensity);
    }
}
