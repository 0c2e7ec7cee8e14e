package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.network.AtgThunderStormMessage;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The world side of {@link ThunderStormSkill}'s Thunder Storm: the warning,
 * each bolt's sounds, shake and arcs, and the damage scored down the storm's
 * column. Kept out of the skill so the skill reads as the fight plan and this
 * file reads as the effects.
 */
public final class ThunderStormStrike {

    /**
     * A full turn in radians, split evenly among the arc ends.
     */
    private static final double TAU = Math.PI * 2.0;

    /** Vertical band searched for ground around a point's height. */
    private static final double GROUND_SEARCH_UP = 3.0;
    /**
     * Ground is looked for from 4 below to 3 above the point's height.
     */
    private static final double GROUND_SEARCH_DOWN = 4.0;

    private ThunderStormStrike() {
    }

    /**
     * Root the storm: play the warning sounds and tell clients in range to show
     * the charge-up.
     */
    public static void warning(EntityNamelessGuardian guardian, ServerLevel level, Vec3 centre, int chargeTicks) {
        EffectKit.sound(level, centre, SoundInit.MAGIC_MATRIX_OPEN, 16.0f, 0.8f);
        EffectKit.sound(level, centre, SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, 16.0f, 0.7f);
        // Clients within 96 blocks of the centre get the warning and its charge length.
        AtgNetwork.sendNear(
                level,
                centre.f_82479_,
                centre.f_82480_,
                centre.f_82481_,
                96.0,
                AtgThunderStormMessage.warning(guardian.m_19879_(), centre.f_82479_, centre.f_82480_, centre.f_82481_, chargeTicks));
    }

    /** Hurl one bolt: sounds, camera shake, and the arc endpoints sent to nearby clients. */
    public static void bolt(EntityNamelessGuardian guardian, ServerLevel level, Vec3 centre, int index) {
        // Vary the pitch from bolt to bolt so the volley reads as staggered.
        float pitch = 1.0f + (index % 3) * 0.12f;
        EffectKit.sound(level, centre, SoundInit.DOOMBOLTAXE_THUNDER, 24.0f, pitch);
        // The low layer alternates 0.55 and 0.65 pitch, while the thunder cycles 1.0, 1.12 and
        // 1.24.
        EffectKit.sound(level, centre, SoundInit.IMMORTAL_SUBSONIC, 18.0f, 0.55f + (index % 2) * 0.1f);
        EffectKit.cameraShake(
                level,
                centre,
                (float) AtgConfig.guardianThunderStormShakeRadius,
                (float) AtgConfig.guardianThunderStormShakeMagnitude,
                AtgConfig.guardianThunderStormShakeDuration,
                AtgConfig.guardianThunderStormShakeFade);

        // These arcs only go to clients. Storm damage comes solely from damage().
        float[] arcs = arcs(guardian, level, centre);

        AtgNetwork.sendNear(
                level,
                centre.f_82479_,
                centre.f_82480_,
                centre.f_82481_,
                96.0,
                AtgThunderStormMessage.bolt(guardian.m_19879_(), centre.f_82479_, centre.f_82480_, centre.f_82481_, arcs));
    }

    /**
     * Score the storm's column: every living entity in it except guardians is
     * struck. Cheap enough to run every few ticks for the life of the column.
     */
    public static void damage(EntityNamelessGuardian guardian, ServerLevel level, Vec3 centre) {
        float damage = (float) AtgConfig.guardianThunderStormDamage;
        // Zero or negative damage turns column scoring off.
        if (damage <= 0) {
            return;
        }
        double radius = AtgConfig.guardianThunderStormDamageRadius;
        // The column runs from 1 below the centre up to altitude above it. Centre y 64 with
        // altitude 20 spans 63 to 84.
        double top = centre.f_82480_ + AtgConfig.guardianThunderStormAltitude;
        // Horizontally it is a square with half-width radius, not a circle.
        AABB column = new AABB(centre.f_82479_ - radius, centre.f_82480_ - 1.0, centre.f_82481_ - radius,
                centre.f_82479_ + radius, top, centre.f_82481_ + radius);
        for (LivingEntity victim : level.m_45976_(LivingEntity.class, column)) {
            // Every EntityNamelessGuardian is spared, along with any entity whose m_6084_() is
            // false.
            if (!(victim instanceof EntityNamelessGuardian) && victim.m_6084_()) {
                GuardianLifesteal.strike(guardian, victim, level.m_269111_().m_269425_(), damage);
            }
        }
    }

    /**
     * Pick the crackling-arc targets: a ring of points at a jittered spread of
     * radius around the warning centre, grounded on the terrain where possible.
     * Returns {@code [x0,y0,z0, x1,y1,z1, ...]} for the client.
     */
    private static float[] arcs(EntityNamelessGuardian guardian, ServerLevel level, Vec3 centre) {
        int count = Math.max(0, AtgConfig.guardianThunderStormArcCount);
        if (count == 0) {
            return new float[0];
        }
        // The radius is at least 1 block, so arc ends never collapse onto the centre.
        double radius = Math.max(1.0, AtgConfig.guardianThunderStormWarningRadius);
        float[] endpoints = new float[count * 3];
        for (int i = 0; i < count; i++) {
            // ±0.125 rad of jitter keeps arcs roughly even without a perfect pattern.
            double angle = TAU * i / count + (level.f_46441_.m_188500_() - 0.5) * 0.25;
            // Between 72% and 100% of the warning radius.
            double distance = radius * (0.72 + 0.28 * level.f_46441_.m_188500_());
            double x = centre.f_82479_ + Math.cos(angle) * distance;
            double z = centre.f_82481_ + Math.sin(angle) * distance;
            Vec3 point = ModEntityUtils.checkSummonEntityPointNullable(
                    level, x, z, centre.f_82480_ - GROUND_SEARCH_DOWN, centre.f_82480_ + GROUND_SEARCH_UP);
            if (point == null) {
                // No ground near that point — keep it at the centre's own
                // altitude rather than losing the arc.
                point = new Vec3(x, centre.f_82480_, z);
            }
            // Point i fills slots i*3 to i*3+2 as x, y, z.
            endpoints[i * 3] = (float) point.f_82479_;
            endpoints[i * 3 + 1] = (float) point.f_82480_;
            endpoints[i * 3 + 2] = (float) point.f_82481_;
        }
        return endpoints;
    }

    /** Ground point near the given feet, or the feet themselves if none is found. */
    public static Vec3 aimAt(ServerLevel level, Vec3 feet) {
        Vec3 ground = ModEntityUtils.checkSummonEntityPointNullable(
                level, feet.f_82479_, feet.f_82481_, feet.f_82480_ - GROUND_SEARCH_DOWN, feet.f_82480_ + GROUND_SEARCH_UP);
        // This never returns null. With no ground in the band, the feet are used as they are.
        return ground == null ? feet : ground;
    }

    /** Convenience for a live target; see {@link #aimAt(ServerLevel, Vec3)}. */
    public static Vec3 aimAt(ServerLevel level, LivingEntity target) {
        // It uses the target's position at this call only, so the storm doesn't follow the target.
        return aimAt(level, target.m_20182_());
    }
}
