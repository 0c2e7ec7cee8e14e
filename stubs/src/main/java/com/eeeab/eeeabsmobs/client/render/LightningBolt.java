// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.render.LightningBolt.
package com.eeeab.eeeabsmobs.client.render;

import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;

/** An electric arc from start to end: count strands of segments pieces, living lifespan ticks. */
public record LightningBolt(Vec3 start, Vec3 end, int segments, int count, int lifespan, float size,
                            float parallelNoise, float spreadFactor, FadeFunction fadeFunction, Vector4f color) {

    /** How a bolt fades over its life: here only the share of its life spent fading. */
    public record FadeFunction(float fade) {
        public static FadeFunction fade(float fade) {
            return new FadeFunction(fade);
        }
    }

    public static class LightningBoltBuilder {
        private int segments = 8;
        private int count = 1;
        private int lifespan = 30;
        private float size = 0.1F;
        private float parallelNoise = 0.1F;
        private float spreadFactor = 0.1F;
        private FadeFunction fadeFunction = FadeFunction.fade(0.5F);
        private Vector4f color = new Vector4f(1.0F, 1.0F, 1.0F, 1.0F);

        public LightningBoltBuilder segments(int segments) {
            this.segments = segments;
            return this;
        }

        public LightningBoltBuilder count(int count) {
            this.count = count;
            return this;
        }

        public LightningBoltBuilder lifespan(int lifespan) {
            this.lifespan = lifespan;
            return this;
        }

        public LightningBoltBuilder size(float size) {
            this.size = size;
            return this;
        }

        public LightningBoltBuilder parallelNoise(float parallelNoise) {
            this.parallelNoise = parallelNoise;
            return this;
        }

        public LightningBoltBuilder spreadFactor(float spreadFactor) {
            this.spreadFactor = spreadFactor;
            return this;
        }

        public LightningBoltBuilder fadeFunction(FadeFunction fadeFunction) {
            this.fadeFunction = fadeFunction;
            return this;
        }

        public LightningBoltBuilder color(Vector4f color) {
            this.color = color;
            return this;
        }

        /** The random would shape the arc's noise; arcs are straight here. */
        public LightningBolt build(Vec3 start, Vec3 end, RandomSource random) {
            return new LightningBolt(start, end, segments, count, lifespan, size, parallelNoise, spreadFactor, fadeFunction, color);
        }
    }
}
