package com.galletra.atgmod.client.render;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.AtgRenderTypes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * The storm phase drawn as a tornado: five nested funnel shells standing on a sampled foot
 * contour, narrow at the foot and widening toward the top. It reuses
 * {@link AtgRenderTypes#STORM_WALL}, tinted with the configured storm-phase colour and
 * faded near the camera.
 */
@OnlyIn(Dist.CLIENT)
public final class TornadoFx {

    /** Azimuth divisions around the funnel. */
    public static final int SEGMENTS = 72;
    /** Vertices per ring: {@link #SEGMENTS} + 1 seam column, so u runs the full
     *  {@link #U_REPEAT} range around the ring. */
    public static final int FOOT_POINTS = SEGMENTS + 1;

    /** Vertical rings: index 0 = foot, last = top. */
    private static final int RINGS = 18;
    /** Texture wraps around the ring. */
    private static final float U_REPEAT = 6f;
    /** Blocks of height per vertical texture tile; the tile count is rounded to a whole
     *  number. */
    private static final double V_BLOCKS_PER_TILE = 18.0;

    // ---- Tornado profile: narrow foot widening toward the top ------------------------
    /** Funnel radius at the foot as a fraction of the full radius, and the exponent of the
     *  widening curve up to the full radius at the top. */
    private static final double FUNNEL_BASE = 0.25;
    private static final double FUNNEL_POW = 1.25;

    /** Azimuth harmonics and their weights for the radial wobble. */
    private static final int HARMONIC_A = 2;
    private static final int HARMONIC_B = 3;
    private static final float WOBBLE_A = 0.40f;
    private static final float WOBBLE_B = 0.22f;
    /** Share of alpha lost toward the top. */
    private static final float TOP_FADE = 0.50f;
    /** The funnel sinks this far below the sampled foot height. */
    private static final double SINK = 0.50;

    /**
     * Invisible within 1.5 blocks of the camera, fully visible by 7; e.g. 4.25 blocks gives 0.5.
     */
    private static final double NEAR_START = 1.5;
    private static final double NEAR_END = 7.0;

    /** Shells from inner to outer. Each entry: radius scale, height scale, wobble amplitude
     *  in blocks, alpha, u spin rate, u twist over height, v flow rate, wobble drift rate,
     *  foot brightness, top brightness. */
    private static final Shell[] SHELLS = {
            new Shell(0.48, 0.94, 0.10f, 0.88f,
                0.44f, 1.30f, 0.06f, 0.090f, 0.45f, 0.62f),
            new Shell(0.53, 0.96, 0.16f, 0.72f,
                0.40f, 1.20f, 0.055f, 0.085f, 0.45f, 0.62f),
            new Shell(1.00, 1.00, 0.30f, 0.72f,
                0.28f, 1.10f, 0.045f, 0.070f, 0.80f, 1.00f),
            new Shell(1.07, 0.94, 0.52f, 0.40f,
                0.19f, 0.75f, 0.030f, 0.052f, 0.80f, 1.00f),
            new Shell(1.15, 0.86, 0.80f, 0.22f,
                0.12f, 0.45f, 0.018f, 0.036f, 0.80f, 1.00f),
    };

    /** {x, y, z, u, v, alpha} per grid vertex. */
    private static final int STRIDE = 6;

    /** Funnel radius at the foot for the given full radius. */
    public static double footRadius(double radius) {
        // Matches fill's ring 0 for a shell of scale 1 at full growth, before wobble.
        return radius * FUNNEL_BASE;
    }

    private static final float[] GRID
            = new float[(RINGS + 1) * FOOT_POINTS * STRIDE];
    private static final float TWO_PI = (float) (Math.PI * 2.0);

    private TornadoFx() {
    }

    /** One funnel shell's shape, animation and shading parameters. */
    private record Shell(double scale, double heightScale, float noise,
                         float alpha, float turns, float twist, float flow,
                         float drift, float footShade, float topShade) {
    }

    /**
     * Draws the tornado standing on {@code foot} around {@code centre}; {@code age} drives
     * the wind and drift phases. Does nothing without a full foot contour or when nothing
     * would be visible.
     */
    public static void draw(PoseStack poseStack, MultiBufferSource buffers,
                            Vec3 centre, float[] foot, double radius,
                            double height, float grow,
                            float fade, double age, Vec3 camera) {
        // foot needs one height per column including the seam column, FOOT_POINTS = 73 values;
        // shorter arrays draw nothing.
        if (foot == null || foot.length < FOOT_POINTS
            || fade <= 0f || grow <= 0f) {
            return;
        }

        int rgb = AtgConfig.guardianStormPhaseColour;
        float tintR = ((rgb >> 16) & 0xFF) / 255.0f;
        float tintG = ((rgb >> 8) & 0xFF) / 255.0f;
        float tintB = (rgb & 0xFF) / 255.0f;
        // e.g. height 40 gives round(2.22) = 2 tiles; below 27 blocks the count stays at 1.
        float vRepeat = (float) Math.max(1.0, Math.round(height / V_BLOCKS_PER_TILE));
        // At grow 0 the funnel is at 22% radius and 18% height; grow 0.5 gives 61% and 59%.
        double radiusNow = radius * (0.22 + 0.78 * grow);
        double heightNow = height * (0.18 + 0.82 * grow);
        float alphaNow = grow * fade
                * (float) AtgConfig.guardianStormPhaseAlpha;
        if (alphaNow <= 0f) {
            return;
        }

        poseStack.m_85836_();
        poseStack.m_85837_(centre.f_82479_, centre.f_82480_, centre.f_82481_);
        VertexConsumer consumer = buffers.m_6299_(AtgRenderTypes.STORM_WALL);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // Each shell is emitted before the next fill overwrites the shared GRID.
        for (Shell shell : SHELLS) {
            fill(shell, foot, centre, camera, radiusNow * shell.scale(),
                    heightNow * shell.heightScale(), alphaNow, vRepeat, age);
            // The shell is passed on so each shell applies its own foot and top shading.
            emit(consumer, matrix, tintR, tintG, tintB, shell);
        }
        poseStack.m_85849_();
    }

    private static void fill(Shell shell, float[] foot, Vec3 centre,
                             Vec3 camera, double baseRadius, double height, float alpha,
                             float vRepeat, double age) {
        float seed = (float) (shell.scale() * 11.0);
        // Phases are wrapped to one cycle in double before the float cast, keeping precision for
        // large ages.
        float spin = (float) ((age * shell.turns()) % 1.0);
        float flow = (float) ((age * shell.flow()) % 1.0);
        // Wrapped at 10π because spun only feeds sine arguments, as spun and spun × 1.4, and
        // both move by whole multiples of 2π at that wrap.
        float spun = (float) ((age * shell.drift()) % (Math.PI * 10.0));

        for (int ring = 0; ring <= RINGS; ring++) {
            float t = ring / (float) RINGS;
            // Radius factor is 0.25 at the foot and 1 at the top; halfway up gives 0.25 + 0.75 ×
            // 0.5^1.25 ≈ 0.57.
            double flare = FUNNEL_BASE + (1.0 - FUNNEL_BASE) * Math.pow(t, FUNNEL_POW);
            // The top ring keeps half of the alpha.
            float topFade = 1.0f - TOP_FADE * (t * t);
            float v = vRepeat * t - flow;
            for (int segment = 0; segment <= SEGMENTS; segment++) {
                // The seam column repeats the first column's position with u = U_REPEAT, so the
                // texture wraps cleanly.
                float ang = TWO_PI * segment / SEGMENTS;
                float corrugation = WOBBLE_A * Mth.m_14031_(HARMONIC_A * ang + spun + seed)
                        + WOBBLE_B * Mth.m_14031_(HARMONIC_B * ang
                        - spun * 1.4f + ring * 1.7f + seed * 2.0f);
                // The weights sum to 0.62, so the wobble is at most ±0.62 × noise blocks; e.g.
                // ±0.062 for the inner shell.
                double r = baseRadius * flare + shell.noise() * corrugation;
                double wx = Math.cos(ang) * r;
                double wz = Math.sin(ang) * r;
                // Each column stands on its absolute foot height made relative to centre and sunk
                // by SINK.
                float wy = (float) (foot[segment] - centre.f_82480_ - SINK + height * t);
                float u = U_REPEAT * segment / SEGMENTS + spin + shell.twist() * t;
                float fadeNow = shell.alpha() * alpha * topFade
                        * nearFade(camera, centre.f_82479_ + wx,
                                centre.f_82480_ + wy, centre.f_82481_ + wz);
                int base = (ring * FOOT_POINTS + segment) * STRIDE;
                GRID[base] = (float) wx;
                GRID[base + 1] = wy;
                GRID[base + 2] = (float) wz;
                GRID[base + 3] = u;
                GRID[base + 4] = v;
                GRID[base + 5] = fadeNow;
            }
        }
    }

    private static void emit(VertexConsumer consumer, Matrix4f matrix,
                             float tintR, float tintG, float tintB, Shell shell) {
        for (int ring = 0; ring < RINGS; ring++) {
            // ring / RINGS stops at 17/18 here, so no band takes the shade value at exactly 1.
            float brightness = Mth.m_14179_(ring / (float) RINGS,
                    shell.footShade(), shell.topShade());
            float tR = tintR * brightness;
            float tG = tintG * brightness;
            float tB = tintB * brightness;
            for (int segment = 0; segment < SEGMENTS; segment++) {
                vertex(consumer, matrix, segment, ring, tR, tG, tB);
                vertex(consumer, matrix, segment + 1, ring, tR, tG, tB);
                vertex(consumer, matrix, segment + 1, ring + 1, tR, tG, tB);
                vertex(consumer, matrix, segment, ring + 1, tR, tG, tB);
            }
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, int segment, int ring,
                               float tR, float tG, float tB) {
        // Same row-major layout as fill: ring row, then segment, STRIDE floats each.
        int base = (ring * FOOT_POINTS + segment) * STRIDE;
        consumer.m_252986_(matrix, GRID[base], GRID[base + 1], GRID[base + 2])
                .m_7421_(GRID[base + 3], GRID[base + 4])
                .m_85950_(tR, tG, tB, GRID[base + 5])
                .m_85969_(15728880) // full brightness
                .m_5752_();
    }

    private static float nearFade(Vec3 camera, double wx, double wy, double wz) {
        double dx = wx - camera.f_82479_;
        double dy = wy - camera.f_82480_;
        double dz = wz - camera.f_82481_;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        return (float) Mth.m_14008_((distance - NEAR_START) / (NEAR_END - NEAR_START), 0.0, 1.0);
    }
}
