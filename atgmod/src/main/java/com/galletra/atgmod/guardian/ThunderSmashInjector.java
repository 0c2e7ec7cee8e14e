/*
 * Adds the guardian's custom skill goals to each Nameless Guardian as it ticks on the server,
 * while guardian skills are enabled in the config. The tick handler filters the entity and then
 * calls inject once per skill type. Inject scans the guardian's goal selector and registers a new
 * instance only when no goal of that class is present, so repeated ticks never add duplicates.
 * Three skills go in at priority 1 and the ultimate at priority 0.
 */
package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.function.Function;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Ensures our {@link ThunderSmashSkill} (and siblings) run on every live Nameless Guardian.
 *
 * <p>On each server-side {@link LivingEvent.LivingTickEvent} the guardian's {@link GoalSelector}
 * is checked, and any of our skills not yet present is added to it.</p>
 */
public final class ThunderSmashInjector {
    private static final int SKILL_PRIORITY = 1;
    private static final int ULTIMATE_PRIORITY = 0;

    private ThunderSmashInjector() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AtgConfig.enableGuardianSkills) {
            return;
        }
        if (!(event.getEntity() instanceof EntityNamelessGuardian guardian)) {
            return;
        }
        // Goals are added only on the server; a client-side copy of the guardian is left
        // untouched.
        if (guardian.m_9236_().f_46443_) {
            return;
        }
        inject(guardian, ThunderSmashSkill.class, ThunderSmashSkill::new);
        inject(guardian, ThunderStormSkill.class, ThunderStormSkill::new);
        inject(guardian, WhirlSlashSkill.class, WhirlSlashSkill::new);
        // Higher precedence than the skills.
        inject(guardian, FinalJudgmentSkill.class, FinalJudgmentSkill::new, ULTIMATE_PRIORITY);
    }

    /**
     * Convenience overload that places the skill at the ordinary skill priority.
     */
    private static <T extends AtgGuardianSkill> void inject(EntityNamelessGuardian guardian, Class<T> type,
                                                            Function<EntityNamelessGuardian, T> factory) {
        inject(guardian, type, factory, SKILL_PRIORITY);
    }

    private static <T extends AtgGuardianSkill> void inject(EntityNamelessGuardian guardian, Class<T> type,
                                                            Function<EntityNamelessGuardian, T> factory,
                                                            int priority) {
        GoalSelector selector = guardian.f_21345_;
        // Linear scan of every registered goal, run four times per guardian tick, stopping at the
        // first goal of the requested class; isInstance also matches subclasses.
        for (WrappedGoal wrapped : selector.m_148105_()) {
            if (type.isInstance(wrapped.m_26015_())) {
                return;
            }
        }
        // Lower priority number = higher precedence.
        selector.m_25352_(priority, factory.apply(guardian));
    }
}
