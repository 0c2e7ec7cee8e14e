package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.network.AtgJudgmentMessage;
import com.galletra.atgmod.network.AtgNetwork;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Final Judgment: opens the field around the guardian, then calls down bolts at
 * random points inside its radius and deals the damage in weighted pulses.
 *
 * <p>{@link #strike} picks the impact point, plays its sounds and camera shake and
 * sends the impact with its arc endpoints to nearby clients.
 */
public final class FinalJudgmentStrike {

    private static final double TAU = Math.PI * 2.0;
    /** Vertical window searched for ground around a strike point. */
    private static final double GROUND_SEARCH_UP = 3.0;
    private static final double GROUND_SEARCH_DOWN = 4.0;
    private static final int ARC_COUNT = 4;
    private static final double ARC_MIN = 2.0;
    private static final double ARC_MAX = 7.0;
    private static final int SHAKE_DURATION = 8;
    private static final int SHAKE_FADE = 12;

    private FinalJudgmentStrike() {}

    /**
     * Plays the opening sounds and tells nearby clients the field is open.
     */
    public static void open(EntityNamelessGuardian guardian, ServerLevel level, int stormTicks) {
        Vec3 centre = guardian.m_20182_();
        EffectKit.sound(level, centre, SoundInit.NAMELESS_GUARDIAN_MADNESS, 32F, 0.55F);
        EffectKit.sound(level, centre, SoundInit.IMMORTAL_ACCUMULATING, 28F, 0.5F);
        EffectKit.sound(level, centre, SoundInit.MAGIC_MATRIX_OPEN, 24F, 0.7F);

        AtgNetwork.sendNear(level, centre.f_82479_, centre.f_82480_, centre.f_82481_, 96.0,
                AtgJudgmentMessage.open(guardian.m_19879_(), centre.f_82479_, centre.f_82480_, centre.f_82481_,
                        AtgConfig.guardianFinalJudgmentRadius, stormTicks));
    }

    /**
     * One bolt at one random point in the field, with its sounds, shake and arcs.
     */
    public static void strike(EntityNamelessGuardian guardian, ServerLevel level, int index) {
        Vec3 centre = guardian.m_20182_();
        // A zero or negative configured radius still gives a one-block field, so the random offset
        // below never collapses to the centre.
        double radius = Math.max(1.0, AtgConfig.guardianFinalJudgmentRadius);

        // sqrt keeps it from piling onto centre
        double angle = level.f_46441_.m_188500_() * TAU;
        // Taking the square root spreads bolts evenly over the disc's area. With radius 10, a roll
        // of 0.25 lands 5 blocks out, so the inner half of the radius (a quarter of the area) gets
        // a quarter of the bolts.
        double distance = radius * Math.sqrt(level.f_46441_.m_188500_());
        double x = centre.f_82479_ + Math.cos(angle) * distance;
        double z = centre.f_82481_ + Math.sin(angle) * distance;

        // Ground is searched from 4 below to 3 above the guardian's feet, not the bolt's own
        // column height. When nothing is found, the bolt keeps the guardian's height.
        Vec3 point = ModEntityUtils.checkSummonEntityPointNullable(level, x, z,
                centre.f_82480_ - GROUND_SEARCH_DOWN, centre.f_82480_ + GROUND_SEARCH_UP);
        if (point == null)
            point = new Vec3(x, centre.f_82480_, z);

        // Pitch cycles every four strikes: 0.85, 0.93, 1.01, 1.09. The ground hit cycles every
        // three: 0.6, 0.7, 0.8.
        float pitch = 0.85F + (index % 4) * 0.08F;
        EffectKit.sound(level, point, SoundInit.DOOMBOLTAXE_THUNDER, 24F, pitch);
        EffectKit.sound(level, point, SoundInit.DOOMBOLTAXE_HIT_GROUND, 18F, 0.6F + (index % 3) * 0.1F);
        EffectKit.cameraShake(level, point, (float) AtgConfig.guardianFinalJudgmentShakeRadius,
                (float) AtgConfig.guardianFinalJudgmentShake, SHAKE_DURATION, SHAKE_FADE);

        float[] endpoints = arcs(level, point);
        AtgNetwork.sendNear(level, point.f_82479_, point.f_82480_, point.f_82481_, 96.0,
                AtgJudgmentMessage.strike(guardian.m_19879_(), point.f_82479_, point.f_82480_, point.f_82481_,
                        endpoints));
    }

    /**
     * One pulse's share of the total damage. Shares grow with the pulse index and
     * sum to the full total over {@code count} pulses.
     */
    public static void pulse(ServerLevel level, EntityNamelessGuardian guardian, int index, int count) {
        if (count <= 0)
            return;
        double total = AtgConfig.guardianFinalJudgmentDamageTotal;
        // Challenge mode uses its own total and floor for non-player targets.
        boolean challenge = guardian.isChallengeMode();
        double voidTotal = challenge ? AtgConfig.guardianChallengeJudgmentVoidTotal : total;
        double voidFloor = challenge ? AtgConfig.guardianChallengeJudgmentVoidMinimum : 0.0;
        // Skip the pulse only when no kind of victim could take damage. A positive floor alone
        // still hits non-players.
        if (total <= 0 && voidTotal <= 0 && voidFloor <= 0)
            return;

        // Triangular weights: pulse i gets (i+1) of 1+2+…+count parts. With count 4 the shares are
        // 0.1, 0.2, 0.3, 0.4. The full total lands only if every index from 0 to count-1 pulses
        // once.
        double share = (2.0 * (index + 1)) / ((double) count * (count + 1));
        double radius = Math.max(1.0, AtgConfig.guardianFinalJudgmentRadius);
        // The box query returns a cube. This squared distance trims it to a sphere of radius+1
        // around the guardian, so corner entities are missed.
        double radiusSqr = (radius + 1.0) * (radius + 1.0);
        Vec3 centre = guardian.m_20182_();
        DamageSource fire = level.m_269111_().m_269387_();
        DamageSource voidDamage = level.m_269111_().m_269341_();

        for (LivingEntity victim : level.m_45976_(LivingEntity.class,
                new AABB(centre, centre).m_82400_(radius + 1.0))) {
            // Guardians never hit any guardian, themselves included, and dead entities are
            // skipped.
            if (victim instanceof EntityNamelessGuardian || !victim.m_6084_())
                continue;
            if (victim.m_20238_(centre) > radiusSqr)
                continue;

            // Players take a fraction of their max health; everything else takes
            // void damage scaled by its max health, but at least the floor.
            boolean player = victim instanceof Player;
            DamageSource source = player ? fire : voidDamage;
            // For example, a player total of 0.5 on 20 max health is 10 over the whole strike, so
            // the last of four pulses deals 4.
            double victimTotal = player
                    ? total * victim.m_21233_()
                    : Math.max(voidTotal * victim.m_21233_(), voidFloor);
            float amount = (float) (share * victimTotal);
            // A zero total, such as a player total of 0, yields nothing here. The victim is then
            // skipped rather than hit for zero.
            if (amount <= 0)
                continue;
            GuardianLifesteal.strike(guardian, victim, source, amount);
        }
    }

    /** Four arc endpoints scattered around the impact point, as x/y/z triples. */
    private static float[] arcs(ServerLevel level, Vec3 impact) {
        float[] endpoints = new float[ARC_COUNT * 3];
        for (int i = 0; i < ARC_COUNT; i++) {
            // Arcs sit a quarter turn apart, each jittered by up to ±0.25 radians, and 2 to 7
            // blocks out.
            double angle = TAU * i / ARC_COUNT + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double distance = ARC_MIN + level.f_46441_.m_188500_() * (ARC_MAX - ARC_MIN);
            double x = impact.f_82479_ + Math.cos(angle) * distance;
            double z = impact.f_82481_ + Math.sin(angle) * distance;
            Vec3 point = ModEntityUtils.checkSummonEntityPointNullable(level, x, z,
                    impact.f_82480_ - GROUND_SEARCH_DOWN, impact.f_82480_ + GROUND_SEARCH_UP);
            if (point == null)
                point = new Vec3(x, impact.f_82480_, z);
            // Flat layout: arc i occupies slots 3i, 3i+1, 3i+2 as x, y, z.
            int base = i * 3;
            endpoints[base] = (float) point.f_82479_;
            endpoints[base + 1] = (float) point.f_82480_;
            endpoints[base + 2] = (float) point.f_82481_;
        }
        return endpoints;
    }
}
