/*
 * Walks 53 evenly spaced samples from the centre outward, placing each at an angle and distance
 * derived from its fraction along the spiral. Alpha comes from a moving band, then dims outward,
 * and faint points are skipped.
 */
package com.galletra.atgmod.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * A spiral of small light crosses winding about two turns outward from a centre, with a
 * bright band travelling along it. Each point is drawn through {@link LightBand#cross}.
 */
@OnlyIn(Dist.CLIENT)
public final class SigilSpiral {

    private SigilSpiral() {
    }

    private static final int SAMPLES = 52;
    private static final double TURNS = 2.15;
    private static final float CROSS = 0.075f;
    private static final float BAND_SPEED = 0.014f;
    private static final float PATTERN_SPIN = 0.012f;

    public static void render(Matrix4f matrix, VertexConsumer consumer, float time,
                              double centreX, double centreY, double centreZ,
                              float radius, float spin, float phase) {
        double patternAngle = time * PATTERN_SPIN * spin;
        float bandPhase = phase + time * BAND_SPEED;
        for (int sample = 0; sample <= SAMPLES; sample++) {
            float along = sample / (float) SAMPLES;
            // The sign of spin sets the winding direction and its size scales the turns;
            // patternAngle slowly rotates the whole pattern over time.
            double theta = patternAngle + spin * along * TURNS * (float) (Math.PI * 2.0);
            // The spiral starts at 0.14 of the radius, so with radius 10 it runs from 1.4 to 10.
            double distance = radius * (0.14 + 0.86 * along);
            double x = centreX + Math.cos(theta) * distance;
            double z = centreZ + Math.sin(theta) * distance;
            float alpha = band(along, bandPhase);
            // Dim the outer turns.
            alpha *= 1.0f - 0.35f * along;
            if (alpha <= 0.02f) {
                continue;
            }
            LightBand.cross(matrix, consumer, x, centreY, z,
                    CROSS, 1.0f, 0.16f, 0.18f, alpha);
        }
    }

    private static float band(float along, float phase) {
        // Java's % keeps the sign of its left operand, so negative offsets are wrapped into [0, 1)
        // next.
        float offset = (along - phase) % 1.0f;
        if (offset < 0.0f) {
            offset += 1.0f;
        }
        // The cosine bell is 0 at offset 0 and 1 at offset 0.5; squaring narrows the band.
        float bell = (Mth.m_14089_(offset * (float) (Math.PI * 2.0) - (float) Math.PI) + 1.0f) * 0.5f;
        return bell * bell;
    }
}
