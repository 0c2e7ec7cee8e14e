/*
 * When the option is on, a boss's first STAGE2 tick starts a timed undying window by storing the
 * level's m_46467_ value under START_KEY in the boss's persistent data. isUndying measures later
 * values against that start.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ImmortalToughness {

    private static final String START_KEY = "atg_toughness_start";

    public static final float FLOOR = 1.0F;

    private ImmortalToughness() {}

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityImmortalBoss boss)) return;
        if (boss.m_9236_().f_46443_) return;
        if (!AtgConfig.enableImmortalToughness) return;
        if (boss.getStage() != ImmortalStage.STAGE2) return;

        CompoundTag data = boss.getPersistentData();
        // The key is written only once, so the window is never restarted while the key remains.
        if (data.m_128441_(START_KEY)) return;

        long now = boss.m_9236_().m_46467_();
        data.m_128356_(START_KEY, now);

        AtgMod.LOGGER.info("[atgmod] immortal is undying for {} ticks from {}",
                AtgConfig.immortalToughnessTicks, now);
    }

    public static boolean isUndying(EntityImmortalBoss boss) {
        if (!AtgConfig.enableImmortalToughness) return false;
        CompoundTag data = boss.getPersistentData();
        if (!data.m_128441_(START_KEY)) return false;
        long elapsed = boss.m_9236_().m_46467_() - data.m_128454_(START_KEY);
        // The elapsed >= 0 test rejects a start value later than now. With a start of 1000 and 200
        // ticks configured, this gives true from 1000 to 1199 and false from 1200 on.
        return elapsed >= 0 && elapsed < AtgConfig.immortalToughnessTicks;
    }
}
