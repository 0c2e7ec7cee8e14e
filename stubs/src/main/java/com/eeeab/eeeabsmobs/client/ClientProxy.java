// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.ClientProxy.
package com.eeeab.eeeabsmobs.client;

import com.eeeab.eeeabsmobs.client.render.LightningRender;
import com.eeeab.eeeabsmobs.client.render.entity.RenderImmortal;
import com.eeeab.eeeabsmobs.client.render.entity.effect.RenderCrimsonRay;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** EEEAB's client side: the shared lightning renderer, and the renderers of its entities the mod changes. */
public class ClientProxy {
    public static final LightningRender LIGHTNING_RENDER = new LightningRender();

    /** Registers the immortal's and the crimson ray's renderers (post on the mod bus or call directly). */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityInit.IMMORTAL.get(), RenderImmortal::new);
        event.registerEntityRenderer(EntityInit.CRIMSON_RAY.get(), RenderCrimsonRay::new);
    }
}
