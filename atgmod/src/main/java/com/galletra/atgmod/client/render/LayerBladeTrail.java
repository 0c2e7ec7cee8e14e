package com.galletra.atgmod.client.render;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.AtgRenderTypes;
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

/**
 * Draws the katana's streaks each frame. Holds no buffers: the ribbon lives on the
 * per-mob trail, here only fed and drawn, keeping layer copies stateless.
 */
@OnlyIn(Dist.CLIENT)
public class LayerBladeTrail extends RenderLayer<EntityImmortalBoss, ModelImmortal> {

    public LayerBladeTrail(RenderLayerParent<EntityImmortalBoss, ModelImmortal> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityImmortalBoss immortal, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // With the trail turned off nothing is dropped either, and any stored trail is left as it
        // is.
        if (!AtgConfig.immortalBladeTrail) {
            return;
        }

        /*
         * Without a held katana on a visible, living Immortal there is no blade to trail.
         */
        if (!immortal.isHoldKatana() || immortal.m_20145_() || immortal.m_21224_()) {
            BladeTrail.forget(immortal);
            return;
        }

        /*
         * The streaks follow only a blade pose; outside one the trail is dropped.
         */
        if (!KatanaPoses.hasBladePose(immortal.getAnimation())) {
            BladeTrail.forget(immortal);
            return;
        }

        BladeTrail trail = BladeTrail.of(immortal);

        // The update runs before the empty check, so points fed this frame count toward it.
        trail.update(immortal, m_117386_(), partialTick, ageInTicks);

        if (trail.isEmpty()) {
            return;
        }

        // ageInTicks, not the partial tick, is passed as the trail's clock.
        trail.render(buffer.m_6299_(AtgRenderTypes.KATANA_TRAIL), ageInTicks);
    }
}
