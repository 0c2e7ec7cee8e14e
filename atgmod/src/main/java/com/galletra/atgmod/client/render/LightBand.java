package com.galletra.atgmod.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * A small cross of light: three coloured quads through one point, one in each axis plane, so it
 * reads as a point of light from every side. Writes position and colour only.
 */
@OnlyIn(Dist.CLIENT)
public final class LightBand {

    private LightBand() {
    }

    /** For culled render types: each quad is written in both windings so its back shows too. */
    public static void cross(Matrix4f matrix, VertexConsumer consumer, double x, double y, double z,
                             float halfSize, float r, float g, float b, float a) {
        planes(matrix, consumer, (float) x, (float) y, (float) z, halfSize, r, g, b, a, true);
    }

    /** For the no-cull render types: one winding per quad is seen from both sides. */
    public static void crossUnculled(Matrix4f matrix, VertexConsumer consumer, double x, double y, double z,
                                     float halfSize, float r, float g, float b, float a) {
        planes(matrix, consumer, (float) x, (float) y, (float) z, halfSize, r, g, b, a, false);
    }

    private static void planes(Matrix4f matrix, VertexConsumer consumer, float x, float y, float z, float h,
                               float r, float g, float b, float a, boolean bothWindings) {
        // XY plane, ZY plane, XZ plane; each quad walks its perimeter.
        float[][] corners = {
                {-h, -h, 0, h, -h, 0, h, h, 0, -h, h, 0},
                {0, -h, -h, 0, -h, h, 0, h, h, 0, h, -h},
                {-h, 0, -h, h, 0, -h, h, 0, h, -h, 0, h}};
        for (float[] quad : corners) {
            for (int i = 0; i < 4; i++) {
                vertex(consumer, matrix, x + quad[i * 3], y + quad[i * 3 + 1], z + quad[i * 3 + 2], r, g, b, a);
            }
            if (bothWindings) {
                for (int i = 3; i >= 0; i--) {
                    vertex(consumer, matrix, x + quad[i * 3], y + quad[i * 3 + 1], z + quad[i * 3 + 2], r, g, b, a);
                }
            }
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z,
                               float r, float g, float b, float a) {
        consumer.m_252986_(matrix, x, y, z).m_85950_(r, g, b, a).m_5752_();
    }
}
