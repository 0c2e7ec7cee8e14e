/*
 * Draws a spinning, pulsing textured square on the ground under each guardian that
 * GuardianChargeFx reports a charge circle for, in the pass after translucent blocks. The handler
 * shifts the pose into camera-relative world space and lets forEachCircle visit the guardians. For
 * each one it pushes a pose at the guardian's feet, scales and turns it, writes an upward-facing
 * and a downward-facing quad, and pops. Every quad goes into the one TYPE buffer, which is flushed
 * once after the visit.
 */
package com.galletra.atgmod.client.render;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.client.AtgRenderTypes;
import com.galletra.atgmod.client.GuardianChargeFx;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * The ground sigil laid on each guardian charge circle: one textured quad, slowly turning and
 * gently pulsing, drawn in the thunder glow pass.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class GuardianSigilFx {

    private GuardianSigilFx() {
    }

    /**
     * Both draw and the final flush use this constant, so they refer to the same buffer.
     */
    private static final RenderType TYPE = AtgRenderTypes.THUNDER_GLOW;

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;

        if (level == null) {
            return;
        }

        MultiBufferSource.BufferSource buffer = minecraft.m_91269_().m_110104_();
        PoseStack poseStack = event.getPoseStack();
        Vec3 cam = event.getCamera().m_90583_();

        // Adding the partial tick keeps the spin and pulse smooth between ticks.
        float time = level.m_46467_() + event.getPartialTick();
        // Read from config every frame and held to at least 0.5, so a zero or negative setting
        // still gives a visible sigil.
        float radius = (float) Math.max(0.5D, AtgConfig.guardianChargeCircleRadius);

        poseStack.m_85836_();
        poseStack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);

        // Guardians are visited only through forEachCircle, so no circle means no sigil.
        GuardianChargeFx.forEachCircle(level, guardian -> draw(poseStack, buffer, guardian, time, radius));

        poseStack.m_85849_();
        buffer.m_109912_(TYPE);
    }

    private static void draw(PoseStack poseStack, MultiBufferSource buffer, EntityNamelessGuardian guardian, float time, float radius) {
        // The pulse swings between 0.95 and 1.05, one cycle every 2π/0.12, which is about 52
        // ticks.
        float pulse = PULSE_CENTRE + PULSE_DEPTH * Mth.m_14031_(time * 0.12F);
        // The quad spans -1 to 1, so radius 4 at pulse 1 gives a half-width of 4 * 1.23 = 4.92
        // blocks.
        float size = radius * CONTENT_SCALE * pulse;
        // Kept under 360 degrees for positive time.
        float spin = time * SPIN % 360.0F;

        poseStack.m_85836_();
        poseStack.m_85837_(guardian.m_20185_(), guardian.m_20186_() + LIFT, guardian.m_20189_());
        // Only X and Z are scaled, since the quad lies flat at y 0.
        poseStack.m_85841_(size, 1.0F, size);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));

        Matrix4f pose = poseStack.m_85850_().m_252922_();
        var consumer = buffer.m_6299_(TYPE);

        // The same square is written twice with opposite winding, so it stays visible from above
        // and below even if the render type culls back faces.
        quad(consumer, pose, 1);
        quad(consumer, pose, -1);

        poseStack.m_85849_();
    }

    /** Faces straight up or straight down, chosen by the winding order. */
    private static void quad(VertexConsumer consumer, Matrix4f pose, int upDown) {
        if (upDown > 0) {
            vertex(consumer, pose, -1, -1, 0, 0);
            vertex(consumer, pose, -1, 1, 0, 1);
            vertex(consumer, pose, 1, 1, 1, 1);
            vertex(consumer, pose, 1, -1, 1, 0);
        } else {
            vertex(consumer, pose, -1, -1, 0, 0);
            vertex(consumer, pose, 1, -1, 1, 0);
            vertex(consumer, pose, 1, 1, 1, 1);
            vertex(consumer, pose, -1, 1, 0, 1);
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, float x, float z, float u, float v) {
        // Only position, an opaque white colour and uv are written per vertex.
        consumer.m_252986_(pose, x, 0.0F, z)
                .m_85950_(1.0F, 1.0F, 1.0F, 1.0F)
                .m_7421_(u, v)
                .m_5752_();
    }

    /** Just above the ground, so the sigil never z-fights the floor it is laid on. */
    private static final float LIFT = 0.02F;

    /** Scale of the sigil relative to the charge circle radius. */
    private static final float CONTENT_SCALE = 1.23F;

    /** Degrees turned per tick. */
    private static final float SPIN = 0.9F;

    /** Centre and depth of the size pulse. */
    private static final float PULSE_CENTRE = 1.0F;
    private static final float PULSE_DEPTH = 0.05F;
}
