// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.TextureSheetParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** A particle drawn as one quad with a sprite from a sprite set (a sprite is its name here). */
public abstract class TextureSheetParticle extends Particle {
    /** quadSize (declared on SingleQuadParticle in vanilla) */
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    /** sprite */
    protected String f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
    }

    /** pickSprite: a random sprite of the set. */
    public void m_108335_(SpriteSet sprites) {
        f_108321_ = sprites.m_213979_(f_107223_);
    }

    /** setSpriteFromAge */
    public void m_108339_(SpriteSet sprites) {
        f_108321_ = sprites.m_211394_(f_107224_, f_107225_);
    }
}
