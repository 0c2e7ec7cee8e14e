// Stand-in for Minecraft 1.20.1's net.minecraft.tags.DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** The damage type tags named by the mod. */
public final class DamageTypeTags {
    private DamageTypeTags() {}

    /** BYPASSES_INVULNERABILITY: holds out_of_world and generic_kill. */
    public static final TagKey<DamageType> f_268738_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_invulnerability"));
}
