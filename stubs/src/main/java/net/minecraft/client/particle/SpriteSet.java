// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.SpriteSet.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.util.RandomSource;

/** A particle's sprites, each known by its name here. */
public interface SpriteSet {
    /** get: the sprite for that point of the particle's life. */
    String m_211394_(int age, int lifetime);

    /** get: a random sprite. */
    String m_213979_(RandomSource random);

    /** A sprite set of the given names, in order. */
    static SpriteSet of(List<String> names) {
        return new SpriteSet() {
            @Override
            public String m_211394_(int age, int lifetime) {
                return names.get(Math.min(names.size() - 1, age * (names.size() - 1) / Math.max(1, lifetime)));
            }

            @Override
            public String m_213979_(RandomSource random) {
                return names.get(random.m_188503_(names.size()));
            }
        };
    }
}
