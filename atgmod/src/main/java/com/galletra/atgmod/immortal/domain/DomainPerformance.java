/*
 * Scripts the DOMAIN cast by animation tick and opens the domain. DomainSkill calls tick with the
 * current animation tick. Tick 14 plays a whoosh at the chest, and tick 24 plays a charge sound
 * with converging particles above the head. Tick 34 calls open, and ticks 37, 42 and 48 send rings
 * out at radii 6, 14 and 24. open plays the impact effects, then spawn creates the EntityAtgDomain
 * and registers it with DomainHold, which starts the hold loop.
 */
package com.galletra.atgmod.immortal.domain;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.entity.EntityAtgDomain;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class DomainPerformance {

    public static final int TWIRL_TICK = 14;

    private static final int RAISE_TICK = 24;

    public static final int STAB_TICK = 34;

    /**
     * Paired by index with WAVE_RADII. The loop reads WAVE_RADII at WAVE_TICKS positions, so both
     * arrays must keep the same length.
     */
    private static final int[] WAVE_TICKS = {37, 42, 48};

    private static final double[] WAVE_RADII = {6.0, 14.0, 24.0};

    private DomainPerformance() {}

    public static void tick(EntityImmortalBoss boss, int tick) {
        if (boss.m_9236_().f_46443_) return;
        if (!AtgConfig.enableDomainExpansion) return;

        // Each cue fires only on an exact tick match. A tick value the caller skips loses its cue,
        // and a repeated tick value repeats it.
        if (tick == TWIRL_TICK) {
            EffectKit.sound(boss.m_9236_(), chest(boss), SoundInit.NAMELESS_GUARDIAN_WHOOSH, 10.0F, 1.45F);
        }
        if (tick == RAISE_TICK) {
            Vec3 part = blades(boss);
            EffectKit.sound(boss.m_9236_(), part, SoundInit.IMMORTAL_ACCUMULATING, 14.0F, 1.1F);
            EffectKit.converge(boss.m_9236_(), ParticleTypes.f_123810_,
                    part.f_82479_, part.f_82480_, part.f_82481_, 40, 4.5);
        }
        if (tick == STAB_TICK) open(boss);
        for (int i = 0; i < WAVE_TICKS.length; i++) {
            if (tick == WAVE_TICKS[i]) {
                EffectKit.ring(boss.m_9236_(), ParticleTypes.f_123745_,
                        boss.m_20185_(), boss.m_20227_(0.12), boss.m_20189_(), 56, WAVE_RADII[i], 0.05);
            }
        }
    }

    public static void open(EntityImmortalBoss boss) {
        Level level = boss.m_9236_();
        Vec3 feet = boss.m_20182_();
        // The impact point lies ahead of the feet by half the width plus one, so a width of 2 puts
        // it 2.0 blocks forward.
        Vec3 forward = Vec3.m_82498_(0.0F, boss.f_20883_);
        Vec3 point = feet.m_82549_(forward.m_82490_(boss.m_20205_() * 0.5 + 1.0));

        EffectKit.sound(level, feet, SoundInit.IMMORTAL_SHAKE_GROUND, 24.0F, 0.45F);
        EffectKit.sound(level, feet, SoundInit.NAMELESS_GUARDIAN_MADNESS, 16.0F, 0.7F);
        EffectKit.sound(level, feet, SoundInit.IMMORTAL_ACCUMULATING_END, 20.0F, 0.9F);

        EffectKit.burst(level, ParticleTypes.f_123745_,
                point.f_82479_, point.f_82480_, point.f_82481_, 180, 2.6, 0.40);
        EffectKit.burst(level, ParticleTypes.f_123810_,
                point.f_82479_, point.f_82480_, point.f_82481_, 90, 3.2, 0.20);
        EffectKit.ring(level, ParticleTypes.f_123746_,
                feet.f_82479_, boss.m_20227_(0.1), feet.f_82481_, 48, 3.0, 0.08);

        EffectKit.cameraShake(level, point, 48.0F, 0.32F, 20, 12);

        spawn(level, boss, feet);
        // Called after spawn, on the opening tick; DomainSkill.m_8037_ repeats the same call every
        // tick.
        boss.m_21573_().m_26573_();
    }

    public static void spawn(Level level, LivingEntity owner, Vec3 centre) {
        // spawn rechecks side and config itself, so a direct call does nothing on the client or
        // with the feature off.
        if (level.f_46443_) return;
        if (!AtgConfig.enableDomainExpansion) return;
        if (!(level instanceof ServerLevel server)) return;

        EntityAtgDomain domain = new EntityAtgDomain(server, owner,
                centre.f_82479_, centre.f_82480_, centre.f_82481_,
                (float) AtgConfig.immortalDomainRadius,
                AtgConfig.immortalDomainDuration,
                server.f_46441_.m_188505_() | 1L);
        server.m_7967_(domain);
        // opened ignores owners that are not EntityImmortalBoss, so such owners get a domain with
        // no hold.
        DomainHold.opened(owner, domain);

        AtgMod.LOGGER.info("[atgmod] domain expansion open at {} {} {} (radius {}, {} ticks, lock at {} health)",
                String.format("%.1f", centre.f_82479_),
                String.format("%.1f", centre.f_82480_),
                String.format("%.1f", centre.f_82481_),
                String.format("%.0f", AtgConfig.immortalDomainRadius),
                AtgConfig.immortalDomainDuration,
                String.format("%.1f", owner.m_21223_()));
    }

    private static Vec3 chest(EntityImmortalBoss boss) {
        Vec3 forward = Vec3.m_82498_(0.0F, boss.f_20883_);
        // The chest point sits 0.6 of the height up and 0.6 of the width forward along f_20883_.
        return boss.m_20182_().m_82520_(0.0, boss.m_20206_() * 0.6, 0.0)
                .m_82549_(forward.m_82490_(boss.m_20205_() * 0.6));
    }

    private static Vec3 blades(EntityImmortalBoss boss) {
        // The blade point sits 1.15 of the height above the feet, so it lies above the top of the
        // boss.
        return boss.m_20182_().m_82520_(0.0, boss.m_20206_() * 1.15, 0.0);
    }
}
