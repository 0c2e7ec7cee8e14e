/*
 * Heals the boss by part of the damage its hits deal, using the amount in the damage event.
 * Healing happens only in STAGE2, and also only during berserk when the config requires it. Two
 * damage types are excluded.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ImmortalLifesteal {

    private ImmortalLifesteal() {
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!AtgConfig.immortalLifestealEnabled) {
            return;
        }
        if (event.getAmount() <= 0.0F) {
            return;
        }
        if (!(event.getSource().m_7639_() instanceof EntityImmortalBoss boss)) {
            return;
        }
        LivingEntity victim = event.getEntity();
        if (victim == boss || !boss.m_6084_()) {
            return;
        }
        DamageSource source = event.getSource();
        if (source.m_276093_(DamageTypes.f_286979_) || source.m_276093_(DamageTypes.f_268724_)) {
            return;
        }
        if (!isDraining(boss)) {
            return;
        }
        // Example: a 10-damage hit with fraction 0.3 heals 3, or 2 if the cap is 2. A cap of zero
        // or less means no cap.
        float drink = event.getAmount() * AtgConfig.immortalLifestealFraction;
        float cap = AtgConfig.immortalLifestealMaxPerHit;
        if (cap > 0.0F && drink > cap) {
            drink = cap;
        }
        // A zero or negative fraction gives no healing.
        if (drink <= 0.0F) {
            return;
        }
        boss.m_5634_(drink);
    }

    private static boolean isDraining(EntityImmortalBoss boss) {
        if (boss.getStage() != ImmortalStage.STAGE2) {
            return false;
        }
        return !AtgConfig.immortalLifestealRequiresBerserk || ImmortalBerserkState.isBerserk(boss);
    }
}
