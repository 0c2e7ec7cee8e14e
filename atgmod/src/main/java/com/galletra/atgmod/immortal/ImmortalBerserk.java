/*
 * Runs the boss's berserk mode on the server through static lists that advance at the end of each
 * server tick. onLivingTick gives each active boss one RageSkill goal. open starts a timed Rage
 * that sets the synched berserk flag and clears it when the time runs out or the boss dies, is
 * removed or changes level. force plays the rage-start animation and feeds its ticks to
 * RagePerformance. Victims queued by queueVoidBonus during berserk take extra void damage and a
 * health cut on the next pass.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgDamageTypes;
import com.galletra.atgmod.immortal.rage.RagePerformance;
import com.galletra.atgmod.immortal.rage.RageSkill;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ImmortalBerserk {

    private ImmortalBerserk() {
    }

    public static boolean isActive(EntityImmortalBoss boss) {
        return ImmortalBerserkState.isBerserk(boss);
    }

    /**
     * The goal priority given to the RageSkill added in onLivingTick.
     */
    private static final int RAGE_PRIORITY = 1;

    public static void open(EntityImmortalBoss boss) {
        if (!AtgConfig.enableImmortalBerserk) {
            return;
        }
        if (!(boss.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Keeps one rage per boss, so opening it again restarts the full duration.
        ACTIVE.removeIf(rage -> rage.owner() == boss);
        ACTIVE.add(new Rage(boss, level, AtgConfig.immortalBerserkDuration));
        ImmortalBerserkState.setBerserk(boss, true);
    }

    public static void force(EntityImmortalBoss boss) {
        if (!AtgConfig.enableImmortalBerserk) {
            return;
        }
        if (boss.m_9236_().f_46443_) {
            return;
        }
        boss.playAnimation(RageSkills.RAGE_START);
        // Removing before adding keeps one entry per boss.
        FORCED.remove(boss);
        FORCED.add(boss);
    }

    /**
     * Returns true so the entry is dropped once the boss is gone or its animation has moved past
     * RAGE_START. Until then, each server tick passes the current animation tick to
     * RagePerformance.
     */
    private static boolean driveForced(EntityImmortalBoss boss) {
        if (boss.m_6084_() && !boss.m_213877_()
                && boss.getAnimation() == RageSkills.RAGE_START) {
            RagePerformance.tick(boss, boss.getAnimationTick());
            return false;
        }
        return true;
    }

    private static final List<Rage> ACTIVE = new ArrayList<>();

    private static final List<Pending> PENDING = new ArrayList<>();

    /**
     * Sets health directly, lowering it by a fraction of max health with a floor of zero. Example:
     * max 40, percent 0.25 and health 30 give 20. If this leaves the victim dying, the death
     * handler runs with the void source so the kill is credited to the boss.
     */
    private static void cutHealth(Pending pending, LivingEntity victim) {
        float fraction = AtgConfig.immortalBerserkHealthCutPercent;
        if (fraction <= 0.0F) {
            return;
        }
        float health = victim.m_21223_();
        if (health <= 0.0F) {
            return;
        }
        float amount = victim.m_21233_() * fraction;
        if (amount <= 0.0F) {
            return;
        }
        float wanted = Math.max(health - amount, 0.0F);
        if (wanted >= health) {
            return;
        }
        victim.m_21153_(wanted);
        if (victim.m_21224_()) {
            victim.m_6667_(voidSource(pending.level(), pending.owner()));
        }
    }

    /**
     * Copies and clears the queue first, so entries queued while this pass deals damage wait for
     * the next tick instead of changing the list being looped over.
     */
    private static void applyPending() {
        List<Pending> due = new ArrayList<>(PENDING);
        PENDING.clear();
        for (Pending pending : due) {
            LivingEntity victim = pending.victim();
            if (!victim.m_6084_() || victim.m_213877_() || victim.m_9236_() != pending.level()) {
                continue;
            }
            float amount = victim.m_21233_() * AtgConfig.immortalBerserkVoidPercent;
            if (amount > 0.0F) {
                // Clears the victim's hurt cooldown so this extra hit is not absorbed right after
                // the hit that queued it.
                victim.f_19802_ = 0;
                victim.m_6469_(voidSource(pending.level(), pending.owner()), amount);
            }
            // The cut only applies to victims that survived the void damage.
            if (victim.m_6084_() && !victim.m_213877_()) {
                cutHealth(pending, victim);
            }
        }
    }

    /**
     * Uses the IMMORTAL_VOID damage type, with the boss as both the direct and the causing entity.
     */
    private static DamageSource voidSource(ServerLevel level, EntityImmortalBoss boss) {
        return new DamageSource(
                level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(AtgDamageTypes.IMMORTAL_VOID),
                boss, boss);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityImmortalBoss boss)) {
            return;
        }
        if (!AtgConfig.enableImmortalBerserk) {
            return;
        }
        if (boss.m_9236_().f_46443_) {
            return;
        }
        // Client-side or inactive bosses never get the goal, and the goal-list scan below keeps it
        // to one per boss.
        if (!boss.isActive()) {
            return;
        }
        for (WrappedGoal wrapped : boss.f_21345_.m_148105_()) {
            if (wrapped.m_26015_() instanceof RageSkill) {
                return;
            }
        }
        boss.f_21345_.m_25352_(RAGE_PRIORITY, new RageSkill(boss));
    }

    private static final List<EntityImmortalBoss> FORCED = new ArrayList<>();

    /**
     * Holds at most one entry per victim until the next pass; a later boss hitting the same victim
     * is ignored.
     */
    public static void queueVoidBonus(EntityImmortalBoss boss, LivingEntity victim) {
        if (!AtgConfig.enableImmortalBerserk) {
            return;
        }
        if (!isActive(boss)) {
            return;
        }
        if (victim == boss || !victim.m_6084_() || victim.m_213877_()) {
            return;
        }
        if (!(boss.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        for (Pending pending : PENDING) {
            if (pending.victim() == victim) {
                return;
            }
        }
        PENDING.add(new Pending(boss, level, victim));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Works only in the END phase. Pending damage comes first, then forced animations, then
        // timed rages.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Turning the feature off finishes every rage, so the berserk flags are cleared before all
        // lists are dropped.
        if (!AtgConfig.enableImmortalBerserk) {
            for (Rage rage : ACTIVE) {
                rage.finish();
            }
            ACTIVE.clear();
            FORCED.clear();
            PENDING.clear();
            return;
        }
        if (!PENDING.isEmpty()) {
            applyPending();
        }
        if (!FORCED.isEmpty()) {
            FORCED.removeIf(ImmortalBerserk::driveForced);
        }
        if (ACTIVE.isEmpty()) {
            return;
        }
        // Each pass either ends a rage or counts it down by one. With duration 200, remaining
        // reaches 0 after 200 passes and the rage ends on pass 201.
        ACTIVE.removeIf(rage -> {
            if (rage.isOver()) {
                rage.finish();
                return true;
            }
            rage.tick();
            return false;
        });
    }

    private static final class Rage {
        private final EntityImmortalBoss owner;
        private final ServerLevel level;
        private int remaining;
        /**
         * Makes finish run only once, so the flag is cleared a single time.
         */
        private boolean finished;

        Rage(EntityImmortalBoss owner, ServerLevel level, int duration) {
            this.owner = owner;
            this.level = level;
            this.remaining = duration;
        }

        EntityImmortalBoss owner() {
            return owner;
        }

        void tick() {
            remaining--;
        }

        boolean isOver() {
            return remaining <= 0 || !owner.m_6084_() || owner.m_213877_()
                    || owner.m_9236_() != level;
        }

        void finish() {
            if (finished) {
                return;
            }
            finished = true;
            ImmortalBerserkState.setBerserk(owner, false);
        }
    }

    private record Pending(EntityImmortalBoss owner, ServerLevel level, LivingEntity victim) {
    }
}
