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
 * The Final Judgment storm wall: a ring-shaped curtain standing on a sampled foot contour
 * around a centre and rising to the configured height. It is drawn as three nested shells
 * with {@link AtgRenderTypes#STORM_WALL}, each with its own radius, flare, wobble, alpha and
 * texture scroll, tinted with the configured wall colour and faded near the camera.
 */
@OnlyIn(Dist.CLIENT)
public final class StormWallFx {

    /** Azimuth divisions around the ring. */
    public static final int SEGMENTS = 96;
    /** Vertices per ring: {@link #SEGMENTS} + 1 seam column, so u runs the full
     *  {@link #U_REPEAT} range around the ring. */
    public static final int FOOT_POINTS = SEGMENTS + 1;

    /** Vertical rings: index 0 = foot, last = top rim. */
    private static final int RINGS = 16;
    /** Texture wraps around the ring. */
    private static final float U_REPEAT = 8f;
    /** Blocks of wall height per vertical texture tile; the tile count is rounded to a
     *  whole number. */
    private static final double V_BLOCKS_PER_TILE = 20.0;

    /** Shells from inner to outer. Each entry: radius scale, height scale, top flare, wobble
     *  amplitude in blocks, alpha, u spin rate, u twist over height, v flow rate, wobble drift
     *  rate. */
    private static final Shell[] SHELLS = {
            new Shell(1.0, 1.00, 0.14, 0.85, 0.72f, 0.144f, 0.34f, 0.020f, 0.050f),
            new Shell(1.08, 0.94, 0.30, 1.55, 0.40f, 0.1008f, 0.21f, 0.0135f, 0.038f),
            new Shell(1.18, 0.72, 0.48, 2.40, 0.20f, 0.0624f, 0.11f, 0.0085f, 0.028f),
    };

    /** One wall shell's shape and animation parameters. */
    private record Shell(
            double scale, double heightScale, double flare, double noise, float alpha,
            float turns, float twist, float flow, float drift
    ) {}

    /** Azimuth harmonics and their weights for the radial wobble. */
    private static final int HARMONIC_A = 3;
    private static final int HARMONIC_B = 5;
    private static final float WOBBLE_A = 0.62f;
    private static final float WOBBLE_B = 0.38f;
    /** Share of alpha lost toward the top rim. */
    private static final float TOP_FADE = 0.85f;
    /** Brightness at the foot; the top ring is 1.0. */
    private static final float FOOT_BRIGHTNESS = 0.72f;

    /** The curtain sinks this far below the sampled foot height. */
    private static final double SINK = 0.35;

    /* ---- Camera-proximity dissolve --------------------------------------------------- */
    /** Within NEAR_START of the camera the wall is invisible; it fades in fully by
     *  NEAR_END. */
    private static final double NEAR_START = 4.0;
    private static final double NEAR_END = 12.0;

    private static final int STRIDE = 6; // x, y, z, u, v, a
    /** Shape grid, [ring][segment] — recomputed per shell, emitted once per shell. */
    private static final float[] GRID = new float[(RINGS + 1) * FOOT_POINTS * STRIDE];

    private static final float TWO_PI = (float) (Math.PI * 2.0);

    private StormWallFx() {
    }

    /**
     * Emits the wall's geometry relative to {@code centre}. Does nothing without a full
     * foot contour or when nothing would be visible.
     */
    public static void draw(
            PoseStack poseStack, MultiBufferSource buffers, Vec3 centre,
            float[] foot, double radius, float grow, float fade, double time, Vec3 camera) {
        // foot needs one height per column including the seam column, FOOT_POINTS = 97 values;
        // shorter arrays draw nothing.
        if (foot == null || foot.length < FOOT_POINTS
                || fade <= 0.0f || grow <= 0.0f) {
            return;
        }
        int rgb = AtgConfig.guardianFinalJudgmentWallColour;
        // Colour is read as packed 0xRRGGBB with bits above the low 24 ignored; e.g. 0x4080FF
        // gives about 0.25, 0.5, 1.0.
        float tintR = ((rgb >> 16) & 0xFF) / 255.0f;
        float tintG = ((rgb >> 8) & 0xFF) / 255.0f;
        float tintB = (rgb & 0xFF) / 255.0f;
        double height = AtgConfig.guardianFinalJudgmentWallHeight;
        // A whole tile count of at least 1; e.g. a 50-block wall gives round(2.5) = 3 tiles.
        float vRepeat = (float) Math.max(1.0,
                Math.round(height / V_BLOCKS_PER_TILE));
        // Radius and height grow linearly with grow.
        double radiusNow = radius * (0.58 + 0.42 * grow);
        // At grow 0 the wall is at 58% radius and 35% height; grow 0.5 gives 79% and 67.5%.
        double heightNow = height * (0.35 + 0.65 * grow);

        // A configured alpha of zero also skips the draw.
        float alphaNow = grow * fade * (float) AtgConfig.guardianFinalJudgmentWallAlpha;
        if (alphaNow <= 0.0f) {
            return;
        }

        poseStack.m_85836_();
        // Vertices below are relative to centre; the foot heights are absolute, so fill subtracts
        // centre's y.
        poseStack.m_85837_(centre.f_82479_, centre.f_82480_, centre.f_82481_);
        VertexConsumer consumer = buffers.m_6299_(AtgRenderTypes.STORM_WALL);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // fill and emit must stay paired per shell, because GRID holds one shell at a time and the
        // next fill overwrites it.
        for (int shellIndex = 0; shellIndex < SHELLS.length; shellIndex++) {
            Shell shell = SHELLS[shellIndex];
            fill(shell, foot, centre, camera, radiusNow * shell.scale(),
                    heightNow * shell.heightScale(), alphaNow, vRepeat, time);
            emit(consumer, matrix, tintR, tintG, tintB);
        }

        poseStack.m_85849_();
    }

    /* ------------------------------------------------------------------ */
    /*  Shape                                                              */
    /* ------------------------------------------------------------------ */

    /** Fills one shell's grid: positions raised from the foot contour with flare and wobble,
     *  scrolled texture coordinates, and alpha with top fade and near-camera fade. */
    private static void fill(Shell shell, float[] foot, Vec3 centre, Vec3 camera,
                             double baseRadius, double height, float alpha, float vRepeat, double time) {
        // Noise coordinate seed for this shell, so the shells wobble differently.
        float seed = (float) (shell.scale() * 7.0);
        // Phases are wrapped to one cycle in double before the float cast, keeping precision for
        // large times.
        float spin = (float) ((time * shell.turns()) % 1.0);
        float flow = (float) ((time * shell.flow()) % 1.0);
        // Wrapped at 10π because spun only feeds sine arguments, as spun and spun × 1.6, and
        // both move by whole multiples of 2π at that wrap.
        float spun = (float) ((time * shell.drift()) % (Math.PI * 10.0));

        for (int ring = 0; ring <= RINGS; ring++) {
            float t = ring / (float) RINGS;
            // Cubic flare: the radius widens toward the top.
            double flare = 1.0 + shell.flare() * (t * t * t);
            // Alpha fades toward the top rim.
            float topFade = 1.0f - TOP_FADE * (t * t);
            // Subtracting flow scrolls the texture along the height; vRepeat tiles span foot to
            // top.
            float v = vRepeat * t - flow;
            for (int segment = 0; segment <= SEGMENTS; segment++) {
                // The seam column at segment SEGMENTS repeats the first column's position but
                // carries u = U_REPEAT, so the texture wraps without a jump.
                float ang = TWO_PI * segment / SEGMENTS;
                // Two drifting azimuth harmonics wobble the radius.
                float corrugation = WOBBLE_A * Mth.m_14031_(HARMONIC_A * ang + spun + seed)
                        + WOBBLE_B * Mth.m_14031_(HARMONIC_B * ang
                        - spun * 1.6f + ring * 1.3f + seed * 2.0f);
                // The weights sum to 1, so the wobble adds at most ±noise blocks whatever the
                // radius.
                double r = baseRadius * flare + shell.noise() * corrugation;
                double wx = Math.cos(ang) * r;
                double wz = Math.sin(ang) * r;
                // Each column stands on its foot height, sunk slightly below it.
                float wy = (float) (foot[segment] - centre.f_82480_ - SINK + height * t);
                // Wind: per-shell spin plus a twist that grows with height.
                float u = U_REPEAT * segment / SEGMENTS + spin + shell.twist() * t;

                // Each vertex's alpha is shell alpha × overall alpha × top fade × camera fade.
                float a = shell.alpha() * alpha * topFade
                        * nearFade(camera, centre.f_82479_ + wx, centre.f_82480_ + wy,
                        centre.f_82481_ + wz);
                // Row-major layout: each ring is a row of FOOT_POINTS vertices of STRIDE floats.
                int base = (ring * FOOT_POINTS + segment) * STRIDE;
                GRID[base] = (float) wx;
                GRID[base + 1] = wy;
                GRID[base + 2] = (float) wz;
                GRID[base + 3] = u;
                GRID[base + 4] = v;
                GRID[base + 5] = a;
            }
        }
    }

    /** Emits the filled grid as quads, brightening from the foot to the top. */
    private static void emit(VertexConsumer consumer, Matrix4f matrix,
                             float tintR, float tintG, float tintB) {
        for (int ring = 0; ring < RINGS; ring++) {
            // Brightness is constant per ring band, from 0.72 at the foot band to 0.9825 at the
            // last band (ring 15).
            float brightness = FOOT_BRIGHTNESS + (1.0f - FOOT_BRIGHTNESS) * (ring / (float) RINGS);
            float tR = tintR * brightness;
            float tG = tintG * brightness;
            float tB = tintB * brightness;
            for (int segment = 0; segment < SEGMENTS; segment++) {
                // Corners run along the lower edge, then back along the upper edge, one winding
                // for every quad.
                vertex(consumer, matrix, segment, ring, tR, tG, tB);
                vertex(consumer, matrix, segment + 1, ring, tR, tG, tB);
                vertex(consumer, matrix, segment + 1, ring + 1, tR, tG, tB);
                vertex(consumer, matrix, segment, ring + 1, tR, tG, tB);
            }
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, int segment, int ring,
                               float tR, float tG, float tB) {
        int base = (ring * FOOT_POINTS + segment) * STRIDE;
        consumer.m_252986_(matrix, GRID[base], GRID[base + 1], GRID[base + 2])
                .m_7421_(GRID[base + 3], GRID[base + 4])
                .m_85950_(tR, tG, tB, GRID[base + 5])
                .m_85969_(15728880) // full brightness
                .m_5752_();
    }

    /** Alpha multiplier that dissolves the wall as it nears the camera (see
     *  {@link #NEAR_START}). */
    private static float nearFade(Vec3 camera, double wx, double wy, double wz) {
        double dx = wx - camera.f_82479_;
        double dy = wy - camera.f_82480_;
        double dz = wz - camera.f_82481_;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Example: 8 blocks from the camera gives (8 - 4) / 8 = 0.5; closer than 4 gives 0, beyond
        // 12 gives 1.
        return (float) Mth.m_14008_((distance - NEAR_START) / (NEAR_END - NEAR_START),
                0.0, 1.0);
    }
}
