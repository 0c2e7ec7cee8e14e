package com.galletra.atgmod.mixin;

import com.galletra.atgmod.client.GuardianStormFx;
import com.galletra.atgmod.client.GuardianTornadoFx;
import com.galletra.atgmod.client.render.ClientBloodRain;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the client's {@code Level.getRainLevel} to the strongest of the blood rain and the
 * Guardian storm / tornado sky intensities. We only raise the value, never lower real rain,
 * and only on the client level.
 */
@Mixin(Level.class)
public abstract class LevelRainLevelMixin {

    /**
     * Runs at RETURN so the vanilla rain level is already computed and can be compared. It is
     * cancellable so that value can be replaced.
     */
    @Inject(method = "getRainLevel", at = @At("RETURN"), cancellable = true)
    private void atg$bloodRainOvercast(float partialTick, CallbackInfoReturnable<Float> cir) {
        // The mixin targets Level, which client and server share. This check keeps the change on
        // the client.
        if (!((Object) this instanceof ClientLevel)) return;
        // whichever of the storms is strongest drives the overcast: Guardian, Tornado, or our own rain
        float intensity = Math.max(ClientBloodRain.intensity(),
                Math.max(GuardianStormFx.skyIntensity(), GuardianTornadoFx.skyIntensity()));
        // Only a higher value replaces the result. Vanilla 0.8 with intensity 0.5 stays 0.8;
        // vanilla 0.2 becomes 0.5.
        if (intensity > cir.getReturnValueF()) cir.setReturnValue(intensity);
    }
}
