package com.galletra.atgmod.client.render;

import com.galletra.atgmod.client.AtgRenderTypes;
import com.galletra.atgmod.entity.EntityAtgNecroOrb;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * A pulsing blood-red orb: a bright crimson core, darker outer shells and orbiting strands of
 * light. It breathes while idle, buckles while charging, trails ghosts while tracking and bursts
 * outward in its final state.
 */
@OnlyIn(Dist.CLIENT)
public class RenderAtgNecroOrb extends EntityRenderer<EntityAtgNecroOrb> {

    private static final int MERIDIANS = 32;
    private static final int PARALLELS = 16;
    private static final int CORE_SHELLS = 3;
    private static final int OUTER_SHELLS = 3;
    private static final int TRAIL_GHOSTS = 7;
    private static final int CHURN_ORBITS = 3;
    private static final int CHURN_SAMPLES = 28;

    /** Warm bright core, dark desaturated shell. */
    private static final float CORE_RED = 1.00f, CORE_GREEN = .24f, CORE_BLUE = .18f;
    private static final float SHELL_RED = .58f, SHELL_GREEN = .03f, SHELL_BLUE = .06f;

    private static final int BURST_SHELLS = 4;
    private static final float BURST_GROWTH = 1.8f;
    private static final int BURST_RINGS = 2;
    private static final int RING_SAMPLES = 64;
    private static final float FLASH_FRACTION = .22f;

    public RenderAtgNecroOrb(EntityRendererProvider.Context context) {
        super(context);
        f_114477_ = 0f;
    }

    @Override
    public boolean m_5523_(EntityAtgNecroOrb entity, Frustum frustum, double camX, double camY, double camZ) {
        // The existing comment on the domain renderer gives the same reason for always returning
        // true here.
        return true; // keep the frustum check off it
    }

    @Override
    public ResourceLocation m_5478_(EntityAtgNecroOrb entity) {
        return null; // colored quads, not the entity atlas
    }

    @Override
    public void m_7392_(EntityAtgNecroOrb entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float radius = entity.getSize();
        if (radius <= .05f)
            return; // not yet grown — nothing to show
        float age = entity.getAge() + partialTick;
        // State 3 bursts, 1 buckles, 2 trails; any other value gets only the idle breathing and
        // base churn speed.
        byte state = entity.getState();
        // The burst replaces the whole orb: no churn, no trail.
        if (state == EntityAtgNecroOrb.STATE_BURST) {
            renderBurst(poseStack, buffer, radius, age);
            return;
        }
        // Two incommensurate beats so the surface breathes rather than pulses, plus a faster
        // wobble while charging.
        float beat = 1f + .05f * Mth.m_14031_(age * .30f) + .02f * Mth.m_14031_(age * .77f);
        if (state == EntityAtgNecroOrb.STATE_CHARGING)
            beat += .07f * Mth.m_14031_(age * 1.35f);
        radius *= beat;
        // Only the tracking state leaves a trail.
        if (state == EntityAtgNecroOrb.STATE_SLAMMING)
            renderTrail(entity, poseStack, buffer, radius, partialTick);
        renderCore(poseStack, buffer, radius);
        renderOuterShells(poseStack, buffer, radius);
        renderChurn(poseStack, buffer, radius, age, state);
    }

    /**
     * The burst: a short white flash, then concentric crimson shells and rings that expand with an
     * ease-out over 40 ticks while fading.
     */
    private void renderBurst(PoseStack poseStack, MultiBufferSource buffer, float radius, float age) {
        // Time is taken from the entity's own age, not from when state 3 began; the burst finishes
        // at age 40.
        float t = Mth.m_14036_(age / EntityAtgNecroOrb.BURST_TICKS, 0f, 1f);
        // Ease-out: at t = 0.5 the growth is already 0.75 of full, and the core ends at 2.8 times
        // the radius.
        float out = 1f - (1f - t) * (1f - t); // ease-out
        float fade = 1f - t;
        float core = radius * (1f + BURST_GROWTH * out);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        VertexConsumer glow = buffer.m_6299_(AtgRenderTypes.BLOOD_GLOW);
        VertexConsumer shell = buffer.m_6299_(AtgRenderTypes.BLOOD_SHELL);
        // The white flash, only during the first part of the burst.
        if (t < FLASH_FRACTION) {
            float flash = 1f - t / FLASH_FRACTION;
            for (int i = 0; i < 2; i++)
                SphereMesh.render(glow, pose, core * (.55f + .25f * i), MERIDIANS, PARALLELS,
                        1f, .72f, .62f, .6f * flash, 0f);
        }
        // Concentric shells in the ordinary palette, thinner further in.
        for (int i = 0; i < BURST_SHELLS; i++) {
            float blast = core * (1f - .13f * i);
            // Alpha falls off inward: 0.4, 0.22, 0.15 and 0.12 of fade for shells 0 to 3.
            float alpha = .4f * fade / (1f + .8f * i);
            SphereMesh.render(glow, pose, blast, MERIDIANS, PARALLELS, CORE_RED, CORE_GREEN, CORE_BLUE, alpha, 0f);
            SphereMesh.render(shell, pose, blast * 1.03f, MERIDIANS, PARALLELS,
                    SHELL_RED, SHELL_GREEN, SHELL_BLUE, alpha * .5f, 0f);
        }
        // Thin horizontal rings of crosses.
        for (int r = 0; r < BURST_RINGS; r++) {
            float ring = core * (.75f + .35f * r);
            float ringAlpha = .45f * fade * (1f - .25f * r);
            float half = core * .045f;
            for (int a = 0; a < RING_SAMPLES; a++) {
                double rad = 6.2831855f * a / RING_SAMPLES;
                LightBand.crossUnculled(pose, glow, Math.cos(rad) * ring, 0.0, Math.sin(rad) * ring,
                        half, 1f, .30f, .24f, ringAlpha);
            }
        }
    }

    /** The bright core: nested glowing shells. */
    private void renderCore(PoseStack poseStack, MultiBufferSource buffer, float radius) {
        VertexConsumer glow = buffer.m_6299_(AtgRenderTypes.BLOOD_GLOW);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (int i = 0; i < CORE_SHELLS; i++) {
            float shellRadius = radius * (.4f + .2f * i);
            float alpha = .44f / (1f + .75f * i);
            SphereMesh.render(glow, pose, shellRadius, MERIDIANS, PARALLELS,
                    CORE_RED, CORE_GREEN, CORE_BLUE, alpha, 0f);
        }
    }

    /** The dark outer shells, slightly larger than the orb's radius and fainter outward. */
    private void renderOuterShells(PoseStack poseStack, MultiBufferSource buffer, float radius) {
        VertexConsumer shell = buffer.m_6299_(AtgRenderTypes.BLOOD_SHELL);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (int i = 0; i < OUTER_SHELLS; i++) {
            float shellRadius = radius * (1f + .1f * i);
            float alpha = .36f / (1f + .8f * i);
            SphereMesh.render(shell, pose, shellRadius, MERIDIANS, PARALLELS,
                    SHELL_RED, SHELL_GREEN, SHELL_BLUE, alpha, 0f);
        }
    }

    /**
     * Strands of light orbiting just above the shell on tilted circles, alternating direction,
     * faster while charging or tracking, with a flicker along each circle.
     */
    private void renderChurn(PoseStack poseStack, MultiBufferSource buffer, float radius, float age, byte state) {
        VertexConsumer glow = buffer.m_6299_(AtgRenderTypes.BLOOD_GLOW);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        float flow = state == EntityAtgNecroOrb.STATE_CHARGING ? 3.2f
                : state == EntityAtgNecroOrb.STATE_SLAMMING ? 4.5f : 1f;
        for (int s = 0; s < CHURN_ORBITS; s++) {
            // Circles tilted 0, 60 and 120 degrees about the x axis; py and pz2 below apply that
            // rotation.
            double tilt = Math.toRadians(s * 60.0);
            // Odd-numbered orbits spin the other way, and each orbit is a little faster than the
            // one before.
            double spin = age * (.05 + .016 * s) * flow * (s % 2 == 0 ? 1.0 : -1.0);
            float half = radius * .055f;
            for (int i = 0; i < CHURN_SAMPLES; i++) {
                double angle = spin + 6.2831855f * i / CHURN_SAMPLES;
                double px = Math.cos(angle) * radius * 1.04;
                double pz = Math.sin(angle) * radius * 1.04;
                double py = -pz * Math.sin(tilt), pz2 = pz * Math.cos(tilt);
                float flicker = .45f + .55f * Mth.m_14031_((float) angle * 2f + age * .15f);
                LightBand.crossUnculled(pose, glow, px, py, pz2, half, 1f, .34f, .28f, .4f * flicker);
            }
        }
    }

    /**
     * The trail: shrinking, fading copies of the core shell translated back along the entity's
     * motion since the previous tick.
     */
    private void renderTrail(EntityAtgNecroOrb entity, PoseStack poseStack, MultiBufferSource buffer,
                             float radius, float partialTick) {
        double mx = entity.m_20185_() - entity.f_19790_;
        double my = entity.m_20186_() - entity.f_19791_;
        double mz = entity.m_20189_() - entity.f_19792_;
        // This is the distance moved during the last tick, so trail spacing scales with speed.
        double len = Math.sqrt(mx * mx + my * my + mz * mz);
        if (len < .02)
            return; // nothing trails a standstill
        VertexConsumer glow = buffer.m_6299_(AtgRenderTypes.BLOOD_GLOW);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (int g = 0; g < TRAIL_GHOSTS; g++) {
            // The first ghost sits 0.85 to 1.7 steps back, growing with partialTick so the trail
            // slides smoothly.
            float reach = (g + 1f + partialTick) * .85f;
            float ox = (float) (-mx * reach), oy = (float) (-my * reach), oz = (float) (-mz * reach);
            // Ghost width falls by 10% each, from 0.9 to 0.3 of the radius; alpha falls from 0.3
            // toward 0.04.
            float width = radius * (1f - .1f * (g + 1));
            float alpha = .3f * (1f - g / (float) TRAIL_GHOSTS);
            // The push and pop must stay paired so each translation affects only its own ghost.
            poseStack.m_85836_();
            poseStack.m_252880_(ox, oy, oz);
            SphereMesh.render(glow, poseStack.m_85850_().m_252922_(), width, MERIDIANS, PARALLELS,
                    CORE_RED, CORE_GREEN, CORE_BLUE, alpha, 0f);
            poseStack.m_85849_();
        }
    }
}
