// Stand-in for Minecraft 1.20.1's net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

/** A random source on a seeded java.util.Random. */
public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    /** create(): a fresh source with a random seed. */
    public static RandomSource m_216327_() {
        return new RandomSource(new Random().nextLong());
    }

    /** create(long) */
    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }

    /** nextBoolean */
    public boolean m_188499_() { return random.nextBoolean(); }

    /** nextDouble */
    public double m_188500_() { return random.nextDouble(); }

    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }

    /** nextInt(bound) */
    public int m_188503_(int bound) { return random.nextInt(bound); }

    /** nextLong */
    public long m_188505_() { return random.nextLong(); }

    /** nextGaussian */
    public double m_188583_() { return random.nextGaussian(); }
}
