/*
 * Draws a second, recoloured copy of the Immortal boss model as a render layer while its berserk
 * phantom is active. It draws nothing when the phantom is disabled in config, when the fade
 * strength or final opacity is too small, or when either of two boss checks returns true.
 * Otherwise it scales and shifts the pose by the configured scale and behind-distance, then draws
 * the body texture. It draws the katana texture as well when the boss holds the blade.
 */
package com.galletra.atgmod.client.render;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.PhantomFade;
import com.galletra.atgmod.immortal.ImmortalBerserkState;
import com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renders a tinted, translucent, full-bright copy of the boss's model (and its katana,
 * when held) behind him while he is berserk.
 */
@OnlyIn(Dist.CLIENT)
public class LayerRagePhantom extends RenderLayer<EntityImmortalBoss, ModelImmortal> {

    private static final ResourceLocation IMMORTAL_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "textures/entity/immortal.png");
    private static final ResourceLocation KATANA_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "textures/entity/immortal_netherworld_katana.png");

    private static final RenderType BODY_TYPE    = RenderType.m_110473_(IMMORTAL_TEXTURE);
    private static final RenderType BLADE_TYPE   = RenderType.m_110473_(KATANA_TEXTURE);

    /** Pose-stack units per block, for pushing the ghost behind the boss. */
    private static final float STACK_UNITS_PER_BLOCK = 1.1544012f;

    public LayerRagePhantom(RenderLayerParent<EntityImmortalBoss, ModelImmortal> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffers, int light, EntityImmortalBoss boss,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        if (!AtgConfig.phantomEnabled) return;

        // The berserk flag and the render age go into PhantomFade, so the ghost fades in and out
        // instead of toggling; a strength of zero or less skips all drawing.
        float strength = PhantomFade.strength(boss, ImmortalBerserkState.isBerserk(boss), ageInTicks);
        if (strength <= 0f) return;
        if (boss.m_20145_() || boss.m_21224_()) return;

        float opacity = strength * AtgConfig.phantomOpacity;
        // Opacity is fade strength times configured opacity, for example 0.5 × 0.6 = 0.3; anything
        // at or below 0.01 is skipped as invisible.
        if (opacity <= 0.01f) return;

        float scale = (float) AtgConfig.phantomScale;

        stack.m_85836_();
        stack.m_85841_(scale, scale, scale);
        // Push the ghost back along the model's facing axis.
        stack.m_252880_(0f, 0f, (float) (AtgConfig.phantomBehind * STACK_UNITS_PER_BLOCK));

        // The colour is packed as 0xRRGGBB, so 0xFF2010 gives r = 1.0, g ≈ 0.125 and b ≈ 0.063.
        int colour = AtgConfig.phantomColour;
        float r = ((colour >> 16) & 0xFF) / 255f;
        float g = ((colour >> 8) & 0xFF) / 255f;
        float b = (colour & 0xFF) / 255f;

        ModelImmortal model = this.m_117386_();
        model.m_7695_(stack, buffers.m_6299_(BODY_TYPE),
                15728880, OverlayTexture.f_118083_, r, g, b, opacity);
        // The blade pass reuses the body's pose, tint, opacity and light, and changes only the
        // render type.
        if (boss.isHoldKatana()) {
            model.m_7695_(stack, buffers.m_6299_(BLADE_TYPE),
                    15728880, OverlayTexture.f_118083_, r, g, b, opacity);
        }

        stack.m_85849_();
    }
}
