// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.render.entity.RenderImmortal.
package com.eeeab.eeeabsmobs.client.render.entity;

import com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/** The immortal drawn with its model; it adds no layers of its own. */
public class RenderImmortal extends LivingEntityRenderer<EntityImmortalBoss, ModelImmortal> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("eeeabsmobs", "textures/entity/immortal.png");

    public RenderImmortal(EntityRendererProvider.Context context) {
        super(context, new ModelImmortal(ModelImmortal.createBodyLayer()), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(EntityImmortalBoss entity) {
        return TEXTURE;
    }
}
