/*
 * A render layer on the Immortal boss that draws nothing itself. Each time the boss is drawn, it
 * passes the posed parent model and the partial tick to BladeTrail.anchorHands so the hand anchors
 * are recorded. It skips this when the boss is not holding the katana, is invisible or dying, or
 * is in an animation without a blade pose.
 */
package com.galletra.atgmod.client.render;

import com.galletra.atgmod.client.BladeTrail;
import com.galletra.atgmod.client.KatanaPoses;
import com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/** Records the blade-trail hand anchors from the posed model each frame. */
@OnlyIn(Dist.CLIENT)
public class LayerBladeAnchor extends RenderLayer<EntityImmortalBoss, ModelImmortal> {

    public LayerBladeAnchor(RenderLayerParent<EntityImmortalBoss, ModelImmortal> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityImmortalBoss immortal, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // This mirrors the blade trail layer's guard, so no anchor is taken when that layer would
        // forget the trail.
        if (!immortal.isHoldKatana() || immortal.m_20145_() || immortal.m_21224_()) {
            return;
        }

        /* Anchors are only taken while the current animation has a blade pose. */
        if (!KatanaPoses.hasBladePose(immortal.getAnimation())) {
            return;
        }

        // The parent model already holds this frame's pose when the layer runs.
        BladeTrail.anchorHands(immortal, m_117386_(), partialTick);
    }
}
