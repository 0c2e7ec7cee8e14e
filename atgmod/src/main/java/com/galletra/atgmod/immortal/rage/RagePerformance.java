/*
 * Plays the boss's rage transform as a timeline keyed on the animation tick, running only on the
 * server. `tick` is called once per animation tick and matches exact tick numbers. It draws four
 * converging particle pulses during the charge, then opens Berserk at the burst tick. The burst is
 * followed by sound, camera shake, a spark shockwave and a radial shove, and two spark-free echo
 * shockwaves come later. No state is kept between calls, so every cue depends on `tick` seeing
 * each tick value exactly once.
 */
package com.galletra.atgmod.immortal.rage;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.immortal.ImmortalBerserk;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.network.AtgShockwaveMessage;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The skill's power moment: charge → Berserk breakpoint → shockwaves. */
public final class RagePerformance {

    /**
     * Tick on which Berserk opens and the main shockwave fires, after the last charge tick and
     * before the echoes at 40 and 50.
     */
    public static final int BURST_TICK = 30;
    private static final int CHARGE_FIRST_TICK = 10;
    private static final int CHARGE_LAST_TICK = 26;
    /**
     * Within ticks 10 to 26, only multiples of 4 fire a charge pulse, so pulses land on ticks 12,
     * 16, 20 and 24.
     */
    private static final int CHARGE_EVERY = 4;

    /** Echo shockwaves after the burst, sent without sparks. */
    private static final int[] ECHO_TICKS = {40, 50};

    private RagePerformance() {
    }

    public static void tick(EntityImmortalBoss boss, int animTick) {
        // Effects and state changes happen only on the server side; a client-side call does
        // nothing.
        if (boss.m_9236_().f_46443_) return;
        if (animTick >= CHARGE_FIRST_TICK && animTick <= CHARGE_LAST_TICK
                && animTick % CHARGE_EVERY == 0) {
            // Maps the tick onto 0..1 across the 16-tick window, so the pulses get t = 0.125,
            // 0.375, 0.625 and 0.875, and charge radii of 3.75, 3.25, 2.75 and 2.25.
            double t = (animTick - CHARGE_FIRST_TICK)
                    / (double) (CHARGE_LAST_TICK - CHARGE_FIRST_TICK);
            charge(boss, t);
        }

        if (animTick == BURST_TICK) burst(boss);
        // Each echo tick matches at most once per animation, so each echo wave is sent once.
        for (int tick : ECHO_TICKS) {
            if (animTick == tick) echoWave(boss);
        }
    }

    private static void charge(EntityImmortalBoss boss, double t) {
        double radius = 4.0 - t * 2.0;  // particles gather in, radius closes as the charge progresses
        EffectKit.converge(boss.m_9236_(), ParticleTypes.f_123745_,
                boss.m_20185_(), boss.m_20227_(boss.m_20206_() * 0.5), boss.m_20189_(), 6, radius);
    }

    private static void burst(EntityImmortalBoss boss) {
        // Berserk opens before the sounds, shake and shove run.
        ImmortalBerserk.open(boss);

        Level level = boss.m_9236_();
        Vec3 pos = boss.m_20182_();
        double radius = AtgConfig.immortalBerserkShockwaveRadius;
        EffectKit.sound(level, pos, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 0.95F);
        EffectKit.sound(level, pos, SoundInit.NAMELESS_GUARDIAN_MADNESS, 1.5F, 0.92F);
        EffectKit.cameraShake(level, pos, 20.0F, 0.125F, 20, 20);
        shockwave(boss, true);
        shove(boss, radius);
    }

    private static void echoWave(EntityImmortalBoss boss) {
        shockwave(boss, false);
    }

    private static void shockwave(EntityImmortalBoss boss, boolean burst) {
        // The pattern cast both skips non-server levels and supplies the `ServerLevel` that
        // `sendNear` needs.
        if (!(boss.m_9236_() instanceof ServerLevel server)) return;
        // Packet goes to receivers within 96 blocks of the boss's position; the `burst` flag is
        // false for echoes, which carry no sparks.
        AtgNetwork.sendNear(server, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), 96.0,
                new AtgShockwaveMessage(boss.m_20185_(), boss.m_20186_(), boss.m_20189_(),
                        boss.m_19879_(), burst));
    }

    /** The ring shove: full force at the boss's footprint, falling off with distance. */
    private static void shove(EntityImmortalBoss boss, double radius) {
        // Gathers living entities in the boss's bounding box grown by the configured radius,
        // leaving out the boss itself, dead entities and the boss's allies.
        List<LivingEntity> close = boss.m_9236_().m_6443_(LivingEntity.class,
                boss.m_20191_().m_82400_(radius),
                e -> e != boss && e.m_6084_() && !e.m_7307_(boss));

        double base = AtgConfig.immortalBerserkKnockback;
        for (LivingEntity victim : close) {
            // Creative-mode players are not pushed.
            if (victim instanceof Player p && p.m_7500_()) continue;
            double dx = victim.m_20185_() - boss.m_20185_();
            double dz = victim.m_20189_() - boss.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            // A victim standing on the boss's centre has no horizontal direction, and dividing by
            // a near-zero distance would blow up the push vector.
            if (dist < 1.0E-3) continue;

            // Distance is measured from the edge of the boss's width and floored at 0.5, then
            // capped at 1. With width 2 and dist 5 the factor is 1/3. Anyone within width + 1 gets
            // full force.
            double falloff = Math.min(1.0, 1.0 / Math.max(dist - boss.m_20205_(), 0.5));
            // The direction passed is boss-minus-victim, which knockback turns into a push outward
            // from the boss.
            victim.m_147240_(base * falloff, -dx / dist, -dz / dist);
            // Marks the victim so the new velocity is synced to clients.
            victim.f_19864_ = true;
        }
    }
}
