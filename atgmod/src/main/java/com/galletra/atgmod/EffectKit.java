/*
 * Static wrappers that boss skills call to produce visuals, sound and blasts without repeating
 * setup. Entity, sound and explosion helpers return at once when the level's f_46443_ flag is set,
 * then spawn an entity or delegate to the imported effect classes. Particle helpers act only when
 * the level is a ServerLevel and send particles through it. crimsonEye sends a network message to
 * players within EFFECT_RANGE of the point. No state is kept between calls.
 */
package com.galletra.atgmod;

import com.galletra.atgmod.network.AtgEffectMessage;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.warlock.BloodRainBlast;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonCrack;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonRay;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityElectromagnetic;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityExplode;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntitySurge;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityTelegraph;
import com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils;
import com.eeeab.eeeabsmobs.sever.entity.util.damage.ModDamageSource;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

/**
 * Helpers for boss visual effects. Two layers:
 *  • effect entities (telegraphs, rays, cracks, surges, explosions)
 *  • server particles / camera shake / sound
 * Entity spawns and sounds are skipped on the client side.
 */
public final class EffectKit {
    /** Default visibility radius for network-sent effects. */
    public static final double EFFECT_RANGE = 96.0;

    private EffectKit() {}

    // --- effect entities ----------------------------------------------------

    /** Ground ring warning. */
    public static void telegraph(Level level, Vec3 pos, int duration, int color, float radius) {
        if (level.f_46443_) return;
        EntityTelegraph.spawn(level, pos, duration, color, radius);
    }

    /** Screen shake for everything within {@code radius} of {@code pos}. */
    public static void cameraShake(Level level, Vec3 pos, float radius, float magnitude,
                                   int duration, int fade) {
        if (level.f_46443_) return;
        EntityCameraShake.cameraShake(level, pos, radius, magnitude, duration, fade);
    }

    /** Plays a registered sound in the HOSTILE source. */
    public static void sound(Level level, Vec3 pos, RegistryObject<SoundEvent> event,
                             float volume, float pitch) {
        // get() throws if the sound has not registered yet, so call this overload only after
        // registration. It forwards with SoundSource.HOSTILE.
        sound(level, pos, event.get(), SoundSource.HOSTILE, volume, pitch);
    }

    public static void sound(Level level, Vec3 pos, SoundEvent event, SoundSource source,
                             float volume, float pitch) {
        if (level.f_46443_) return;
        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, event, source, volume, pitch);
    }

    /** Delayed crimson ray at a random point around the target. */
    public static void crimsonRay(Level level, LivingEntity caster, LivingEntity target,
                                  double spread, int attackHeight) {
        if (level.f_46443_) return;
        // minY is 16 below the lower of the two m_20186_ values and maxY is 1 above the higher.
        // For example, 64 and 70 give 48 and 71.
        double minY = Math.min(target.m_20186_(), caster.m_20186_()) - 16.0;
        double maxY = Math.max(target.m_20186_(), caster.m_20186_()) + 1.0;
        // The offset is (r*2-1)*spread, with r drawn from the caster's random source. For example,
        // r = 0.75 and spread 4 give (1.5-1)*4 = 2 blocks from the target on this axis.
        double x = target.m_20185_() + (caster.m_217043_().m_188500_() * 2.0 - 1.0) * spread;
        double z = target.m_20189_() + (caster.m_217043_().m_188500_() * 2.0 - 1.0) * spread;
        // checkSummonEntityPoint takes the random x and z and the vertical window, and returns the
        // point used both by the constructor and by m_146884_.
        Vec3 spawn = ModEntityUtils.checkSummonEntityPoint(caster, x, z, minY, maxY);
        var ray = new EntityCrimsonRay.PreAttack(level, spawn, caster, attackHeight);
        // The position is set again after construction, from the same spawn vector passed to the
        // constructor.
        ray.m_146884_(spawn);
        level.m_7967_(ray);
    }

    /** Spawns a crimson crack at {@code pos}. */
    public static void crimsonCrack(Level level, LivingEntity caster, Vec3 pos) {
        if (level.f_46443_) return;
        EntityCrimsonCrack crack = new EntityCrimsonCrack(level, caster, pos);
        level.m_7967_(crack);
    }

    /** Shoots an electromagnetic ball from {@code pos}. */
    public static void electromagnetic(Level level, LivingEntity caster, Vec3 pos, float size,
                                       int range, int speed, float yawDeg, boolean fire) {
        if (level.f_46443_) return;
        EntityElectromagnetic.shoot(level, caster, pos, size, range, speed,
                yawDeg, fire);
    }

    /** Surge from (x,y,z) toward yRot. */
    public static void surge(Level level, double x, double y, double z, float yRot,
                             int warmup, LivingEntity owner) {
        if (level.f_46443_) return;
        level.m_7967_(new EntitySurge(level, x, y, z, yRot, warmup, owner));
    }

    // --- explosions ---------------------------------------------------------

    /** Armour-bypassing explosion owned by the caster. */
    public static void explode(Level level, LivingEntity caster, Vec3 pos, float radius,
                               float damage) {
        if (level.f_46443_) return;
        // The damage source comes from ModDamageSource.bypassArmor(caster), and caster is also
        // passed separately as the explosion's owner.
        EntityExplode.explode(level, pos, ModDamageSource.bypassArmor(caster), caster,
                radius, damage);
    }

    /** Armour-bypassing blast that spares players. */
    public static void explodeSparingPlayers(Level level, LivingEntity caster, Vec3 pos,
                                             float radius, float damage) {
        if (level.f_46443_) return;
        // This uses the same damage source as explode, but BloodRainBlast takes its arguments in a
        // different order: source and caster come before pos.
        BloodRainBlast.explode(level, ModDamageSource.bypassArmor(caster), caster, pos,
                radius, damage);
    }

    // --- server particles ---------------------------------------------------

    public static void burst(Level level, ParticleOptions type, double x, double y, double z,
                             int count, double spread, double speed) {
        if (level instanceof ServerLevel server) {
            // The middle of the three offset arguments is halved. For example, spread 2.0 passes
            // 2.0, 1.0, 2.0.
            server.m_8767_(type, x, y, z, count, spread, spread * 0.5, spread, speed);
        }
    }

    /** Ground ring of particles at a radius. */
    public static void ring(Level level, ParticleOptions type, double x, double y, double z,
                            int points, double radius, double speed) {
        if (!(level instanceof ServerLevel server)) return;
        for (int i = 0; i < points; i++) {
            // Points are spaced evenly by angle, so 8 points step 45 degrees apart. With 0 points
            // the loop never runs and nothing is sent.
            double angle = Math.PI * 2.0 * i / points;
            double ox = Math.cos(angle) * radius;
            double oz = Math.sin(angle) * radius;
            // Each point sends one particle, with x and z offsets of 0.15 times its position
            // relative to the centre and a fixed 0.05 on y. For example, radius 2 at angle 0 gives
            // 0.3, 0.05, 0.
            server.m_8767_(type, x + ox, y, z + oz, 1, ox * 0.15, 0.05, oz * 0.15, speed);
        }
    }

    /** Edge ring of a circle lying round an arbitrary forward axis (basis built by
     *  cross-product, up-reference flips near vertical), with no centre fill. */
    public static void ringFacing(Level level, ParticleOptions type, Vec3 centre, Vec3 axis,
                                  int points, double radius, double speed) {
        if (!(level instanceof ServerLevel server)) return;
        Vec3 forward = axis.m_82541_();
        // A cross product with a reference nearly parallel to forward would be near zero and
        // normalise badly. So when the absolute y of forward exceeds 0.9, the x axis is used as
        // the reference instead of the y axis.
        Vec3 reference = Math.abs(forward.f_82480_) > 0.9 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = forward.m_82537_(reference).m_82541_();
        // right and up are perpendicular to forward and to each other, so the ring lies in the
        // plane facing the axis.
        Vec3 up = right.m_82537_(forward).m_82541_();
        for (int i = 0; i < points; i++) {
            double angle = 2.0 * Math.PI * i / points;
            // offset = right*cos*radius + up*sin*radius, so at angle 0 the point sits at
            // right*radius from the centre.
            Vec3 offset = right.m_82490_(Math.cos(angle) * radius).m_82549_(up.m_82490_(Math.sin(angle) * radius));
            Vec3 at = centre.m_82549_(offset);
            // Per-particle offsets are 0.1 of the outward offset, so a larger radius gives a wider
            // scatter at each point.
            server.m_8767_(type, at.f_82479_, at.f_82480_, at.f_82481_, 1,
                    offset.f_82479_ * 0.1, offset.f_82480_ * 0.1, offset.f_82481_ * 0.1, speed);
        }
    }

    /** Particles on a random sphere drifting in toward the centre point. */
    public static void converge(Level level, ParticleOptions type, double x, double y,
                                double z, int points, double radius) {
        if (!(level instanceof ServerLevel server)) return;
        for (int i = 0; i < points; i++) {
            // Angle and pitch are both uniform, so more points land near the top and bottom of the
            // sphere than around its middle.
            double angle = Math.random() * Math.PI * 2.0;
            double pitch = Math.random() * Math.PI;
            double ox = radius * Math.sin(pitch) * Math.cos(angle);
            double oy = radius * Math.cos(pitch);
            double oz = radius * Math.sin(pitch) * Math.sin(angle);
            // Offsets are -0.12 times the position relative to the centre, pointing back toward
            // it. For example, a point 2 above the centre gets -0.24 on y, and the speed is fixed
            // at 0.02.
            server.m_8767_(type, x + ox, y + oy, z + oz, 1,
                    -ox * 0.12, -oy * 0.12, -oz * 0.12, 0.02);
        }
    }

    /** Particle spray paired with block-particle drips at half the count. */
    public static void bloodBurst(Level level, double x, double y, double z, int count) {
        if (!(level instanceof ServerLevel server)) return;
        server.m_8767_(ParticleTypes.f_123784_, x, y, z, count, 0.6, 0.9, 0.6, 0.08);
        // The second call uses half the count but at least 1, so a count of 1 still sends one drip
        // and a count of 7 sends 3.
        server.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50330_.m_49966_()),
                x, y, z, Math.max(1, count / 2), 0.6, 0.9, 0.6, 0.12);
    }

    /** Sends the crimson eye effect to players near the point. */
    public static void crimsonEye(Level level, double x, double y, double z) {
        if (!(level instanceof ServerLevel server)) return;
        // The server level, the point, the EFFECT_RANGE radius of 96 and an eye message for the
        // same point are all handed to AtgNetwork.sendNear.
        AtgNetwork.sendNear(server, x, y, z, EFFECT_RANGE,
                AtgEffectMessage.eye(x, y, z));
    }
}
