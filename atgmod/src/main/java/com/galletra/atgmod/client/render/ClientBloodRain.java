/*
 * Keeps the blood rains the client has been told about, counts each one down on the client tick,
 * and draws each one as a field of vertical quads that face the camera in the pass after
 * translucent blocks. A message adds a Rain. The end-of-tick handler first ticks the mod's other
 * client effects and then drops rains whose countdown has run out. The render handler shifts the
 * pose by the camera position, lets every live rain write quads into one shared buffer, and
 * flushes that buffer. The same ACTIVE list also feeds intensity(), which reports the strongest
 * fade.
 */
package com.galletra.atgmod.client.render;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.AtgRenderTypes;
import com.galletra.atgmod.client.ClientBloodStreams;
import com.galletra.atgmod.client.GuardianChargeFx;
import com.galletra.atgmod.client.GuardianJudgmentFx;
import com.galletra.atgmod.client.GuardianRitualFx;
import com.galletra.atgmod.client.GuardianStormFx;
import com.galletra.atgmod.client.GuardianThunderFx;
import com.galletra.atgmod.client.GuardianTornadoFx;
import com.galletra.atgmod.client.GuardianWhirlFx;
import com.galletra.atgmod.network.AtgRainMessage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Client-side storage and renderer for blood rain. Every column's speed and colour are seeded from
 * its block position, which keeps a rain steady under the camera instead of flickering as it moves.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "atgmod", value = Dist.CLIENT)
public final class ClientBloodRain {

    private ClientBloodRain() {
    }

    /**
     * Live rains in the order they arrived. There is no cap and no merging, so two messages for
     * the same spot draw two overlapping rains.
     */
    private static final List<Rain> ACTIVE = new ArrayList<>();

    public static void add(AtgRainMessage message) {
        // A duration below 1 becomes 1 in the Rain constructor, so even a zero-length message
        // lives for one tick.
        ACTIVE.add(new Rain(message.x(), message.y(), message.z(), message.radius(), message.durationTicks()));
    }

    /** 0 to 1: the strongest fade among the active rains. */
    public static float intensity() {
        // Starting at 0 makes an empty list report no rain. With fades of 0.4 and 0.9 the result
        // is 0.9, not their sum.
        float intensity = 0;

        for (Rain rain : ACTIVE) {
            intensity = Math.max(intensity, rain.fade());
        }

        return intensity;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires in both phases, so returning early here makes every effect advance once
        // per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // The mod's other client effects count down and redraw on the same client tick.
        GuardianStormFx.tick();
        GuardianTornadoFx.tick();
        GuardianJudgmentFx.tick();
        GuardianChargeFx.tick();
        GuardianThunderFx.tick();
        GuardianRitualFx.tick();
        GuardianWhirlFx.tick();
        ClientBloodStreams.tick();

        if (ACTIVE.isEmpty()) {
            return;
        }

        // Each rain is ticked exactly once here, and any whose tick returns false is removed in
        // the same pass.
        ACTIVE.removeIf(rain -> !rain.tick());
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Returning before the buffer is fetched means a frame with no rain neither opens nor
        // flushes the rain render type.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || ACTIVE.isEmpty()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;

        if (level == null) {
            return;
        }

        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();

        /* A burning rain is drawn with the glowing render type. */
        RenderType key = AtgConfig.bloodRainBurns
                ? AtgRenderTypes.BLOOD_RAIN_GLOW
                : AtgRenderTypes.BLOOD_RAIN;
        // All rains share this one consumer. The config flag is read every frame, so changing it
        // switches the type on the next frame.
        VertexConsumer buffer = buffers.m_6299_(key);

        PoseStack poseStack = event.getPoseStack();
        Vec3 cam = event.getCamera().m_90583_();

        // Translating by the negative camera position lets the quads be given in world
        // coordinates. The pop after the loop restores the caller's pose.
        poseStack.m_85836_();
        poseStack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);

        Matrix4f pose = poseStack.m_85850_().m_252922_();
        int gameTime = (int) level.m_46467_();
        float partialTick = event.getPartialTick();
        // 16 blocks each way gives a 33 by 33 grid of columns per rain, and the same 16 bounds the
        // height above and below the camera.
        int range = 16;

        for (Rain rain : ACTIVE) {
            rain.render(level, pose, buffer, cam, gameTime, partialTick, range);
        }

        poseStack.m_85849_();
        buffers.m_109912_(key);
    }

    /**
     * One rain disc with a fixed centre and radius. Its countdown drives both its lifetime and its
     * fade.
     */
    private static final class Rain {

        private final double centreX;
        private final double centreY;
        private final double centreZ;
        private final double radius;
        private final int durationTicks;
        private int ticksLeft;

        Rain(double centreX, double centreY, double centreZ, double radius, int durationTicks) {
            this.centreX = centreX;
            this.centreY = centreY;
            this.centreZ = centreZ;
            this.radius = radius;
            this.durationTicks = Math.max(1, durationTicks);
            this.ticksLeft = this.durationTicks;
        }

        boolean tick() {
            this.ticksLeft--;
            return this.ticksLeft > 0;
        }

        /** Ramps in over the first FADE_TICKS and out over the last FADE_TICKS. */
        float fade() {
            // With duration 100, age 15 gives in 0.5 while out is 1, so the fade is 0.5. A rain
            // shorter than 60 ticks never reaches full strength: duration 40 at age 20 gives
            // min(0.67, 0.67).
            int age = this.durationTicks - this.ticksLeft;
            float in = Mth.m_14036_(age / (float) FADE_TICKS, 0.0F, 1.0F);
            float out = Mth.m_14036_(this.ticksLeft / (float) FADE_TICKS, 0.0F, 1.0F);
            return Math.min(in, out);
        }

        void render(ClientLevel level, Matrix4f pose, VertexConsumer buffer, Vec3 cam, int gameTime, float partialTick, int range) {
            float fade = this.fade();

            // A nearly invisible rain skips the whole column grid.
            if (fade <= 0.01F) {
                return;
            }

            int camX = Mth.m_14107_(cam.f_82479_);
            int camY = Mth.m_14107_(cam.f_82480_);
            int camZ = Mth.m_14107_(cam.f_82481_);

            for (int blockZ = camZ - range; blockZ <= camZ + range; blockZ++) {
                for (int blockX = camX - range; blockX <= camX + range; blockX++) {
                    /* A disc, not a square: columns outside the radius are skipped. */
                    double dx = blockX + 0.5 - this.centreX;
                    double dz = blockZ + 0.5 - this.centreZ;

                    // Squared distances avoid a square root. With radius 5, a column at dx 3, dz 4
                    // gives 25, which is not above 25, so it is kept.
                    if (dx * dx + dz * dz > this.radius * this.radius) {
                        continue;
                    }

                    int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, blockX, blockZ);
                    // Both ends are lifted to the surface, so rain never shows below ground. With
                    // camY 64 and surface 70 the column spans 70 to 80. With the surface at 80 or
                    // higher, top equals bottom and the column is skipped.
                    int top = Math.max(camY + range, surfaceY);
                    int bottom = Math.max(camY - range, surfaceY);

                    if (top <= bottom) {
                        continue;
                    }

                    double vx = blockX + 0.5 - cam.f_82479_;
                    double vz = blockZ + 0.5 - cam.f_82481_;
                    double length = Math.sqrt(vx * vx + vz * vz);

                    // A column whose centre sits right under the camera has zero horizontal
                    // offset. Setting length to 1 avoids dividing by zero, and px and pz stay 0,
                    // so that quad has no width.
                    if (length < 0.0001) {
                        length = 1;
                    }

                    // This is the camera-to-column direction turned a quarter turn and scaled to
                    // 0.5, so each quad is one block wide and faces the camera. A column straight
                    // along +X (vx 4, vz 0) gives px 0, pz 0.5.
                    double px = -vz / length * 0.5;
                    double pz = vx / length * 0.5;

                    /*
                     * The column carries its own fall: speed and colour both come from the block, so
                     * a rain holds still as the camera moves past. Only the falling moves.
                     */
                    int seed = blockX * blockX * 3121 + blockX * 45238971 + blockZ * blockZ * 418711 + blockZ * 13761;
                    // The same block always gives the same seed, so this random's first draw (fall
                    // speed) and second draw (brightness) stay fixed for that column from frame to
                    // frame.
                    RandomSource random = RandomSource.m_216335_(seed);
                    int cycle = 32;
                    // Because cycle is a power of two, the mask keeps phase in 0 to 31 even when
                    // the sum is negative. Adding the seed keeps neighbouring columns out of step.
                    int phase = (gameTime + seed) & (cycle - 1);
                    // Example: phase 16, partialTick 0 and a speed draw of 0.5 give -16/32 * 3.5 =
                    // -1.75.
                    float scrolled = -(phase + partialTick) / cycle * (3.0F + random.m_188501_());

                    float bright = random.m_188501_();
                    // bright 0 gives the ember colour and bright 1 gives the core colour; values
                    // in between blend the two.
                    float drawRed = Mth.m_14179_(bright, EMBER_RED, CORE_RED);
                    float drawGreen = Mth.m_14179_(bright, EMBER_GREEN, CORE_GREEN);
                    float drawBlue = Mth.m_14179_(bright, EMBER_BLUE, CORE_BLUE);

                    /* Columns farther from the camera are drawn fainter. */
                    float r = (float) length / range;
                    // r is horizontal distance over range. At the camera this factor is 1, at 16
                    // blocks it is 0.5, and toward the grid's corners it falls to about 0 or
                    // slightly below, which the check below then drops.
                    float alpha = ((1.0F - r * r) * 0.5F + 0.5F) * fade;

                    /* Each column flickers on its own phase. */
                    alpha *= 0.8F + 0.2F * Mth.m_14031_((gameTime + phase) * 0.5F + bright * 6.2831855F);

                    if (alpha <= 0.01F) {
                        continue;
                    }

                    // v advances 0.25 per block of height and shifts by scrolled, so the texture
                    // slides as phase advances.
                    float v0 = bottom * 0.25F + scrolled;
                    float v1 = top * 0.25F + scrolled;

                    double wx = blockX + 0.5;
                    double wz = blockZ + 0.5;

                    // The four corners span the half-width offset at top and at bottom, in a fixed
                    // winding.
                    vertex(buffer, pose, wx - px, top, wz - pz, 0.0F, v0, drawRed, drawGreen, drawBlue, alpha);
                    vertex(buffer, pose, wx + px, top, wz + pz, 1.0F, v0, drawRed, drawGreen, drawBlue, alpha);
                    vertex(buffer, pose, wx + px, bottom, wz + pz, 1.0F, v1, drawRed, drawGreen, drawBlue, alpha);
                    vertex(buffer, pose, wx - px, bottom, wz - pz, 0.0F, v1, drawRed, drawGreen, drawBlue, alpha);
                }
            }
        }

        /**
         * Writes the position through the pose, then uv, colour and a fixed light value, and then
         * ends the vertex.
         */
        private void vertex(VertexConsumer buffer, Matrix4f pose, double x, double y, double z, float u, float v, float red, float green, float blue, float alpha) {
            buffer.m_252986_(pose, (float) x, (float) y, (float) z)
                    .m_7421_(u, v)
                    .m_85950_(red, green, blue, alpha)
                    .m_85969_(15728880)
                    .m_5752_();
        }
    }

    /**
     * Colour at the bright end of the per-column blend.
     */
    private static final float CORE_RED = 1.0F;
    private static final float CORE_GREEN = 0.34F;
    private static final float CORE_BLUE = 0.05F;

    /**
     * Colour at the dim end of the per-column blend.
     */
    private static final float EMBER_RED = 0.9F;
    private static final float EMBER_GREEN = 0.12F;
    private static final float EMBER_BLUE = 0.06F;

    /**
     * Length in ticks of both the fade-in and the fade-out.
     */
    private static final int FADE_TICKS = 30;
}
