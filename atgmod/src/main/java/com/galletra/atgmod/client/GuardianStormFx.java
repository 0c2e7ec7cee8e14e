package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.galletra.atgmod.network.AtgThunderStormMessage;
import com.eeeab.eeeabsmobs.client.ClientProxy;
import com.eeeab.eeeabsmobs.client.render.LightningBolt;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityAbsRelicron;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Client effects of the guardian's thunder storm: the pre-strike <b>warning ring</b> drawn on the
 * ground, the lightning arcs of each <b>strike</b>, and the sky darkening while a storm skill runs.
 *
 * <h3>Warning</h3>
 * <p>A red rim at the full warning radius, a charge front that grows from the centre out to it,
 * and a faint fill inside the front.
 *
 * <h3>Strike</h3>
 * <p>Columns of arcs from the ground up to the configured altitude, a core over the impact, and
 * arching arcs out to any reported ends, all sent through {@link ClientProxy#LIGHTNING_RENDER}.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class GuardianStormFx {

    /** The shared blood-glow render type. */
    private static final RenderType TYPE = AtgRenderTypes.BLOOD_GLOW;

    /** Warning colour: hot red. */
    private static final float RED = 1.0f;
    /**
     * Green and blue parts of the warning colour, used with RED for the rim, the charge front and
     * the fill.
     */
    private static final float GREEN = 0.16f;
    private static final float BLUE = 0.12f;

    /** Lifts the warning disc just off the ground. */
    private static final float LIFT = 0.02f;

    /** Thickness of the warning rim (blocks). */
    private static final float RIM_WIDTH = 0.16f;

    /**
     * Slices per full circle for band() and disc(); at 64, each slice spans about 5.6 degrees.
     */
    private static final int SEGMENTS = 64;

    /** How long a strike's arcs keep being redrawn (ticks). */
    private static final int BOLT_LIFE = 12;

    /** Ticks between re-injections of the strike arcs. */
    private static final int REDRAW_INTERVAL = 3;

    /** Ground anchors ringing the centre. */
    private static final int PILLAR_STRANDS = 30;
    /** Number of anchor distances the columns cycle through. */
    private static final int PILLAR_RINGS = 5;
    /** Innermost anchor distance, as a fraction of the warning radius. */
    private static final double PILLAR_INNER = 0.28;
    /** Column arc width. */
    private static final float PILLAR_THICKNESS = 0.16f;
    /** Column opacity. */
    private static final float PILLAR_ALPHA = 0.6f;
    /** The core trunk over the impact. */
    private static final float CORE_THICKNESS = 0.2f;
    private static final float CORE_ALPHA = 0.9f;
    /** The shorter inner bolt of the core. */
    private static final float CORE_INNER_THICKNESS = 0.1f;
    private static final float GROUND_ARC_THICKNESS = 0.1f;
    private static final float GROUND_ARC_ALPHA = 0.9f;

    /** How far the columns rake off vertical, at most, on each horizontal axis. */
    private static final double PILLAR_LEAN = 0.55;

    /** A warning is kept this many ticks past its charge. */
    private static final int WARNING_LINGER = 6;

    /** Sky darkening ramps over this many ticks on the way in, and this many on the way out. */
    private static final int SKY_IN = 12;
    /**
     * With SKY_IN 12 and SKY_OUT 25, darkening is full only from tick 12 until 25 ticks before the
     * skill ends.
     */
    private static final int SKY_OUT = 25;
    /** How far around the camera to look for a casting guardian. */
    private static final double SKY_SCAN_RANGE = 160.0;

    /**
     * start is the world time the warning arrived, charge its length in ticks, and expiresAt =
     * start + charge + WARNING_LINGER. A 40-tick charge received at time 1000 is dropped after
     * time 1046.
     */
    private record Warning(Vec3 centre, long start, int charge, long expiresAt) {}
    /**
     * ends holds the arc end points reported with the strike. It may be empty, and then only the
     * columns and the core are drawn.
     */
    private record Bolt(Vec3 impact, List<Vec3> ends, long expiresAt) {}

    /**
     * Keyed by the sending entity's id, so a second warning from the same sender replaces its
     * first ring.
     */
    private static final Map<Integer, Warning> WARNINGS = new ConcurrentHashMap<>();
    private static final List<Bolt> BOLTS = Collections.synchronizedList(new ArrayList<>());

    /** The current sky darkening, updated once a tick. */
    private static volatile float sky;

    private GuardianStormFx() {
    }

    /** Current sky darkening from nearby storm-casting guardians. */
    public static float skyIntensity() {
        return sky;
    }

    /**
     * Kind 1 is a warning. Every other kind is treated as a strike.
     */
    public static void accept(AtgThunderStormMessage message) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        long now = level.m_46467_();
        Vec3 at = new Vec3(message.x(), message.y(), message.z());

        if (message.kind() == 1) {
            WARNINGS.put(message.entityId(), new Warning(at, now, message.ticks(),
                    now + message.ticks() + WARNING_LINGER));
            AtgMod.LOGGER.info(
                    "[atgmod] thunder storm warning on {} — charging for {} ticks", at, message.ticks());
            return;
        }

        List<Vec3> ends = new ArrayList<>();
        float[] points = message.points();
        // points is a flat x, y, z list. One or two trailing floats that don't make a full triple
        // are ignored, and null gives no ends.
        if (points != null) {
            for (int i = 0; i + 2 < points.length; i += 3) {
                ends.add(new Vec3(points[i], points[i + 1], points[i + 2]));
            }
        }
        // The bolt lives through tick now + 12. At a redraw every third tick, it is re-injected
        // four or five times.
        BOLTS.add(new Bolt(at, ends, now + BOLT_LIFE));
        dust(level, at);
        scorch(level, message.entityId(), at);
        AtgMod.LOGGER.info(
                "[atgmod] thunder storm bolt on {} — {} arc ends", at, ends.size());
    }

    /** Scorch the ground at the hit with the eeeabsmobs fractal effect, anchored on the sending entity. */
    static void scorch(ClientLevel level, int entityId, Vec3 at) {
        // An unknown or unloaded sender gets no scorch, but the dust is still spawned.
        Entity anchor = level.m_6815_(entityId);
        if (anchor == null) {
            return;
        }
        RandomSource r = level.f_46441_;
        EntityAbsRelicron.doFractalEffect(anchor, at, at.m_272010_(r, 3.0F), 0.1F, 0.2F);
    }

    /** Particles kicked up around the impact: a low spread close to the ground, then a wider, higher spray. */
    static void dust(ClientLevel level, Vec3 at) {
        RandomSource r = level.f_46441_;
        for (int i = 0; i < 18; i++) {
            double angle = r.m_188500_() * Math.PI * 2.0;
            // Taking the square root of the random value spreads the dust evenly over a disc of
            // radius 2 instead of bunching it at the centre.
            double distance = Math.sqrt(r.m_188500_()) * 2.0;
            level.m_7106_(ParticleTypes.f_123777_,
                    at.f_82479_ + Math.cos(angle) * distance,
                    at.f_82480_ + 0.1 + r.m_188500_() * 0.4,
                    at.f_82481_ + Math.sin(angle) * distance,
                    (r.m_188500_() - 0.5) * 0.06,
                    0.03 + r.m_188500_() * 0.05,
                    (r.m_188500_() - 0.5) * 0.06);
        }
        for (int i = 0; i < 14; i++) {
            double angle = r.m_188500_() * Math.PI * 2.0;
            // The second spray fills a ring 0.5 to 2.1 blocks out and rises higher.
            double distance = 0.5 + r.m_188500_() * 1.6;
            level.m_7106_(ParticleTypes.f_175830_,
                    at.f_82479_ + Math.cos(angle) * distance,
                    at.f_82480_ + 0.3 + r.m_188500_() * 1.2,
                    at.f_82481_ + Math.sin(angle) * distance,
                    (r.m_188500_() - 0.5) * 0.25,
                    0.10 + r.m_188500_() * 0.10,
                    (r.m_188500_() - 0.5) * 0.25);
        }
    }

    /** Once a tick: expire old warnings and bolts, re-draw the live bolts, and update the sky. */
    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            // Without a level, all state is dropped, so nothing carries over into the next world.
            WARNINGS.clear();
            BOLTS.clear();
            sky = 0.0f;
            return;
        }
        long now = level.m_46467_();
        // The test is strictly greater, so an entry is still live on its own expiry tick.
        WARNINGS.values().removeIf(w -> now > w.expiresAt());
        BOLTS.removeIf(b -> now > b.expiresAt());

        // The cadence follows world time, not the strike's own start, so the first redraw lands up
        // to two ticks after arrival.
        if (now % REDRAW_INTERVAL == 0) {
            for (Bolt bolt : BOLTS) {
                drawBolt(level, bolt);
            }
        }

        sky = darkening(level);
    }

    /**
     * Current sky multiplier: fades in over the skill's first ticks and out over its last, scaled
     * by the configured strength; the darkest guardian near the camera wins.
     */
    private static float darkening(ClientLevel level) {
        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // The scan is a box reaching 160 blocks each way from the camera.
        AABB around = new AABB(camera, camera).m_82400_(SKY_SCAN_RANGE);
        float dark = 0.0f;
        for (EntityNamelessGuardian guardian : level.m_45976_(EntityNamelessGuardian.class, around)) {
            int length;
            float strength;
            if (guardian.getAnimation() == GuardianSkills.THUNDER_STORM) {
                length = GuardianSkills.THUNDER_STORM.getDuration();
                strength = (float) AtgConfig.guardianThunderStormSky;
            } else if (guardian.getAnimation() == GuardianSkills.FINAL_JUDGMENT) {
                length = GuardianSkills.FINAL_JUDGMENT.getDuration();
                strength = (float) AtgConfig.guardianFinalJudgmentSky;
            } else {
                continue;
            }
            float t = guardian.getAnimationTick();
            float in = Mth.m_14036_(t / SKY_IN, 0.0f, 1.0f);
            // For a 100-tick skill at tick 90: in = 1, out = 10 / 25 = 0.4, so the darkening is
            // 0.4 × strength.
            float out = Mth.m_14036_((length - t) / SKY_OUT, 0.0f, 1.0f);
            // The strongest guardian wins, so overlapping casters never stack past one configured
            // strength.
            dark = Math.max(dark, in * out * strength);
        }
        return dark;
    }

    // ====================================================================== bolts

    private static void drawBolt(ClientLevel level, Bolt bolt) {
        RandomSource r = level.f_46441_;
        Vec3 at = bolt.impact();
        double up = AtgConfig.guardianThunderStormAltitude;
        // Floored at 1 so the columns keep a spread even when the configured radius is zero or
        // negative. The ring itself uses the raw value.
        double radius = Math.max(1.0, AtgConfig.guardianThunderStormWarningRadius);

        // Pillars: anchors evenly spaced around the centre, stepping outward through the ring
        // distances, each a near-vertical arc up to the configured altitude, re-scattered on
        // every redraw.
        for (int i = 0; i < PILLAR_STRANDS; i++) {
            double angle = Math.PI * 2.0 * i / PILLAR_STRANDS;
            // i % 5 cycles the reach through 0.28, 0.46, 0.64, 0.82 and 1.00 of the radius, so
            // every fifth strand shares a ring and the outermost ring sits on the warning rim.
            // With radius 8 that is 2.24 to 8 blocks.
            double reach = radius * (PILLAR_INNER + 0.18 * (i % PILLAR_RINGS));
            Vec3 foot = at.m_82520_(
                    Math.cos(angle) * reach,
                    0.0,
                    Math.sin(angle) * reach);
            // The top lands at 0.92 to 1.04 times the altitude, shifted up to PILLAR_LEAN on each
            // horizontal axis.
            Vec3 cloud = foot.m_82520_(lean(r), up * (0.92 + r.m_188500_() * 0.12), lean(r));
            arc(level, foot, cloud, PILLAR_THICKNESS, PILLAR_ALPHA, true);
        }

        // The core over the impact: a tall trunk and a shorter, brighter inner bolt.
        Vec3 core = at.m_82520_(lean(r), 0.0, lean(r));
        // The trunk overshoots the altitude by 5%. The inner bolt stops at 78% of it.
        arc(level, core, core.m_82520_(0, up * 1.05, 0), CORE_THICKNESS, CORE_ALPHA, true);
        arc(level, core, core.m_82520_(0, up * 0.78, 0), CORE_INNER_THICKNESS, 1.0f, true);

        // Ground arcs: from the impact and from each end up to a raised midpoint between them.
        for (Vec3 end : bolt.ends()) {
            // Both ground arcs meet at the midpoint of impact and end, raised 1.8 blocks, so
            // together they form an arch.
            Vec3 apex = at.m_82549_(end).m_82490_(0.5).m_82520_(0.0, 1.8, 0.0);
            arc(level, at, apex, GROUND_ARC_THICKNESS, GROUND_ARC_ALPHA, false);
            arc(level, end, apex, GROUND_ARC_THICKNESS, GROUND_ARC_ALPHA, false);
        }
    }

    private static void arc(ClientLevel level, Vec3 from, Vec3 to, float size, float alpha, boolean pillar) {
        // Squared distance under 0.0001 means the ends are within 0.01 blocks. Such an arc is
        // skipped.
        if (from.m_82557_(to) < 0.0001) {
            return;
        }
        // Columns get more segments and less noise and spread than ground arcs, so the long
        // vertical runs stay nearly straight.
        LightningBolt bolt = new LightningBolt.LightningBoltBuilder()
                .segments(pillar ? 20 : 12)
                .count(1)
                .lifespan(6)
                .size(size)
                .parallelNoise(pillar ? 0.05F : 0.07F)
                .spreadFactor(pillar ? 0.09F : 0.16F)
                .fadeFunction(LightningBolt.FadeFunction.fade(0.6f))
                .color(colour(alpha))
                .build(from, to, level.f_46441_);
        ClientProxy.LIGHTNING_RENDER.update(OWNER, bolt);
    }

    /** Random horizontal offset so the columns rake off vertical. */
    private static double lean(RandomSource r) {
        // Uniform in [-0.55, 0.55).
        return (r.m_188500_() - 0.5) * 2.0 * PILLAR_LEAN;
    }

    /**
     * One owner key for every arc from this class.
     */
    private static final Object OWNER = new Object();

    private static Vector4f colour(float alpha) {
        // Only the low 24 bits are read, as 0xRRGGBB; any higher bits are ignored and alpha comes
        // from the argument. 0xFF8040 gives (1.0, 0.502, 0.251).
        int hex = AtgConfig.guardianArcColour;
        return new Vector4f(
                ((hex >> 16) & 0xFF) / 255.0f,
                ((hex >> 8) & 0xFF) / 255.0f,
                (hex & 0xFF) / 255.0f,
                alpha);
    }

    // ====================================================================== warning

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Drawn after translucent blocks, so water and glass are already in place beneath the
        // ring.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        if (WARNINGS.isEmpty()) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        if (level == null) {
            return;
        }

        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();

        // draw relative to the camera
        float time = level.m_46467_() + event.getPartialTick();
        poseStack.m_85836_();
        // All warning positions are in world coordinates, so the pose is shifted by the negated
        // camera position once for all rings.
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        for (Warning warning : WARNINGS.values()) {
            circle(poseStack, buffers, warning, time);
        }
        poseStack.m_85849_();
        // submit the warning geometry now
        buffers.m_109912_(TYPE);
    }

    /** A pulsing red rim at the full radius, with a charge front growing out to it. */
    private static void circle(PoseStack poseStack, MultiBufferSource buffers, Warning warning, float time) {
        float maxRadius = (float) AtgConfig.guardianThunderStormWarningRadius;
        long elapsed = (long) time - warning.start();

        // Fade in over the first four ticks
        float in = Mth.m_14036_(elapsed / 4.0f, 0.0f, 1.0f);

        // The pulse swings between 0.7 and 1.0, with a period of about 18 ticks (2π / 0.35).
        float pulse = 0.85f + 0.15f * Mth.m_14031_(time * 0.35f);
        // How far the front has travelled, 0→1 over the charge.
        float growth = Mth.m_14036_((float) elapsed / Math.max(1, warning.charge()), 0.0f, 1.0f);

        poseStack.m_85836_();
        poseStack.m_85837_(warning.centre().f_82479_, warning.centre().f_82480_ + LIFT, warning.centre().f_82481_);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        VertexConsumer consumer = buffers.m_6299_(TYPE);

        // The outer rim at the full radius, pulsing.
        band(consumer, matrix, maxRadius - RIM_WIDTH, maxRadius, RED, GREEN, BLUE, 0.7f * in * pulse);

        // The charge front, travelling out to the rim.
        float front = maxRadius * growth;
        // The front's opacity grows with its travel, so it is invisible at the centre and
        // brightest at the rim.
        band(consumer, matrix, front - 0.06f, front, RED, GREEN, BLUE, 0.9f * in * growth);

        // Faint fill inside the front.
        disc(consumer, matrix, front, RED, GREEN, BLUE, 0.12f * in);

        poseStack.m_85849_();
    }

    // ====================================================================== geometry

    private static void band(VertexConsumer consumer, Matrix4f matrix, float rIn, float rOut,
                             float r, float g, float b, float alpha) {
        // Nothing is drawn for a band whose outer edge is at or below zero or not beyond its inner
        // edge. This covers the front at the very start.
        if (rOut <= 0.0f || rOut <= rIn) {
            return;
        }
        for (int i = 0; i < SEGMENTS; i++) {
            double a0 = i * 2.0 * Math.PI / SEGMENTS;
            double a1 = (i + 1) * 2.0 * Math.PI / SEGMENTS;
            float c0 = (float) Math.cos(a0), s0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), s1 = (float) Math.sin(a1);
            // Four vertices per slice, in inner, outer, outer, inner order, forming one quad.
            vertex(consumer, matrix, c0 * rIn, s0 * rIn, r, g, b, alpha);
            vertex(consumer, matrix, c0 * rOut, s0 * rOut, r, g, b, alpha);
            vertex(consumer, matrix, c1 * rOut, s1 * rOut, r, g, b, alpha);
            vertex(consumer, matrix, c1 * rIn, s1 * rIn, r, g, b, alpha);
        }
    }

    private static void disc(VertexConsumer consumer, Matrix4f matrix, float radius,
                             float r, float g, float b, float alpha) {
        if (radius <= 0.0f) {
            return;
        }
        for (int i = 0; i < SEGMENTS; i++) {
            double a0 = i * 2.0 * Math.PI / SEGMENTS;
            double a1 = (i + 1) * 2.0 * Math.PI / SEGMENTS;
            // The centre is emitted twice, so each slice still sends four vertices like band() but
            // draws as a triangle.
            vertex(consumer, matrix, 0, 0, r, g, b, alpha);
            vertex(consumer, matrix, (float) Math.cos(a0) * radius, (float) Math.sin(a0) * radius, r, g, b, alpha);
            vertex(consumer, matrix, (float) Math.cos(a1) * radius, (float) Math.sin(a1) * radius, r, g, b, alpha);
            vertex(consumer, matrix, 0, 0, r, g, b, alpha);
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float z,
                               float r, float g, float b, float alpha) {
        // Flat at local height 0. The lift and centre are already in the pose.
        consumer.m_252986_(matrix, x, 0.0f, z)
                .m_85950_(r, g, b, alpha)
                .m_5752_();
    }
}
