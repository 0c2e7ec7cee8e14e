/*
 * Declares two particle types in a deferred register under MODID. The register only takes effect
 * once the AtgMod constructor attaches PARTICLES to the mod event bus, and each RegistryObject
 * resolves only after that registration has run.
 */
package com.galletra.atgmod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Mod-owned particle types (flagged to ignore the client's particle limit). */
public final class AtGParticles {
    private AtGParticles() {}

    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, AtgMod.MODID);

    /**
     * The registry name "blood_spark" joins MODID to form the id this type is registered under,
     * and BLOOD_FLAME follows the same pattern.
     */
    public static final RegistryObject<SimpleParticleType> BLOOD_SPARK =
            PARTICLES.register("blood_spark", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> BLOOD_FLAME =
            PARTICLES.register("blood_flame", () -> new SimpleParticleType(true));
}
