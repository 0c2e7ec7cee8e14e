package com.galletra.atgmod.mixin;

import com.galletra.atgmod.immortal.ImmortalNoAi;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the Immortal boss's AI from being switched off by the NoAI flag.
 *
 * <p>Turning NoAI on is refused while {@link ImmortalNoAi#guards} holds, the boss's tick lets
 * {@link ImmortalNoAi#keepAiOn} clear a flag that got set anyway, and the {@code isNoAi} check
 * inside {@code isEffectiveAi} is answered by {@link ImmortalNoAi#noAiAsSeenByAiGate}.
 */
@Mixin(Mob.class)
public abstract class MobNoAiMixin {

    /** Refuses turning NoAI on for a guarded Immortal boss. */
    @Inject(method = "setNoAi", at = @At("HEAD"), cancellable = true)
    private void atg$refuseNoAi(boolean noAi, CallbackInfo ci) {
        // Only turning NoAI on is refused. setNoAi(false) always passes.
        if (noAi && (Object) this instanceof EntityImmortalBoss boss && ImmortalNoAi.guards(boss)) {
            ci.cancel();
        }
    }

    /** Each tick, keeps the Immortal boss's AI switched on. */
    @Inject(method = "tick", at = @At("HEAD"))
    private void atg$clearStrayNoAi(CallbackInfo ci) {
        // Runs at HEAD, before the rest of Mob's tick.
        if ((Object) this instanceof EntityImmortalBoss boss) ImmortalNoAi.keepAiOn(boss);
    }

    /**
     * This Redirect replaces the isNoAi call for every Mob, not only the Immortal.
     * noAiAsSeenByAiGate must return the right answer for any mob. Another redirect of the same
     * call would conflict with it.
     */
    @Redirect(method = "isEffectiveAi", at = @At(value = "INVOKE",
              target = "Lnet/minecraft/world/entity/Mob;isNoAi()Z"))
    private boolean atg$aiGateIgnoresNoAi(Mob self) {
        return ImmortalNoAi.noAiAsSeenByAiGate(self);
    }
}
