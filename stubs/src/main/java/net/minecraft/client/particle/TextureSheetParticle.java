// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.TextureSheetParticle.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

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

    /** render (SingleQuadParticle's): one quad of quadSize around the particle, in its colour and light. */
    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        Vec3 cam = camera.m_90583_();
        float x = (float) (Mth.m_14139_(partialTick, f_107209_, f_107212_) - cam.f_82479_);
        float y = (float) (Mth.m_14139_(partialTick, f_107210_, f_107213_) - cam.f_82480_);
        float z = (float) (Mth.m_14139_(partialTick, f_107211_, f_107214_) - cam.f_82481_);
        Matrix4f identity = new Matrix4f();
        for (int corner = 0; corner < 4; corner++) {
            float dx = (corner == 0 || corner == 1 ? -1 : 1) * f_107663_;
            float dy = (corner == 1 || corner == 2 ? 1 : -1) * f_107663_;
            consumer.m_252986_(identity, x + dx, y + dy, z).m_7421_(dx > 0 ? 1 : 0, dy > 0 ? 0 : 1)
                    .m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(m_6355_(partialTick)).m_5752_();
        }
    }

    /** setSpriteFromAge */
    public void m_108339_(SpriteSet sprites) {
        f_108321_ = sprites.m_211394_(f_107224_, f_107225_);
    }
}
