package com.galletra.atgmod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Invisible renderer for entities that carry ability data and have nothing to show; it draws
 * nothing instead of falling back to a missing renderer.
 */
@OnlyIn(Dist.CLIENT)
public class RenderAtgNoop<T extends Entity> extends EntityRenderer<T> {

    private static final ResourceLocation UNUSED = ResourceLocation.fromNamespaceAndPath("atgmod", "textures/entity/none.png");

    public RenderAtgNoop(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Draws nothing and reads no entity data, so any entity type can be bound to this renderer.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    }

    /**
     * Unlike the orb and domain renderers, this returns a real location rather than null.
     */
    @Override
    public ResourceLocation m_5478_(T entity) {
        return UNUSED;
    }
}
