/*
 * Defines a short spark particle and its provider. The constructor takes the velocity, doubles the
 * inherited size, and draws a lifetime, tint and quarter-turn roll. Each tick re-picks the sprite
 * from the age and moves by the velocity, which this tick method never damps, until the age
 * reaches the lifetime. The Factory packs the spawn motion into a Vec3.
 */
package com.galletra.atgmod.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Short-lived blood-red sparks that step through their sprite set by age.
 */
@OnlyIn(Dist.CLIENT)
public class ParticleBloodSpark extends TextureSheetParticle {

    private final SpriteSet sprite;

    protected ParticleBloodSpark(SpriteSet sprite, ClientLevel level, double x, double y, double z, Vec3 velocity) {
        super(level, x, y, z, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        this.sprite = sprite;
        this.f_107219_ = false;
        // The velocity is written again after the superclass constructor, so the spark starts with
        // exactly the given components whatever that constructor does with them.
        this.f_107215_ = velocity.f_82479_;
        this.f_107216_ = velocity.f_82480_;
        this.f_107217_ = velocity.f_82481_;
        this.f_107663_ *= 2f;
        this.f_107225_ = 5 + level.f_46441_.m_188503_(3);
        float hot = this.f_107223_.m_188501_();
        // With hot at 0.5 the color is 0.92, 0.15, 0.12: red stays high while green and blue rise
        // together.
        this.m_107253_(0.92f, 0.07f + hot * 0.16f, 0.09f + hot * 0.06f);
        m_108339_(sprite);
        // There are four possible rolls, each a multiple of a quarter turn: 0, π/2, π or 3π/2.
        this.f_107231_ = this.f_107204_ = (float) (this.f_107223_.m_188503_(4) * (Math.PI / 2));
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // Removed on the tick the age reaches its lifetime. Until then, the sprite is chosen again
        // each tick from the current age, and the spark moves by its velocity.
        if (this.f_107224_ >= this.f_107225_) {
            m_107274_();
        } else {
            this.m_108339_(sprite);
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        }
        // The age is incremented after the check, even on the removal tick, so a lifetime of 5
        // gives moving ticks at ages 0 through 4 and removal at 5.
        ++this.f_107224_;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    protected int m_6355_(float partialTicks) {
        return 240;
    }

    @OnlyIn(Dist.CLIENT)
    public static final class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public Factory(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Nullable
        public TextureSheetParticle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new ParticleBloodSpark(this.sprite, level, x, y, z, new Vec3(dx, dy, dz));
        }
    }
}
