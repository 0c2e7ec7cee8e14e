package com.galletra.atgmod;

import com.galletra.atgmod.immortal.ImmortalBerserk;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.eeeab.eeeabsmobs.sever.util.ModTagKey;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Immortal boss combat tuning: a berserk boss queues void bonus damage on its hits, and, when
 * enabled in the config, each boss deals more and takes less damage, more so in its second stage.
 */
public final class ImmortalCombatHandler {
    /**
     * Only static event handlers live here; the class is never instantiated.
     */
    private ImmortalCombatHandler() {
    }

    /** Outgoing damage multiplier per stage. */
    private static final double OUTGOING_STAGE1 = 2.0;
    private static final double OUTGOING_STAGE2 = 4.0;

    /** Fraction by which incoming (non-bypass) damage is reduced per stage. */
    private static final double REDUCTION_STAGE1 = 0.30;
    private static final double REDUCTION_STAGE2 = 0.60;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The berserk bonus is checked before the config gate, so it still runs when the
        // multipliers are turned off.
        if (event.getSource().m_7639_() instanceof EntityImmortalBoss rager
                && ImmortalBerserk.isActive(rager)) {
            DamageSource src = event.getSource();
            // Void hits and hits of the other listed type queue nothing, so a bonus hit cannot
            // queue another bonus.
            if (!src.m_276093_(AtgDamageTypes.IMMORTAL_VOID) && !src.m_276093_(DamageTypes.f_268724_)) {
                ImmortalBerserk.queueVoidBonus(rager, event.getEntity());
            }
        }
        if (!AtgConfig.immortalCombatMultipliers) {
            return;
        }
        if (event.getEntity() instanceof EntityImmortalBoss boss) {
            // Damage tagged as bypassing hurt reduction reaches the boss unscaled.
            if (event.getSource().m_269533_(ModTagKey.BYPASSES_HURT_REDUCTION)) {
                return;
            }
            // With 10 incoming damage, stage one leaves 7.0 and stage two leaves 4.0.
            double reduction = inSecondStage(boss) ? REDUCTION_STAGE2 : REDUCTION_STAGE1;
            if (reduction > 0) {
                event.setAmount((float) (event.getAmount() * (1.0 - reduction)));
            }
            // A boss hit by another boss gets only the reduction, never the outgoing multiplier.
            return;
        }
        if (event.getSource().m_7639_() instanceof EntityImmortalBoss boss) {
            // With 10 damage, stage one deals 20.0 and stage two deals 40.0.
            double multiplier = inSecondStage(boss) ? OUTGOING_STAGE2 : OUTGOING_STAGE1;
            if (multiplier != 1.0) {
                event.setAmount((float) (event.getAmount() * multiplier));
            }
        }
    }

    /**
     * Every stage other than STAGE2 counts as the first stage.
     */
    private static boolean inSecondStage(EntityImmortalBoss boss) {
        return boss.getStage() == ImmortalStage.STAGE2;
    }
}
