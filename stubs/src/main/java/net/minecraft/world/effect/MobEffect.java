// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/** An effect type. Only regeneration does anything while it lasts; its id is its key in ForgeRegistries.MOB_EFFECTS. */
public class MobEffect {
    private final MobEffectCategory category;

    /** The colour is not kept: nothing draws effects here. */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    /** getCategory */
    public MobEffectCategory m_19483_() {
        return category;
    }

    /** isDurationEffectTick: regeneration works every 50 >> amplifier ticks. */
    public boolean m_6584_(int duration, int amplifier) {
        if (this != MobEffects.f_19605_) return false;
        int interval = 50 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    /** applyEffectTick: regeneration heals one point. */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return id == null ? "unregistered effect" : id.toString();
    }
}
