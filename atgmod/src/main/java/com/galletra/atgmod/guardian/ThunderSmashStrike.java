package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.network.AtgThunderSmashMessage;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The world side of {@link ThunderSmashSkill}'s Thunder Smash: damage around
 * the impact, expanding rings of surges, a fan of bolts and the camera shake.
 */
public final class ThunderSmashStrike {

    /**
     * A full turn in radians, split into even steps for the rings and the bolt fan.
     */
    private static final double TAU = Math.PI * 2.0;

    /** Radius of the innermost ring; the outermost sits at {@code surgeRadius}. */
    private static final double INNER_RADIUS = 2.4;

    /**
     * The fewest surges on the innermost ring. rings() also uses it as the floor for the outer
     * ring's count, so rings never thin out going outward.
     */
    private static final int INNER_COUNT = 5;

    /** Vertical band searched for ground around the centre's height. */
    private static final double GROUND_SEARCH_UP = 3.0;
    /**
     * Ground is looked for from 4 below to 3 above the centre's height. A spot whose ground lies
     * outside that band counts as having none.
     */
    private static final double GROUND_SEARCH_DOWN = 4.0;

    /** Warm-up ticks added per ring, so the rings fire outward in turn. */
    private static final int RING_DELAY = 3;

    private ThunderSmashStrike() {
    }

    public static void detonate(EntityNamelessGuardian guardian) {
        // Everything here runs on the server level. Any other level returns without sound, damage
        // or packets.
        if (!(guardian.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Vec3 centre = guardian.m_20182_();
        double radius = AtgConfig.guardianThunderSmashHitRadius;

        EffectKit.sound(level, centre, SoundInit.DOOMBOLTAXE_THUNDER, 24.0f, 0.9f);
        EffectKit.sound(level, centre, SoundInit.DOOMBOLTAXE_HIT_GROUND, 20.0f, 0.55f);
        EffectKit.cameraShake(
                level,
                centre,
                (float) AtgConfig.guardianThunderSmashShakeRadius,
                (float) AtgConfig.guardianThunderSmashShakeMagnitude,
                AtgConfig.guardianThunderSmashShakeDuration,
                AtgConfig.guardianThunderSmashShakeFade);

        // percent is a plain multiplier, not 0–100. With flat 10, percent 0.05 and a victim value
        // of 200, that victim takes 10 + 200 × 0.05 = 20.
        float flat = (float) AtgConfig.guardianThunderSmashHitDamage;
        double percent = AtgConfig.guardianThunderSmashMaxHealthPct;
        // The victim list is built before the arcs are placed. A victim near both the centre and a
        // bolt endpoint is struck by each.
        for (LivingEntity victim : inRange(level, centre, radius)) {
            GuardianLifesteal.strike(guardian, victim, level.m_269111_().m_269425_(), (float) (flat + victim.m_21233_() * percent));
        }

        rings(level, centre);
        float[] arcs = arcs(guardian, level, centre);

        AtgNetwork.sendNear(
                level,
                centre.f_82479_,
                centre.f_82480_,
                centre.f_82481_,
                96.0,
                new AtgThunderSmashMessage(guardian.m_19879_(), arcs));

        // A small ground-level flash at the impact.
        EffectKit.burst(level, ParticleTypes.f_123762_, centre.f_82479_, centre.f_82480_ + 0.1, centre.f_82481_, 12, 1.4, 0.06);
        EffectKit.burst(level, ParticleTypes.f_175830_, centre.f_82479_, centre.f_82480_ + 0.4, centre.f_82481_, 24, 1.8, 0.25);

        AtgMod.LOGGER.info(
                "[atgmod] thunder smash landed at {} — {} rings ({} to {} blocks), {} arc ends",
                centre,
                AtgConfig.guardianThunderSmashSurgeLayers,
                INNER_RADIUS,
                AtgConfig.guardianThunderSmashSurgeRadius,
                arcs.length / 3);
    }

    /** Expanding rings of shockwaves; the farther rings fire later, so the wave travels. */
    private static void rings(ServerLevel level, Vec3 centre) {
        // Clamps keep at least one ring and an outer radius no smaller than the inner one. The
        // outer count also stays at least INNER_COUNT.
        int layers = Math.max(1, AtgConfig.guardianThunderSmashSurgeLayers);
        double outerRadius = Math.max(INNER_RADIUS, AtgConfig.guardianThunderSmashSurgeRadius);
        int outerCount = Math.max(INNER_COUNT, AtgConfig.guardianThunderSmashSurgeCount);

        for (int layer = 0; layer < layers; layer++) {
            // One layer stands alone at the outer radius, so this never divides by zero.
            double t = layers == 1 ? 1.0 : (double) layer / (layers - 1);
            // Linear between the inner and outer ring. With 3 layers, an outer radius of 8.4 and
            // an outer count of 11, layer 1 has t = 0.5, radius 5.4 and round(5 + 3) = 8 surges.
            double radius = INNER_RADIUS + (outerRadius - INNER_RADIUS) * t;
            int count = (int) Math.round(INNER_COUNT + (outerCount - INNER_COUNT) * t);
            double step = TAU / Math.max(1, count);
            // Each ring is turned 0.8 rad past the last, so surges of neighbouring rings don't
            // line up on the same spoke.
            double offset = layer * 0.8;
            // Layer 2 warms up 6 ticks, layer 3 nine, so outer rings fire after inner ones.
            int warmup = layer * RING_DELAY;

            for (int i = 0; i < count; i++) {
                // The same angle is handed to the surge as well as used for its position.
                float angle = (float) (offset + i * step);
                double x = centre.f_82479_ + Math.cos(angle) * radius;
                double z = centre.f_82481_ + Math.sin(angle) * radius;
                // Only place a surge where ground was found.
                Vec3 point = ModEntityUtils.checkSummonEntityPointNullable(
                        level, x, z, centre.f_82480_ - GROUND_SEARCH_DOWN, centre.f_82480_ + GROUND_SEARCH_UP);
                // Spots without ground are skipped, so a ring over a drop or a wall has gaps.
                if (point != null) {
                    EffectKit.surge(level, point.f_82479_, point.f_82480_, point.f_82481_, angle, warmup, null);
                }
            }
        }
    }

    /**
     * The bolt fan: endpoints all around the impact at {@code 0.7–1.3}× the
     * bolt length, grounded where possible, each damaging what stands near it.
     * Returns the endpoints as {@code [x0,y0,z0, x1,y1,z1, ...]} for the client.
     */
    private static float[] arcs(EntityNamelessGuardian guardian, ServerLevel level, Vec3 centre) {
        int count = Math.max(0, AtgConfig.guardianThunderSmashBoltCount);
        // A zero or negative count sends an empty array, draws no bolts and deals no bolt damage.
        if (count == 0) {
            return new float[0];
        }
        double length = AtgConfig.guardianThunderSmashBoltLength;
        float damage = (float) AtgConfig.guardianThunderSmashBoltDamage;
        double radius = AtgConfig.guardianThunderSmashBoltHitRadius;

        float[] endpoints = new float[count * 3];
        for (int i = 0; i < count; i++) {
            // Evenly around the circle, with a little random jitter in angle
            // and distance.
            double angle = TAU * i / count + (level.f_46441_.m_188500_() - 0.5) * 0.25;
            // Distance runs 0.7–1.3× the bolt length, e.g. 7 to 13 blocks for a length of 10.
            double distance = length * (0.7 + 0.6 * level.f_46441_.m_188500_());
            double x = centre.f_82479_ + Math.cos(angle) * distance;
            double z = centre.f_82481_ + Math.sin(angle) * distance;
            // Snap the endpoint to the ground; without ground keep the centre's height.
            Vec3 point = ModEntityUtils.checkSummonEntityPointNullable(
                    level, x, z, centre.f_82480_ - GROUND_SEARCH_DOWN, centre.f_82480_ + GROUND_SEARCH_UP);
            if (point == null) {
                // Unlike the surges, a bolt end without ground is kept, so the array always holds
                // count points.
                point = new Vec3(x, centre.f_82480_, z);
            }
            // Point i fills slots i*3 to i*3+2 as x, y, z, the layout the client reads.
            endpoints[i * 3] = (float) point.f_82479_;
            endpoints[i * 3 + 1] = (float) point.f_82480_;
            endpoints[i * 3 + 2] = (float) point.f_82481_;

            // If damage > 0, strike entities near the bolt's endpoint.
            if (damage > 0) {
                // Each endpoint is checked on its own. Endpoints whose ranges overlap can strike
                // the same victim more than once.
                for (LivingEntity victim : inRange(level, point, radius)) {
                    GuardianLifesteal.strike(guardian, victim, level.m_269111_().m_269425_(), damage);
                }
            }
        }
        return endpoints;
    }

    private static List<LivingEntity> inRange(ServerLevel level, Vec3 at, double radius) {
        // The search volume is a cube with half-width radius, not a sphere. Its corners reach
        // about 1.73× radius from the point.
        AABB volume = new AABB(at, at).m_82400_(radius);
        List<LivingEntity> caught = new ArrayList<>();
        for (LivingEntity victim : level.m_45976_(LivingEntity.class, volume)) {
            // Every EntityNamelessGuardian is left out, not only the caster, as is any entity
            // whose m_6084_() is false.
            if (!(victim instanceof EntityNamelessGuardian) && victim.m_6084_()) {
                caught.add(victim);
            }
        }
        return caught;
    }
}
