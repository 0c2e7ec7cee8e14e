package com.galletra.atgmod.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Produces a longitude/latitude sphere mesh and renders it into a
 * {@link net.minecraft.client.renderer.MultiBufferSource} consumer as
 * position-colour quads.
 */
@OnlyIn(Dist.CLIENT)
final class SphereMesh {

    private SphereMesh() {}

    /**
     * Draws a sphere of the given radius into {@code consumer} using
     * {@code matrix} as the current transform.
     *
     * @param consumer    position-colour vertex consumer
     * @param matrix      current pose matrix
     * @param radius      sphere radius in model space
     * @param meridians   longitude divisions (higher → smoother)
     * @param parallels   latitude divisions (higher → smoother)
     * @param r           red tint
     * @param g           green tint
     * @param b           blue tint
     * @param a           base alpha (multiplied by pole-fade)
     * @param poleFade    0 = uniform alpha; 1 = full pole fade (transparent at poles)
     */
    static void render(
            VertexConsumer consumer, Matrix4f matrix,
            float radius,
            int meridians, int parallels,
            float r, float g, float b, float a,
            float poleFade) {

        // Zero or negative parallels or meridians draw nothing, as the loops never run.
        for (int lat = 0; lat < parallels; lat++) {
            // phi runs from 0 to π across the bands, one row of quads per band.
            float phi0 = (float) Math.PI * lat       / parallels;
            float phi1 = (float) Math.PI * (lat + 1) / parallels;

            for (int lon = 0; lon < meridians; lon++) {
                // The last column ends at 2π, closing the ring onto the first column.
                float theta0 = (float) (Math.PI * 2.0) * lon       / meridians;
                float theta1 = (float) (Math.PI * 2.0) * (lon + 1) / meridians;

                // Compute per-quad alpha fade from pole → equator.
                float fadeAlpha = a;
                if (poleFade > 0.0f) {
                    float midY = Mth.m_14031_((phi0 + phi1) * 0.5f); // 0 at poles, 1 at equator
                    // Linear blend; e.g. poleFade 1 and midY 0.5 halve the alpha, while poleFade 0
                    // leaves it unchanged.
                    fadeAlpha *= 1f - poleFade + poleFade * midY;
                }
                // Near-invisible quads are dropped, so a full pole fade can leave the polar caps
                // open.
                if (fadeAlpha <= 0.003f) continue;

                // Four corners: two top (phi0) and two bottom (phi1).
                vertex(consumer, matrix, radius, phi0, theta0, r, g, b, fadeAlpha);
                vertex(consumer, matrix, radius, phi0, theta1, r, g, b, fadeAlpha);
                vertex(consumer, matrix, radius, phi1, theta1, r, g, b, fadeAlpha);
                vertex(consumer, matrix, radius, phi1, theta0, r, g, b, fadeAlpha);
            }
        }
    }

    /**
     * Writes position and colour only, matching the position-colour quads of render.
     */
    private static void vertex(
            VertexConsumer consumer, Matrix4f matrix,
            float radius, float phi, float theta,
            float r, float g, float b, float a) {
        float sinPhi = Mth.m_14031_(phi);
        float x = radius * sinPhi * Mth.m_14089_(theta);
        float y = radius * Mth.m_14089_(phi);
        float z = radius * sinPhi * Mth.m_14031_(theta);
        consumer.m_252986_(matrix, x, y, z)
                .m_85950_(r, g, b, a)
                .m_5752_();
    }
}
