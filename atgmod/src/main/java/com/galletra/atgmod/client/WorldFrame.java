/*
 * Keeps one shared world-space matrix for client rendering code. On each level render event at the
 * AFTER_SOLID_BLOCKS stage, it copies the event's pose stack matrix after a translation by the
 * negated camera position. get hands out a fresh copy of the latest capture.
 */
package com.galletra.atgmod.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Captures the world-to-view matrix once solid blocks have been rendered.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WorldFrame {

    /**
     * Overwritten in place by onRenderLevel and readable only through get, so callers never hold
     * this instance.
     */
    private static final Matrix4f MATRIX = new Matrix4f();

    private WorldFrame() {
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) {
            return;
        }
        // When f_91073_ is null nothing is captured, and get keeps returning the matrix from the
        // last capture.
        if (Minecraft.m_91087_().f_91073_ == null) {
            return;
        }
        PoseStack stack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        stack.m_85836_();
        // Translating by the negated camera position makes the matrix accept world coordinates: a
        // point at the camera maps to where the origin mapped before.
        stack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        MATRIX.set(stack.m_85850_().m_252922_());
        stack.m_85849_();
    }

    /**
     * A copy of the matrix captured in the last rendered frame.
     */
    public static Matrix4f get() {
        return new Matrix4f(MATRIX);
    }
}
