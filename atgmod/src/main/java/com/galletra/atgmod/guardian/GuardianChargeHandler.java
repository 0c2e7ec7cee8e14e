package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.network.AtgChargeMessage;
import com.galletra.atgmod.network.AtgNetwork;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Drives the guardian's charge: ticks it, syncs its tier to clients, adds energy
 * when the guardian takes or deals damage, and applies the tier's incoming damage
 * reduction and outgoing damage multiplier.
 *
 * <p>The state itself lives in {@link GuardianCharge}.
 */
public final class GuardianChargeHandler {

    /** How often, in ticks, an unchanged nonzero tier is resent to clients. */
    private static final int RESEND_INTERVAL = 20;

    private GuardianChargeHandler() {
    }

    /** Tick the charge and broadcast tier changes to watching clients. */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AtgConfig.enableGuardianSkills || !AtgConfig.guardianChargeEnabled) return;
        if (!(event.getEntity() instanceof EntityNamelessGuardian guardian)) return;
        // Only the server ticks the charge. Clients learn the tier from the messages pushed below.
        if (!(guardian.m_9236_() instanceof ServerLevel level)) return;

        GuardianCharge charge = GuardianCharge.of(guardian);
        // Tick comes before persist so the saved state includes this tick's changes.
        charge.tick(guardian, level);
        // Tell the storm phase whether the charge is at level 3.
        GuardianStormPhase.holdTornado(guardian, charge.level() == 3);
        charge.persist(guardian);

        // A new charge has sentLevel 0, so a guardian idling at level 0 sends nothing until its
        // tier moves.
        if (charge.level() != charge.sentLevel()) {
            if (charge.level() == 3) {
                // This plays whenever level 3 differs from what was last sent, including a forced
                // resync while already at 3.
                EffectKit.sound(level, guardian.m_20182_(), SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, 16F, 0.75F);
            }
            push(level, guardian, charge);
        } else if (charge.level() > 0 && level.m_46467_() % RESEND_INTERVAL == 0) {
            // A lost packet must not leave a watcher reading the guardian at the wrong tier
            // for the rest of the encounter.
            push(level, guardian, charge);
        }
    }

    private static void push(ServerLevel level, EntityNamelessGuardian guardian, GuardianCharge charge) {
        AtgNetwork.sendNear(level, guardian.m_20185_(), guardian.m_20186_(), guardian.m_20189_(),
                96.0, new AtgChargeMessage(guardian.m_19879_(), charge.level()));
        charge.markSent();
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AtgConfig.enableGuardianSkills || !AtgConfig.guardianChargeEnabled) return;
        LivingEntity victim = event.getEntity();
        Entity attacker = event.getSource().m_7639_();

        // Both taking and dealing damage build charge.
        if (victim instanceof EntityNamelessGuardian taken) {
            // Gain only changes energy. The tier read below moves on the next tick, so this hit is
            // reduced or scaled at the old tier.
            GuardianCharge.of(taken).gain(taken.m_9236_().m_46467_());
        }
        if (attacker instanceof EntityNamelessGuardian dealt) {
            GuardianCharge.of(dealt).gain(dealt.m_9236_().m_46467_());
        }

        // Higher tiers reduce the damage the guardian takes...
        if (victim instanceof EntityNamelessGuardian guardian) {
            double reduction = GuardianCharge.reduction(GuardianCharge.levelOf(guardian));
            if (reduction > 0) event.setAmount((float) (event.getAmount() * (1.0 - reduction)));
        }

        // ...and scale the damage it deals.
        if (attacker instanceof EntityNamelessGuardian guardian) {
            double multiplier = GuardianCharge.damageMultiplier(GuardianCharge.levelOf(guardian));
            if (multiplier != 1.0) event.setAmount((float) (event.getAmount() * multiplier));
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof EntityNamelessGuardian guardian) {
            // This clears both the cache entry and the saved tags, so nothing lingers for a dead
            // guardian.
            GuardianCharge.forget(guardian);
        }
    }
}
