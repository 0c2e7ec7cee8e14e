/*
 * Keeps an Immortal boss pinned in place while a domain it opened is alive. opened records the
 * domain and the boss's m_21223_ health. On each server tick, onLivingTick does three things: it
 * raises health back to that floor, captures a facing yaw, and cycles the DOMAIN and DOMAIN_HOLD
 * animations. Meanwhile onLivingHurt cancels damage. closed drops the entry and plays DOMAIN_END.
 * All state sits in three weak-keyed static maps shared by these methods.
 */
package com.galletra.atgmod.immortal.domain;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.entity.EntityAtgDomain;
import com.galletra.atgmod.immortal.UltimateSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class DomainHold {

    /**
     * Maps each boss to the domain it opened. An entry whose domain reports m_213877_ counts as
     * gone and is pruned on the boss's next tick.
     */
    private static final Map<EntityImmortalBoss, EntityAtgDomain> ACTIVE = new WeakHashMap<>();

    /**
     * Holds the yaw taken from f_20883_ on the first tick the boss counts as held. The entry is
     * removed once isHeld is false.
     */
    private static final Map<EntityImmortalBoss, Float> FACING = new WeakHashMap<>();

    /**
     * Health floor set in opened. Any drop below it is undone on the boss's next tick.
     */
    private static final Map<EntityImmortalBoss, Float> LOCKED_HEALTH = new WeakHashMap<>();

    private static final int SWITCH_TICK = 50;

    private static final int REPLAY_TICK = 30;

    private DomainHold() {}

    public static void opened(LivingEntity owner, EntityAtgDomain domain) {
        if (!(owner instanceof EntityImmortalBoss boss)) return;
        ACTIVE.put(boss, domain);
        LOCKED_HEALTH.put(boss, boss.m_21223_());
    }

    public static boolean isHolding(EntityImmortalBoss boss) {
        EntityAtgDomain domain = ACTIVE.get(boss);
        return domain != null && !domain.m_213877_();
    }

    public static void closed(EntityAtgDomain domain) {
        Iterator<Map.Entry<EntityImmortalBoss, EntityAtgDomain>> it = ACTIVE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<EntityImmortalBoss, EntityAtgDomain> entry = it.next();
            // Values are compared by identity, and every boss mapped to this domain is released,
            // not only the first.
            if (entry.getValue() != domain) continue;
            it.remove();
            EntityImmortalBoss boss = entry.getKey();
            LOCKED_HEALTH.remove(boss);
            // DOMAIN_END plays only while the boss is still in the DOMAIN_HOLD loop. A boss that
            // fails m_6084_, reports m_213877_, or is in another animation keeps its current one.
            if (boss.m_6084_() && !boss.m_213877_() && boss.getAnimation() == UltimateSkills.DOMAIN_HOLD) {
                boss.playAnimation(UltimateSkills.DOMAIN_END);
            }
        }
    }

    public static boolean isHeld(EntityImmortalBoss boss) {
        Animation anim = boss.getAnimation();
        return isHolding(boss) || anim == UltimateSkills.DOMAIN || anim == UltimateSkills.DOMAIN_END;
    }

    public static void holdFacing(EntityImmortalBoss boss) {
        Float yaw = FACING.get(boss);
        if (yaw == null) return;
        boss.m_146922_(yaw);
        boss.f_19859_ = yaw;
        boss.f_20883_ = yaw;
        boss.f_20884_ = yaw;
        Vec3 motion = boss.m_20184_();
        // Only the horizontal parts are zeroed, so the vertical part is kept and the boss can
        // still fall.
        if (motion.f_82479_ != 0.0 || motion.f_82481_ != 0.0) {
            boss.m_20334_(0.0, motion.f_82480_, 0.0);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityImmortalBoss boss) || boss.m_9236_().f_46443_) return;
        if (!AtgConfig.enableDomainExpansion) return;

        if (!isHeld(boss)) {
            FACING.remove(boss);
        } else {
            // computeIfAbsent captures the yaw once, so it stays the one from when the hold began.
            FACING.computeIfAbsent(boss, b -> b.f_20883_);
        }

        EntityAtgDomain domain = ACTIVE.get(boss);
        if (domain == null || domain.m_213877_()) {
            if (domain != null) ACTIVE.remove(boss);
            LOCKED_HEALTH.remove(boss);
            return;
        }

        Float locked = LOCKED_HEALTH.get(boss);
        if (locked != null && boss.m_21223_() < locked) {
            boss.m_21153_(locked);
        }

        // This is the number of ticks left on the domain. DOMAIN_HOLD restarts at its tick 30 only
        // while more than one full DOMAIN_HOLD duration remains. For example, life 200 and age 150
        // leave 50, so with a duration of 40 it replays; with 30 left it plays out instead.
        int remaining = domain.getLife() - domain.getAge();
        Animation anim = boss.getAnimation();
        if (anim == UltimateSkills.DOMAIN) {
            if (boss.getAnimationTick() >= SWITCH_TICK) {
                boss.playAnimation(UltimateSkills.DOMAIN_HOLD);
            }
        } else if (anim == UltimateSkills.DOMAIN_HOLD) {
            if (boss.getAnimationTick() >= REPLAY_TICK && remaining > UltimateSkills.DOMAIN_HOLD.getDuration()) {
                boss.playAnimation(UltimateSkills.DOMAIN_HOLD);
            }
        } else {
            // Any other animation during a live domain is replaced by DOMAIN_HOLD.
            boss.playAnimation(UltimateSkills.DOMAIN_HOLD);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof EntityImmortalBoss boss)) return;
        if (!isHolding(boss)) return;
        event.setCanceled(true);
    }
}
