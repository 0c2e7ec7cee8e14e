package com.galletra.atgmod;

import com.galletra.atgmod.warlock.BloodRainSkill;
import com.galletra.atgmod.warlock.BloodSurgeSkill;
import com.galletra.atgmod.warlock.NecroRitualSkill;
import com.galletra.atgmod.warlock.ThousandEyesSkill;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Equips each {@link EntityCorpseWarlock} with the four ATG skills by adding them to its
 * {@code goalSelector}, and re-applies the configurable damage multiplier whenever the config
 * value changes. Injection is idempotent: a skill is only added if no goal of its type is
 * already present.
 */
public final class SkillInjector {
    private SkillInjector() {
    }

    /** Goal priority shared by all four skills. */
    private static final int SKILL_PRIORITY = 1;

    /** Shared UUID for the warlock's configurable damage attribute modifier. */
    private static final UUID DAMAGE_MODIFIER_ID = UUID.fromString("b47e2c58-0a11-4f6d-8e93-5c2d7a6f4b10");

    /** Persistent-data key holding the multiplier last applied, so scaling only reruns when the config changes. */
    private static final String DAMAGE_MULT_KEY = "atg_damage_mult";

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Turning the option off stops further injection and rescaling, but skills and the
        // modifier already added stay on existing warlocks.
        if (!AtgConfig.enableWarlockSkills) {
            return;
        }
        LivingEntity entity = event.getEntity();
        if (entity instanceof EntityCorpseWarlock warlock) {
            if (warlock.m_9236_().f_46443_) {
                return;
            }
            // This runs on every tick. After the first pass both calls return early unless a skill
            // goal is gone or the config value has changed.
            injectSkills(warlock);
            applyStatScaling(warlock);
        }
    }

    private static void injectSkills(EntityCorpseWarlock warlock) {
        GoalSelector selector = warlock.f_21345_;
        boolean hasRain = false;
        boolean hasSurge = false;
        boolean hasEyes = false;
        boolean hasRitual = false;
        // Matching is by type, so a subclass instance counts as present, and at most one goal of
        // each type is ever added.
        for (WrappedGoal wrapped : selector.m_148105_()) {
            Goal goal = wrapped.m_26015_();
            if (goal instanceof BloodRainSkill) {
                hasRain = true;
            } else if (goal instanceof BloodSurgeSkill) {
                hasSurge = true;
            } else if (goal instanceof ThousandEyesSkill) {
                hasEyes = true;
            } else if (goal instanceof NecroRitualSkill) {
                hasRitual = true;
            }
        }
        if (!hasRain) {
            // All four skills share one priority, so the selector itself decides which of them
            // runs.
            selector.m_25352_(SKILL_PRIORITY, new BloodRainSkill(warlock));
        }
        if (!hasSurge) {
            selector.m_25352_(SKILL_PRIORITY, new BloodSurgeSkill(warlock));
        }
        if (!hasEyes) {
            selector.m_25352_(SKILL_PRIORITY, new ThousandEyesSkill(warlock));
        }
        if (!hasRitual) {
            selector.m_25352_(SKILL_PRIORITY, new NecroRitualSkill(warlock));
        }
    }

    /**
     * Keep the warlock's attack-damage attribute equal to {@code base * AtgConfig.damageMultiplier} by
     * removing the previously-applied modifier and adding a fresh one. The applied multiplier is
     * tracked in persistent data so nothing is redone while it matches the config.
     */
    private static void applyStatScaling(EntityCorpseWarlock warlock) {
        AttributeInstance atk = warlock.m_21051_(Attributes.f_22281_);
        if (atk == null) {
            return;
        }
        CompoundTag persisted = warlock.getPersistentData();
        // A missing key reads as 1.0, which matches a warlock that has no modifier.
        double applied = persisted.m_128441_(DAMAGE_MULT_KEY) ? persisted.m_128459_(DAMAGE_MULT_KEY) : 1.0D;
        // This is an exact double comparison, so any change to the config value triggers a
        // rescale.
        if (applied == AtgConfig.damageMultiplier) {
            return;
        }
        // The old modifier is removed before the new one is computed, so the attribute never holds
        // two modifiers with this id.
        AttributeModifier existing = atk.m_22111_(DAMAGE_MODIFIER_ID);
        if (existing != null) {
            atk.m_22130_(existing);
        }
        if (AtgConfig.damageMultiplier != 1.0D) {
            // If m_22115_ returns 6 and the multiplier is 1.5, a bonus of 3.0 is added.
            double bonus = atk.m_22115_() * (AtgConfig.damageMultiplier - 1.0D);
            atk.m_22125_(new AttributeModifier(
                    DAMAGE_MODIFIER_ID, "atg_beast_damage", bonus, AttributeModifier.Operation.ADDITION));
        }
        // The key is written even at 1.0, so the next tick short-circuits without adding a
        // modifier.
        persisted.m_128347_(DAMAGE_MULT_KEY, AtgConfig.damageMultiplier);
    }
}
