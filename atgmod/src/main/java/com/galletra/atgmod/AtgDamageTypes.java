/*
 * Builds three resource keys that name damage types under the mod's namespace. The keys only
 * identify entries, and creating them registers nothing by itself.
 */
package com.galletra.atgmod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Mod-owned damage type keys. */
public final class AtgDamageTypes {
    private AtgDamageTypes() {}

    /**
     * Each key pairs the same registry constant with an id of the form atgmod:immortal_void, and
     * the other two differ only in the path.
     */
    public static final ResourceKey<DamageType> IMMORTAL_VOID = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath(AtgMod.MODID, "immortal_void"));

    public static final ResourceKey<DamageType> WORLD_SLASH = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath(AtgMod.MODID, "world_slash"));

    public static final ResourceKey<DamageType> DOMAIN_EXPANSION = ResourceKey.m_135785_(Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath(AtgMod.MODID, "domain_expansion"));
}
