package com.galletra.atgmod;

import java.util.Set;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * ModConfigEvent is posted on the mod event bus, so this subscriber must sit on Bus.MOD.
 * Registered on the Forge bus, onLoad would never run and every field would keep its initializer.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {
    /**
     * These initializers are the values readers see before the first config event fires. Each load
     * or reload then overwrites them with the spec's values.
     */
    public static boolean enableWarlockSkills = true;
    public static boolean enableBloodRain = true;
    public static boolean enableBloodSurge = true;
    public static boolean enableThousandEyes = true;
    public static double cooldownMultiplier = 1.0;
    /**
     * Held as a float although the spec value is read as a number and narrowed with floatValue in
     * onLoad. A value such as 300.0 survives exactly, but fractions like 0.01 are rounded to the
     * nearest float.
     */
    public static float warlockMaxHealth = 300.0F;
    public static boolean warlockCustomHealth = true;
    public static double damageMultiplier = 1.0;
    public static float damageCapPerHit = 20.0F;
    public static int invulnerabilityTicks = 20;
    public static double damageReductionAboveHalf = 0.5;
    public static double damageReductionBelowHalf = 0.8;
    public static double outgoingDamageMultiplierHigh = 2.0;
    public static double outgoingDamageMultiplierLow = 4.0;
    public static double crimsonRayScale = 3.0;
    public static double bloodRainRadius = 64.0;
    public static float bloodRainDamagePercent = 0.01F;
    public static float bloodRainPlayerDamagePercent = 0.0F;
    public static boolean bloodRainPlayerWeakness = true;
    public static int bloodRainDurationTicks = 400;
    public static boolean bloodRainBurns = true;
    public static double domainRadius = 32.0;
    public static int domainDurationTicks = 400;
    public static int ballPower = 4;
    public static float bloodBallShakeMagnitude = 0.03F;
    public static float sigilDamagePercent = 0.04F;
    public static float healthPerDeath = 10.0F;
    public static boolean sigilFlames = true;
    public static boolean enableNecroRitual = true;
    public static double ritualMaxSize = 10.0;
    public static int ritualCorpsesToMax = 10;
    public static double ritualImpactDamage = 100.0;
    public static double ritualPlayerExplosionMultiplier = 2.0;
    public static double ritualHealthCut = 0.9;
    public static double ritualHealthCutHalf = 0.7;
    public static double ritualHealthCutLow = 0.5;
    public static double ritualImpactRadius = 8.0;
    public static double ritualCraterRadius = 24.0;
    public static boolean enableImmortalPhase2 = true;
    public static float immortalPhase2Threshold = 0.5F;
    public static boolean immortalPhase2Stats = true;
    public static float immortalPhase2ShakeMultiplier = 0.4F;
    public static boolean immortalSwordSuppressMelee = true;
    public static boolean enableImmortalSword = true;
    public static boolean immortalBladeTrail = true;
    public static boolean immortalCombatMultipliers = true;
    public static boolean enableImmortalBerserk = true;
    public static int immortalBerserkCooldown = 900;
    public static int immortalBerserkDuration = 240;
    public static float immortalBerserkVoidPercent = 0.05F;
    public static float immortalBerserkHealthCutPercent = 0.05F;
    public static double immortalBerserkShockwaveRadius = 8.0;
    public static double immortalBerserkKnockback = 2.2;
    public static boolean phantomEnabled = true;
    public static double phantomScale = 1.5;
    public static double phantomBehind = 1.5;
    public static float phantomOpacity = 0.35F;
    public static int phantomColour = 8434687;
    public static boolean immortalLifestealEnabled = true;
    public static float immortalLifestealFraction = 0.5F;
    public static float immortalLifestealMaxPerHit = 40.0F;
    public static boolean immortalLifestealRequiresBerserk = true;
    public static boolean immortalAdaptationKeep = true;
    public static boolean enableImmortalToughness = true;
    public static int immortalToughnessTicks = 900;
    public static boolean enableImmortalNoAi = true;
    public static boolean enableWorldSlash = true;
    public static double worldSlashWidth = 40.0;
    public static double worldSlashDistance = 120.0;
    public static int worldSlashFlightTicks = 30;
    public static double worldSlashKillThreshold = 100.0;
    public static double worldSlashCutFraction = 0.5;
    public static double worldSlashTrenchDepth = 2.5;
    public static double worldSlashKnockback = 2.5;
    public static int worldSlashCooldown = 1200;
    public static boolean enableDomainExpansion = true;
    public static double immortalDomainRadius = 40.0;
    public static int immortalDomainDuration = 300;
    public static float immortalDomainDamagePercent = 0.01F;
    public static int immortalDomainInterval = 2;
    public static boolean immortalDomainBreakBlocks = true;
    public static int immortalDomainCooldown = 1800;
    public static int terrainBlocksPerTick = 2048;
    public static int arenaDiameter = 96;
    public static int arenaWallHeight = 16;
    public static int grandArenaDiameter = 192;
    public static int grandArenaWallHeight = 24;
    public static boolean enableGuardianSkills = true;
    public static boolean guardianChargeEnabled = true;
    public static int guardianChargeGain = 1;
    public static int guardianChargeGainCooldown = 20;
    public static int guardianChargeLevel1 = 6;
    public static int guardianChargeLevel2 = 12;
    public static int guardianChargeLevel3 = 24;
    public static double guardianChargeReduction1 = 0.3;
    public static double guardianChargeReduction2 = 0.6;
    public static double guardianChargeReduction3 = 0.9;
    public static double guardianChargeHeal = 50.0;

    // Copies the values of the loaded config spec into the static fields.
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The event is posted for every config of this mod, not just this one. The identity check
        // keeps a different spec's load or reload from overwriting these fields with this spec's
        // values. The check compares references, so it holds only while the same SPEC instance is
        // the one registered.
        if (event.getConfig().getSpec() != SPEC) return;
        // Each assignment reads one spec value on its own and depends on no other field. The order
        // of these lines therefore carries no meaning, and a new entry can go anywhere in the
        // list.
        enableWarlockSkills = ENABLE_WARLOCK_SKILLS.get();
        enableBloodRain = ENABLE_BLOOD_RAIN.get();
        enableBloodSurge = ENABLE_BLOOD_SURGE.get();
        enableThousandEyes = ENABLE_THOUSAND_EYES.get();
        cooldownMultiplier = COOLDOWN_MULTIPLIER.get();
        // floatValue narrows the spec's double to float. For 300.0 nothing is lost, but a
        // fractional setting lands on the nearest float.
        warlockMaxHealth = WARLOCK_MAX_HEALTH.get().floatValue();
        warlockCustomHealth = WARLOCK_CUSTOM_HEALTH.get();
        damageMultiplier = DAMAGE_MULTIPLIER.get();
        damageCapPerHit = DAMAGE_CAP_PER_HIT.get().floatValue();
        invulnerabilityTicks = INVULNERABILITY_TICKS.get();
        damageReductionAboveHalf = REDUCTION_ABOVE_HALF.get();
        damageReductionBelowHalf = REDUCTION_BELOW_HALF.get();
        outgoingDamageMultiplierHigh = OUTGOING_HIGH.get();
        outgoingDamageMultiplierLow = OUTGOING_LOW.get();
        crimsonRayScale = CRIMSON_RAY_SCALE.get();
        bloodRainRadius = RAIN_RADIUS.get();
        // Narrowed to float like the other percent settings. For example, 0.01 is stored as the
        // float closest to 0.01, not exactly 0.01.
        bloodRainDamagePercent = RAIN_DAMAGE_PERCENT.get().floatValue();
        bloodRainPlayerDamagePercent = RAIN_PLAYER_DAMAGE_PERCENT.get().floatValue();
        bloodRainPlayerWeakness = RAIN_PLAYER_WEAKNESS.get();
        bloodRainDurationTicks = RAIN_DURATION.get();
        bloodRainBurns = RAIN_BURNS.get();
        domainRadius = DOMAIN_RADIUS.get();
        domainDurationTicks = DOMAIN_DURATION.get();
        ballPower = BALL_POWER.get();
        bloodBallShakeMagnitude = SHAKE_BLOOD_BALL.get().floatValue();
        sigilDamagePercent = SIGIL_DAMAGE_PERCENT.get().floatValue();
        // The spec entry is named for healing but feeds healthPerDeath, so renaming either side
        // means updating this line.
        healthPerDeath = HEAL_PER_DEATH.get().floatValue();
        sigilFlames = SIGIL_FLAMES.get();
        enableNecroRitual = ENABLE_NECRO_RITUAL.get();
        ritualMaxSize = RITUAL_MAX_SIZE.get();
        ritualCorpsesToMax = RITUAL_CORPSES_TO_MAX.get();
        ritualImpactDamage = RITUAL_IMPACT_DAMAGE.get();
        ritualPlayerExplosionMultiplier = RITUAL_PLAYER_EXPLOSION_MULTIPLIER.get();
        ritualHealthCut = RITUAL_HEALTH_CUT.get();
        ritualHealthCutHalf = RITUAL_HEALTH_CUT_HALF.get();
        ritualHealthCutLow = RITUAL_HEALTH_CUT_LOW.get();
        ritualImpactRadius = RITUAL_IMPACT_RADIUS.get();
        ritualCraterRadius = RITUAL_CRATER_RADIUS.get();
        terrainBlocksPerTick = TERRAIN_BLOCKS_PER_TICK.get();
        arenaDiameter = ARENA_DIAMETER.get();
        arenaWallHeight = ARENA_WALL_HEIGHT.get();
        grandArenaDiameter = GRAND_ARENA_DIAMETER.get();
        grandArenaWallHeight = GRAND_ARENA_WALL_HEIGHT.get();
        enableImmortalPhase2 = IMMORTAL_PHASE2.get();
        immortalPhase2Threshold = IMMORTAL_PHASE2_THRESHOLD.get().floatValue();
        immortalPhase2Stats = IMMORTAL_PHASE2_STATS.get();
        immortalPhase2ShakeMultiplier = IMMORTAL_PHASE2_SHAKE.get().floatValue();
        immortalSwordSuppressMelee = IMMORTAL_SWORD_SUPPRESS_MELEE.get();
        enableImmortalSword = IMMORTAL_SWORD.get();
        // IMMORTAL_PHASE2_TRAIL feeds immortalBladeTrail, not a phase-2 field. The field and spec
        // names do not line up here.
        immortalBladeTrail = IMMORTAL_PHASE2_TRAIL.get();
        immortalCombatMultipliers = IMMORTAL_COMBAT_MULTIPLIERS.get();
        enableImmortalBerserk = IMMORTAL_BERSERK.get();
        immortalBerserkCooldown = IMMORTAL_BERSERK_COOLDOWN.get();
        immortalBerserkDuration = IMMORTAL_BERSERK_DURATION.get();
        immortalBerserkVoidPercent = IMMORTAL_BERSERK_VOID.get().floatValue();
        immortalBerserkHealthCutPercent = IMMORTAL_BERSERK_CUT.get().floatValue();
        phantomEnabled = IMMORTAL_PHANTOM.get();
        phantomScale = IMMORTAL_PHANTOM_SCALE.get();
        phantomBehind = IMMORTAL_PHANTOM_BEHIND.get();
        phantomOpacity = IMMORTAL_PHANTOM_OPACITY.get().floatValue();
        // Copied as an int with no conversion, so whatever integer the spec holds is used as is.
        phantomColour = IMMORTAL_PHANTOM_COLOUR.get();
        immortalBerserkShockwaveRadius = IMMORTAL_BERSERK_SHOCKWAVE_RADIUS.get();
        immortalBerserkKnockback = IMMORTAL_BERSERK_KNOCKBACK.get();
        immortalLifestealEnabled = IMMORTAL_LIFESTEAL.get();
        immortalLifestealFraction = IMMORTAL_LIFESTEAL_FRACTION.get().floatValue();
        immortalLifestealMaxPerHit = IMMORTAL_LIFESTEAL_CAP.get().floatValue();
        immortalLifestealRequiresBerserk = IMMORTAL_LIFESTEAL_BERSERK.get();
        immortalAdaptationKeep = IMMORTAL_ADAPTATION_KEEP.get();
        enableImmortalToughness = IMMORTAL_TOUGHNESS.get();
        enableImmortalNoAi = IMMORTAL_NO_AI.get();
        // immortalToughnessTicks is assigned after enableImmortalNoAi, away from its own toggle.
        // This is harmless because no assignment depends on another.
        immortalToughnessTicks = IMMORTAL_TOUGHNESS_TICKS.get();
        enableWorldSlash = WORLD_SLASH.get();
        worldSlashWidth = WORLD_SLASH_WIDTH.get();
        worldSlashDistance = WORLD_SLASH_DISTANCE.get();
        worldSlashFlightTicks = WORLD_SLASH_FLIGHT.get();
        // WORLD_SLASH_CUT fills worldSlashKillThreshold, while WORLD_SLASH_CUT_FRACTION on the
        // next line fills worldSlashCutFraction. These two are easy to swap when editing.
        worldSlashKillThreshold = WORLD_SLASH_CUT.get();
        worldSlashCutFraction = WORLD_SLASH_CUT_FRACTION.get();
        worldSlashTrenchDepth = WORLD_SLASH_TRENCH.get();
        worldSlashKnockback = WORLD_SLASH_KNOCKBACK.get();
        worldSlashCooldown = WORLD_SLASH_COOLDOWN.get();
        enableDomainExpansion = DOMAIN_EXPANSION.get();
        immortalDomainRadius = DOMAIN_RADIUS_IMMORTAL.get();
        immortalDomainDuration = DOMAIN_DURATION_IMMORTAL.get();
        immortalDomainDamagePercent = DOMAIN_DAMAGE_PERCENT.get().floatValue();
        immortalDomainInterval = DOMAIN_DAMAGE_INTERVAL.get();
        immortalDomainBreakBlocks = DOMAIN_BREAK_BLOCKS.get();
        immortalDomainCooldown = DOMAIN_COOLDOWN.get();
        testGolemResistance = TEST_GOLEM_RESISTANCE.get();
        testGolemRegeneration = TEST_GOLEM_REGENERATION.get();
        enableGuardianSkills = ENABLE_GUARDIAN_SKILLS.get();
        guardianChargeEnabled = GUARDIAN_CHARGE_ENABLED.get();
        guardianChargeGain = GUARDIAN_CHARGE_GAIN.get();
        guardianChargeGainCooldown = GUARDIAN_CHARGE_GAIN_COOLDOWN.get();
        guardianChargeLevel1 = GUARDIAN_CHARGE_LEVEL1.get();
        guardianChargeLevel2 = GUARDIAN_CHARGE_LEVEL2.get();
        guardianChargeLevel3 = GUARDIAN_CHARGE_LEVEL3.get();
        guardianChargeReduction1 = GUARDIAN_CHARGE_REDUCTION1.get();
        guardianChargeReduction2 = GUARDIAN_CHARGE_REDUCTION2.get();
        guardianChargeReduction3 = GUARDIAN_CHARGE_REDUCTION3.get();
        guardianChargeDamage1 = GUARDIAN_CHARGE_DAMAGE1.get();
        guardianChargeDamage2 = GUARDIAN_CHARGE_DAMAGE2.get();
        guardianChargeDamage3 = GUARDIAN_CHARGE_DAMAGE3.get();
        guardianChargeHeal = GUARDIAN_CHARGE_HEAL.get();
        guardianChargeHealStormPhase = GUARDIAN_CHARGE_HEAL_STORM_PHASE.get();
        guardianChargeLevel3Ticks = GUARDIAN_CHARGE_LEVEL3_TICKS.get();
        guardianChargeCircleRadius = GUARDIAN_CHARGE_CIRCLE_RADIUS.get();
        guardianChargeCircleHeight = GUARDIAN_CHARGE_CIRCLE_HEIGHT.get();
        guardianChargeCircleDamage = GUARDIAN_CHARGE_CIRCLE_DAMAGE.get();
        guardianChargeCircleInterval = GUARDIAN_CHARGE_CIRCLE_INTERVAL.get();
        guardianChargeRingScale = GUARDIAN_CHARGE_RING_SCALE.get();
        guardianArcColour = GUARDIAN_ARC_COLOUR.get();
        guardianThunderSmashEnabled = GUARDIAN_THUNDER_SMASH_ENABLED.get();
        guardianThunderSmashCooldown = GUARDIAN_THUNDER_SMASH_COOLDOWN.get();
        guardianThunderSmashHitDamage = GUARDIAN_THUNDER_SMASH_HIT_DAMAGE.get();
        guardianThunderSmashMaxHealthPct = GUARDIAN_THUNDER_SMASH_MAX_HEALTH_PCT.get();
        guardianThunderSmashHitRadius = GUARDIAN_THUNDER_SMASH_HIT_RADIUS.get();
        guardianThunderSmashSurgeLayers = GUARDIAN_THUNDER_SMASH_SURGE_LAYERS.get();
        guardianThunderSmashSurgeRadius = GUARDIAN_THUNDER_SMASH_SURGE_RADIUS.get();
        guardianThunderSmashSurgeCount = GUARDIAN_THUNDER_SMASH_SURGE_COUNT.get();
        guardianThunderSmashBoltCount = GUARDIAN_THUNDER_SMASH_BOLT_COUNT.get();
        guardianThunderSmashBoltLength = GUARDIAN_THUNDER_SMASH_BOLT_LENGTH.get();
        guardianThunderSmashBoltDamage = GUARDIAN_THUNDER_SMASH_BOLT_DAMAGE.get();
        guardianThunderSmashBoltHitRadius = GUARDIAN_THUNDER_SMASH_BOLT_HIT_RADIUS.get();
        guardianThunderSmashShakeRadius = GUARDIAN_THUNDER_SMASH_SHAKE_RADIUS.get();
        guardianThunderSmashShakeMagnitude = GUARDIAN_THUNDER_SMASH_SHAKE_MAGNITUDE.get();
        guardianThunderSmashShakeDuration = GUARDIAN_THUNDER_SMASH_SHAKE_DURATION.get();
        guardianThunderSmashShakeFade = GUARDIAN_THUNDER_SMASH_SHAKE_FADE.get();
        guardianThunderStormEnabled = GUARDIAN_THUNDER_STORM_ENABLED.get();
        guardianThunderStormCooldown = GUARDIAN_THUNDER_STORM_COOLDOWN.get();
        guardianThunderStormReach = GUARDIAN_THUNDER_STORM_REACH.get();
        guardianThunderStormWarningRadius = GUARDIAN_THUNDER_STORM_WARNING_RADIUS.get();
        guardianThunderStormBolts = GUARDIAN_THUNDER_STORM_BOLTS.get();
        guardianThunderStormBoltInterval = GUARDIAN_THUNDER_STORM_BOLT_INTERVAL.get();
        guardianThunderStormAltitude = GUARDIAN_THUNDER_STORM_ALTITUDE.get();
        guardianThunderStormArcCount = GUARDIAN_THUNDER_STORM_ARC_COUNT.get();
        guardianThunderStormDamage = GUARDIAN_THUNDER_STORM_DAMAGE.get();
        guardianThunderStormDamageRadius = GUARDIAN_THUNDER_STORM_DAMAGE_RADIUS.get();
        guardianThunderStormDamageInterval = GUARDIAN_THUNDER_STORM_DAMAGE_INTERVAL.get();
        guardianThunderStormDamageWindow = GUARDIAN_THUNDER_STORM_DAMAGE_WINDOW.get();
        // The spec entry named STUN feeds guardianThunderStormHold.
        guardianThunderStormHold = GUARDIAN_THUNDER_STORM_STUN.get();
        guardianSkillSpacing = GUARDIAN_SKILL_SPACING.get();
        guardianSkillLifestealGap = GUARDIAN_SKILL_LIFESTEAL_GAP.get();
        guardianSkillLifestealMultiplier = GUARDIAN_SKILL_LIFESTEAL_MULTIPLIER.get();
        guardianCastDamageReduction = GUARDIAN_CAST_DAMAGE_REDUCTION.get();
        guardianTierThreeHold = GUARDIAN_TIER_THREE_HOLD.get();
        guardianThunderStormSky = GUARDIAN_THUNDER_STORM_SKY.get();
        guardianThunderStormShakeRadius = GUARDIAN_THUNDER_STORM_SHAKE_RADIUS.get();
        guardianThunderStormShakeMagnitude = GUARDIAN_THUNDER_STORM_SHAKE_MAGNITUDE.get();
        guardianThunderStormShakeDuration = GUARDIAN_THUNDER_STORM_SHAKE_DURATION.get();
        guardianThunderStormShakeFade = GUARDIAN_THUNDER_STORM_SHAKE_FADE.get();
        guardianWhirlEnabled = GUARDIAN_WHIRL_ENABLED.get();
        guardianWhirlCooldown = GUARDIAN_WHIRL_COOLDOWN.get();
        guardianWhirlReach = GUARDIAN_WHIRL_REACH.get();
        guardianWhirlRadius = GUARDIAN_WHIRL_RADIUS.get();
        guardianWhirlDamage = GUARDIAN_WHIRL_DAMAGE.get();
        guardianWhirlBoltEnabled = GUARDIAN_WHIRL_BOLT_ENABLED.get();
        guardianWhirlBoltStep = GUARDIAN_WHIRL_BOLT_STEP.get();
        guardianWhirlBoltLife = GUARDIAN_WHIRL_BOLT_LIFE.get();
        guardianWhirlBoltRadiusMin = GUARDIAN_WHIRL_BOLT_RADIUS_MIN.get();
        guardianWhirlBoltRadiusMax = GUARDIAN_WHIRL_BOLT_RADIUS_MAX.get();
        bossEffectWhitelistEnabled = BOSS_EFFECT_WHITELIST_ENABLED.get();
        // Set.copyOf takes a snapshot of the list. Later changes to the spec's list do not show
        // through, and callers cannot modify the resulting set. Duplicate entries collapse into
        // one element, and a null element in the list would throw NullPointerException and abort
        // the rest of onLoad.
        bossEffectNamespaces = Set.copyOf(BOSS_EFFECT_NAMESPACES.get());
        // Same snapshot rules as the namespace set above: duplicates merge, and an empty list
        // yields an empty set rather than null.
        bossEffectNeutral = Set.copyOf(BOSS_EFFECT_NEUTRAL.get());
        guardianDamageCapEnabled = GUARDIAN_DAMAGE_CAP_ENABLED.get();
        guardianDamageCap = GUARDIAN_DAMAGE_CAP.get();
        guardianInvulnerabilityTicks = GUARDIAN_INVULNERABILITY_TICKS.get();
        guardianChallengeDamageCap = GUARDIAN_CHALLENGE_DAMAGE_CAP.get();
        guardianChallengeInvulnerabilityTicks = GUARDIAN_CHALLENGE_INVULNERABILITY_TICKS.get();
        guardianChallengeJudgmentVoidTotal = GUARDIAN_CHALLENGE_JUDGMENT_VOID_TOTAL.get();
        guardianChallengeJudgmentVoidMinimum = GUARDIAN_CHALLENGE_JUDGMENT_VOID_MINIMUM.get();
        guardianFinalJudgmentEnabled = GUARDIAN_JUDGMENT_ENABLED.get();
        guardianFinalJudgmentCooldown = GUARDIAN_JUDGMENT_COOLDOWN.get();
        guardianFinalJudgmentRequiresLevel = GUARDIAN_JUDGMENT_REQUIRES_LEVEL.get();
        guardianFinalJudgmentConsumesCharge = GUARDIAN_JUDGMENT_CONSUMES_CHARGE.get();
        guardianFinalJudgmentRadius = GUARDIAN_JUDGMENT_RADIUS.get();
        guardianFinalJudgmentDamageTotal = GUARDIAN_JUDGMENT_DAMAGE_TOTAL.get();
        guardianFinalJudgmentPulseInterval = GUARDIAN_JUDGMENT_PULSE_INTERVAL.get();
        guardianFinalJudgmentStrikeInterval = GUARDIAN_JUDGMENT_STRIKE_INTERVAL.get();
        guardianFinalJudgmentSky = GUARDIAN_JUDGMENT_SKY.get();
        guardianFinalJudgmentShakeRadius = GUARDIAN_JUDGMENT_SHAKE_RADIUS.get();
        guardianFinalJudgmentShake = GUARDIAN_JUDGMENT_SHAKE.get();
        guardianFinalJudgmentWallEnabled = GUARDIAN_JUDGMENT_WALL_ENABLED.get();
        guardianFinalJudgmentWallHeight = GUARDIAN_JUDGMENT_WALL_HEIGHT.get();
        guardianFinalJudgmentWallAlpha = GUARDIAN_JUDGMENT_WALL_ALPHA.get();
        guardianFinalJudgmentWallColour = GUARDIAN_JUDGMENT_WALL_COLOUR.get();
        guardianStormPhaseEnabled = GUARDIAN_STORM_PHASE_ENABLED.get();
        guardianStormPhaseAlpha = GUARDIAN_STORM_PHASE_ALPHA.get();
        guardianStormPhaseColour = GUARDIAN_STORM_PHASE_COLOUR.get();
        guardianStormPhaseOrbit = GUARDIAN_STORM_PHASE_ORBIT.get();
        guardianStormPhaseOrbitTicks = GUARDIAN_STORM_PHASE_ORBIT_TICKS.get();
        guardianStormPhaseSky = GUARDIAN_STORM_PHASE_SKY.get();
        guardianStormPhaseSlowRadius = GUARDIAN_STORM_PHASE_SLOW_RADIUS.get();
        guardianStormPhaseSlowAmplifier = GUARDIAN_STORM_PHASE_SLOW_AMPLIFIER.get();
        guardianStormPhaseSlowInterval = GUARDIAN_STORM_PHASE_SLOW_INTERVAL.get();
        guardianStormPhaseSlowDuration = GUARDIAN_STORM_PHASE_SLOW_DURATION.get();
        guardianStormPhasePlayers = GUARDIAN_STORM_PHASE_PLAYERS.get();
        guardianStormPhaseLightningInterval = GUARDIAN_STORM_PHASE_LIGHTNING_INTERVAL.get();
        guardianStormPhaseLightningRadius = GUARDIAN_STORM_PHASE_LIGHTNING_RADIUS.get();
        guardianStormPhaseAmbience = GUARDIAN_STORM_PHASE_AMBIENCE.get();
        guardianStormPhaseAmbienceVolume = GUARDIAN_STORM_PHASE_AMBIENCE_VOLUME.get();
        guardianStormPhaseTornadoTicks = GUARDIAN_STORM_PHASE_TORNADO_TICKS.get();
    }
}
