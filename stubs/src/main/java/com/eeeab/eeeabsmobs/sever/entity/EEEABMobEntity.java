// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity.
package com.eeeab.eeeabsmobs.sever.entity;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.animate.server.animation.AnimatedEntity;

import java.util.Arrays;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Base of EEEAB's mobs: plays one animation at a time (its tick counts up each tick and the animation
 * ends after its duration), keeps a boss bar in step with its health and, on the server, targets the
 * nearest player within its follow range.
 */
public abstract class EEEABMobEntity extends PathfinderMob implements AnimatedEntity {
    private Animation animation = NO_ANIMATION;
    private int animationTick;
    private ModBossInfoServer bossInfo;

    protected EEEABMobEntity(EntityType<? extends EEEABMobEntity> type, Level level) {
        super(type, level);
        bossInfo = new ModBossInfoServer(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (animation != NO_ANIMATION && ++animationTick >= animation.getDuration()) {
            setAnimation(NO_ANIMATION);
        }
        if (!m_9236_().f_46443_) {
            targetNearestPlayer();
            bossInfo.m_142711_(m_21223_() / m_21233_());
        }
    }

    /** Keeps a live target within follow range, else takes the nearest live player inside it. */
    private void targetNearestPlayer() {
        double range = m_21133_(Attributes.f_22277_);
        LivingEntity target = m_5448_();
        if (target != null && target.m_6084_() && m_20280_(target) <= range * range) return;
        Player nearest = null;
        for (Player player : m_9236_().m_6443_(Player.class, m_20191_().m_82400_(range),
                p -> p.m_6084_() && !p.m_5833_() && !p.m_7500_())) {
            if (m_20280_(player) <= range * range && (nearest == null || m_20280_(player) < m_20280_(nearest))) {
                nearest = player;
            }
        }
        m_6710_(nearest);
    }

    /** An animation table: the named animations, then {@code unnamed} more of the given duration. */
    protected static Animation[] animations(Animation[] named, int unnamed, int duration) {
        Animation[] table = Arrays.copyOf(named, named.length + unnamed);
        for (int i = named.length; i < table.length; i++) table[i] = Animation.create(duration);
        return table;
    }

    /** Starts an animation from its first tick. */
    public void playAnimation(Animation animation) {
        setAnimation(animation);
    }

    public float getHealthPercentage() {
        return m_21223_() / m_21233_();
    }

    @Override
    public int getAnimationTick() {
        return animationTick;
    }

    @Override
    public void setAnimationTick(int tick) {
        animationTick = tick;
    }

    @Override
    public Animation getAnimation() {
        return animation;
    }

    @Override
    public void setAnimation(Animation animation) {
        this.animation = animation == null ? NO_ANIMATION : animation;
        animationTick = 0;
    }
}
