package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.client.render.entity.effect.RenderAbsBeam;
import com.eeeab.eeeabsmobs.client.render.entity.effect.RenderCrimsonRay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Widens the Crimson Ray by scaling its {@code quadRadius} and {@code beamRadius} in the
 * constructor by {@link AtgConfig#crimsonRayScale}. Geometry-only.
 *
 * <p>Scoped to {@link RenderCrimsonRay}; other beam renderers are left unchanged.
 */
@Mixin(RenderAbsBeam.class)
public abstract class RenderAbsBeamMixin {

    @Shadow protected float quadRadius;
    @Shadow protected float beamRadius;

    /**
     * Runs at TAIL, after the constructor has assigned both radii. Scaling any earlier would be
     * overwritten.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void atg$widenCrimsonRay(EntityRendererProvider.Context context, float quadRadius, float beamRadius, CallbackInfo ci) {
        // The injector runs for every RenderAbsBeam subclass.
        if (!((Object) this instanceof RenderCrimsonRay)) return;
        // The scale is read only at construction, so later config changes apply to new renderers
        // only. At scale 1.5, a beamRadius of 0.4 becomes 0.6.
        float scale = (float) AtgConfig.crimsonRayScale;
        if (scale == 1.0F) return;
        this.quadRadius *= scale;
        this.beamRadius *= scale;
    }
}
