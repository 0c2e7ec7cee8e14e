package com.galletra.atgmod.mixin;

import com.galletra.atgmod.immortal.RawHealth;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Allows the heal in the boss's server AI step to go past the entity's ceiling. See [RawHealth].
 */
@Mixin(EntityImmortalBoss.class)
public abstract class EntityImmortalBossHealMixin {

    /**
     * With no ordinal, every heal(F) call inside customServerAiStep is replaced, not just the
     * first.
     */
    @Redirect(method = "customServerAiStep()V",
            at = @At(value = "INVOKE",
                    target = "Lcom/eeeab/eeeabsmobs/sever/entity/mob/immortal"
                            + "/EntityImmortalBoss;heal(F)V"))
    private void atg$transformationHealsPastTheSetter(EntityImmortalBoss self, float amount) {
        // Zero or negative heals are dropped, so this path never lowers health.
        if (amount <= 0) {
            return;
        }
        float current = self.m_21223_();
        // A boss at zero health or below is not brought back by this heal.
        if (current <= 0) {
            return;
        }
        // The target ignores any ceiling, e.g. 90 current plus 30 asks for 120.
        if (!RawHealth.write(self, current + amount)) {
            /*
             * The raw write failed; fall back to the regular health setter.
             */
            self.m_21153_(current + amount);
        }
    }
}
