package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.client.ClientProxy;
import com.eeeab.eeeabsmobs.client.render.LightningBolt;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector4f;

/**
 * Client-side charge effects of the {@code Nameless Guardian}. The charge level
 * per entity is recorded here, and the rings of lightning arcs, the upper bands
 * and the ground surge are redrawn from it on the client tick.
 *
 * <p>Each ring is a circle of overlapping {@link LightningBolt} arcs that rotates
 * around the guardian and rides a vertical sine wave; upper bands are additionally
 * tilted.
 */
@OnlyIn(Dist.CLIENT)
public final class GuardianChargeFx {

    /**
     * One shared owner key for every arc handed to LIGHTNING_RENDER. Bolts from all guardians are
     * grouped under it.
     */
    private static final Object OWNER = new Object();

    /** Entity id → last-seen charge level. Per-tick effects for these are drawn here. */
    private static final Map<Integer, Integer> LEVEL = new ConcurrentHashMap<>();

    private static final double TAU = Math.PI * 2;
    /** Redraw cadence (game ticks) for the persistent spirals. */
    private static final int REDRAW_INTERVAL = 3;
    /**
     * Segment overlap: each arc spans this many step-widths so consecutive arcs
     * overlap and read as one continuous strand.
     */
    private static final double OVERLAP = 1.35;

    /* Foot band. */
    private static final double FEET_RADIUS = 2.8;
    private static final double FEET_HEIGHT = 0.25;
    private static final int FEET_ARCS = 8;
    private static final int FEET_ARCS_STRONG = 12;
    /** Peak height of the vertical up-and-down travelling wave on the feet band. */
    private static final double FEET_WAVE = 0.3;
    /** Crests of the vertical wave around the ring. */
    private static final int FEET_WAVE_CRESTS = 3;
    /**
     * 0.00625 turns per tick is one full rotation every 160 ticks.
     */
    private static final double FEET_TURNS_PER_TICK = 0.00625;

    /* Upper bands. */
    private static final double UPPER_WAVE = 0.28;
    private static final double UPPER_SPARK_HEIGHT = 2.4;
    private static final double UPPER_SPARK_RADIUS = 2.4;

    /** Radius, tilt (radians), base height, arc count, turns per tick and wave phase offset of one band. */
    private record Band(double radius, double tilt, double height, int arcs, double turns, double offset) {}

    /**
     * Turns per tick are 1/128, -1/96 and 1/150, giving full rotations every 128, 96 and 150
     * ticks. The negative middle band spins the opposite way.
     */
    private static final Band[] UPPER_BANDS = {
            new Band(2.4, 0.38, 2.4, 10, 0.0078125, 0.0),
            new Band(2.15, -0.3, 2.95, 8, -0.010416666666666666, 1.7),
            new Band(2.65, 0.14, 1.85, 10, 0.006666666666666667, 3.3)
    };

    private GuardianChargeFx() {}

    /** Records a guardian's charge level; a level of zero or below clears it. */
    public static void setCharge(int entityId, int level) {
        // Zero or below removes the entry; once the map is empty, tick returns at once.
        if (level <= 0) {
            LEVEL.remove(entityId);
        } else {
            LEVEL.put(entityId, level);
        }
    }

    /**
     * Visit every guardian currently charging a circle (level ≥ 3) that is present
     * in the given client level.
     */
    public static void forEachCircle(ClientLevel level, Consumer<EntityNamelessGuardian> action) {
        // Ids not present in this level are skipped here but not removed.
        LEVEL.forEach((id, tier) -> {
            if (tier >= 3) {
                Entity entity = level.m_6815_(id);
                if (entity instanceof EntityNamelessGuardian guardian) {
                    action.accept(guardian);
                }
            }
        });
    }

    public static void tick() {
        if (LEVEL.isEmpty()) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        // Draws only on game times divisible by 3 (0, 3, 6, …), so each arc's six-tick lifespan
        // spans two redraws.
        if (level.m_46467_() % REDRAW_INTERVAL != 0L) return;

        LEVEL.forEach((id, tier) -> {
            Entity entity = level.m_6815_(id);
            if (entity instanceof EntityNamelessGuardian guardian) {
                draw(level, guardian, tier);
            } else {
                // Entries whose entity is gone or is not a guardian are dropped here. Removing
                // during forEach is permitted on a ConcurrentHashMap. forEachCircle skips such
                // entries but keeps them.
                LEVEL.remove(id);
            }
        });
    }

    private static void draw(ClientLevel level, EntityNamelessGuardian guardian, int tier) {
        double x = guardian.m_20185_();
        double y = guardian.m_20186_();
        double z = guardian.m_20189_();
        long gametime = level.m_46467_();
        // Config ring scale, widened for guardians larger than the 2.245-wide reference.
        double scale = Math.max(0.2, AtgConfig.guardianChargeRingScale)
                * Math.max(1.0, guardian.m_20205_()) / 2.245;

        // Tiers add up. Tier 1 draws the feet band, tier 2 adds upper bands and 12 feet arcs
        // instead of 8, and tier 3 adds the ground surge. Scale example: config 1.0 and width 4.49
        // give 2.0; widths below 1 count as 1, and config is floored at 0.2.
        feetBand(level, x, y, z, gametime, tier, scale);
        if (tier >= 2) upperBands(level, x, y, z, gametime, scale);
        if (tier >= 3) groundSurge(level, x, y, z, gametime);
    }

    /**
     * Scatters electric sparks on a ring of the given radius.
     */
    private static void sparks(ClientLevel level, RandomSource random, double x, double y, double z, double radius, int count) {
        for (int i = 0; i < count; i++) {
            double angle = random.m_188500_() * TAU;
            double px = x + Math.cos(angle) * radius;
            double pz = z + Math.sin(angle) * radius;
            level.m_7106_(ParticleTypes.f_175830_,
                    px, y + random.m_188500_() * 0.4, pz,
                    (random.m_188500_() - 0.5) * 0.2,
                    0.05,
                    (random.m_188500_() - 0.5) * 0.2);
        }
    }
    /** The low foot band: a ring of arcs riding a vertical travelling wave. */
    private static void feetBand(ClientLevel level, double x, double y, double z, long gametime, int tier, double scale) {
        int arcs = tier >= 2 ? FEET_ARCS_STRONG : FEET_ARCS;
        double radius = FEET_RADIUS * scale;
        double step = TAU / arcs;
        double theta = gametime * FEET_TURNS_PER_TICK * TAU;
        double wavePhase = gametime * 0.08;
        for (int i = 0; i < arcs; i++) {
            double theta0 = theta + i * step;
            // Each arc spans 1.35 steps, so it overlaps the next by 0.35 step. With 8 arcs, step
            // is 45° and each arc covers about 60.75°.
            double theta1 = theta0 + step * OVERLAP;
            // Three crests per lap; wavePhase advances with time so the crests travel. Height runs
            // 0.25 ± 0.3, dipping to -0.05 below the feet.
            double height0 = FEET_HEIGHT + FEET_WAVE * Math.sin(theta0 * FEET_WAVE_CRESTS + wavePhase);
            double height1 = FEET_HEIGHT + FEET_WAVE * Math.sin(theta1 * FEET_WAVE_CRESTS + wavePhase);
            arc(level,
                    ring(x, y, z, radius, height0, theta0, 0),
                    ring(x, y, z, radius, height1, theta1, 0),
                    0.075f, 0.8f);
        }
        sparks(level, level.f_46441_, x, y + FEET_HEIGHT, z, radius, 3);
    }

    /** The tilted upper bands and their sparks. */
    private static void upperBands(ClientLevel level, double x, double y, double z, long gametime, double scale) {
        RandomSource random = level.f_46441_;
        for (Band band : UPPER_BANDS) {
            double radius = band.radius() * scale;
            double step = TAU / band.arcs();
            double theta = gametime * band.turns() * TAU;
            double wavePhase = gametime * 0.06 + band.offset();
            for (int i = 0; i < band.arcs(); i++) {
                double theta0 = theta + i * step;
                double theta1 = theta0 + step * OVERLAP;
                // Two crests per lap on every upper band; each band's offset keeps their waves out
                // of step.
                double height0 = band.height() + UPPER_WAVE * Math.sin(theta0 * 2 + wavePhase);
                double height1 = band.height() + UPPER_WAVE * Math.sin(theta1 * 2 + wavePhase);
                arc(level,
                        ring(x, y, z, radius, height0, theta0, band.tilt()),
                        ring(x, y, z, radius, height1, theta1, band.tilt()),
                        0.07f, 0.75f);
            }
        }
        // Sparks drifting up around the upper bands.
        for (int i = 0; i < 4; i++) {
            double angle = random.m_188500_() * TAU;
            double r = UPPER_SPARK_RADIUS * scale;
            level.m_7106_(ParticleTypes.f_175830_,
                    x + Math.cos(angle) * r,
                    y + UPPER_SPARK_HEIGHT + random.m_188500_() * 0.6,
                    z + Math.sin(angle) * r,
                    (random.m_188500_() - 0.5) * 0.2, 0.05, (random.m_188500_() - 0.5) * 0.2);
        }
    }

    /**
     * The circle-phase ground surge: arcs that start on the ground within
     * {@link AtgConfig#guardianChargeCircleRadius} and climb up to their own heights
     * (up to {@link AtgConfig#guardianChargeCircleHeight}), plus sparks on the ring.
     */
    private static final int CIRCLE_UP_ARCS = 8;
    private static final double CIRCLE_TURNS_PER_TICK = 0.005;

    private static void groundSurge(ClientLevel level, double x, double y, double z, long gametime) {
        RandomSource random = level.f_46441_;
        // Config radius is floored at 0.5, as is the height below.
        double radius = Math.max(0.5, AtgConfig.guardianChargeCircleRadius);
        double theta = gametime * CIRCLE_TURNS_PER_TICK * TAU;
        // Each arc rises to an individual target height.
        double maxH = Math.max(0.5, AtgConfig.guardianChargeCircleHeight);

        for (int i = 0; i < CIRCLE_UP_ARCS; i++) {
            // Jittered azimuth so the arcs don't stack on uniform spokes. Each arc
            // climbs up from the ground: its base sits on the floor, its apex rises
            // to its own target height.
            double angle = theta * 1.5 + i * (Math.PI / 4) + (random.m_188500_() - 0.5) * 0.3;
            // The fraction of radius where the base sits lies between 0.4 and 0.85. It is fixed
            // per index i, not random.
            double mix = 0.4 + 0.45 * (0.5 + 0.5 * Math.sin(i * 2.399));
            // Apex height swings between 0.55 and 1.0 of maxH over time.
            double top = maxH * (0.55 + 0.45 * (0.5 + 0.5 * Math.sin(i * 1.7 + gametime * 0.05)));
            Vec3 base = ring(x, y, z, radius * mix, 0.06, angle, 0);
            Vec3 apex = base.m_82520_((random.m_188500_() - 0.5) * 0.9, top, (random.m_188500_() - 0.5) * 0.9);
            arc(level, base, apex, 0.07f, 0.8f);
        }
        // Loose scatter of sparks riding the ring.
        sparks(level, random, x, y + 0.06, z, radius, 6);
    }

    private static Vec3 ring(double x, double y, double z, double radius, double height, double theta, double tilt) {
        // With tilt 0 this is a flat circle at y+height. A tilt rotates the circle about the x
        // axis, moving part of the sine component from z into y.
        double wave = Math.sin(theta) * radius;
        return new Vec3(
                x + Math.cos(theta) * radius,
                y + height + wave * Math.sin(tilt),
                z + wave * Math.cos(tilt));
    }

    private static void arc(ClientLevel level, Vec3 from, Vec3 to, float width, float alpha) {
        LightningBolt bolt = new LightningBolt.LightningBoltBuilder()
                .segments(14).count(1).lifespan(6).size(width).parallelNoise(0.06f).spreadFactor(0.1f)
                .fadeFunction(LightningBolt.FadeFunction.fade(0.6f))
                .color(colour(alpha))
                .build(from, to, level.f_46441_);
        ClientProxy.LIGHTNING_RENDER.update(OWNER, bolt);
    }

    /** {@link AtgConfig#guardianArcColour} packed RGB at {@code alpha} (0xRRGGBB). */
    private static Vector4f colour(float alpha) {
        int rgb = AtgConfig.guardianArcColour;
        // Only the low 24 bits are read. For example, 0xFF8000 gives (1.0, about 0.502, 0.0) plus
        // alpha.
        return new Vector4f(((rgb >> 16) & 0xFF) / 255.0f, ((rgb >> 8) & 0xFF) / 255.0f, (rgb & 0xFF) / 255.0f, alpha);
    }

}
