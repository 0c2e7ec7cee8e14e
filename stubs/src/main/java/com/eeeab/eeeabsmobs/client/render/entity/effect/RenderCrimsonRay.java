// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.render.entity.effect.RenderCrimsonRay.
package com.eeeab.eeeabsmobs.client.render.entity.effect;

import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonRay;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderCrimsonRay extends RenderAbsBeam<EntityCrimsonRay> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("eeeabsmobs", "textures/effect/crimson_ray.png");

    public RenderCrimsonRay(EntityRendererProvider.Context context) {
        super(context, 1.2F, 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(EntityCrimsonRay entity) {
        return TEXTURE;
    }
}
