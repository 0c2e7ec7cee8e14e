// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.render.entity.effect.RenderAbsBeam.
package com.eeeab.eeeabsmobs.client.render.entity.effect;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;

/**
 * A beam: a flat quad of quadRadius at its foot and two crossed quads of beamRadius rising
 * BEAM_LENGTH blocks from it, in the texture's emissive type.
 */
public abstract class RenderAbsBeam<T extends Entity> extends EntityRenderer<T> {
    private static final float BEAM_LENGTH = 32.0F;
    protected float quadRadius;
    protected float beamRadius;

    public RenderAbsBeam(EntityRendererProvider.Context context, float quadRadius, float beamRadius) {
        super(context);
        this.quadRadius = quadRadius;
        this.beamRadius = beamRadius;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_234338_(m_5478_(entity)));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        float q = quadRadius, b = beamRadius;
        quad(consumer, pose, -q, 0.0F, -q, q, 0.0F, -q, q, 0.0F, q, -q, 0.0F, q);
        quad(consumer, pose, -b, 0.0F, 0.0F, b, 0.0F, 0.0F, b, BEAM_LENGTH, 0.0F, -b, BEAM_LENGTH, 0.0F);
        quad(consumer, pose, 0.0F, 0.0F, -b, 0.0F, 0.0F, b, 0.0F, BEAM_LENGTH, b, 0.0F, BEAM_LENGTH, -b);
    }

    private static void quad(VertexConsumer consumer, Matrix4f pose, float... corners) {
        for (int i = 0; i < 12; i += 3) {
            // Every corner gets UV (0, 0) and plain white, so the beam shows one texel of its
            // texture, unlike a textured beam, which spreads the texture across each quad.
            consumer.m_252986_(pose, corners[i], corners[i + 1], corners[i + 2]).m_85950_(1.0F, 1.0F, 1.0F, 1.0F)
                    .m_7421_(0.0F, 0.0F).m_86008_(0).m_85969_(15728880).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
        }
    }
}
