/*
 * Places eight sigil discs of radius 7 inside a circular domain and tests whether a point lies on
 * one. The layout takes every angle, distance and look value from one random source built from the
 * seed.
 */
package com.galletra.atgmod.warlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;

public final class SigilLayout {

    public static final int COUNT       = 8;
    public static final float SIGIL_RADIUS = 7.0f;

    private SigilLayout() {
    }

    public record Sigil(double x, double z, int variant, float rotation, float spin) {
    }

    public static List<Sigil> layout(final long seed, final double centreX, final double centreZ, final double domainRadius) {
        final RandomSource random = RandomSource.m_216335_(seed);
        final List<Sigil> sigils = new ArrayList<>(COUNT);
        // Spread keeps each whole sigil one block inside the domain edge: a domain radius of 20
        // gives 20 - 7 - 1 = 12, while any radius of 9 or less falls to the floor of 1.
        final double spread = Math.max(1.0, domainRadius - SIGIL_RADIUS - 1.0);
        for (int i = 0; i < COUNT; i++) {
            // Each sigil starts from its own 45-degree slot, and a seeded jitter is added, so the
            // eight stay spread around the circle.
            final double angle = 2.0 * Math.PI * i / COUNT + (random.m_188500_() - 0.5) * 0.55;
            // square root keeps the sigils evenly spread over the disc area
            final double distance = Math.sqrt(random.m_188500_()) * spread;
            final double x = centreX + Math.cos(angle) * distance;
            final double z = centreZ + Math.sin(angle) * distance;
            sigils.add(new Sigil(x, z, random.m_188503_(3), random.m_188501_() * 360.0f,
                    random.m_188499_() ? 1.0f : -1.0f));
        }
        return sigils;
    }

    public static boolean covers(final Sigil sigil, final double x, final double z) {
        final double dx = x - sigil.x();
        final double dz = z - sigil.z();
        // Squared distances avoid a square root, and a point exactly 7 away still counts as
        // covered.
        return dx * dx + dz * dz <= SIGIL_RADIUS * SIGIL_RADIUS;
    }
}
