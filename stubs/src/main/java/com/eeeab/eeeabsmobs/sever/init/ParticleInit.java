// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.init.ParticleInit.
package com.eeeab.eeeabsmobs.sever.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** EEEAB's particle types the mod spawns, registered as eeeabsmobs:NAME; the data-carrying ones take their data from their options. */
public final class ParticleInit {
    private ParticleInit() {
    }

    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "eeeabsmobs");

    public static final RegistryObject<SimpleParticleType> DUST = particle("dust");
    public static final RegistryObject<SimpleParticleType> GUARDIAN_SPARK = particle("guardian_spark");
    public static final RegistryObject<SimpleParticleType> CRIMSON_EYE = particle("crimson_eye");
    public static final RegistryObject<SimpleParticleType> ADV_ORB = particle("adv_orb");
    public static final RegistryObject<SimpleParticleType> SURGE = particle("surge");
    public static final RegistryObject<SimpleParticleType> GLOW = particle("glow");

    private static RegistryObject<SimpleParticleType> particle(String name) {
        return PARTICLES.register(name, () -> new SimpleParticleType(false));
    }
}
