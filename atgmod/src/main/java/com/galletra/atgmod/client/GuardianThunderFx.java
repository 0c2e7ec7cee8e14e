package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.eeeab.eeeabsmobs.client.ClientProxy;
import com.eeeab.eeeabsmobs.client.render.LightningBolt;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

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
 * Lightning for <b>Thunder Smash</b>.
 *
 * <p>While the guardian winds up, short random arcs crackle around the axe; after that, the
 * axe's recorded path is drawn as a chain of arcs. When the hit lands, a burst of arcs runs from
 * above the guardian out to the reported ends. All arcs go through
 * {@link ClientProxy#LIGHTNING_RENDER} under one owner key and are re-injected every third tick.
 */
@OnlyIn(Dist.CLIENT)
public final class GuardianThunderFx {

    /**
     * Every arc of the smash is registered under this one key.
     */
    private static final Object OWNER = new Object();

    /** Ticks between re-injections of the arcs. */
    private static final int REDRAW_INTERVAL = 3;

    /** How long a hit burst keeps being redrawn (ticks). */
    private static final int BURST_LIFE = 9;

    /** Most axe positions kept in a swing's trail. */
    private static final int TRAIL_POINTS = 14;
    /**
     * The trail keeps at most 14 positions; once full, the oldest is dropped for each new one.
     */
    private static final int TRAIL_LEAD = 9;

    /** Latest axe position per guardian. */
    private static final Map<Integer, Vec3> AXE = new ConcurrentHashMap<>();

    /** Per-guardian swing trails. */
    private static final Map<Integer, Swing> SWINGS = new ConcurrentHashMap<>();

    /** Hit bursts still being redrawn. */
    private static final List<Burst> BURSTS = new ArrayList<>();

    /** Guardians whose first arc of the current swing has already been logged, so it is logged once. */
    private static final Set<Integer> REPORTED = ConcurrentHashMap.newKeySet();

    /** The axe's recent path, plus the last recorded position. */
    private static final class Swing {
        private final Deque<Vec3> trail = new ArrayDeque<>();
        private Vec3 last;

        /**
         * Moves shorter than 0.01 blocks (squared 0.0001) are skipped, so a still axe doesn't fill
         * the trail with repeated points.
         */
        void push(Vec3 head) {
            // skip a position that hasn't moved
            if (last != null && last.m_82557_(head) < 0.0001) {
                return;
            }
            last = head;
            trail.addLast(head);
            while (trail.size() > TRAIL_POINTS) {
                trail.removeFirst();
            }
        }
    }

    private record Burst(Vec3 centre, List<Vec3> ends, long expiresAt) {}

    private GuardianThunderFx() {
    }

    /** Records the latest axe position for a guardian; the first call starts tracking its swing. */
    public static void track(int entityId, Vec3 axe) {
        AXE.put(entityId, axe);
        // A new swing only starts when none is tracked. Clearing REPORTED lets the first-arc log
        // fire again for it.
        if (SWINGS.putIfAbsent(entityId, new Swing()) == null) {
            REPORTED.remove(entityId);
            AtgMod.LOGGER.info("[atgmod] thunder smash: axe anchor live on {} at {}", entityId, axe);
        }
    }

    public static void accept(int entityId, float[] points) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || !(level.m_6815_(entityId) instanceof EntityNamelessGuardian guardian)) {
            return;
        }
        // The hit ends the swing trail; the burst takes over.
        SWINGS.remove(entityId);
        List<Vec3> ends = new ArrayList<>(points.length / 3);
        // Flat x, y, z triples. One or two leftover floats are ignored.
        for (int i = 0; i + 2 < points.length; i += 3) {
            ends.add(new Vec3(points[i], points[i + 1], points[i + 2]));
        }
        // Arcs start 1.4 blocks above the guardian's position as of the hit, and the burst lives
        // through tick now + 9.
        BURSTS.add(new Burst(guardian.m_20182_().m_82520_(0.0, 1.4, 0.0), ends, level.m_46467_() + BURST_LIFE));
        AtgMod.LOGGER.info("[atgmod] thunder smash hit received for {}: {} arc ends", entityId, ends.size());
    }

    /** Once a tick: redraw the hit bursts and advance the swings. */
    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        long now = level.m_46467_();
        drawBursts(level, now);
        advanceSwings(level, now);
    }

    /** Expire old bursts and re-inject the live ones on the redraw cadence. */
    private static void drawBursts(ClientLevel level, long now) {
        if (BURSTS.isEmpty()) {
            return;
        }
        BURSTS.removeIf(burst -> now > burst.expiresAt());
        // Expiry runs every tick, but redrawing only happens when world time is a multiple of 3.
        if (BURSTS.isEmpty() || now % REDRAW_INTERVAL != 0) {
            return;
        }
        for (Burst burst : BURSTS) {
            for (Vec3 end : burst.ends()) {
                // arch through a raised midpoint
                Vec3 crest = burst.centre().m_82549_(end).m_82490_(0.5).m_82520_(0, 1.8, 0);
                arc(level, burst.centre(), crest, 0.1f, 0.9f);
                arc(level, crest, end, 0.1f, 0.9f);
            }
            sparks(level, level.f_46441_, burst.centre(), 8);
        }
    }

    /** Record each swinging guardian's axe and draw its arcs; drop guardians no longer swinging. */
    private static void advanceSwings(ClientLevel level, long now) {
        if (SWINGS.isEmpty()) {
            return;
        }
        // Removing entries from a ConcurrentHashMap during its own forEach is allowed, since its
        // iteration is weakly consistent.
        SWINGS.forEach((id, swing) -> {
            Entity entity = level.m_6815_(id);
            // A missing entity, a non-guardian, or any other animation ends the swing and forgets
            // its axe position.
            if (!(entity instanceof EntityNamelessGuardian guardian) || guardian.getAnimation() != GuardianSkills.THUNDER_SMASH) {
                SWINGS.remove(id);
                AXE.remove(id);
                return;
            }
            Vec3 root = AXE.get(id);
            // The trail is sampled every tick, not only on redraw ticks, so it keeps the full
            // path.
            if (root != null) {
                swing.push(root);
            }
            if (now % REDRAW_INTERVAL != 0) {
                return;
            }
            if (root == null) {
                return;
            }
            if (REPORTED.add(id)) {
                AtgMod.LOGGER.info("[atgmod] thunder smash: first arc drawn for {} at animation tick {}",
                        id, guardian.getAnimationTick());
            }
            // Before animation tick 26, random arcs crackle around the axe; from 26 on, the
            // recorded trail is drawn.
            if (guardian.getAnimationTick() < 26) {
                wrap(level, root);
            } else {
                // Past the wind-up: draw the recorded axe path as a chain of arcs.
                Vec3 previous = null;
                // n trail points give n − 1 arcs, so a single point draws nothing.
                for (Vec3 point : swing.trail) {
                    if (previous != null) {
                        arc(level, previous, point, 0.09f, 0.9f);
                    }
                    previous = point;
                }
            }
        });
    }

    /** Short random arcs around the axe during the wind-up, with a few sparks. */
    private static void wrap(ClientLevel level, Vec3 root) {
        RandomSource r = level.f_46441_;
        for (int i = 0; i < 3; i++) {
            // Each tip lies up to 1.1 blocks from the axe on every axis.
            Vec3 tip = root.m_82520_((r.m_188500_() - 0.5) * 2.2, (r.m_188500_() - 0.5) * 2.2, (r.m_188500_() - 0.5) * 2.2);
            arc(level, root, tip, 0.07f, 0.85f);
        }
        sparks(level, r, root, 3);
    }

    private static void arc(ClientLevel level, Vec3 root, Vec3 tip, float thickness, float alpha) {
        if (root.m_82557_(tip) < 0.0001) {
            return; // nothing to draw for a zero-length arc
        }
        LightningBolt bolt = new LightningBolt.LightningBoltBuilder()
                .segments(12)
                .count(1)
                .lifespan(6)
                .size(thickness)
                .parallelNoise(0.07F)
                .spreadFactor(0.16F)
                .fadeFunction(LightningBolt.FadeFunction.fade(0.6F))
                .color(colour(alpha))
                .build(root, tip, level.f_46441_);
        ClientProxy.LIGHTNING_RENDER.update(OWNER, bolt);
    }

    /** A few particles scattered around a point, drifting slightly upward. */
    private static void sparks(ClientLevel level, RandomSource r, Vec3 at, int count) {
        for (int i = 0; i < count; i++) {
            level.m_7106_(ParticleTypes.f_175830_,
                    at.f_82479_ + (r.m_188500_() - 0.5) * 1.2,
                    at.f_82480_ + (r.m_188500_() - 0.5) * 1.2,
                    at.f_82481_ + (r.m_188500_() - 0.5) * 1.2,
                    (r.m_188500_() - 0.5) * 0.2,
                    0.05,
                    (r.m_188500_() - 0.5) * 0.2);
        }
    }

    private static Vector4f colour(float alpha) {
        int hex = AtgConfig.guardianArcColour;
        return new Vector4f(
                ((hex >> 16) & 0xFF) / 255.0f,
                ((hex >> 8) & 0xFF) / 255.0f,
                (hex & 0xFF) / 255.0f,
                alpha);
    }

}
