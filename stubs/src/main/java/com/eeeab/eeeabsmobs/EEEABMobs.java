// Stand-in for EEEAB's Mobs' mod class com.eeeab.eeeabsmobs.EEEABMobs.
package com.eeeab.eeeabsmobs;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import com.eeeab.eeeabsmobs.sever.init.ParticleInit;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Attaches EEEAB's registers to its mod bus and gives its mobs their attributes. */
@Mod("eeeabsmobs")
public class EEEABMobs {
    public EEEABMobs(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        EntityInit.ENTITIES.register(bus);
        ParticleInit.PARTICLES.register(bus);
        SoundInit.SOUNDS.register(bus);
        bus.addListener(EntityInit::createAttributes);
    }
}
