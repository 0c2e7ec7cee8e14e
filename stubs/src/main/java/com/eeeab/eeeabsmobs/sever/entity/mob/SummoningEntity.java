// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.SummoningEntity.
package com.eeeab.eeeabsmobs.sever.entity.mob;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

/** An entity summoned by an owner: the live owner while it is loaded, and the owner's stored UUID. */
public interface SummoningEntity<T extends LivingEntity> {
    T getOwner();

    UUID getOwnerUUID();
}
