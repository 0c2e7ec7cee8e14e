// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.ClientProxy.
package com.eeeab.eeeabsmobs.client;

import com.eeeab.eeeabsmobs.client.render.LightningRender;
import com.eeeab.eeeabsmobs.client.render.entity.RenderImmortal;
import com.eeeab.eeeabsmobs.client.render.entity.RenderNamelessGuardian;
import com.eeeab.eeeabsmobs.client.render.entity.effect.RenderCrimsonRay;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * EEEAB's client side: the renderers of its entities the mod changes (mod bus), and the shared
 * lightning renderer, drawn each frame and aged each client tick (Forge bus). Its mod class
 * registers it on both buses where a client runs.
 */
public class ClientProxy {
    public static final LightningRender LIGHTNING_RENDER = new LightningRender();

    /** Registers the immortal's, the guardian's and the crimson ray's renderers. */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityInit.IMMORTAL.get(), RenderImmortal::new);
        event.registerEntityRenderer(EntityInit.NAMELESS_GUARDIAN.get(), RenderNamelessGuardian::new);
        event.registerEntityRenderer(EntityInit.CRIMSON_RAY.get(), RenderCrimsonRay::new);
    }

    /** Draws the live lightning after translucent blocks, its world coordinates made camera-relative. */
    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        PoseStack stack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        stack.m_85836_();
        stack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        LIGHTNING_RENDER.render(stack, Minecraft.m_91087_().m_91269_().m_110104_());
        stack.m_85849_();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) LIGHTNING_RENDER.tick();
    }
}
