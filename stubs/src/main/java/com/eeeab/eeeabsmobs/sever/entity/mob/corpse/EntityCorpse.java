// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpse.
package com.eeeab.eeeabsmobs.sever.entity.mob.corpse;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;
import com.eeeab.eeeabsmobs.sever.entity.mob.SummoningEntity;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A corpse, possibly raised by an owner (the corpse warlock). */
public class EntityCorpse extends EEEABMobEntity implements SummoningEntity<LivingEntity> {
    private static final Animation[] ANIMATIONS = {};
    private LivingEntity owner;
    private UUID ownerUUID;

    public EntityCorpse(EntityType<? extends EntityCorpse> type, Level level) {
        super(type, level);
    }

    public EntityCorpse(Level level, LivingEntity owner) {
        this(EntityInit.CORPSE.get(), level);
        this.owner = owner;
        this.ownerUUID = owner.m_20148_();
    }

    /** The live owner, looked up by its UUID on the server when not known yet. */
    @Override
    public LivingEntity getOwner() {
        if (owner == null && ownerUUID != null && m_9236_() instanceof ServerLevel level
                && level.m_8791_(ownerUUID) instanceof LivingEntity found) {
            owner = found;
        }
        return owner;
    }

    @Override
    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    @Override
    public Animation[] getAnimations() {
        return ANIMATIONS;
    }
}
