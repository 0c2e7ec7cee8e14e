// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.util.ModTagKey.
package com.eeeab.eeeabsmobs.sever.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

/** EEEAB's tags. */
public final class ModTagKey {
    private ModTagKey() {
    }

    /** Damage types that reach a boss without its damage reduction. */
    public static final TagKey<DamageType> BYPASSES_HURT_REDUCTION =
            TagKey.m_203882_(Registries.f_268580_, ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "bypasses_hurt_reduction"));
}
