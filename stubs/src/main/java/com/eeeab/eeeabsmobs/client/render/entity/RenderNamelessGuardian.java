// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.render.entity.RenderNamelessGuardian.
package com.eeeab.eeeabsmobs.client.render.entity;

import com.eeeab.eeeabsmobs.client.model.entity.ModelNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/** The guardian drawn with its model; it adds no layers of its own. */
public class RenderNamelessGuardian extends LivingEntityRenderer<EntityNamelessGuardian, ModelNamelessGuardian> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("eeeabsmobs", "textures/entity/nameless_guardian.png");

    public RenderNamelessGuardian(EntityRendererProvider.Context context) {
        super(context, new ModelNamelessGuardian(ModelNamelessGuardian.createBodyLayer()), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(EntityNamelessGuardian entity) {
        return TEXTURE;
    }
}
