// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock.
package com.eeeab.eeeabsmobs.sever.entity.mob.corpse;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The corpse warlock boss: its animations, and raising corpses it owns. */
public class EntityCorpseWarlock extends EEEABMobEntity {
    public static final Animation ATTACK_ANIMATION = Animation.create(25);
    public static final Animation SUMMON_ANIMATION = Animation.create(40);
    public static final Animation FRENZY_ANIMATION = Animation.create(50);
    public static final Animation ROBUST_ANIMATION = Animation.create(100);
    private static final Animation[] ANIMATIONS = {ATTACK_ANIMATION, SUMMON_ANIMATION, FRENZY_ANIMATION, ROBUST_ANIMATION};

    public EntityCorpseWarlock(EntityType<? extends EntityCorpseWarlock> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    /** Raises one corpse owned by this warlock at the position. */
    public void summonCorpse(Vec3 pos) {
        EntityCorpse corpse = new EntityCorpse(m_9236_(), this);
        corpse.m_146884_(pos);
        m_9236_().m_7967_(corpse);
    }

    @Override
    public Animation[] getAnimations() {
        return ANIMATIONS;
    }
}
