package com.galletra.atgmod.mixin;

import com.eeeab.eeeabsmobs.sever.entity.mob.IBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Makes the corpse warlock implement IBoss, so everything that checks for a boss treats it as one.
 */
@Mixin(EntityCorpseWarlock.class)
public abstract class EntityCorpseWarlockBossMixin implements IBoss {
}
