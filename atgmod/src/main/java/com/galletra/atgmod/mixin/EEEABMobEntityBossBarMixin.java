package com.galletra.atgmod.mixin;

import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;
import com.eeeab.eeeabsmobs.sever.entity.ModBossInfoServer;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.Objects;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The bossbar display name, kept in step with what the entity is.
 *
 * Checked at the end of every server tick and re-sent only when the wanted name changes.
 */
@Mixin(EEEABMobEntity.class)
public abstract class EEEABMobEntityBossBarMixin {

    @Shadow
    private ModBossInfoServer bossInfo;

    /**
     * The key actually written last, so the bar is not re-sent on every tick.
     */
    @Unique
    private String atg$bossBarKey;

    /**
     * Runs after the entity's own tick body, so the bar name is written last within the tick.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void atg$keepBossBarNameInStepWithStage(CallbackInfo ci) {
        EEEABMobEntity self = (EEEABMobEntity) (Object) this;
        // The bar is only written when f_46443_ is false.
        if (self.m_9236_().f_46443_) {
            return;
        }
        String key = atg$nameKeyFor(self);
        // The stored key starts null, so an entity whose key is null never writes, and its bar
        // keeps whatever name it already had.
        if (Objects.equals(key, atg$bossBarKey)) {
            return;
        }
        // Stored before the write, so the same key is never sent twice in a row.
        atg$bossBarKey = key;
        /*
         * null falls back to the entity's own display name.
         */
        bossInfo.m_6456_(key != null ? Component.m_237115_(key) : self.m_5446_());
    }

    /**
     * The translation key the bar should show, or null to show the entity's own name.
     */
    @Unique
    private static String atg$nameKeyFor(EEEABMobEntity entity) {
        // The first matching check wins.
        if (entity instanceof EntityCorpseWarlock) {
            return "bossbar.atgmod.corpse_warlock";
        }
        // Outside STAGE2 the key is null, so leaving that stage puts the bar back on the entity's
        // own name.
        if (entity instanceof EntityImmortalBoss boss && boss.getStage() == ImmortalStage.STAGE2) {
            return "bossbar.atgmod.immortal";
        }
        if (entity instanceof EntityNamelessGuardian) {
            return "bossbar.atgmod.guardian";
        }
        return null;
    }
}
