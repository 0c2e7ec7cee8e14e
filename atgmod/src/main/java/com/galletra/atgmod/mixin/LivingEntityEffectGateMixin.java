package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.IBoss;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Effect whitelist for bosses ({@link IBoss}): an effect may only land on a boss when its registry
 * namespace is listed in {@link AtgConfig#bossEffectNamespaces} and it is either beneficial or
 * explicitly listed in {@link AtgConfig#bossEffectNeutral}.
 *
 * <p>Gated by {@link AtgConfig#bossEffectWhitelistEnabled}, checked before the {@link IBoss} test.
 *
 * <p>The effect is identified by its registry id rather than by a reference to a specific
 * {@code MobEffect} instance.
 */
@Mixin(value = LivingEntity.class, priority = 900)
public abstract class LivingEntityEffectGateMixin {

    /**
     * Only false is ever set here. Effects that vanilla already rejects stay rejected.
     */
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void atg$whitelistEffects(MobEffectInstance effectInstance, CallbackInfoReturnable<Boolean> cir) {
        // The config is checked first, so a disabled whitelist skips the type test entirely.
        if (!AtgConfig.bossEffectWhitelistEnabled) return;
        if (!((Object) this instanceof IBoss)) return;

        MobEffect effect = effectInstance.m_19544_();
        if (!atg$permitted(effect)) {
            cir.setReturnValue(false);
        }
    }

    /** Whether this effect may land on a boss. A non-beneficial effect is only admitted by an
     *  explicit neutral config entry. A null registry id is treated as not permitted. */
    @Unique
    private static boolean atg$permitted(MobEffect effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        // An effect without a registry id has no namespace to check, so it is refused.
        if (id == null) return false;
        // Only the namespace is compared here. For "examplemod:shield", the list must contain
        // "examplemod".
        if (!AtgConfig.bossEffectNamespaces.contains(id.m_135827_())) return false;
        // Beneficial effects always pass; anything else must be listed explicitly.
        if (effect.m_19483_() == MobEffectCategory.BENEFICIAL) return true;
        // Neutral entries must be full ids, namespace included, because toString gives
        // "namespace:path".
        return AtgConfig.bossEffectNeutral.contains(id.toString());
    }
}
