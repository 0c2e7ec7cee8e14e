package com.galletra.atgmod.client.render;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.AtgRenderTypes;
import com.galletra.atgmod.entity.EntityAtgWorldSlash;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Renders {@link EntityAtgWorldSlash} as three stacked crescent lenses (a wide faint outer
 * glow, a pale-blue body and a thin bright core) that fade in, travel along the slash yaw
 * and fade out over the configured flight time.
 */
public class RenderAtgWorldSlash extends EntityRenderer<EntityAtgWorldSlash> {

    /* ------------------------------------------------------------------ */
    /*  Per-lens tuning                                                    */
    /* ------------------------------------------------------------------ */

    /** Longitudinal subdivisions along the arc's length — high enough for a smooth crescent. */
    private static final int SAMPLES = 80;

    /* ------------------------------------------------------------------ */
    /*  Geometry                                                           */
    /* ------------------------------------------------------------------ */

    /** Base half-height of a lens at its centre, scaled per layer. */
    private static final float BLADE_HALF_HEIGHT = 0.6f;

    /** Peak forward bow of each lens at its centre. */
    private static final float BOW = 0.9f;

    /** Per layer: half-height scale, then red, green, blue and alpha. */
    private static final float[][] LAYERS = {
            //  scale  R    G    B    A
            {1.9f, 0.50f, 0.70f, 1.00f, 0.16f},
            {1.0f, 0.78f, 0.88f, 1.00f, 0.52f},
            {0.12f, 1.00f, 1.00f, 1.00f, 0.88f},
    };

    /**
     * Slashes half a block wide or narrower are not drawn at all.
     */
    public RenderAtgWorldSlash(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.0F;
    }

    @Override
    public boolean m_5523_(EntityAtgWorldSlash entity, Frustum frustum, double camX, double camY, double camZ) {
        // Never frustum-culled, so the wide slash cannot vanish at a screen edge.
        return true;
    }

    @Override
    public ResourceLocation m_5478_(EntityAtgWorldSlash entity) {
        return null;
    }

    @Override
    public void m_7392_(EntityAtgWorldSlash entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float width = entity.getWidth();
        if (width <= 0.5f) return;

        // Clamped to at least 1, so a zero or negative configured flight time cannot divide by
        // zero below.
        int life = Math.max(1, AtgConfig.worldSlashFlightTicks);
        // Progress runs 0..1 over the flight; e.g. age 10, partial tick 0.5 and life 42 give 0.25.
        float progress = Mth.m_14036_((entity.getAge() + partialTick) / life, 0.0f, 1.0f);
        // Fades in over the first 6% of the flight; at progress 0.03 the lens is at half strength.
        float appear = Mth.m_14036_(progress / 0.06f, 0.0f, 1.0f);
        // Holds 1 until 72% of the flight, then falls linearly to 0 at the end; e.g. progress 0.86
        // gives 0.5.
        float fade = progress > 0.72f ? 1.0f - (progress - 0.72f) / 0.28f : 1.0f;
        float envelope = appear * fade;
        // Skips drawing once nearly transparent, which includes the last frames where fade reaches
        // 0.
        if (envelope <= 0.01f) return;
        // Unlike progress this is not clamped, so the light waves keep moving for the whole life.
        float time = entity.getAge() + partialTick;

        poseStack.m_85836_();
        // Turn the lens to the slash direction; its length runs along local X.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.getSlashYaw()));

        // Move forward by the distance the slash has travelled so far.
        double travelled = entity.travelDistance(partialTick);
        // Applied after the rotation, so the offset follows the slash heading rather than world Z.
        poseStack.m_85837_(0.0, 0.0, travelled);

        VertexConsumer consumer = buffer.m_6299_(AtgRenderTypes.KATANA_TRAIL);
        // Layers are drawn in array order into one buffer: outer glow first, bright core last.
        for (float[] layer : LAYERS) {
            lens(consumer, poseStack.m_85850_().m_252922_(),
                    width, layer, time, envelope);
        }

        poseStack.m_85849_();
    }

    /* ------------------------------------------------------------------ */
    /*  Geometry                                                           */
    /* ------------------------------------------------------------------ */

    /**
     * One crescent lens along +X, bowed toward +Z at its centre. Builds a strip whose
     * half-height peaks at mid-arc and tapers to zero at both ends.
     */
    private void lens(VertexConsumer consumer, Matrix4f matrix, float width, float[] layer, float time,
                      float envelope) {
        float half = BLADE_HALF_HEIGHT * layer[0];
        float red = layer[1];
        float green = layer[2];
        float blue = layer[3];
        float alpha = layer[4] * envelope;
        float halfWidth = width * 0.5f;

        // Starting at zero matches the arc's first point, where the profile is 0.
        float previousX = 0.0f;
        float previousZ = 0.0f;
        float previousHalf = 0.0f;
        float previousAlpha = 0.0f;

        // Inclusive bound: SAMPLES + 1 points give SAMPLES quads, with u reaching exactly 0 and 1.
        for (int sample = 0; sample <= SAMPLES; sample++) {
            float u = sample / (float) SAMPLES;
            float profile = profile(u);
            // x spans -width/2 to +width/2, centring the lens on the entity.
            float x = (u - 0.5f) * width;
            float z = BOW * profile;
            float halfHere = half * profile;
            // Flow ranges 0.44..1.0, with two and a half wave cycles along the arc that scroll
            // with time.
            float flow = 0.72f + 0.28f * Mth.m_14031_(u * 3.1415927f * 5.0f - time * 0.85f);
            // Light waves run along the lens; the ends keep a quarter of the alpha.
            float alphaHere = alpha * flow * (0.25f + 0.75f * profile);

            // The first sample only seeds the previous-sample state; it has nothing to join to
            // yet.
            if (sample > 0) {
                // One quad between the previous and the current sample.
                vertex(consumer, matrix, previousX, previousHalf, previousZ,
                        red, green, blue, previousAlpha);
                vertex(consumer, matrix, previousX, -previousHalf, previousZ,
                        red, green, blue, previousAlpha);
                vertex(consumer, matrix, x, -halfHere, z,
                        red, green, blue, alphaHere);
                vertex(consumer, matrix, x, halfHere, z,
                        red, green, blue, alphaHere);
            }

            previousX = x;
            previousZ = z;
            previousHalf = halfHere;
            previousAlpha = alphaHere;
        }
    }

    /** 0 at either end, 1 at the centre; the power sharpens the crescent taper. */
    private static float profile(float u) {
        float sine = Mth.m_14031_(u * 3.1415927f);
        return (float) Math.pow(sine, 1.35);
    }

    /** Emits one position-colour vertex. */
    private static void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z,
                               float red, float green, float blue, float alpha) {
        consumer.m_252986_(matrix, x, y, z)
                .m_85950_(red, green, blue, alpha)
                .m_5752_();
    }
}
