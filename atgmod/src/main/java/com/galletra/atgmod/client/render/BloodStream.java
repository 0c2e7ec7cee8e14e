package com.galletra.atgmod.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * One blood jet: a window sliding along a fixed quadratic Bézier, drawn as a row of light crosses
 * whose alpha fades out toward both ends of the window.
 */
@OnlyIn(Dist.CLIENT)
public final class BloodStream {

    /** Size of each cross drawn along the curve. */
    private static final float CROSS = 0.085F;
    /**
     * The loop runs 0 to SAMPLES inclusive, so SAMPLES + 1 crosses per pass. The two end crosses
     * get zero alpha and are skipped.
     */
    private static final int SAMPLES = 32;
    /**
     * Length of the visible window in curve parameter. At headT 0.5 the tail sits at 0.08. Until
     * headT passes 0.42 the tail stays pinned at the start of the curve.
     */
    private static final float WINDOW = 0.42F;

    private final Vec3 from;
    private final Vec3 control;
    private final Vec3 to;
    private final int durationTicks;

    private final float red;
    private final float green;
    private final float blue;

    private float elapsed;

    public BloodStream(Vec3 from, Vec3 control, Vec3 to, int durationTicks, float red, float green, float blue) {
        this.from = from;
        this.control = control;
        this.to = to;
        // Floored at 1 so age / durationTicks in render never divides by zero.
        this.durationTicks = Math.max(1, durationTicks);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Steps the flight forward, reporting whether the jet is still streaming. */
    public boolean tick() {
        this.elapsed += 1F;
        return this.elapsed < this.durationTicks;
    }

    /** Draws the visible stretch of the curve between the tail and the head. */
    public void render(Matrix4f pose, VertexConsumer buffer, float partialTick) {
        float age = this.elapsed + partialTick;
        float headT = Mth.m_14036_(age / this.durationTicks, 0.0F, 1.0F);
        float tailT = Math.max(0.0F, headT - WINDOW);

        float range = headT - tailT;
        // On the first frame headT is 0, so the window is empty and nothing is drawn.
        if (range < 0.0001F) {
            return;
        }

        for (int i = 0; i <= SAMPLES; i++) {
            float u = i / (float) SAMPLES;

            /*
             * Sample the curve between tail and head, and let a cosine bump set the alpha:
             * zero at both ends of the window and full in its middle.
             */
            float t = Mth.m_14179_(u, tailT, headT);
            float squeeze = (1.0F + Mth.m_14089_(u * 2.0F * (float) Math.PI - (float) Math.PI)) * 0.5F;

            // Only the samples at u 0 and u 1 land here, where the cosine is -1 and the alpha is
            // zero.
            if (squeeze <= 0.01F) {
                continue;
            }

            Vec3 point = pointOnCurve(t);
            LightBand.cross(pose, buffer, point.f_82479_, point.f_82480_, point.f_82481_, CROSS, this.red, this.green,
                    this.blue, squeeze);
        }
    }

    private Vec3 pointOnCurve(float t) {
        float oneMinusT = 1.0F - t;
        // Quadratic Bézier: t 0 gives from, t 1 gives to. Control bends the arc but is not passed
        // through.
        return this.from.m_82490_(oneMinusT * oneMinusT)
                .m_82549_(this.control.m_82490_(2.0F * oneMinusT * t))
                .m_82549_(this.to.m_82490_(t * t));
    }
}
