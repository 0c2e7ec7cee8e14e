// Stand-in for EEEAB's Mobs' mod class com.eeeab.eeeabsmobs.EEEABMobs.
package com.eeeab.eeeabsmobs;

import com.eeeab.eeeabsmobs.client.ClientProxy;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import com.eeeab.eeeabsmobs.sever.init.ParticleInit;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** Attaches EEEAB's registers to its mod bus, gives its mobs their attributes and, on a client, registers its client side. */
@Mod("eeeabsmobs")
public class EEEABMobs {
    public EEEABMobs(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        EntityInit.ENTITIES.register(bus);
        ParticleInit.PARTICLES.register(bus);
        SoundInit.SOUNDS.register(bus);
        bus.addListener(EntityInit::createAttributes);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.register(ClientProxy.class);
            MinecraftForge.EVENT_BUS.register(ClientProxy.class);
        }
    }
}
