package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.render.TornadoFx;
import com.galletra.atgmod.entity.EntityAtgGuardianStorm;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The storm is drawn by {@link TornadoFx}. This class feeds it: when a storm
 * despawns its footprint is kept here long enough for the tornado to fade out,
 * and so is the centre, so a dead storm still dissipates where it stood instead
 * of vanishing. It also darkens the sky while a storm is near or a Storm Ritual
 * plays.
 *
 * Two things the storm entity never carries are sampled here, on the client: the
 * ground it should mark, and the darkness it should bring.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class GuardianTornadoFx {

    // The footprint is a set of ground lookups, so it is resampled only every few
    // ticks rather than every tick.
    private static final int REDRAW_INTERVAL = 3;

    // How far around the camera storms and rituals are looked for, and how far the
    // ground may sit from a storm's feet before it is ignored.
    private static final double SCAN_RANGE = 192.0D;
    /**
     * Rituals are looked for in a smaller box than storms. Both boxes are cubes of this half-width
     * around the camera, not spheres.
     */
    private static final double RITE_SCAN_RANGE = 160.0D;
    /**
     * The limit applies in either direction: ground more than 20 blocks above or below the storm's
     * height is replaced by that height for the sample.
     */
    private static final double FOOT_DROP = 20.0D;

    // How long a departed storm's tornado takes to be gone.
    private static final int FADE_TICKS = 14;

    // The sky turning dark for a ritual: brought down over the first stretch of
    // the animation, lifted over the last.
    private static final int SKY_IN = 12;
    /**
     * With these values the ritual darkening is full from 12 ticks in and starts lifting 25 ticks
     * before the end. An animation shorter than 37 ticks never reaches the full ceiling.
     */
    private static final int SKY_OUT = 25;

    /**
     * Per entity, 73 ground heights, one every 1/72 of a turn; the last repeats
     * the first so the ring closes.
     */
    private static final Map<Integer, float[]> FEET = new HashMap<>();

    /**
     * The storms as last seen, so one that despawns can still have its footprint
     * faded: by then the client no longer holds the entity.
     */
    private static final Map<Integer, EntityAtgGuardianStorm> SEEN = new HashMap<>();

    /**
     * Storms that despawned and have not finished fading: the entity is gone from
     * the client but its tornado is still standing, so its centre, its feet and
     * the clock are all here for as long as the fade takes.
     */
    private static final Map<Integer, Fading> FADING = new HashMap<>();

    /** How much darkening falls on the sky this frame. */
    private static volatile float sky;

    private GuardianTornadoFx() {
    }

    /**
     * A storm that has despawned, kept long enough to be seen leaving. It is drawn
     * at full size while its opacity fades.
     */
    private record Fading(Vec3 centre, float[] foot, float radius, float height, long until) {
    }

    public static float skyIntensity() {
        return sky;
    }

    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Without a level every map is emptied, so nothing from the last world is drawn or faded
        // in the next one.
        if (level == null) {
            FEET.clear();
            SEEN.clear();
            FADING.clear();
            sky = 0.0F;
            return;
        }
        long now = level.m_46467_();
        List<EntityAtgGuardianStorm> storms = storms(level);

        // Anything present before and not now is a storm that has gone: its
        // footprint is kept, with the centre and the clock that belong to it.
        for (Integer id : new ArrayList<>(SEEN.keySet())) {
            // id unboxes here, so the comparison is by value and not by Integer identity.
            if (storms.stream().anyMatch(candidate -> candidate.m_19879_() == id)) {
                continue;
            }
            // Iterating a copy of the keys is what lets SEEN be removed from inside the loop. A
            // storm that left before its first sample has no feet and vanishes without fading.
            EntityAtgGuardianStorm gone = SEEN.remove(id);
            float[] foot = FEET.remove(id);
            if (gone != null && foot != null) {
                FADING.put(id, new Fading(gone.m_20182_(), foot, gone.getRadius(),
                        gone.getHeight(), now + FADE_TICKS));
            }
        }
        // Expiry runs after the new entries are added. A fresh one ends at now + 14, so it
        // survives this pass.
        FADING.values().removeIf(fading -> now > fading.until());
        for (EntityAtgGuardianStorm storm : storms) {
            // Only storms inside the scan box are entered, so one that leaves the box counts as
            // departed and fades as well.
            SEEN.put(storm.m_19879_(), storm);
        }

        // Feet are sampled only on ticks divisible by 3. A storm first seen between samples draws
        // nothing until the next one, because rendering skips storms without feet.
        if (now % REDRAW_INTERVAL == 0) {
            sampleFeet(level, storms);
        }
        sky = darkening(level, storms);
    }

    private static List<EntityAtgGuardianStorm> storms(ClientLevel level) {
        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        return level.m_45976_(EntityAtgGuardianStorm.class,
                new AABB(camera, camera).m_82400_(SCAN_RANGE));
    }

    private static void sampleFeet(ClientLevel level, List<EntityAtgGuardianStorm> storms) {
        for (EntityAtgGuardianStorm storm : storms) {
            // One array per storm id, reused and overwritten on every sample.
            float[] foot = FEET.computeIfAbsent(storm.m_19879_(), id -> new float[73]);
            double radius = TornadoFx.footRadius(storm.getRadius());
            // 72 samples 5 degrees apart, taken at the tornado's foot radius rather than the storm
            // radius.
            for (int step = 0; step < 72; step++) {
                double angle = 2.0D * Math.PI * step / 72.0D;
                double x = storm.m_20185_() + Math.cos(angle) * radius;
                double z = storm.m_20189_() + Math.sin(angle) * radius;
                foot[step] = (float) groundY(level, x, z, storm.m_20186_(), FOOT_DROP);
            }
            foot[72] = foot[0];
        }
    }

    /**
     * The darkest veil this frame calls for.
     *
     * Any storm in range brings the full configured darkening; a Storm Ritual
     * brings it in and lifts it again over the course of its animation.
     */
    private static float darkening(ClientLevel level, List<EntityAtgGuardianStorm> storms) {
        // Sources are combined by taking the largest, not by summing, so a storm and a ritual
        // together never exceed the ceiling.
        float ceiling = (float) AtgConfig.guardianStormPhaseSky;
        float deepest = 0.0F;
        for (EntityAtgGuardianStorm storm : storms) {
            deepest = Math.max(deepest, ceiling);
        }

        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        AABB around = new AABB(camera, camera).m_82400_(RITE_SCAN_RANGE);
        for (EntityNamelessGuardian guardian : level.m_45976_(EntityNamelessGuardian.class, around)) {
            if (guardian.getAnimation() != GuardianSkills.STORM_RITUAL) {
                continue;
            }
            float tick = guardian.getAnimationTick();
            float up = Mth.m_14036_(tick / (float) SKY_IN, 0.0F, 1.0F);
            // Ten ticks before the end, down is 10 / 25 = 0.4, so the sky gets 0.4 of the ceiling.
            float down = Mth.m_14036_((GuardianSkills.STORM_RITUAL.getDuration() - tick) / (float) SKY_OUT, 0.0F, 1.0F);
            deepest = Math.max(deepest, up * down * ceiling);
        }
        return deepest;
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event arrives for several stages, and drawing in more than one would draw the
        // tornado more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        if (level == null) {
            return;
        }
        List<EntityAtgGuardianStorm> storms = storms(level);
        // Storms are scanned again each frame; with none in range and none fading, nothing is
        // pushed or flushed.
        if (storms.isEmpty() && FADING.isEmpty()) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        // The partial tick is added so the animation moves smoothly between game ticks.
        double time = level.m_46467_() + event.getPartialTick();
        boolean drew = false;

        poseStack.m_85836_();
        // TornadoFx is given world positions, so the stack is shifted by the camera here and
        // popped after both loops.
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        for (EntityAtgGuardianStorm storm : storms) {
            float[] foot = FEET.get(storm.m_19879_());
            if (foot == null) {
                continue;
            }
            // Growth brings the tornado up from the ground.
            TornadoFx.draw(poseStack, buffers, storm.m_20182_(), foot,
                    storm.getRadius(), storm.getHeight(), easeOut(storm.grow()), 1.0F, time, camera);
            drew = true;
        }
        for (Fading fading : FADING.values()) {
            // Seven ticks before until, fade is 7 / 14 = 0.5. At until it is 0, so the entry is
            // skipped here and dropped on the first tick past until.
            float fade = Mth.m_14036_((fading.until() - level.m_46467_()) / (float) FADE_TICKS, 0.0F, 1.0F);
            if (fade <= 0.0F) {
                continue;
            }
            TornadoFx.draw(poseStack, buffers, fading.centre(), fading.foot(),
                    fading.radius(), fading.height(), 1.0F, fade, time, camera);
            drew = true;
        }
        poseStack.m_85849_();

        // The storm wall batch is flushed only when something was drawn into it.
        if (drew) {
            buffers.m_109912_(AtgRenderTypes.STORM_WALL);
        }
    }

    /** Rises quickly and settles at the top. */
    private static float easeOut(float progress) {
        float remaining = 1.0F - progress;
        // A progress of 0.5 gives 0.75.
        return 1.0F - remaining * remaining;
    }

    private static double groundY(ClientLevel level, double x, double z, double nearY, double drop) {
        // If this check on the position fails, or the heightmap top lies more than drop away, the
        // given height is used, so the ring never snaps to a distant floor or roof.
        if (!level.m_46805_(BlockPos.m_274561_(x, nearY, z))) {
            return nearY;
        }
        int top = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_(x), Mth.m_14107_(z));
        return Math.abs(top - nearY) > drop ? nearY : top;
    }
}
