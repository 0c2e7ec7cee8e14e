/*
 * Renders the client-side visuals of the Guardian's final judgment: a storm wall ringed by
 * lightning, and strike bolts. accept() turns each network message into either a Storm or a
 * Strike, kept in static collections keyed or listed here. tick() drops expired entries and, every
 * third tick, rebuilds the strike and rim bolts and resamples the ground ring for each storm.
 * onRenderLevel() then draws the wall through StormWallFx for storms whose ring has been sampled.
 * Every bolt goes to ClientProxy.LIGHTNING_RENDER under one shared owner object.
 */
package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.client.render.StormWallFx;
import com.galletra.atgmod.network.AtgJudgmentMessage;
import com.eeeab.eeeabsmobs.client.ClientProxy;
import com.eeeab.eeeabsmobs.client.render.LightningBolt;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector4f;

/**
 * Final Judgment — draws the storm wall around the Guardian with {@link StormWallFx},
 * the lightning arcs along its rim, and the strike bolts.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class GuardianJudgmentFx {
    private GuardianJudgmentFx() {}

    /**
     * Identity object passed as the owner of every bolt this class submits to
     * LIGHTNING_RENDER.update.
     */
    private static final Object OWNER = new Object();

    /**
     * tick() redraws only when now is a multiple of 3: tick 9 redraws, ticks 10 and 11 do not.
     */
    private static final int REDRAW_INTERVAL = 3;
    /**
     * Strikes are removed once now passes expiresAt, so one arriving at tick 100 lives through
     * tick 109 and is redrawn at ticks 102, 105 and 108.
     */
    private static final int STRIKE_LIFE = 9;

    /**
     * 18 rim arcs spaced 20 degrees apart around the storm radius.
     */
    private static final int RIM_SEGMENTS = 18;
    private static final float RIM_THICKNESS = 0.13F;
    private static final float RIM_ALPHA = 0.85F;

    // Strike bolts.
    private static final float BOLT_THICKNESS = 0.16F;
    private static final float BOLT_ALPHA = 1.0F;
    /** How many extra strands are drawn beside each strike's main bolt. */
    private static final int BOLT_STRANDS = 2;
    private static final float STRAND_THICKNESS = 0.10F;
    private static final float GROUND_ARC_THICKNESS = 0.09F;
    private static final float GROUND_ARC_ALPHA = 0.9F;

    /**
     * Largest height gap groundY accepts between the heightmap top and the Guardian's Y before it
     * falls back to that Y; the rim arcs accept 40 blocks, the wall foot only 16.
     */
    private static final double RIM_DROP = 40.0;
    private static final double FOOT_DROP = 16.0;

    /**
     * The wall eases in over the first 10 ticks after a storm opens and fades over the last 14
     * before it expires.
     */
    private static final int GROW_TICKS = 10;
    private static final int FADE_TICKS = 14;

    /**
     * A second open message for the same entity id replaces its storm. STRIKES is a plain list,
     * unlike the concurrent STORMS map.
     */
    private static final Map<Integer, Storm> STORMS = new ConcurrentHashMap<>();
    private static final List<Strike> STRIKES = new ArrayList<>();

    /**
     * foot holds 96 ground heights plus a copy of the first at index 96 so the ring closes;
     * footSampled stays false until sampleFeet fills it, and onRenderLevel skips the storm until
     * then.
     */
    private static final class Storm {
        private final int entityId;
        private final double radius;
        private final long startsAt;
        private final long expiresAt;
        private final float[] foot = new float[97];
        private boolean footSampled;

        private Storm(int entityId, double radius, long startsAt, long expiresAt) {
            this.entityId = entityId;
            this.radius = radius;
            this.startsAt = startsAt;
            this.expiresAt = expiresAt;
        }
    }

    private record Strike(Vec3 point, List<Vec3> ends, long expiresAt) {}

    /**
     * Kind 1 opens a storm lasting msg.ticks() from now; any other kind is a strike at the message
     * point.
     */
    public static void accept(AtgJudgmentMessage msg) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        long now = level.m_46467_();
        Vec3 point = new Vec3(msg.x(), msg.y(), msg.z());

        if (msg.kind() == 1) {
            STORMS.put(msg.entityId(), new Storm(msg.entityId(), msg.radius(), now, now + msg.ticks()));
            AtgMod.LOGGER.info("[atgmod] final judgment open on {} \u2014 radius {}, {} ticks",
                    point, msg.radius(), msg.ticks());
            return;
        }

        // Reads points as x, y, z triples; i + 2 < length drops a trailing partial triple, so 7
        // floats give 2 ends.
        List<Vec3> ends = new ArrayList<>();
        float[] points = msg.points();
        if (points != null) {
            for (int i = 0; i + 2 < points.length; i += 3) {
                ends.add(new Vec3(points[i], points[i + 1], points[i + 2]));
            }
        }
        STRIKES.add(new Strike(point, ends, now + STRIKE_LIFE));
        GuardianStormFx.dust(level, point);
        GuardianStormFx.scorch(level, msg.entityId(), point);
    }

    /**
     * Pruning runs every tick, drawing only on redraw ticks. sampleFeet comes last, so a newly
     * opened storm's wall first shows after the next redraw tick.
     */
    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            STORMS.clear();
            STRIKES.clear();
            return;
        }
        long now = level.m_46467_();
        STRIKES.removeIf(s -> now > s.expiresAt);
        STORMS.values().removeIf(s -> now > s.expiresAt);

        if (now % REDRAW_INTERVAL != 0L) return;

        for (Strike s : STRIKES) drawStrike(level, s);
        redrawRim(level);
        sampleFeet(level);
    }

    /**
     * The main bolt climbs to 1.05 times the configured altitude with up to 0.5 lean; each strand
     * starts 0.6 to 2.0 blocks from the point and rises 0.70 to 0.95 of the altitude.
     */
    private static void drawStrike(ClientLevel level, Strike s) {
        RandomSource r = level.f_46441_;
        Vec3 p = s.point();
        double top = AtgConfig.guardianThunderStormAltitude;

        arc(level, p, p.m_82520_(lean(r, 0.5), top * 1.05, lean(r, 0.5)), BOLT_THICKNESS, BOLT_ALPHA, true);

        for (int i = 0; i < BOLT_STRANDS; i++) {
            double angle = r.m_188500_() * Math.PI * 2.0;
            double reach = 0.6 + r.m_188500_() * 1.4;
            Vec3 branchTop = p.m_82520_(Math.cos(angle) * reach, 0.0, Math.sin(angle) * reach);
            Vec3 branchTip = branchTop.m_82520_(
                    lean(r, 1.2), top * (0.70 + r.m_188500_() * 0.25), lean(r, 1.2));
            arc(level, branchTop, branchTip, STRAND_THICKNESS, 0.80F, true);
        }

        for (Vec3 end : s.ends()) {
            // Each ground arc meets its partner at the midpoint raised 1.6: point (0,64,0) and end
            // (4,64,2) meet at (2,65.6,1).
            Vec3 mid = p.m_82549_(end).m_82490_(0.5).m_82520_(0.0, 1.6, 0.0);
            arc(level, p, mid, GROUND_ARC_THICKNESS, GROUND_ARC_ALPHA, false);
            arc(level, end, mid, GROUND_ARC_THICKNESS, GROUND_ARC_ALPHA, false);
        }
    }

    /**
     * Storms whose id does not resolve to an EntityNamelessGuardian are skipped; each rim arc
     * rises 1.2 to 2.8 blocks with up to 1 block of lean.
     */
    private static void redrawRim(ClientLevel level) {
        if (STORMS.isEmpty()) return;
        for (Storm s : STORMS.values()) {
            if (!(level.m_6815_(s.entityId) instanceof EntityNamelessGuardian guardian)) continue;
            Vec3 centre = guardian.m_20182_();
            for (int i = 0; i < RIM_SEGMENTS; i++) {
                double angle = (Math.PI * 2.0) * i / RIM_SEGMENTS;
                double x = centre.f_82479_ + Math.cos(angle) * s.radius;
                double z = centre.f_82481_ + Math.sin(angle) * s.radius;
                double y = groundY(level, x, z, centre.f_82480_, RIM_DROP);
                Vec3 foot = new Vec3(x, y, z);
                Vec3 top = foot.m_82520_(lean(level.f_46441_, 1.0),
                        1.2 + level.f_46441_.m_188500_() * 1.6,
                        lean(level.f_46441_, 1.0));
                arc(level, foot, top, RIM_THICKNESS, RIM_ALPHA, false);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Draws only at the after-translucent-blocks stage, when the wall is enabled in config and
        // at least one storm is open.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        if (!AtgConfig.guardianFinalJudgmentWallEnabled) return;
        if (STORMS.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;

        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();

        long now = level.m_46467_();
        double time = now + event.getPartialTick();

        boolean drew = false;
        // The pose is shifted by minus the camera position, so world coordinates passed to
        // StormWallFx end up camera-relative; it is popped after the loop.
        poseStack.m_85836_();
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        for (Storm s : STORMS.values()) {
            if (!s.footSampled) continue;
            if (!(level.m_6815_(s.entityId) instanceof EntityNamelessGuardian guardian)) continue;
            Vec3 centre = guardian.m_20182_();

            // Five ticks after opening, grow is easeOut(0.5) = 0.75; seven ticks before expiry,
            // fade is 0.5. At the opening tick and at the expiry tick one factor is 0, so the
            // storm is skipped.
            float grow = easeOut((float) Mth.m_14008_((now - s.startsAt) / (double) GROW_TICKS, 0.0, 1.0));
            float fade = (float) Mth.m_14008_((s.expiresAt - now) / (double) FADE_TICKS, 0.0, 1.0);
            if (grow <= 0.0F || fade <= 0.0F) continue;

            StormWallFx.draw(poseStack, buffers, centre, s.foot, s.radius, grow, fade, time, camera);
            drew = true;
        }
        poseStack.m_85849_();
        // The STORM_WALL buffer is flushed only when some storm was drawn.
        if (drew) buffers.m_109912_(AtgRenderTypes.STORM_WALL);
    }

    /**
     * Returns 1 - (1 - p)^2, which rises fast then levels off: 0.5 gives 0.75.
     */
    private static float easeOut(float progress) {
        float inverse = 1.0F - progress;
        return 1.0F - inverse * inverse;
    }

    /**
     * Returns nearY when level.m_46805_ rejects the block position or the heightmap top is too far
     * off: with nearY 70 and top 50, a maxDrop of 16 gives 70 and a maxDrop of 40 gives 50.
     */
    private static double groundY(ClientLevel level, double x, double z,
                                   double nearY, double maxDrop) {
        if (!level.m_46805_(BlockPos.m_274561_(x, nearY, z))) return nearY;
        int top = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_(x), Mth.m_14107_(z));
        if (Math.abs(top - nearY) > maxDrop) return nearY;
        return top;
    }

    /**
     * Takes 96 samples 3.75 degrees apart around the Guardian's current position, redone on every
     * redraw tick so the ring follows it.
     */
    private static void sampleFeet(ClientLevel level) {
        for (Storm s : STORMS.values()) {
            if (!(level.m_6815_(s.entityId) instanceof EntityNamelessGuardian guardian)) {
                continue;
            }
            Vec3 centre = guardian.m_20182_();
            for (int i = 0; i < 96; i++) {
                double angle = (Math.PI * 2.0) * i / 96.0;
                double x = centre.f_82479_ + Math.cos(angle) * s.radius;
                double z = centre.f_82481_ + Math.sin(angle) * s.radius;
                s.foot[i] = (float) groundY(level, x, z, centre.f_82480_, FOOT_DROP);
            }
            s.foot[96] = s.foot[0];
            s.footSampled = true;
        }
    }

    /**
     * Skips start and end points closer than a measure of 1.0E-4. Vertical bolts get 20 segments
     * with less noise and spread; the others get 12.
     */
    private static void arc(ClientLevel level, Vec3 start, Vec3 end, float size,
                             float alpha, boolean vertical) {
        if (start.m_82557_(end) < 1.0E-4) return;
        LightningBolt bolt = new LightningBolt.LightningBoltBuilder()
                .segments(vertical ? 20 : 12)
                .count(1)
                .lifespan(6)
                .size(size)
                .parallelNoise(vertical ? 0.05F : 0.07F)
                .spreadFactor(vertical ? 0.09F : 0.16F)
                .fadeFunction(LightningBolt.FadeFunction.fade(0.6F))
                .color(colour(alpha))
                .build(start, end, level.f_46441_);
        ClientProxy.LIGHTNING_RENDER.update(OWNER, bolt);
    }

    /**
     * Maps a draw d to (d - 0.5) * 2 * amount; d = 0.75 with amount 0.5 gives 0.25.
     */
    private static double lean(RandomSource r, double amount) {
        return (r.m_188500_() - 0.5) * 2.0 * amount;
    }

    /**
     * Splits the configured 0xRRGGBB value into 0..1 channels, ignoring bits above the low 24:
     * 0x80C0FF gives about 0.502, 0.753 and 1.0.
     */
    private static Vector4f colour(float alpha) {
        int rgb = AtgConfig.guardianArcColour;
        return new Vector4f(((rgb >> 16) & 255) / 255.0F, ((rgb >> 8) & 255) / 255.0F,
                (rgb & 255) / 255.0F, alpha);
    }
}
