package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One of Whirl Slash's sweeps: sounds, a light camera shake, damage around the
 * guardian and a ring of sparks. Fired at each {@code WhirlSlashSkill#HIT_TICKS}
 * entry rather than once.
 *
 * Kept out of the skill so the gameplay lives in the boss class and the
 * effects live here, matching the smash's and storm's split.
 */
public final class WhirlSlashStrike {

    private WhirlSlashStrike() {
    }

    public static void sweep(EntityNamelessGuardian guardian, int index) {
        // Only a server level plays the sweep. Other levels return at once.
        if (!(guardian.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Vec3 centre = guardian.m_20182_();
        double radius = AtgConfig.guardianWhirlRadius;

        // Climb the pitch through the flurry so repeated sweeps are told apart.
        float pitch = 0.95f + index * 0.09f;
        EffectKit.sound(level, centre, SoundInit.NAMELESS_GUARDIAN_WHOOSH, 14.0f, pitch);
        EffectKit.sound(level, centre.m_272010_(level.f_46441_, 1.0f), SoundInit.GIANT_AXE_HIT, 9.0f, 1.15f - index * 0.06f);
        // This shake is fixed rather than configured, and kept light because it repeats four
        // times.
        EffectKit.cameraShake(level, centre, 40.0f, 0.07f, 6, 8);

        float damage = (float) AtgConfig.guardianWhirlDamage;
        if (damage > 0) {
            // The damage volume is a cube with half-width radius around the feet, so corners reach
            // about 1.73× radius.
            AABB volume = new AABB(centre, centre).m_82400_(radius);
            for (LivingEntity victim : level.m_45976_(LivingEntity.class, volume)) {
                // Every EntityNamelessGuardian is spared, as is any entity whose m_6084_() is
                // false.
                if (!(victim instanceof EntityNamelessGuardian) && victim.m_6084_()) {
                    GuardianLifesteal.strike(guardian, victim, level.m_269111_().m_269425_(), damage);
                }
            }
        }

        int sparks = 10;
        for (int i = 0; i < sparks; i++) {
            // The jitter is 0 to 0.3 rad and always forward, not centred.
            double angle = Math.PI * 2.0 * i / sparks + level.f_46441_.m_188500_() * 0.3;
            // Sparks sit at 92% of the radius, e.g. 4.6 blocks for a radius of 5, and 1.9 above
            // the feet.
            double x = centre.f_82479_ + Math.cos(angle) * radius * 0.92;
            double z = centre.f_82481_ + Math.sin(angle) * radius * 0.92;
            EffectKit.burst(level, ParticleTypes.f_175830_, x, centre.f_82480_ + 1.9, z, 2, 0.35, 0.12);
        }
    }
}
