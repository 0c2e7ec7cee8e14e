package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.HealthGateProbe;
import com.galletra.atgmod.guardian.GuardianStormPhase;
import com.galletra.atgmod.warlock.WarlockHealth;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Config-gated health handling for two bosses:
 *
 * <ul>
 *   <li>Nameless Guardian — a health floor that starts the storm phase instead of letting health
 *       drop below it, plus an optional per-hit damage cap.</li>
 *   <li>Corpse Warlock — a custom health pool ({@link WarlockHealth}) with its own max health.</li>
 *   <li>both: a per-hit cap and an invulnerability window so a burst can't chunk them down.</li>
 * </ul>
 */
@Mixin(value = LivingEntity.class, priority = 900)
public abstract class LivingEntityHealthGateMixin {

    /**
     * Per-entity state added to every LivingEntity. Only the Warlock and Guardian paths read or
     * write it. It starts false, so the first hit is never compared against a tick of 0.
     */
    @Unique private boolean atg$hasTakenHit;
    @Unique private long atg$lastDamageTick;
    /**
     * A reentrancy guard. It is set around the Guardian's own health writes so the nested
     * setHealth returns immediately.
     */
    @Unique private boolean atg$writingGuardian;

    @Inject(method = "getMaxHealth", at = @At("HEAD"), cancellable = true)
    private void atg$pinMaxHealth(CallbackInfoReturnable<Float> cir) {
        // When custom health is off, the vanilla max health stands.
        if ((Object) this instanceof EntityCorpseWarlock && AtgConfig.warlockCustomHealth) {
            cir.setReturnValue(AtgConfig.warlockMaxHealth);
        }
    }

    @Inject(method = "getHealth", at = @At("HEAD"), cancellable = true)
    private void atg$customGetHealth(CallbackInfoReturnable<Float> cir) {
        if ((Object) this instanceof EntityCorpseWarlock warlock && AtgConfig.warlockCustomHealth) {
            cir.setReturnValue(WarlockHealth.get(warlock));
        }
    }

    /**
     * Warlock death follows the custom pool, not the engine health field.
     */
    @Inject(method = "isDeadOrDying", at = @At("HEAD"), cancellable = true)
    private void atg$customIsDeadOrDying(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof EntityCorpseWarlock warlock && AtgConfig.warlockCustomHealth) {
            cir.setReturnValue(WarlockHealth.get(warlock) <= 0.0F);
        } else if ((Object) this instanceof EntityNamelessGuardian guardian && GuardianStormPhase.healthFloor(guardian) > 0.0F) {
            // The guardian never counts as dead while it has a health floor.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "setHealth", at = @At("HEAD"), cancellable = true)
    private void atg$gateSetHealth(float amount, CallbackInfo ci) {
        // The Guardian is handled first and always returns here, so the Warlock rules never apply
        // to it.
        if ((Object) this instanceof EntityNamelessGuardian guardian) {
            atg$gateGuardian(guardian, amount, ci);
            return;
        }
        if (!((Object) this instanceof EntityCorpseWarlock warlock)) return;
        if (!AtgConfig.warlockCustomHealth) return;
        HealthGateProbe.reached("corpse warlock");

        float current = WarlockHealth.get(warlock);  // custom pool
        // A null or client level skips the cap and window. write still clamps the value to 0..max.
        if (warlock.m_9236_() == null || warlock.m_9236_().m_5776_()) { write(warlock, amount); ci.cancel(); return; }  // client: write through uncapped
        // Heals, and writes to an already empty pool, skip the cap. Cancelling leaves the engine
        // health untouched.
        if (amount >= current || current <= 0.0F) { write(warlock, amount); ci.cancel(); return; }

        long now = warlock.m_9236_().m_46467_();
        // Inside the window the hit is dropped, not capped. With a 10-tick window, a hit at tick
        // 105 after one at 100 is ignored.
        if (atg$hasTakenHit && (now - atg$lastDamageTick) < AtgConfig.invulnerabilityTicks) {
            ci.cancel();
            return;
        }
        float decrease = current - amount;
        // With current 200, amount 50 and a cap of 40, the pool becomes 160.
        decrease = Math.min(decrease, AtgConfig.damageCapPerHit);
        atg$hasTakenHit = true;
        atg$lastDamageTick = now;
        write(warlock, current - decrease);
        ci.cancel();
    }

    @Unique
    private void write(EntityCorpseWarlock warlock, float value) {
        // The pool stays within 0..warlockMaxHealth. A negative request stores 0, which
        // isDeadOrDying reports as dead.
        WarlockHealth.set(warlock, Mth.m_14036_(value, 0.0F, AtgConfig.warlockMaxHealth));
    }

    /**
     * Nameless Guardian floor + damage cap. Reads the engine health ({@code m_21223_}) for damage and
     * writes through {@code m_21153_} with {@code atg$writingGuardian} set, so its own writes are not
     * gated again.
     */
    @Unique
    private void atg$gateGuardian(EntityNamelessGuardian guardian, float amount, CallbackInfo ci) {
        // This is the nested call from this class's own write. Returning lets vanilla store the
        // value.
        if (atg$writingGuardian) return;

        Level level = guardian.m_9236_();
        // Returning without cancel lets vanilla setHealth run unchanged on the client.
        if (level == null || level.m_5776_()) return;   // client: don't intervene

        // Dropping below the floor: pin to the floor and begin the storm phase.
        float floor = GuardianStormPhase.healthFloor(guardian);
        // The floor is checked before the cap. A floor-crossing hit ignores the invulnerability
        // window and does not update the hit tick.
        if (floor > 0.0F && amount < floor) {
            GuardianStormPhase.begin(guardian);
            atg$writingGuardian = true;
            guardian.m_21153_(floor);
            atg$writingGuardian = false;
            ci.cancel();
            return;
        }

        if (!AtgConfig.guardianDamageCapEnabled) return;
        float current = guardian.m_21223_();
        // Vanilla handles heals and writes at zero health.
        if (amount >= current || current <= 0.0F) return;   // heals pass through
        long now = level.m_46467_();
        boolean challenge = guardian.isChallengeMode();
        int window = challenge ? AtgConfig.guardianChallengeInvulnerabilityTicks : AtgConfig.guardianInvulnerabilityTicks;
        double cap = challenge ? AtgConfig.guardianChallengeDamageCap : AtgConfig.guardianDamageCap;
        // A blocked hit does not restart the window.
        if (atg$hasTakenHit && (now - atg$lastDamageTick) < window) { ci.cancel(); return; }
        HealthGateProbe.reached("nameless guardian");   // only a cappable hit reaches here

        // The cap is a double and the result is cast back. With current 300, amount 100 and a cap
        // of 50, health becomes 250.
        float decrease = (float) Math.min(current - amount, cap);
        atg$hasTakenHit = true;
        atg$lastDamageTick = now;
        atg$writingGuardian = true;
        guardian.m_21153_(current - decrease);
        atg$writingGuardian = false;
        ci.cancel();
    }
}
