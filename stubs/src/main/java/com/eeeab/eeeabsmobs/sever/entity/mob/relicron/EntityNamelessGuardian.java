// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian.
package com.eeeab.eeeabsmobs.sever.entity.mob.relicron;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.IBoss;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The nameless guardian boss: its 25-animation table and challenge mode (off unless its save data sets ChallengeMode). */
public class EntityNamelessGuardian extends EntityAbsRelicron implements IBoss {
    /** The 25 animations the guardian ships with; the mod names none of them. */
    private static final Animation[] ANIMATIONS = animations(new Animation[0], 25, 40);
    private boolean challengeMode;

    public EntityNamelessGuardian(EntityType<? extends EntityNamelessGuardian> type, Level level) {
        super(type, level);
    }

    public boolean isChallengeMode() {
        return challengeMode;
    }

    /** readAdditionalSaveData: challenge mode, e.g. from {@code summon ... {ChallengeMode:1b}}. */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        challengeMode = tag.m_128471_("ChallengeMode");
    }

    @Override
    public Animation[] getAnimations() {
        return ANIMATIONS;
    }
}
