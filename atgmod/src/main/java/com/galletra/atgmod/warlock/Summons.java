/*
 * Decides whether an entity counts as part of a given warlock's side, matching summons either by
 * their live owner or by their stored owner id.
 */
package com.galletra.atgmod.warlock;

import com.eeeab.eeeabsmobs.sever.entity.mob.SummoningEntity;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class Summons {

    private Summons() {
    }

    public static boolean belongsTo(final Entity entity, final EntityCorpseWarlock warlock) {
        if (entity == warlock) {
            return true;
        }
        if (entity instanceof SummoningEntity<?> summon) {
            return summon.getOwner() == warlock || warlock.m_20148_().equals(summon.getOwnerUUID());
        }
        return false;
    }

    /**
     * Unlike the overload that takes the entity, this one never matches the warlock itself, only
     * summons. It checks the stored owner id first and then the live owner's id.
     */
    public static boolean belongsTo(final Entity entity, final UUID warlockId) {
        if (entity instanceof SummoningEntity<?> summon) {
            if (warlockId.equals(summon.getOwnerUUID())) {
                return true;
            }
            final LivingEntity owner = summon.getOwner();
            return owner != null && warlockId.equals(owner.m_20148_());
        }
        return false;
    }
}
