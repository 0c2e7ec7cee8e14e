/*
 * Defines a rising particle and its provider. The constructor draws lifetime, base size, sway
 * phase, buoyancy, tint and roll from the level's random source. Each tick adds a sine sway and
 * the buoyancy to the motion, moves, and scales all three components by the drag factor. It then
 * recomputes size and alpha from the fraction of life used. The Factory only forwards its sprite
 * set and the spawn arguments.
 */
package com.galletra.atgmod.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Drifting blood-flames: single textured billboards that rise, sway and thin out
 * as they die.
 */
@OnlyIn(Dist.CLIENT)
public class ParticleBloodFlame extends TextureSheetParticle {

    private final SpriteSet sprite;
    private final float baseSize;
    private final float swayPhase;
    private final float buoyancy;

    protected ParticleBloodFlame(SpriteSet sprite, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, 0, 0, 0);
        this.sprite = sprite;
        this.f_107219_ = false;
        this.f_107226_ = -0.028f; // embers need negative gravity
        this.f_172258_ = 0.93f; // drag
        this.f_107225_ = 16 + level.f_46441_.m_188503_(14);
        this.baseSize = 0.26f + level.f_46441_.m_188501_() * 0.2f;
        this.f_107663_ = this.baseSize;
        this.swayPhase = level.f_46441_.m_188501_() * ((float) Math.PI * 2f);
        this.buoyancy = 0.010f + level.f_46441_.m_188501_() * 0.016f;
        this.f_107215_ = dx;
        // Downward spawn motion is clamped to zero, so a dy of -0.1 starts the flame at rest
        // vertically, while dx and dz are kept as given.
        this.f_107216_ = Math.max(0d, dy);
        this.f_107217_ = dz;
        // random tint: full red, with green and blue raised together
        float hot = level.f_46441_.m_188501_();
        // With hot at 0.5 the color is 1, 0.45, 0.36.
        m_107253_(1f, 0.30f + hot * 0.30f, 0.24f + hot * 0.24f);
        this.f_107231_ = this.f_107204_ = (level.f_46441_.m_188501_() - 0.5f) * 0.7f;
        m_108335_(sprite);
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The check compares the age before its increment, so life below runs from 1 over the
        // lifetime up to exactly 1 on the last live tick.
        if (this.f_107224_++ >= this.f_107225_) {
            m_107274_();
            return;
        }
        float life = (float) this.f_107224_ / (float) this.f_107225_;
        // horizontal sway that grows as the ember ages
        float sway = Mth.m_14031_(this.f_107224_ * 0.42f + this.swayPhase) * 0.016f * (0.3f + life);
        // At life 0 the sway amplitude is 0.016 times 0.3, about 0.005, and at life 1 about 0.021.
        // The z push is 0.7 of the x push.
        this.f_107215_ += sway;
        this.f_107217_ += sway * 0.7f;
        this.f_107216_ += this.buoyancy;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
        // shrinks with age and fades out over the last part of its life
        this.f_107663_ = this.baseSize * (1.15f - 0.55f * life);
        // Alpha stays 1 until life 0.65, then falls linearly: 0.5 at life 0.825 and 0 at life 1.
        this.m_107271_(life < 0.65f ? 1f : 1f - ((life - 0.65f) / 0.35f));
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTicks) {
        return 15728880; // an ember is fire: it carries its own light
    }

    @OnlyIn(Dist.CLIENT)
    public static final class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public Factory(SpriteSet sprite) {
            this.sprite = sprite;
        }

        @Override
        @Nullable
        public TextureSheetParticle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new ParticleBloodFlame(this.sprite, level, x, y, z, dx, dy, dz);
        }
    }
}
