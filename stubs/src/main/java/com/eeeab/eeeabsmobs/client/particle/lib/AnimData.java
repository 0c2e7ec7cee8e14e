// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.particle.lib.AnimData.
package com.eeeab.eeeabsmobs.client.particle.lib;

/** A value that changes over a particle's life. */
public interface AnimData {
    /** Values at times given as shares (0 to 1) of the particle's life. */
    record KeyTrack(float[] values, float[] times) implements AnimData {
        public static KeyTrack startAndEnd(float start, float end) {
            return new KeyTrack(new float[]{start, end}, new float[]{0.0F, 1.0F});
        }
    }

    /** Swings between min and max once per period (ticks). */
    record Oscillator(float min, float max, float period) implements AnimData {
    }

    static AnimData oscillate(float min, float max, float period) {
        return new Oscillator(min, max, period);
    }
}
