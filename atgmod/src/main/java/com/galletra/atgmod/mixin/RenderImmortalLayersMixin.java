/*
 * Runs once per construction of the Immortal renderer and hands each new layer the renderer itself
 * as its parent, so the extra layers belong to that renderer instance and need no other shared
 * state.
 */
package com.galletra.atgmod.mixin;

import com.galletra.atgmod.client.render.LayerBladeAnchor;
import com.galletra.atgmod.client.render.LayerBladeTrail;
import com.galletra.atgmod.client.render.LayerRagePhantom;
import com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal;
import com.eeeab.eeeabsmobs.client.render.entity.RenderImmortal;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the {@link LayerBladeAnchor}, {@link LayerBladeTrail} and {@link LayerRagePhantom} layers
 * to the Immortal's renderer at the end of its constructor, in that order.
 */
@Mixin(RenderImmortal.class)
public abstract class RenderImmortalLayersMixin {

    /**
     * The descriptor selects the constructor that takes only the renderer context, and TAIL runs
     * this after that constructor body has finished, so the layers go onto a fully built renderer.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/renderer/entity/EntityRendererProvider$Context;)V", at = @At("TAIL"))
    private void atg$addBladeTrail(EntityRendererProvider.Context context, CallbackInfo ci) {
        // The mixin class is not a renderer subtype at compile time, so the instance is cast
        // through Object to reach the renderer's methods.
        LivingEntityRenderer<EntityImmortalBoss, ModelImmortal> self = (LivingEntityRenderer<EntityImmortalBoss, ModelImmortal>) (Object) this;
        // The same object, viewed as the layer parent type, is what each new layer is built with.
        RenderLayerParent<EntityImmortalBoss, ModelImmortal> parent = (RenderLayerParent<EntityImmortalBoss, ModelImmortal>) (Object) this;
        self.m_115326_(new LayerBladeAnchor(parent));
        self.m_115326_(new LayerBladeTrail(parent));
        self.m_115326_(new LayerRagePhantom(parent));
    }
}
