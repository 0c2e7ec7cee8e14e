package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgDamageTypes;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Routes one vanilla damage type through the mod's own IMMORTAL_VOID type when it hits the immortal,
 * and lets that type pass the tag check in the boss's hurt.
 */
@Mixin(EntityImmortalBoss.class)
public abstract class ImmortalVoidDamageMixin {

    /**
     * Set while the reissued source is being applied, so the nested hurt call is not reissued again.
     */
    @Unique
    private boolean atg$reissuingVoid;

    /**
     * Answers the tag check in hurt with true for IMMORTAL_VOID against that one tag; every other
     * check is passed through unchanged.
     */
    @Redirect(method = "hurt",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/damagesource/DamageSource;"
                            + "is(Lnet/minecraft/tags/TagKey;)Z"))
    private boolean atg$voidPassesTheUnownedGate(DamageSource source, TagKey<DamageType> tag) {
        // The tag is compared by reference, so only this exact constant is answered true.
        if (source.m_276093_(AtgDamageTypes.IMMORTAL_VOID)
                && tag == DamageTypeTags.f_268738_) {
            // IMMORTAL_VOID against any other tag still goes through the normal check.
            return true;
        }
        return source.m_269533_(tag);
    }

    /**
     * Replaces the matched vanilla damage with an IMMORTAL_VOID source carrying the same direct and
     * causing entities, and returns the result of hurting the boss with it.
     */
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void atg$voidCounts(DamageSource source, float amount,
                                CallbackInfoReturnable<Boolean> cir) {
        // The nested m_6469_ call below comes back through here; the flag sends it straight to the
        // original hurt.
        if (atg$reissuingVoid) {
            return;
        }
        // Every other damage type reaches the original hurt untouched.
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            return;
        }
        EntityImmortalBoss self = (EntityImmortalBoss) (Object) this;
        // The amount is passed on unchanged, so only the damage type differs from the original
        // hit.
        DamageSource reissued = new DamageSource(
                self.m_9236_().m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(AtgDamageTypes.IMMORTAL_VOID),
                source.m_7640_(), source.m_7639_());
        // Cleared in finally, so an exception in the nested hurt cannot leave the flag set and
        // stop later hits from being reissued.
        atg$reissuingVoid = true;
        try {
            // Setting a return value cancels this call's original body, so the boss is hurt once,
            // by the reissued source.
            cir.setReturnValue(self.m_6469_(reissued, amount));
        } finally {
            atg$reissuingVoid = false;
        }
    }
}
