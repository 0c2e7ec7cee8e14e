/*
 * Runs phase two of an EntityImmortalBoss from each of its living ticks, once the level's f_46443_
 * check has let the tick through. Bosses queued by forceUltimate have their WorldSlash or Domain
 * performance ticked first, whatever the phase-two options say. With phase two enabled and the
 * boss active, an idle boss at or below the health threshold starts the stage-switch animation.
 * While that plays, the boss is moved to STAGE2, given stat modifiers and made to draw its katana
 * at tick 60. After that, each tick keeps the katana held, holds the fist and smash animations on
 * cooldown and adds missing sword skill goals one at a time.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.immortal.domain.DomainPerformance;
import com.galletra.atgmod.immortal.domain.DomainSkill;
import com.galletra.atgmod.immortal.sword.CleaveSkill;
import com.galletra.atgmod.immortal.sword.SlashSkill;
import com.galletra.atgmod.immortal.sword.ThrustSkill;
import com.galletra.atgmod.immortal.ultimate.WorldSlashPerformance;
import com.galletra.atgmod.immortal.ultimate.WorldSlashSkill;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityImmortalMagicCircle;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ImmortalPhaseTwo {

    /**
     * Fixed ids let apply find a modifier it already added, so running applyStageStats again adds
     * nothing twice.
     */
    private static final UUID HEALTH_ID = UUID.fromString("7c1f4a90-2d63-4b18-9e77-3a5c8f0b6d21");
    private static final UUID ARMOR_ID = UUID.fromString("2b8e6d31-5f04-4a7c-8d19-6e2f7b3c9a54");
    private static final UUID ATTACK_ID = UUID.fromString("9d3c0e57-7a28-4f61-b032-8c4d1e5a7f63");

    // Bosses whose ultimate performance is ticked here until the animation ends
    private static final Set<EntityImmortalBoss> FORCED_ULTIMATE =
            Collections.newSetFromMap(new WeakHashMap<>());

    private static final int SKILL_PRIORITY = 1;

    private ImmortalPhaseTwo() {
    }

    /**
     * The boss must already be playing WORLD_SLASH or DOMAIN when it next ticks; with any other
     * animation, driveForced drops it on that same tick.
     */
    public static void forceUltimate(EntityImmortalBoss boss) {
        FORCED_ULTIMATE.add(boss);
    }

    // Returns true once the boss is no longer in a forced ultimate and can be dropped
    private static boolean driveForced(EntityImmortalBoss boss) {
        if (!boss.m_6084_() || boss.m_213877_()) return true;

        // Only these two animations are driven. DOMAIN_HOLD, DOMAIN_END or any other animation
        // falls through to true, so the boss leaves the set as soon as its animation moves on.
        if (boss.getAnimation() == UltimateSkills.WORLD_SLASH) {
            WorldSlashPerformance.tick(boss, boss.getAnimationTick());
            return false;
        }
        if (boss.getAnimation() == UltimateSkills.DOMAIN) {
            DomainPerformance.tick(boss, boss.getAnimationTick());
            return false;
        }
        return true;
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof EntityImmortalBoss boss)) return;
        if (boss.m_9236_().f_46443_) return;

        // This runs before the phase-two config and isActive checks, so a forced ultimate keeps
        // being driven even when phase two is off or the boss is inactive.
        if (FORCED_ULTIMATE.contains(boss) && driveForced(boss)) {
            FORCED_ULTIMATE.remove(boss);
        }

        if (!AtgConfig.enableImmortalPhase2) return;
        if (!boss.isActive()) return;

        // This branch returns early, so while the switch animation plays no skills are injected
        // and no new switch can start.
        if (isSwitching(boss)) {
            // Only the first switching tick that still sees STAGE1 changes the stage and applies
            // stats; later ticks see STAGE2 and skip it. The cast throws ClassCastException unless
            // the boss's runtime class implements ImmortalStageAccess.
            if (boss.getStage() == ImmortalStage.STAGE1) {
                ((ImmortalStageAccess) boss).atg$setStage(ImmortalStage.STAGE2);
                if (AtgConfig.immortalPhase2Stats) applyStageStats(boss);
            }

            // drawKatana sets the katana as held, so this test fails on later ticks and the draw
            // effects fire once, on the first tick at or after DRAW_KATANA_TICK.
            if (!boss.isHoldKatana() && boss.getAnimationTick() >= DRAW_KATANA_TICK) {
                drawKatana(boss);
            }
            return;
        }

        // These calls repeat every STAGE2 tick, so a katana that is put away is taken up again and
        // the melee cooldowns are set back to the maximum.
        if (boss.getStage() == ImmortalStage.STAGE2) {
            if (!boss.isHoldKatana()) boss.setHoldKatana(true);

            suppressFirstStageMelee(boss);
            injectSwordSkills(boss);
            return;
        }

        // Only an idle boss starts the switch. The test is strict, so with a threshold of 0.5 a
        // boss at 0.5 switches and one at 0.51 does not.
        if (!boss.isNoAnimation()) return;
        if (boss.getHealthPercentage() > AtgConfig.immortalPhase2Threshold) return;

        beginSwitch(boss);
    }


    // Adds at most one missing skill goal per tick
    private static void injectSwordSkills(EntityImmortalBoss boss) {
        if (!AtgConfig.enableImmortalSword) return;
        // The goal list is rebuilt every tick, so a skill goal removed elsewhere gets added back.
        // The order is thrust forms, slash forms, cleave forms, WorldSlashSkill, then DomainSkill;
        // with F forms in all, a new STAGE2 boss has its full set after F + 2 ticks.
        List<net.minecraft.world.entity.ai.goal.Goal> attached = boss.f_21345_.m_148105_().stream()
                .map(net.minecraft.world.entity.ai.goal.WrappedGoal::m_26015_).toList();

        for (ThrustSkill.Form form : ThrustSkill.Form.values()) {
            if (!hasThrust(attached, form)) {
                boss.f_21345_.m_25352_(SKILL_PRIORITY, new ThrustSkill(boss, form));
                return;
            }
        }
        for (SlashSkill.Form form : SlashSkill.Form.values()) {
            if (!hasSlash(attached, form)) {
                boss.f_21345_.m_25352_(SKILL_PRIORITY, new SlashSkill(boss, form));
                return;
            }
        }
        for (CleaveSkill.Form form : CleaveSkill.Form.values()) {
            if (!hasCleave(attached, form)) {
                boss.f_21345_.m_25352_(SKILL_PRIORITY, new CleaveSkill(boss, form));
                return;
            }
        }
        if (!hasUltimate(attached)) {
            boss.f_21345_.m_25352_(SKILL_PRIORITY, new WorldSlashSkill(boss));
            return;
        }
        if (!hasDomain(attached)) {
            boss.f_21345_.m_25352_(SKILL_PRIORITY, new DomainSkill(boss));
        }
    }

    private static boolean hasDomain(List<net.minecraft.world.entity.ai.goal.Goal> attached) {
        for (net.minecraft.world.entity.ai.goal.Goal goal : attached) {
            if (goal instanceof DomainSkill) return true;
        }
        return false;
    }

    private static boolean hasUltimate(List<net.minecraft.world.entity.ai.goal.Goal> attached) {
        for (net.minecraft.world.entity.ai.goal.Goal goal : attached) {
            if (goal instanceof WorldSlashSkill) return true;
        }
        return false;
    }

    /**
     * A match needs both the class and the same form by ==, so each form gets its own goal and a
     * form that is already present is never added a second time.
     */
    private static boolean hasThrust(List<net.minecraft.world.entity.ai.goal.Goal> attached,
                                     ThrustSkill.Form form) {
        for (net.minecraft.world.entity.ai.goal.Goal goal : attached) {
            if (goal instanceof ThrustSkill thrust && thrust.form() == form) return true;
        }
        return false;
    }

    private static boolean hasSlash(List<net.minecraft.world.entity.ai.goal.Goal> attached,
                                    SlashSkill.Form form) {
        for (net.minecraft.world.entity.ai.goal.Goal goal : attached) {
            if (goal instanceof SlashSkill slash && slash.form() == form) return true;
        }
        return false;
    }

    private static boolean hasCleave(List<net.minecraft.world.entity.ai.goal.Goal> attached,
                                     CleaveSkill.Form form) {
        for (net.minecraft.world.entity.ai.goal.Goal goal : attached) {
            if (goal instanceof CleaveSkill cleave && cleave.form() == form) return true;
        }
        return false;
    }


    private static final Animation[] SUPPRESSED_MELEE = {
            EntityImmortalBoss.PUNCH_RIGHT_ANIMATION,
            EntityImmortalBoss.PUNCH_LEFT_ANIMATION,
            EntityImmortalBoss.HARDPUNCH_RIGHT_ANIMATION,
            EntityImmortalBoss.HARDPUNCH_LEFT_ANIMATION,
            EntityImmortalBoss.SMASH_GROUND_ANIMATION1,
            EntityImmortalBoss.SMASH_GROUND_ANIMATION2,
            EntityImmortalBoss.SMASH_GROUND_ANIMATION3,
            EntityImmortalBoss.SHORYUKEN_ANIMATION,
            EntityImmortalBoss.POUNCE_PRE_ANIMATION,
            EntityImmortalBoss.ATTRACT_ANIMATION,
    };

    private static void suppressFirstStageMelee(EntityImmortalBoss boss) {
        if (!AtgConfig.immortalSwordSuppressMelee) return;
        for (Animation animation : SUPPRESSED_MELEE) {
            // Integer.MAX_VALUE is written again on every STAGE2 tick while the option is on, so
            // these animations stay locked for as long as that holds.
            boss.getCooldownManager().setCD(animation, Integer.MAX_VALUE);
        }
    }


    private static boolean isSwitching(EntityImmortalBoss boss) {
        return boss.getAnimation() == EntityImmortalBoss.SWITCH_STAGE_ANIMATION;
    }

    /**
     * This runs only after the idle and health checks pass. Once playAnimation has set
     * SWITCH_STAGE_ANIMATION, isSwitching routes later ticks to the stage change and the katana
     * draw.
     */
    private static void beginSwitch(EntityImmortalBoss boss) {
        boss.playAnimation(EntityImmortalBoss.SWITCH_STAGE_ANIMATION);

        Level level = boss.m_9236_();
        EffectKit.sound(level, boss.m_20182_(), SoundInit.IMMORTAL_ACCUMULATING, 16F, 0.9F);
        EffectKit.converge(level, ParticleTypes.f_123745_,
                boss.m_20185_(), boss.m_20227_(0.5), boss.m_20189_(), 90, 6.0);
        EntityImmortalMagicCircle.spawn(level, boss, boss.m_20182_().m_82520_(0, 0.25, 0),
                3.0F, 0F, 100, boss.m_146908_(),
                EntityImmortalMagicCircle.MagicCircleType.POWER, true);
    }

    /**
     * This is compared with >=, so a tick that skips past 60 still draws the katana.
     */
    private static final int DRAW_KATANA_TICK = 60;

    private static void drawKatana(EntityImmortalBoss boss) {
        boss.setHoldKatana(true);

        Level level = boss.m_9236_();
        EffectKit.sound(level, boss.m_20182_(), SoundInit.IMMORTAL_STONE_CRACK, 24F, 1.0F);
        EffectKit.sound(level, boss.m_20182_(), SoundInit.IMMORTAL_ACCUMULATING_END, 16F, 1.0F);
        EffectKit.cameraShake(level, boss.m_20182_(), 24F, 0.4F, 20, 12);

        double x = boss.m_20185_();
        double y = boss.m_20227_(0.6);
        double z = boss.m_20189_();
        EffectKit.burst(level, ParticleTypes.f_123784_, x, y, z, 220, 2.2, 0.35);
        EffectKit.burst(level, ParticleTypes.f_123745_, x, y, z, 120, 1.6, 0.25);
        EffectKit.ring(level, ParticleTypes.f_123746_,
                x, boss.m_20227_(0.15), z, 48, 3.4, 0.05);
    }

    /**
     * Each of the STAGE2 addHealth, addArmor and addAttack amounts is added as an ADDITION
     * modifier under its own fixed id.
     */
    private static void applyStageStats(EntityImmortalBoss boss) {
        apply(boss, Attributes.f_22276_, HEALTH_ID, "atg_immortal_stage2_health", ImmortalStage.STAGE2.addHealth);
        apply(boss, Attributes.f_22284_, ARMOR_ID, "atg_immortal_stage2_armor", ImmortalStage.STAGE2.addArmor);
        apply(boss, Attributes.f_22281_, ATTACK_ID, "atg_immortal_stage2_attack", ImmortalStage.STAGE2.addAttack);
    }

    private static void apply(LivingEntity entity, Attribute attribute, UUID id, String name, double amount) {
        AttributeInstance instance = entity.m_21051_(attribute);
        // An entity without the attribute gets nothing. A modifier already present under the id is
        // left alone, so the amount never stacks.
        if (instance == null) return;
        if (instance.m_22111_(id) != null) return;
        instance.m_22125_(new AttributeModifier(id, name, amount, AttributeModifier.Operation.ADDITION));
        // The '+' is added only for non-negative amounts, because negatives print their own sign:
        // 40.0 logs "+40.0" and -2.0 logs "-2.0".
        AtgMod.LOGGER.debug("[atgmod] immortal stage two: {} {}{}", name, amount >= 0 ? "+" : "", amount);
    }
}
