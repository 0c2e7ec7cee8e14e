/*
 * Plays the World Slash as a fixed timeline keyed by the animation tick that WorldSlashSkill
 * passes in. tick() does nothing when f_46443_ is set or the config flag is off. Otherwise it
 * plays single sounds at ticks 6, 22 and 35, a large converge at 22, and small converges every 6
 * ticks strictly between 6 and 40. At tick 40 release() places an EntityAtgWorldSlash ahead of the
 * boss, with sounds, bursts and a camera shake.
 */
package com.galletra.atgmod.immortal.ultimate;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.entity.EntityAtgWorldSlash;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The performance of the World Slash — gather energy, then release.
 */
public final class WorldSlashPerformance {
    /**
     * Only static methods, so there are no instances.
     */
    private WorldSlashPerformance() {}

    // ---- tuning ----
    private static final int CROSS_TICK = 6;        // the first accumulating sound
    private static final int GATHER_TICK = 22;      // the gather sound and the large converge

    /** The whoosh just before release. */
    private static final int OPEN_TICK = 35;
    /**
     * release runs only when tick equals this exactly, so a skipped tick 40 means no wave for that
     * cast.
     */
    public static final int RELEASE_TICK = 40;

    /**
     * With the bounds in tick(), small converges land on ticks 12, 18, 24, 30 and 36. Tick 6 is
     * excluded by the strict greater-than, and 42 is past release.
     */
    private static final int GATHER_EVERY = 6;

    public static void tick(EntityImmortalBoss boss, int tick) {
        if (boss.m_9236_().f_46443_) return;
        // The flag is read on every tick, so turning it off mid-animation drops the remaining
        // effects and the release too.
        if (!AtgConfig.enableWorldSlash) return;

        if (tick == CROSS_TICK) {
            EffectKit.sound(boss.m_9236_(), boss.m_20182_(), SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, 8f, 1.25f);
        }

        if (tick == GATHER_TICK) {
            Vec3 c = chest(boss);
            EffectKit.sound(boss.m_9236_(), c, SoundInit.IMMORTAL_ACCUMULATING, 12f, 1.0f);
            EffectKit.converge(boss.m_9236_(), ParticleTypes.f_123745_, c.f_82479_, c.f_82480_, c.f_82481_, 70, 5.0);
        }

        // Keep drawing it until the blade lets go.
        if (tick > CROSS_TICK && tick < RELEASE_TICK && tick % GATHER_EVERY == 0) {
            Vec3 c = chest(boss);
            EffectKit.converge(boss.m_9236_(), ParticleTypes.f_123810_, c.f_82479_, c.f_82480_, c.f_82481_, 12, 3.5);
        }

        if (tick == OPEN_TICK) {
            EffectKit.sound(boss.m_9236_(), chest(boss), SoundInit.NAMELESS_GUARDIAN_WHOOSH, 16f, 0.85f);
        }

        if (tick == RELEASE_TICK) {
            release(boss);
        }
    }

    /** The moment the blade falls and the entity fires. */
    public static void release(EntityImmortalBoss boss) {
        Level level = boss.m_9236_();
        // Uses the boss's f_20883_ yaw. The same yaw is handed to the spawned entity, so the wave
        // heads the way the effects were placed.
        Vec3 look = Vec3.m_82498_(0, boss.f_20883_);
        // The point is 0.55 of the height up and half the width plus 1.0 forward. For example,
        // width 2.0 puts it 2.0 blocks ahead.
        Vec3 at = boss.m_20182_().m_82520_(0, boss.m_20206_() * 0.55, 0).m_82549_(look.m_82490_(boss.m_20205_() * 0.5 + 1.0));

        EffectKit.sound(level, at, SoundInit.NAMELESS_GUARDIAN_WHOOSH, 24f, 0.55f);
        EffectKit.sound(level, at, SoundInit.IMMORTAL_ACCUMULATING_END, 24f, 0.7f);
        EffectKit.sound(level, at, SoundInit.IMMORTAL_SHAKE_GROUND, 24f, 0.5f);

        EffectKit.burst(level, ParticleTypes.f_123745_, at.f_82479_, at.f_82480_, at.f_82481_, 160, 2.4, 0.3);
        EffectKit.burst(level, ParticleTypes.f_123810_, at.f_82479_, at.f_82480_, at.f_82481_, 90, 3.0, 0.15);
        EffectKit.cameraShake(level, at, 64f, 0.7f, 24, 14);

        level.m_7967_(new EntityAtgWorldSlash(level, boss, at.f_82479_, at.f_82480_, at.f_82481_, boss.f_20883_));

        // Stop moving once the wave is out.
        boss.m_21573_().m_26573_();
    }

    /**
     * Chest point for the gather effects: 0.65 of the height up and 0.7 of the width forward. For
     * example, width 2.0 gives 1.4 blocks ahead.
     */
    private static Vec3 chest(EntityImmortalBoss boss) {
        Vec3 look = Vec3.m_82498_(0, boss.f_20883_);
        return boss.m_20182_().m_82520_(0, boss.m_20206_() * 0.65, 0).m_82549_(look.m_82490_(boss.m_20205_() * 0.7));
    }
}
