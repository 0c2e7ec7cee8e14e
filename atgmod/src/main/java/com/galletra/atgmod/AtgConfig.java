/*
 * Defines the mod's Forge configuration and keeps a plain static copy of every setting for the
 * rest of the mod to read. One shared builder collects every entry with its comment lines, default
 * and range, grouped by dotted key into TOML sections for the warlock and its skills, the
 * immortal, terrain digging, the arenas, the test golem, boss effect filtering and the guardian.
 * SPEC is built only after both static blocks have run, so every definition above it is part of
 * the spec. When a config event arrives for SPEC, onLoad copies each value into a public static
 * field whose initializer repeats that entry's default, so readers see defaults until the first
 * load. scaledCooldown turns a base cooldown into jittered ticks using the loaded
 * cooldownMultiplier.
 */
package com.galletra.atgmod;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Registered on the mod bus, which is where Forge posts its config loading and reloading events.
 *
 * The mod id must match the one the mod declares for Forge to attach this class to that mod's
 * event bus.
 *
 * Registers the class's static handlers on the mod event bus, not the game bus, for the mod id
 * "atgmod". That id has to match the mod's own id, or the handlers are not attached.
 *
 * The class subscribes on the MOD bus, so any handlers added here receive mod lifecycle and config
 * events rather than in-game ones.
 *
 * ModConfigEvent is posted on the mod event bus, so this subscriber must sit on Bus.MOD.
 * Registered on the Forge bus, onLoad would never run and every field would keep its initializer.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * The single collector for every entry in this class. Static initializers run top to bottom,
     * so this line runs before any define call; each field below and both static blocks chain onto
     * this same instance, and BUILDER.build() near the end freezes whatever has been added by then
     * into SPEC. The order of define calls on it is the order entries are registered in.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // ========== 全局 ==========

    private static final ForgeConfigSpec.BooleanValue ENABLE_WARLOCK_SKILLS = BUILDER
            .comment(
                    "Master switch for the corpse warlock's beast-fighting skills.",
                    "Turned off, no new skills are injected and the ones already attached go dormant.",
                    "尸体术士斗兽技能的总闸。",
                    "关掉后不再注入任何新技能，已经注入的那些也一并休眠。"
            )
            .define("general.enableWarlockSkills", true);

    // ========== 术士技能 ==========

    private static final ForgeConfigSpec.BooleanValue ENABLE_BLOOD_RAIN = BUILDER
            .comment(
                    "Blood rain: the warlock rises, charges, and calls down a bombardment of crimson rays.",
                    "血雨：术士升空蓄力，然后唤下一阵猩红射线轰炸。"
            )
            .define("warlock.enableBloodRain", true);

    /**
     * Stored under the warlock section beside the other skill switches. onLoad copies it into
     * enableBloodSurge, whose initializer is true, matching this default. Like the other warlock
     * skill switches, it sits under general.enableWarlockSkills, which that entry's comment
     * describes as the master switch.
     */
    private static final ForgeConfigSpec.BooleanValue ENABLE_BLOOD_SURGE = BUILDER
            .comment(
                    "Blood surge: a short-cooldown ground shockwave that radiates outward.",
                    "血涌：冷却很短的地面冲击波，向外辐射。"
            )
            .define("warlock.enableBloodSurge", true);

    /**
     * The switch lives under warlock, but the tuning values for this skill live under the separate
     * thousandEyes section (domainRadius, domainDurationTicks, ballPower, ballShakeMagnitude,
     * sigil entries, healthPerDeath). The switch and its numbers therefore sit in different tables
     * of the file. Copied to enableThousandEyes.
     */
    private static final ForgeConfigSpec.BooleanValue ENABLE_THOUSAND_EYES = BUILDER
            .comment(
                    "Thousand eyes: a blood domain unrolled around the warlock.",
                    "千目血咒：在术士周围展开血色领域。"
            )
            .define("warlock.enableThousandEyes", true);

    // ========== 血雨 ==========

    private static final ForgeConfigSpec.DoubleValue CRIMSON_RAY_SCALE = BUILDER
            .comment(
                    "Thickness multiplier for the warlock's crimson rays.",
                    "The width is baked into EEEAB's renderer rather than carried on the entity, so this scales",
                    "every crimson ray the warlock fires, not just the rain's. Only the warlock casts these.",
                    "术士猩红射线的粗细倍率。",
                    "宽度是烤在 EEEAB 渲染器里的、不挂在实体上，所以这里缩放的是术士的每一道猩红射线，",
                    "不只是血雨的。只有术士会放这个，别处不受影响。"
            )
            .defineInRange("bloodRain.crimsonRayScale", 3.0, 1.0, 20.0);

    /**
     * The range is 1 to 256 blocks. The value is copied unchanged into the double bloodRainRadius.
     * At the default of 64 the rain covers a circle 128 blocks across.
     */
    private static final ForgeConfigSpec.DoubleValue RAIN_RADIUS = BUILDER
            .comment(
                    "Blood rain radius in blocks. Also the range of its damage.",
                    "血雨半径（格）。同时也是它的伤害范围。"
            )
            .defineInRange("bloodRain.radius", 64.0, 1.0, 256.0);

    /**
     * Narrowed to the float bloodRainDamagePercent with floatValue in onLoad. At the stated
     * cadence of one step every 2 ticks there are 10 steps a second, so the default 0.01 removes
     * about 10% of a mob's max health per second. A full bar lasts roughly ten seconds if nothing
     * else heals or reduces it.
     */
    private static final ForgeConfigSpec.DoubleValue RAIN_DAMAGE_PERCENT = BUILDER
            .comment(
                    "Fraction of its own max health that anything standing in the rain loses every 2 ticks — players",
                    "excepted. Players are handled by bloodRain.playerDamagePercent below. 0.01 = 1%.",
                    "站在雨里的非玩家生物每 2 tick 损失自身最大生命的比例。玩家走另一条路，",
                    "见下面的 bloodRain.playerDamagePercent。0.01 = 1%。"
            )
            .defineInRange("bloodRain.damagePercent", 0.01, 0.0, 1.0);

    /**
     * Narrowed to the float bloodRainPlayerDamagePercent. The range is 0 to 1, so the top of the
     * range would take a player's whole max health in a single 2-tick step. The non-player rate
     * above is a separate entry and is not affected by this one.
     */
    private static final ForgeConfigSpec.DoubleValue RAIN_PLAYER_DAMAGE_PERCENT = BUILDER
            .comment(
                    "Fraction of its own max health a player loses in the rain every 2 ticks. 0 by default: the rain",
                    "does not hurt players, it weakens them (see the switch below). Only raise this to put the rain",
                    "back on a player's health bar.",
                    "玩家每 2 tick 损失自身最大生命的比例。默认 0 —— 血雨对玩家不造成直接伤害，",
                    "玩家那条路上只有虚弱（见下一条）。想让雨重新咬玩家时才把这个数调上去。"
            )
            .defineInRange("bloodRain.playerDamagePercent", 0.0, 0.0, 1.0);

    /**
     * Copied to bloodRainPlayerWeakness. It is a separate switch from playerDamagePercent, so
     * raising that percentage does not turn the weakness off; both can apply to a player at once.
     */
    private static final ForgeConfigSpec.BooleanValue RAIN_PLAYER_WEAKNESS = BUILDER
            .comment(
                    "Whether the rain applies Weakness II to players.",
                    "The rain's threat to a player is pressure rather than damage: standing in it keeps them weakened,",
                    "and the effect lapses about two seconds after they step out.",
                    "血雨是否对玩家施加虚弱 II。",
                    "雨对玩家的威胁是压制而不是扣血：站在雨里会持续被虚弱，走出雨幕约两秒后消退。"
            )
            .define("bloodRain.playerWeakness", true);

    /**
     * The range is 20 to 24000 ticks, which at 20 ticks per second is one second to twenty
     * minutes. Copied as an int into bloodRainDurationTicks.
     */
    private static final ForgeConfigSpec.IntValue RAIN_DURATION = BUILDER
            .comment(
                    "How long the downpour lasts, in ticks. Deliberately decoupled from the cast animation —",
                    "the rain has to outlive the pose. 400 = 20 seconds.",
                    "降雨持续多少 tick。刻意与施法动画解耦 —— 雨要活得比那个姿势长。400 = 20 秒。"
            )
            .defineInRange("bloodRain.durationTicks", 400, 20, 24000);

    /**
     * A plain boolean with no range. onLoad copies it into bloodRainBurns, whose initializer is
     * true to match this default.
     */
    private static final ForgeConfigSpec.BooleanValue RAIN_BURNS = BUILDER
            .comment(
                    "Draws the rain additively so it reads as fire rather than as coloured rain.",
                    "Fire is self-lit; a translucent red just looks like a pool of red water. Off is heavier and wetter.",
                    "用加色混合画这场雨，让它读起来像火而不是彩色的雨。",
                    "火是自发光的；一片半透明的红看起来就是一滩红水。关掉会得到更沉、更湿的观感。"
            )
            .define("bloodRain.burns", true);

    // ========== 千目血咒 ==========

    private static final ForgeConfigSpec.DoubleValue DOMAIN_RADIUS = BUILDER
            .comment(
                    "Blood domain radius in blocks. The spec asked for 64 across, so this is 32.",
                    "血色领域半径（格）。需求里写的是直径 64 格，所以这里是 32。"
            )
            .defineInRange("thousandEyes.domainRadius", 32.0, 1.0, 256.0);

    /**
     * The range is 20 to 12000 ticks (one second to ten minutes), half the rain's ceiling. This is
     * the warlock domain's duration and is distinct from immortalDomain.durationTicks further
     * down, which has its own key, field and default. Copied to domainDurationTicks.
     */
    private static final ForgeConfigSpec.IntValue DOMAIN_DURATION = BUILDER
            .comment(
                    "How long the domain holds, in ticks. 400 = 20 seconds.",
                    "血域维持多久（tick）。400 = 20 秒。"
            )
            .defineInRange("thousandEyes.domainDurationTicks", 400, 20, 12000);

    /**
     * An integer from 1 to 10, copied to ballPower. The spec accepts only whole steps, so no
     * fractional power can be configured.
     */
    private static final ForgeConfigSpec.IntValue BALL_POWER = BUILDER
            .comment(
                    "Blood ball power, 1-10. Sets both the blast radius and the damage.",
                    "血球威力，1-10。同时决定爆炸半径和伤害。"
            )
            .defineInRange("thousandEyes.ballPower", 4, 1, 10);

    /**
     * Set on the shake itself once it is built, so whatever magnitude EEEAB asked for is replaced,
     * not scaled. A shake counts as a blood ball's when a live ball sits within a block of it.
     */
    private static final ForgeConfigSpec.DoubleValue SHAKE_BLOOD_BALL = BUILDER
            .comment(
                    "Camera shake of a blood ball's blast. The domain rains them, so the default keeps the screen",
                    "steady. 1.0 is the most the client allows.",
                    "血球爆炸的震屏幅度。领域里血球一直在下，所以默认值让屏幕保持平稳。",
                    "1.0 是客户端允许的上限。"
            )
            .defineInRange("thousandEyes.ballShakeMagnitude", 0.03, 0.0, 1.0);

    /**
     * Narrowed to the float sigilDamagePercent. At the default 0.04 per second, a full bar lasts
     * 25 seconds on a sigil. At the ceiling of 1.0, a victim loses its whole max health in one
     * second.
     */
    private static final ForgeConfigSpec.DoubleValue SIGIL_DAMAGE_PERCENT = BUILDER
            .comment(
                    "Fraction of its own max health that anything standing on a sigil loses each second. 0.04 = 4%.",
                    "Scaled to the victim, so a sigil threatens a zombie and a boss alike.",
                    "站在血法阵上的生物每秒损失自身最大生命的比例。0.04 = 4%。",
                    "按受害者自身缩放，所以法阵对僵尸和对 boss 一样有威胁。"
            )
            .defineInRange("thousandEyes.sigilDamagePercent", 0.04, 0.0, 1.0);

    /**
     * Copied to sigilFlames. Its own comment separates the visual from the damage, so turning it
     * off changes only the rendering that reads this field.
     */
    private static final ForgeConfigSpec.BooleanValue SIGIL_FLAMES = BUILDER
            .comment(
                    "Whether the sigils spout blood-red flames. Purely visual — they burn whoever stands on them either way.",
                    "法阵是否喷血色火焰。纯渲染 —— 不管开不开，法阵照旧烧站在上面的人。"
            )
            .define("thousandEyes.sigilFlames", true);

    /**
     * Narrowed to the float healthPerDeath, with a range of 0 to 1000. At the default 10 per kill
     * against the default warlock.maxHealth of 300, thirty qualifying deaths refill an empty bar.
     * At 0 kills heal nothing.
     */
    private static final ForgeConfigSpec.DoubleValue HEAL_PER_DEATH = BUILDER
            .comment(
                    "Health the warlock regains per kill inside the domain. The warlock itself and its summons do not count.",
                    "领域内每死一个生物，术士回多少血。术士自己和它的召唤物不算。"
            )
            .defineInRange("thousandEyes.healthPerDeath", 10.0, 0.0, 1000.0);

    // ========== 术士通用 ==========

    private static final ForgeConfigSpec.DoubleValue COOLDOWN_MULTIPLIER = BUILDER
            .comment(
                    "Scales every skill's cooldown. Lower means the skills come out more often, and fights get livelier.",
                    "缩放所有技能冷却。越小 = 放得越勤 = 打斗越热闹。"
            )
            .defineInRange("warlock.cooldownMultiplier", 1.0, 0.05, 10.0);

    /**
     * Narrowed to the float warlockMaxHealth because entity health is a float. Whole numbers
     * across the whole 1 to 100000 range convert exactly, but a fractional value may round
     * slightly. The half-health splits used by the reduction and outgoing-damage entries below are
     * stated against this number: 300 gives 150.
     */
    private static final ForgeConfigSpec.DoubleValue WARLOCK_MAX_HEALTH = BUILDER
            .comment(
                    "The corpse warlock's max health. Forced through by overriding getMaxHealth(), so EEEAB's own 150",
                    "is ignored entirely and a change takes effect immediately.",
                    "尸体术士的最大生命。靠覆写 getMaxHealth() 强制生效，",
                    "所以 EEEAB 自己的 150 被完全忽略，改完立刻生效。"
            )
            .defineInRange("warlock.maxHealth", 300.0, 1.0, 100000.0);

    /**
     * Copied unchanged into the double damageMultiplier, with a range of 0.1 to 100. It is a
     * separate knob from the outgoingDamageMultiplierHigh and Low pair, so changing it leaves the
     * skills' scaling alone.
     */
    private static final ForgeConfigSpec.DoubleValue DAMAGE_MULTIPLIER = BUILDER
            .comment(
                    "Scales the warlock's melee attack attribute. This mod's skills do not go through it;",
                    "their damage is scaled by the outgoingDamageMultiplier* options below.",
                    "缩放术士的近战攻击属性。本模组的技能不走这里；",
                    "技能的出伤由下面的 outgoingDamageMultiplier* 缩放。"
            )
            .defineInRange("warlock.damageMultiplier", 1.0, 0.1, 100.0);

    /**
     * Copied to warlockCustomHealth. Per its comment, the per-hit cap, the invulnerability window
     * and the reduction fractions below keep applying in both modes, while the max-health entry
     * above matters only while this is on.
     */
    private static final ForgeConfigSpec.BooleanValue WARLOCK_CUSTOM_HEALTH = BUILDER
            .comment(
                    "Whether the warlock uses this mod's own health system: a separate synced health field with",
                    "getHealth, isDeadOrDying and setHealth all redirected to it, and its maximum pinned by",
                    "warlock.maxHealth.",
                    "Off hands the warlock back to vanilla's health field at EEEAB's own 150, and holds off a",
                    "burst-down with a damage cap on LivingDamageEvent instead — the same cap and the same",
                    "invulnerability window, but only damage that goes through the damage pipeline is caught,",
                    "so anything that writes health directly is no longer refused. warlock.maxHealth does",
                    "nothing in this mode and the half-health split moves to 75.",
                    "术士是否使用本模组自己的血量系统：一个独立的同步血量字段，getHealth / isDeadOrDying /",
                    "setHealth 全部重定向到它，最大生命由 warlock.maxHealth 钉住。",
                    "关掉则把术士交还给 vanilla 的血量字段、用回 EEEAB 自己的 150，改为在 LivingDamageEvent",
                    "上限伤防止被速杀 —— 同样的限伤值和同样的无敌帧，但只有走伤害管线的伤害会被拦，",
                    "任何直接写血量的东西都不再受限。这个模式下 warlock.maxHealth 无效，半血分界移到 75。"
            )
            .define("warlock.customHealth", true);

    /**
     * Narrowed to the float damageCapPerHit, with a range of 0 to 100000. With the defaults, 300
     * health at no more than 20 per hit takes at least 15 capped hits to empty. As the lifesteal
     * cap's comment notes, 0 here means no hit takes anything off.
     */
    private static final ForgeConfigSpec.DoubleValue DAMAGE_CAP_PER_HIT = BUILDER
            .comment(
                    "Most health the warlock can lose to a single hit.",
                    "The gate sits at setHealth, so damage that bypasses hurt() is capped just the same.",
                    "术士单次受击最多掉多少血。",
                    "闸口在 setHealth 层，所以绕过 hurt() 的伤害同样受限。"
            )
            .defineInRange("warlock.damageCapPerHit", 20.0, 0.0, 100000.0);

    /**
     * The range is 0 to 12000 ticks, up to ten minutes. Combined with the default cap of 20, the
     * warlock can lose at most 20 health per second, so 300 health lasts at least 15 seconds of
     * continuous pressure. Copied to invulnerabilityTicks.
     */
    private static final ForgeConfigSpec.IntValue INVULNERABILITY_TICKS = BUILDER
            .comment(
                    "How long the warlock is invulnerable after one capped hit, in ticks. 20 ticks = 1 second.",
                    "Healing is never blocked by it.",
                    "受一次限伤之后术士无敌多久（tick）。20 tick = 1 秒。回血永远不受这个阻挡。"
            )
            .defineInRange("warlock.invulnerabilityTicks", 20, 0, 12000);

    /**
     * The ceiling is 0.95, so at least 5% of a hit always remains before the cap is applied. For
     * example, at 0.5 a 30-damage hit becomes 15, which is under the cap of 20 and lands whole; a
     * 100-damage hit becomes 50 and is then cut to 20. Copied to damageReductionAboveHalf.
     */
    private static final ForgeConfigSpec.DoubleValue REDUCTION_ABOVE_HALF = BUILDER
            .comment(
                    "Share of incoming damage the warlock ignores above half health. 0.5 = 50% reduction.",
                    "The cap is applied after it, so even the largest hit costs at most damageCapPerHit.",
                    "术士在半血以上时忽略的受伤比例。0.5 = 减伤 50%。",
                    "限伤在其之后结算，所以再大的一击最多也只花掉 damageCapPerHit。"
            )
            .defineInRange("warlock.damageReductionAboveHalf", 0.5, 0.0, 0.95);

    /**
     * Same 0.95 ceiling as the entry above. At 0.8 a 60-damage hit becomes 12, and a 100-damage
     * hit becomes exactly 20, meeting the default cap. A hit has to exceed 100 raw damage before
     * the cap matters at all. Copied to damageReductionBelowHalf.
     */
    private static final ForgeConfigSpec.DoubleValue REDUCTION_BELOW_HALF = BUILDER
            .comment(
                    "Share of incoming damage the warlock ignores at or below half health. 0.8 = 80% reduction.",
                    "At 300 max health that line sits at 150.",
                    "术士在半血及以下时忽略的受伤比例。0.8 = 减伤 80%。",
                    "最大生命 300 时，这条线在 150。"
            )
            .defineInRange("warlock.damageReductionBelowHalf", 0.8, 0.0, 0.95);

    /**
     * The range is 0 to 1000, copied to outgoingDamageMultiplierHigh. At the default 2.0 a
     * 10-damage strike lands as 20; at 0 the warlock's damage in this half is multiplied to
     * nothing. The spec does not require the Low multiplier to exceed this one.
     */
    private static final ForgeConfigSpec.DoubleValue OUTGOING_HIGH = BUILDER
            .comment(
                    "Multiplier on all damage the warlock deals while above half health.",
                    "At 300 max health, that is the first 150 points.",
                    "术士在半血以上时，其造成的全部伤害的倍率。",
                    "最大生命 300 时，也就是前 150 点那一截。"
            )
            .defineInRange("warlock.outgoingDamageMultiplierHigh", 2.0, 0.0, 1000.0);

    // =====================  Warlock  =====================

    private static final ForgeConfigSpec.DoubleValue OUTGOING_LOW = BUILDER
            .comment(
                    "Multiplier on all damage the warlock deals at or below half health.",
                    "At 300 max health, that is the last 150 points.",
                    "术士在半血及以下时，其造成的全部伤害的倍率。",
                    "最大生命 300 时，也就是最后 150 点那一截。"
            )
            .defineInRange("warlock.outgoingDamageMultiplierLow", 4.0, 0.0, 1000.0);

    // =====================  Necromantic ritual  =====================

    private static final ForgeConfigSpec.BooleanValue ENABLE_NECRO_RITUAL = BUILDER
            .comment(
                    "Necromantic ritual: a blood orb rises over the target, swallowing summoned corpses until it",
                    "reaches ten times its size, then slams down on them.",
                    "死灵祭祀：在目标头顶升起一颗血球，不断吞掉召唤来的死尸直到长到十倍体型，",
                    "然后朝他们砸下去。"
            )
            .define("warlock.enableNecroRitual", true);

    /**
     * The range is 1 to 60, copied to ritualMaxSize. At 1 the orb cannot grow past its starting
     * radius, whatever corpsesToMax is set to.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_MAX_SIZE = BUILDER
            .comment(
                    "How many times its starting radius the orb can grow to before it lands. The spec asked for ten.",
                    "血球在落地前能长到初始半径的多少倍。需求里写的是十倍。"
            )
            .defineInRange("necroRitual.maxSizeMultiplier", 10.0, 1.0, 60.0);

    /**
     * Copied to the int ritualCorpsesToMax. With the defaults, the formula in its comment gives
     * (10 - 1) / 10 = 0.9 per corpse, so five corpses make the orb 5.5 times its starting radius.
     * At 60 and 200 it is 59 / 200 = 0.295 each. The lower bound of 1 keeps that divisor above
     * zero.
     */
    private static final ForgeConfigSpec.IntValue RITUAL_CORPSES_TO_MAX = BUILDER
            .comment(
                    "Corpses the orb must swallow to reach full size. Each one adds",
                    "(maxSizeMultiplier - 1) / this, so the two numbers together shape the growth curve.",
                    "长到满体型需要吞多少具死尸。每吞一具的增长量是",
                    "(maxSizeMultiplier - 1) / 这个值，所以两个数一起决定爬升曲线。"
            )
            .defineInRange("necroRitual.corpsesToMax", 10, 1, 200);

    /**
     * Copied unchanged into the double ritualImpactDamage, with a range of 0 to 100000. Setting it
     * to 0 leaves the health cut and the player explosion as the only effects at the impact.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_IMPACT_DAMAGE = BUILDER
            .comment(
                    "Void damage dealt at the impact. Unattributed, so this mod's damage multipliers do not scale it.",
                    "Does not apply to players — see necroRitual.playerExplosionMultiplier.",
                    "落点造成的虚空伤害。无归属，所以本模组的出伤倍率不缩放它。"
            )
            .defineInRange("necroRitual.impactDamage", 100.0, 0.0, 100_000.0);

    /**
     * Copied to ritualPlayerExplosionMultiplier, with a range of 0 to 100. It scales with each
     * player's own max health: a 20-health player faces 40 before armour and protection, while one
     * raised to 40 health faces 80.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_PLAYER_EXPLOSION_MULTIPLIER = BUILDER
            .comment(
                    "Explosion damage a player takes at the impact, as a multiple of that player's own max health.",
                    "Plain explosion damage, unattributed: armour, blast protection, Protection, Resistance and",
                    "absorption all answer it, so a prepared player lives through it and an unprepared one does not.",
                    "2.0 is two health bars' worth before any reduction — over half of it has to be taken off for",
                    "the player to survive. Players take neither the void damage above nor the main target's cut.",
                    "玩家在落点吃到的爆炸伤害 = 该玩家自身最大生命 × 这个倍率。",
                    "这是普通爆炸伤害，无归属：护甲、爆炸保护、保护附魔和抗性药水都能减免它 ——",
                    "所以有准备的玩家扛得住，没准备的必死。2.0 = 满血打两管，减伤过半就能活。",
                    "玩家既不吃上面那条虚空伤害，也不吃主目标的削血。"
            )
            .defineInRange("necroRitual.playerExplosionMultiplier", 2.0, 0.0, 100.0);

    /**
     * Copied to ritualHealthCut, range 0 to 1. The cut is taken from remaining health, not max
     * health: a target with 500 left loses 450 at the default 0.9 and keeps 50. At 1.0 nothing
     * remains.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_HEALTH_CUT = BUILDER
            .comment(
                    "Share of its remaining health the main target additionally loses on impact.",
                    "Done by writing the health field rather than by dealing damage, so caps, reductions and",
                    "invulnerability frames are all bypassed. 0.9 leaves 10%. This is the value when the orb was fed",
                    "to full size; 0 turns the cut off entirely.",
                    "主目标在落点额外损失其剩余生命的比例。",
                    "做法是直写血量字段而不是造成伤害 —— 所以限伤、减伤、无敌帧一概穿过去。",
                    "0.9 = 只剩 10%。这是血球被喂到满体型时的值；设成 0 就是完全关掉削血。"
            )
            .defineInRange("necroRitual.healthCutFraction", 0.9, 0.0, 1.0);

    /**
     * Copied to ritualHealthCutHalf. Using the same 500-remaining target, 0.7 takes 350 and leaves
     * 150. The three cut fractions are ranged separately, so nothing forces full to be at least
     * half, or half to be at least low.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_HEALTH_CUT_HALF = BUILDER
            .comment(
                    "The cut applied when the orb ate more than half the corpses it wanted.",
                    "The void damage is never discounted — only the cut is graded.",
                    "血球吃到一半以上死尸时的削血比例。",
                    "虚空伤害从不打折 —— 只有削血打分。"
            )
            .defineInRange("necroRitual.healthCutFractionHalf", 0.7, 0.0, 1.0);

    /**
     * Copied to ritualHealthCutLow. The 500-remaining target keeps 250 at the default 0.5. At 0 a
     * starved orb makes no cut at all, while the void damage is still dealt.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_HEALTH_CUT_LOW = BUILDER
            .comment(
                    "The cut applied when the orb did not even get half the corpses.",
                    "So starving it is meaningful: the blast still hurts, it just no longer takes most of a health bar.",
                    "血球连一半死尸都没吃到时的削血比例。",
                    "所以饿着它是有意义的：爆炸照旧疼，只是不再带走场上大半条命。"
            )
            .defineInRange("necroRitual.healthCutFractionLow", 0.5, 0.0, 1.0);

    /**
     * A double from 1 to 64, copied to ritualImpactRadius. It is independent of craterRadius
     * below, so the damage area and the terrain bowl can differ in size.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_IMPACT_RADIUS = BUILDER
            .comment(
                    "Everything hostile within this range of the impact takes the void damage;",
                    "only the orb's locked target also takes the cut.",
                    "落点这个范围内的所有敌对目标都吃虚空伤害；",
                    "只有血球锁定的那个目标额外吃削血。"
            )
            .defineInRange("necroRitual.impactRadius", 8.0, 1.0, 64.0);

    /**
     * The range is 0 to 48, so the widest crater is 96 blocks across. Copied to
     * ritualCraterRadius. Block counts grow with the cube of the radius, which is why doubling 24
     * to 48 multiplies the work roughly eightfold.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_CRATER_RADIUS = BUILDER
            .comment(
                    "Radius in blocks of the crater the orb leaves. 0 turns terrain damage off entirely.",
                    "24 is a bowl 48 across, dug 24 deep.",
                    "Everything goes except blocks the game calls indestructible and blocks with blast resistance",
                    "at least obsidian's — so obsidian, anvils, enchanting tables and netherite survive, which is",
                    "exactly the set vanilla explosions cannot touch. Large values cost memory and sort once on the",
                    "landing tick; 48 is roughly half a million blocks, and where it starts to be visible.",
                    "血球落地留下的坑的半径（格）。0 = 完全关掉地形破坏。",
                    "24 是直径 48 的碗、往下挖 24 深。",
                    "除了游戏判定为不可破坏的方块、以及爆炸抗性不低于黑曜石的方块之外，全都挖掉 ——",
                    "所以黑曜石、铁砧、附魔台、下界合金能活下来，而这正好是原版爆炸动不了的那一批。",
                    "大数值要花内存，并在落点那一 tick 做一次排序；48 大约是五十万方块，",
                    "也是开始肉眼可见的阈值。"
            )
            .defineInRange("necroRitual.craterRadius", 24.0, 0.0, 48.0);

    // =====================  Immortal phase two  =====================

    private static final ForgeConfigSpec.BooleanValue IMMORTAL_PHASE2 = BUILDER
            .comment(
                    "Master switch for the immortal's second stage.",
                    "EEEAB shipped the stage data, the katana's textures, its render layers and the whole support",
                    "path for switching into the second stage, but nothing ever sets it — so the immortal stays a",
                    "boxer from birth to death. This switch opens the back half of that fight. Off leaves EEEAB's",
                    "own behaviour completely untouched.",
                    "不朽者二阶段的总闸。",
                    "EEEAB 把阶段数据、刀的贴图、刀的渲染图层和整条「切换进二阶段」的支持代码都发出去了，",
                    "但没有任何东西去设置那个阶段 —— 所以不朽者从生到死都是个拳击手。",
                    "这个开关把这场战斗的后半段打开。关掉则 EEEAB 原版行为完全不受影响。"
            )
            .define("immortalPhase2.enabled", true);

    /**
     * Narrowed to the float immortalPhase2Threshold. The floor of 0.01 keeps the line above zero
     * health. At the ceiling of 1.0 the line sits at full health.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_PHASE2_THRESHOLD = BUILDER
            .comment(
                    "The health fraction at which the immortal draws the underworld katana.",
                    "0.5 is the line EEEAB already uses in this fight (its parry-counter and second ground-slam",
                    "rules), so the switch reads as the fight turning a page.",
                    "不朽者在血量比例降到多少时抽出狱界妖刀。",
                    "0.5 是 EEEAB 本来就在这场战斗里用的那条线（格挡反击和第二次劈地规则），",
                    "所以转阶段读起来像战斗翻篇了。"
            )
            .defineInRange("immortalPhase2.healthThreshold", 0.5, 0.01, 1.0);

    /**
     * Copied to immortalPhase2Stats. It is a separate switch from immortalPhase2.enabled, so the
     * stat line can be off while the stage itself stays on.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_PHASE2_STATS = BUILDER
            .comment(
                    "Whether the second stage also applies EEEAB's own stat line for it: -100 max health, -2 armour,",
                    "+6 attack — a thinner, meaner immortal. Health drops from 400 to 300 and is refilled during the",
                    "transformation by EEEAB's own code. Off keeps the 400 health and stages the fight for the katana alone.",
                    "二阶段是否同时套用 EEEAB 自己的二阶段属性线：最大生命 -100、护甲 -2、攻击 +6 ——",
                    "一个更薄、更凶的不朽者。生命从 400 掉到 300，并在变身过程中由 EEEAB 自己的代码回满。",
                    "关掉可以保住 400 血，只为那把刀打这个阶段。"
            )
            .define("immortalPhase2.applyStatModifiers", true);

    /**
     * Narrowed to the float immortalPhase2ShakeMultiplier. Taking the combined heavy blow of about
     * 0.7 from its comment, the default 0.4 brings it to 0.28, and 0 removes the shake entirely.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_PHASE2_SHAKE = BUILDER
            .comment(
                    "How much shake the katana-carrying immortal keeps. Every shake, not just the sword skills' own.",
                    "Once it holds the katana each heavy blow shakes twice: EEEAB's own goal still fires (0.2-0.3) and",
                    "the sword skill adds another in the same tick, and the client sums every shake in range and clamps",
                    "at 1.0. 1.0 is 25 degrees of pitch on all three axes, so a second-stage heavy blow adding up to",
                    "about 0.7 reads as a broken camera rather than a heavy hit.",
                    "This is the single knob over all of it, so nothing is missed for being EEEAB's shake rather than",
                    "this mod's. 1.0 restores EEEAB's and the sword skills' values as they were.",
                    "持刀的不朽者保留多少震屏。是每一次震屏，不只是刀技自己的那几发。",
                    "不朽者一旦持刀，每次重击会震两下：EEEAB 自己的 goal 照旧发（0.2~0.3），",
                    "刀技在同一 tick 又加一发，而客户端把范围内的震屏求和后硬顶 1.0 ——",
                    "1.0 是三轴各 25 度的俯仰。二阶段一次重击合计约 0.7，读起来像相机坏了而不是打得重。",
                    "这是统管全部震屏的唯一旋钮，所以不会因为「这一发是 EEEAB 发的而不是本模组发的」而漏掉。",
                    "1.0 = 原样恢复 EEEAB 和刀技的数值。"
            )
            .defineInRange("immortalPhase2.shakeMultiplier", 0.4, 0.0, 1.0);

    // ---------------------------------------------------------------------------------------------
    //  Immortal sword (second stage).
    // ---------------------------------------------------------------------------------------------

    /**
     * Whether the first stage's melee moves are retired in the second stage.
     *
     * <p>The immortal's own sword kit replaces the boxing set, and the boxing set has to stop for that to
     * mean anything. This switch blocks the straight punch, both heavies, the three ground slams, the
     * rising dragon, the grab and the pull — by setting a per-entity cooldown rather than by removing
     * goals, so the laser, darts, teleport and parry all keep working.
     *
     * <p>Off is the control case: the second stage swings charge punches while holding a katana.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_SWORD_SUPPRESS_MELEE = BUILDER.comment(
            "Whether the first stage's melee moves are retired in the second stage.",
            "The immortal's own sword kit replaces the boxing set, and the boxing set has to stop for that to",
            "mean anything. This switch blocks the straight punch, both heavies, the three ground slams, the",
            "rising dragon, the grab and the pull \u2014 by setting a per-entity cooldown rather than by removing",
            "goals, so the laser, darts, teleport and parry all keep working.",
            "Off is the control case: the second stage swings charge punches while holding a katana.",
            "\u4e8c\u9636\u6bb5\u662f\u5426\u505c\u7528\u4e00\u9636\u6bb5\u7684\u8fd1\u6218\u62db\u5f0f\u3002",
            "\u4e0d\u673d\u8005\u81ea\u5df1\u7684\u5200\u6280\u53d6\u4ee3\u4e86\u62f3\u51fb\u624b\u5957\u88c5\uff0c\u800c\u62f3\u51fb\u624b\u5957\u88c5\u5fc5\u987b\u505c\u4e0b\u6765\uff0c\u8fd9\u4ef6\u4e8b\u624d\u6709\u610f\u4e49\u3002",
            "\u8fd9\u4e2a\u5f00\u5173\u6321\u4f4f\u76f4\u62f3\u3001\u4e24\u6b21\u91cd\u62f3\u3001\u4e09\u6b21\u7838\u5730\u3001\u5347\u9f99\u3001\u64d2\u62b1\u548c\u5438\u5f15 \u2014\u2014",
            "\u7528\u7684\u662f\u6309\u5b9e\u4f53\u8bbe\u51b7\u5374\u800c\u4e0d\u662f\u5220 goal\uff0c\u6240\u4ee5\u6fc0\u5149\u3001\u98de\u9556\u3001\u4f20\u9001\u548c\u683c\u6321\u5168\u90fd\u7167\u5e38\u5de5\u4f5c\u3002",
            "\u5173\u6389\u53ef\u4ee5\u5bf9\u7167\uff1a\u4e8c\u9636\u6bb5\u4f1a\u63e1\u7740\u5200\u62a1\u84c4\u529b\u62f3\u3002")
            .define("immortalSword.suppressFirstStageMelee", true);

    /**
     * Master switch for the second stage's own sword kit.
     *
     * <p>Off leaves the immortal with only what it inherits: laser, darts, teleport, parry.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_SWORD = BUILDER.comment(
            "Master switch for the second stage's own sword kit.",
            "Off leaves the immortal with only what it inherits: laser, darts, teleport, parry.",
            "\u4e8c\u9636\u6bb5\u81ea\u6709\u5200\u6280\u7684\u603b\u95f8\u3002",
            "\u5173\u6389\u540e\u4e0d\u673d\u8005\u53ea\u7559\u7ee7\u627f\u6765\u7684\u90a3\u51e0\u6837\uff1a\u6fc0\u5149\u3001\u98de\u9556\u3001\u4f20\u9001\u3001\u683c\u6321\u3002")
            .define("immortalSword.enabled", true);

    /**
     * Whether a swung katana drags a streak of light behind it.
     *
     * <p>It is sampled from where the blade actually passed rather than drawn as a decorative crescent,
     * so the trail stops when the blade does. It is the strongest hint that the immortal is swinging a
     * sword and not punching with one, so it is on by default.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_BLADE_TRAIL = BUILDER.comment(
            "Whether a swung katana drags a streak of light behind it.",
            "It is sampled from where the blade actually passed rather than drawn as a decorative crescent,",
            "so the trail stops when the blade does. It is the strongest hint that the immortal is swinging a",
            "sword and not punching with one, so it is on by default.",
            "\u6325\u51fa\u7684\u5200\u662f\u5426\u62d6\u51fa\u4e00\u9053\u6d41\u5149\u3002",
            "\u53d6\u6837\u81ea\u5200\u5203\u5b9e\u9645\u8d70\u8fc7\u7684\u5730\u65b9\uff0c\u4e0d\u662f\u753b\u4e00\u5f2f\u88c5\u9970\u6027\u7684\u6708\u7259\uff0c\u6240\u4ee5\u5200\u505c\u5b83\u4e5f\u505c\u3002",
            "\u8fd9\u662f\u300c\u4e0d\u673d\u8005\u5728\u6325\u5251\u800c\u4e0d\u662f\u7528\u5251\u6253\u62f3\u300d\u6700\u5f3a\u7684\u6697\u793a\uff0c\u56e0\u6b64\u9ed8\u8ba4\u5f00\u7740\u3002")
            .define("immortalSword.bladeTrail", true);

    /**
     * Whether the immortal's damage curve applies: damage dealt doubled in the first stage and
     * quadrupled in the second, damage taken reduced 30% and 60%.
     *
     * <p>A single switch rather than the four numbers, because the four numbers are the shape of this
     * fight and the switch is the part a player decides.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_COMBAT_MULTIPLIERS = BUILDER.comment(
            "Whether the immortal's damage curve applies: damage dealt doubled in the first stage and",
            "quadrupled in the second, damage taken reduced 30% and 60%.",
            "A single switch rather than the four numbers, because the four numbers are the shape of this",
            "fight and the switch is the part a player decides \u2014 a modpack that finds the boss too harsh turns",
            "the whole curve off rather than tuning it into something else.",
            "\u662f\u5426\u5957\u7528\u4e0d\u673d\u8005\u7684\u4f24\u5bb3\u66f2\u7ebf\uff1a\u4e00\u9636\u6bb5\u51fa\u4f24\u7ffb\u500d\u3001\u4e8c\u9636\u6bb5\u56db\u500d\uff0c",
            "\u4e00\u9636\u6bb5\u51cf\u4f24 30%\u3001\u4e8c\u9636\u6bb5 60%\u3002",
            "\u7528\u4e00\u4e2a\u5f00\u5173\u800c\u4e0d\u662f\u653e\u51fa\u90a3\u56db\u4e2a\u6570\u5b57\uff0c\u56e0\u4e3a\u56db\u4e2a\u6570\u5b57\u662f\u8fd9\u573a\u6218\u6597\u7684\u5f62\u72b6\uff0c",
            "\u5f00\u5173\u624d\u662f\u73a9\u5bb6\u8981\u51b3\u5b9a\u7684\u90a3\u90e8\u5206 \u2014\u2014 \u4e00\u4e2a\u89c9\u5f97\u8fd9\u4e2a boss \u592a\u72e0\u7684\u6574\u5408\u5305\u4f1a\u628a\u6574\u6761\u66f2\u7ebf\u5173\u6389\uff0c",
            "\u800c\u4e0d\u662f\u628a\u5b83\u8c03\u6210\u522b\u7684\u4e1c\u897f\u3002")
            .define("immortalPhase2.combatMultipliers", true);

    // ---------------------------------------------------------------------------------------------
    //  Immortal berserk (rage mode). A general ability, not a second-stage one.
    // ---------------------------------------------------------------------------------------------

    /**
     * Master switch for the immortal's berserk mode: a roar that throws everything nearby, twelve
     * seconds with a phantom standing behind it, and every blow it lands in that time carrying an extra
     * void strike and an extra health cut.
     *
     * <p>Independent of the second stage — a first-stage immortal can use it too, and it keeps working
     * with {@code immortalPhase2.enabled} turned off.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_BERSERK = BUILDER.comment(
            "Master switch for the immortal's berserk mode: a roar that throws everything nearby, twelve",
            "seconds with a phantom standing behind it, and every blow it lands in that time carrying an extra",
            "void strike and an extra health cut.",
            "Independent of the second stage \u2014 a first-stage immortal can use it too, and it keeps working with",
            "immortalPhase2.enabled turned off.",
            "\u4e0d\u673d\u8005\u72c2\u66b4\u6a21\u5f0f\u7684\u603b\u95f8\uff1a\u4e00\u58f0\u5486\u54ee\u628a\u5468\u56f4\u7684\u4e1c\u897f\u6380\u98de\uff0c\u5341\u4e8c\u79d2\u91cc\u8eab\u540e\u7acb\u7740\u4e00\u9053\u865a\u5f71\uff0c",
            "\u671f\u95f4\u5b83\u6253\u4e2d\u7684\u6bcf\u4e00\u51fb\u90fd\u989d\u5916\u5e26\u4e00\u6b21\u865a\u7a7a\u6253\u51fb\u548c\u4e00\u6b21\u524a\u8840\u3002",
            "\u4e0e\u4e8c\u9636\u6bb5\u65e0\u5173 \u2014\u2014 \u4e00\u9636\u6bb5\u7684\u4e0d\u673d\u8005\u4e5f\u7167\u6837\u80fd\u7528\uff0c\u800c\u4e14 immortalPhase2.enabled \u5173\u6389\u5b83\u4f9d\u7136\u5de5\u4f5c\u3002")
            .define("immortalBerserk.enabled", true);

    /**
     * Ticks between berserks, plus or minus a fifth as jitter so two immortals in one arena do not roar
     * together. 900 = 45 seconds.
     *
     * <p>The skill waits for a gap before it opens —— it cannot interrupt an attack in progress, because
     * EEEAB's own goals are refused while another animation is playing.
     */
    private static final ForgeConfigSpec.IntValue IMMORTAL_BERSERK_COOLDOWN = BUILDER.comment(
            "Ticks between berserks, plus or minus a fifth as jitter so two immortals in one arena do not roar",
            "together. 900 = 45 seconds.",
            "The skill waits for a gap before it opens \u2014 it cannot interrupt an attack in progress, because",
            "EEEAB's own goals are refused while another animation is playing.",
            "\u4e24\u6b21\u72c2\u66b4\u4e4b\u95f4\u9694\u591a\u5c11 tick\uff0c\u518d\u4e0a\u4e0b\u6d6e\u52a8\u4e94\u5206\u4e4b\u4e00\u4f5c\u4e3a\u6296\u52a8\uff0c",
            "\u514d\u5f97\u540c\u4e00\u573a\u5730\u91cc\u4e24\u4e2a\u4e0d\u673d\u8005\u4e00\u8d77\u543c\u3002900 = 45 \u79d2\u3002",
            "\u6280\u80fd\u4f1a\u7b49\u4e00\u4e2a\u7a7a\u6863\u518d\u5f00 \u2014\u2014 \u5b83\u65e0\u6cd5\u6253\u65ad\u6b63\u5728\u8fdb\u884c\u7684\u653b\u51fb\uff0c",
            "\u56e0\u4e3a\u522b\u7684\u52a8\u753b\u5728\u64ad\u65f6 EEEAB \u81ea\u5df1\u7684 goal \u4f1a\u88ab\u62d2\u7edd\u3002")
            .defineInRange("immortalBerserk.cooldownTicks", 900, 40, 24000);

    /**
     * How long the mode lasts, in ticks. 240 = 12 seconds —— long enough to cover three or four attacks,
     * short enough to read as a burst rather than a new normal.
     *
     * <p>Note this is the mode, not the animation: the two-second opening pose is a fixed 60 ticks.
     */
    private static final ForgeConfigSpec.IntValue IMMORTAL_BERSERK_DURATION = BUILDER.comment(
            "How long the mode lasts, in ticks. 240 = 12 seconds \u2014 long enough to cover three or four attacks,",
            "short enough to read as a burst rather than a new normal.",
            "Note this is the mode, not the animation: the two-second opening pose is a fixed 60 ticks.",
            "\u6a21\u5f0f\u6301\u7eed\u591a\u4e45\uff08tick\uff09\u3002240 = 12 \u79d2 \u2014\u2014",
            "\u957f\u5230\u80fd\u76d6\u4f4f\u4e09\u56db\u6b21\u653b\u51fb\uff0c\u77ed\u5230\u8bfb\u8d77\u6765\u662f\u4e00\u9635\u7206\u53d1\u800c\u4e0d\u662f\u65b0\u7684\u5e38\u6001\u3002",
            "\u6ce8\u610f\u8fd9\u662f\u6a21\u5f0f\u4e0d\u662f\u52a8\u753b\uff1a\u5f00\u573a\u90a3\u4e2a\u4e24\u79d2\u7684\u59ff\u52bf\u56fa\u5b9a 60 tick\u3002")
            .defineInRange("immortalBerserk.durationTicks", 240, 20, 24000);

    /**
     * Extra void damage each attack deals during berserk, as a fraction of the target's max health.
     * 0.05 = 5%. It is a separate strike rather than a bigger version of the original: its damage type
     * is atgmod:immortal_void, tagged to pass through armour and resistance, so it hits a naked zombie
     * and a fully armoured player for the same amount. It is also once per target per tick —— a three-hit
     * combo pays it once, not three times.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_BERSERK_VOID = BUILDER.comment(
            "Extra void damage each attack deals during berserk, as a fraction of the target's max health.",
            "0.05 = 5%. It is a separate strike rather than a bigger version of the original: its damage type",
            "is atgmod:immortal_void, tagged to pass through armour and resistance, so it hits a naked zombie",
            "and a fully armoured player for the same amount. It is also once per target per tick \u2014 a three-hit",
            "combo pays it once, not three times.",
            "\u72c2\u66b4\u671f\u95f4\u6bcf\u6b21\u653b\u51fb\u989d\u5916\u9020\u6210\u7684\u865a\u7a7a\u4f24\u5bb3\uff0c\u6309\u76ee\u6807\u6700\u5927\u751f\u547d\u7684\u6bd4\u4f8b\u30020.05 = 5%\u3002",
            "\u8fd9\u662f\u4e00\u6b21\u72ec\u7acb\u7684\u6253\u51fb\uff0c\u4e0d\u662f\u628a\u539f\u6765\u90a3\u4e0b\u53d8\u5927\uff1a\u5b83\u7684\u4f24\u5bb3\u7c7b\u578b\u662f atgmod:immortal_void\uff0c",
            "\u5e26\u6807\u7b7e\u7a7f\u8fc7\u62a4\u7532\u548c\u6297\u6027\u63d0\u5347\uff0c\u6240\u4ee5\u6253\u88f8\u50f5\u5c38\u548c\u6253\u6ee1\u7532\u73a9\u5bb6\u4e00\u6837\u591a\u3002",
            "\u53e6\u5916\u5b83\u662f\u6bcf\u76ee\u6807\u6bcf tick \u4e00\u6b21 \u2014\u2014 \u4e09\u6bb5\u8fde\u51fb\u53ea\u4ed8\u4e00\u6b21\uff0c\u4e0d\u662f\u4e09\u6b21\u3002")
            .defineInRange("immortalBerserk.voidDamagePercent", 0.05, 0.0, 1.0);

    /**
     * A second helping of the same size, taken the way the necromantic ritual takes health:
     * this fraction of the target's max health is written straight into the health field rather than
     * settled as damage, so the target has nothing to refuse it with —— no cap, no reduction, no
     * adaptation, and none of the invulnerability frames the strike above must first clear.
     * 0.05 = 5%, matched to that strike; of the pair this is the half that lands on something built to
     * resist the void. Set it to 0 and only the strike remains.
     *
     * <p>Anything written to 0 dies normally —— drops and death message included —— rather than being
     * quietly removed.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_BERSERK_CUT = BUILDER.comment(
            "A second helping of the same size, taken the way the necromantic ritual takes health:",
            "this fraction of the target's max health is written straight into the health field rather than",
            "settled as damage, so the target has nothing to refuse it with \u2014 no cap, no reduction, no",
            "adaptation, and none of the invulnerability frames the strike above must first clear.",
            "0.05 = 5%, matched to that strike; of the pair this is the half that lands on something built to",
            "resist the void. Set it to 0 and only the strike remains.",
            "Anything written to 0 dies normally \u2014 drops and death message included \u2014 rather than being",
            "quietly removed.",
            "\u518d\u6765\u4e00\u4efd\u540c\u6837\u5927\u5c0f\u7684\uff0c\u53d6\u6cd5\u548c\u6b7b\u7075\u796d\u7940\u7684\u524a\u8840\u4e00\u6837\uff1a",
            "\u628a\u76ee\u6807\u6700\u5927\u751f\u547d\u7684\u8fd9\u4e2a\u6bd4\u4f8b\u76f4\u5199\u8fdb\u8840\u91cf\u5b57\u6bb5\u800c\u4e0d\u662f\u5f53\u4f5c\u4f24\u5bb3\u7ed3\u7b97\uff0c",
            "\u6240\u4ee5\u76ee\u6807\u6ca1\u6709\u4efb\u4f55\u4e1c\u897f\u53ef\u4ee5\u62d2\u7edd\u5b83 \u2014\u2014 \u6ca1\u6709\u9650\u4f24\u3001\u6ca1\u6709\u51cf\u4f24\u3001\u6ca1\u6709\u9002\u5e94\uff0c",
            "\u4e5f\u4e0d\u5fc5\u5148\u6e05\u6389\u4e0a\u9762\u90a3\u6b21\u6253\u51fb\u8981\u5148\u8fc7\u7684\u65e0\u654c\u5e27\u3002",
            "0.05 = 5%\uff0c\u548c\u90a3\u6b21\u6253\u51fb\u5bf9\u9f50\uff0c\u800c\u4e14\u662f\u8fd9\u4e00\u5bf9\u91cc\u80fd\u843d\u5728\u300c\u4e13\u95e8\u6297\u865a\u7a7a\u7684\u76ee\u6807\u300d\u8eab\u4e0a\u7684\u90a3\u4e00\u534a\u3002",
            "\u8bbe\u6210 0 \u5c31\u53ea\u7559\u6253\u51fb\u3002",
            "\u88ab\u5199\u5230 0 \u7684\u76ee\u6807\u4f1a\u6b63\u5e38\u6b7b\u4ea1 \u2014\u2014 \u6389\u843d\u3001\u6b7b\u4ea1\u4fe1\u606f\u4e00\u6837\u4e0d\u5c11 \u2014\u2014 \u800c\u4e0d\u662f\u88ab\u6084\u6084\u79fb\u9664\u3002")
            .defineInRange("immortalBerserk.healthCutPercent", 0.05, 0.0, 1.0);

    /**
     * Whether a phantom stands behind the immortal during berserk.
     *
     * <p>It is the immortal's own model drawn again at 1.5x, so it moves exactly as the immortal does,
     * second-stage sword animations included.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_PHANTOM = BUILDER.comment(
            "Whether a phantom stands behind the immortal during berserk.",
            "It is the immortal's own model drawn again at 1.5x, so it moves exactly as the immortal does,",
            "second-stage sword animations included.",
            "\u72c2\u66b4\u671f\u95f4\u662f\u5426\u5728\u4e0d\u673d\u8005\u8eab\u540e\u51fa\u73b0\u4e00\u9053\u865a\u5f71\u3002",
            "\u5b83\u5c31\u662f\u4e0d\u673d\u8005\u81ea\u5df1\u7684\u6a21\u578b\u6309 1.5 \u500d\u518d\u753b\u4e00\u904d\uff0c\u6240\u4ee5\u52a8\u4f5c\u548c\u4e0d\u673d\u8005\u5b8c\u5168\u4e00\u81f4\uff0c",
            "\u4e8c\u9636\u6bb5\u7684\u5200\u62db\u4e5f\u7b97\u5728\u5185\u3002")
            .define("immortalPhantom.enabled", true);

    /**
     * How much larger the phantom is than the immortal. 1.5 = half again as tall.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_PHANTOM_SCALE = BUILDER.comment(
            "How much larger the phantom is than the immortal. 1.5 = half again as tall.",
            "\u865a\u5f71\u6bd4\u4e0d\u673d\u8005\u5927\u591a\u5c11\u30021.5 = \u9ad8\u51fa\u4e00\u534a\u3002")
            .defineInRange("immortalPhantom.scale", 1.5, 1.0, 4.0);

    /**
     * How many blocks behind the immortal the phantom stands.
     *
     * <p>It sits on the immortal's own axis, so it turns with it.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_PHANTOM_BEHIND = BUILDER.comment(
            "How many blocks behind the immortal the phantom stands.",
            "It sits on the immortal's own axis, so it turns with it.",
            "\u865a\u5f71\u7ad9\u5728\u4e0d\u673d\u8005\u8eab\u540e\u591a\u5c11\u683c\uff08\u5355\u4f4d\u662f\u683c\uff09\u3002",
            "\u5b83\u843d\u5728\u4e0d\u673d\u8005\u81ea\u5df1\u7684\u8f74\u7ebf\u4e0a\uff0c\u6240\u4ee5\u4f1a\u8ddf\u7740\u8f6c\u8eab\u3002")
            .defineInRange("immortalPhantom.behind", 1.5, 0.0, 8.0);

    /**
     * How solid the phantom is. It fades in and out over about half a second at each end, so this is
     * its fully-visible strength; lower is wispier. 0.35 keeps the eye on the immortal.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_PHANTOM_OPACITY = BUILDER.comment(
            "How solid the phantom is. It fades in and out over about half a second at each end, so this is",
            "its fully-visible strength; lower is wispier. 0.35 keeps the eye on the immortal.",
            "\u865a\u5f71\u6709\u591a\u5b9e\u3002\u5b83\u4f1a\u5728\u524d\u540e\u5404\u7ea6\u534a\u79d2\u5185\u6de1\u5165\u6de1\u51fa\uff0c\u6240\u4ee5\u8fd9\u662f\u5b83\u5b8c\u5168\u663e\u5f62\u65f6\u7684\u5f3a\u5ea6\uff1b\u8d8a\u4f4e\u8d8a\u98d8\u3002",
            "0.35 \u80fd\u8ba9\u773c\u775b\u4ecd\u7136\u843d\u5728\u4e0d\u673d\u8005\u8eab\u4e0a\u3002")
            .defineInRange("immortalPhantom.opacity", 0.35, 0.0, 1.0);

    /**
     * The phantom's colour, 0xRRGGBB, multiplied onto the immortal's texture.
     *
     * <p>The default is a cold blue that keeps the texture's own light and shade —— the darks stay dark, so
     * the shape reads —— while the blue separates the phantom from the immortal's own red.
     * Set to pure white (0xFFFFFF) it shows the immortal's colours unchanged; raising the red and green
     * channels lifts the blue towards white, which is the brightness knob.
     */
    private static final ForgeConfigSpec.IntValue IMMORTAL_PHANTOM_COLOUR = BUILDER.comment(
            "The phantom's colour, 0xRRGGBB, multiplied onto the immortal's texture.",
            "The default is a cold blue that keeps the texture's own light and shade \u2014 the darks stay dark, so",
            "the shape reads \u2014 while the blue separates the phantom from the immortal's own red.",
            "Set to pure white (0xFFFFFF) it shows the immortal's colours unchanged; raising the red and green",
            "channels lifts the blue towards white, which is the brightness knob.",
            "\u865a\u5f71\u7684\u989c\u8272\uff0c0xRRGGBB\uff0c\u4e58\u5230\u4e0d\u673d\u8005\u7684\u8d34\u56fe\u4e0a\u3002",
            "\u9ed8\u8ba4\u662f\u51b7\u84dd\uff0c\u5b83\u4fdd\u7559\u4e86\u8d34\u56fe\u81ea\u8eab\u7684\u660e\u6697 \u2014\u2014 \u6697\u90e8\u4ecd\u7136\u662f\u6697\u7684\uff0c\u6240\u4ee5\u5f62\u72b6\u8bfb\u5f97\u51fa\u6765\uff0c",
            "\u800c\u84dd\u628a\u865a\u5f71\u548c\u4e0d\u673d\u8005\u81ea\u5df1\u7684\u7ea2\u5206\u5f00\u3002",
            "\u8c03\u6210\u7eaf\u767d\uff080xFFFFFF\uff09\u4f1a\u539f\u6837\u663e\u793a\u4e0d\u673d\u8005\u7684\u914d\u8272\uff1b",
            "\u62ac\u9ad8\u7ea2\u548c\u7eff\u901a\u9053\u4f1a\u628a\u84dd\u5f80\u767d\u7684\u65b9\u5411\u63d0\u4eae\uff0c\u90a3\u5c31\u662f\u300c\u66f4\u4eae\u300d\u7684\u65cb\u94ae\u3002")
            .defineInRange("immortalPhantom.colour", 0x80B3FF, 0, 0xFFFFFF);

    /**
     * A double from 1 to 32 blocks, copied to immortalBerserkShockwaveRadius. It is defined after
     * the phantom entries, which fixes its place in the spec's registration order.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_BERSERK_SHOCKWAVE_RADIUS = BUILDER
            .comment("Range in blocks of the roar's shove.",
                        "The dust itself is EEEAB's and always looks the same — it is the nameless guardian's own rage",
                        "effect, copied rather than tuned — so this knob pushes bodies, not that ring. The guardian's own",
                        "numbers have the same shape: a small ring of dust and a force that reaches much further.",
                        "\u5486\u54ee\u6380\u98de\u7684\u8303\u56f4\uff08\u683c\uff09\u3002",
                        "\u5c18\u571f\u672c\u8eab\u662f EEEAB \u7684\u3001\u6837\u5b50\u6c38\u8fdc\u662f\u90a3\u6837 \u2014\u2014 \u90a3\u662f\u65e0\u540d\u5b88\u536b\u8005\u81ea\u5df1\u7684\u6012\u6c14\u7279\u6548\uff0c",
                        "\u662f\u590d\u523b\u800c\u4e0d\u662f\u8c03\u53c2 \u2014\u2014 \u6240\u4ee5\u8fd9\u4e2a\u65cb\u94ae\u63a8\u52a8\u7684\u662f\u8eab\u4f53\uff0c\u4e0d\u662f\u90a3\u5708\u5c18\u3002",
                        "\u5b88\u536b\u8005\u81ea\u5df1\u7684\u6570\u503c\u4e5f\u662f\u540c\u6837\u7684\u5f62\u72b6\uff1a\u4e00\u5c0f\u5708\u5c18\uff0c\u548c\u63a8\u5f97\u6bd4\u5b83\u8fdc\u5f97\u591a\u7684\u4e00\u80a1\u529b\u3002")
            .defineInRange("immortalBerserk.shockwaveRadius", 8.0, 1.0, 32.0);

    /**
     * Copied to immortalBerserkKnockback, with a range of 0 to 10. At the default of 2.2 the shove
     * is a little over twice vanilla knockback; at 0 the roar pushes nothing.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_BERSERK_KNOCKBACK = BUILDER
            .comment("How hard the shockwave throws things, as a multiplier on vanilla knockback.",
                        "It has to beat the light push the immortal already applies every tick to everything within 1.9",
                        "blocks, or the burst looks like nothing happened.",
                        "\u51b2\u51fb\u6ce2\u6254\u4e1c\u897f\u7684\u529b\u5ea6\uff0c\u4f5c\u4e3a\u539f\u7248\u51fb\u9000\u7684\u500d\u7387\u3002",
                        "\u5b83\u5fc5\u987b\u6253\u5f97\u8fc7\u4e0d\u673d\u8005\u672c\u6765\u5c31\u6bcf tick \u65bd\u52a0\u7ed9\u5468\u56f4 1.9 \u683c\u5185\u6240\u6709\u4e1c\u897f\u7684\u90a3\u80a1\u8f7b\u63a8\uff0c",
                        "\u5426\u5219\u8fd9\u9053\u7206\u53d1\u770b\u8d77\u6765\u5c31\u50cf\u4ec0\u4e48\u90fd\u6ca1\u53d1\u751f\u3002")
            .defineInRange("immortalBerserk.knockbackStrength", 2.2, 0.0, 10.0);

    /**
     * Copied to enableWorldSlash. The slash's own numbers follow under the same worldSlash
     * section.
     */
    private static final ForgeConfigSpec.BooleanValue WORLD_SLASH = BUILDER
            .comment("Whether the immortal's second stage gets its ultimate: both katanas crossed, then swept out,",
                        "sending a forty-block slash along its facing.",
                        "Off keeps the thirteen sword techniques and berserk mode as they are.",
                        "\u4e0d\u673d\u8005\u4e8c\u9636\u6bb5\u662f\u5426\u6709\u5b83\u7684\u5927\u62db\uff1a\u53cc\u5200\u4ea4\u53c9\uff0c\u518d\u6a2a\u7529\u51fa\u53bb\uff0c\u671d\u9762\u5411\u653e\u51fa\u4e00\u9053\u6a2a\u8d2f\u56db\u5341\u683c\u7684\u65a9\u51fb\u3002",
                        "\u5173\u6389\u5219\u5341\u4e09\u5f0f\u5200\u6280\u548c\u72c2\u66b4\u6a21\u5f0f\u539f\u6837\u4fdd\u7559\u3002")
            .define("worldSlash.enabled", true);

    /**
     * The range is 4 to 120 blocks, copied to worldSlashWidth. The spec does not tie this to
     * distance: a width larger than the distance is accepted.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_WIDTH = BUILDER
            .comment("How long the blade is, in blocks — the visible size of the slash.",
                        "It is the width of the blade leaving the immortal, not its reach: the two are deliberately",
                        "separate numbers, because this is a huge blade flying a long way rather than an ordinary one",
                        "stopping early. Reach is distance below.",
                        "\u5203\u6709\u591a\u957f\uff08\u683c\uff09\u2014\u2014 \u8fd9\u662f\u65a9\u51fb\u770b\u5f97\u89c1\u7684\u5c3a\u5bf8\u3002",
                        "\u5b83\u662f\u79bb\u5f00\u4e0d\u673d\u8005\u7684\u90a3\u9053\u5203\u7684\u5bbd\u5ea6\uff0c\u4e0d\u662f\u5c04\u7a0b\uff1a\u4e24\u8005\u662f\u6545\u610f\u5206\u5f00\u7684\u4e24\u4e2a\u6570\uff0c",
                        "\u56e0\u4e3a\u8fd9\u662f\u4e00\u9053\u5de8\u5927\u7684\u5203\u98de\u5f88\u8fdc\uff0c\u800c\u4e0d\u662f\u4e00\u9053\u666e\u901a\u7684\u5203\u65e9\u65e9\u505c\u4e0b\u3002\u5c04\u7a0b\u89c1 distance\u3002")
            .defineInRange("worldSlash.width", 40.0, 4.0, 120.0);

    /**
     * The range is 8 to 512, copied to worldSlashDistance. Divided by flightTicks it gives the
     * speed: the defaults of 120 over 30 ticks are 4 blocks per tick, or 80 blocks per second.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_DISTANCE = BUILDER
            .comment("How far the slash flies before it runs out, in blocks.",
                        "Deliberately far beyond the width: a blade that long stopping at its own length reads as a wall",
                        "rather than a cut. The pair (width 40, distance 120) covers the whole arena, so every part of it",
                        "is inside one swing.",
                        "\u65a9\u51fb\u5728\u8017\u5c3d\u524d\u98de\u591a\u8fdc\uff08\u683c\uff09\u3002",
                        "\u6545\u610f\u8fdc\u5927\u4e8e\u5bbd\u5ea6\uff1a\u4e00\u9053\u8fd9\u4e48\u957f\u7684\u5203\u82e5\u5728\u81ea\u5df1\u957f\u5ea6\u7684\u5c3d\u5934\u505c\u4f4f\uff0c\u8bfb\u8d77\u6765\u662f\u4e00\u5835\u5899\u800c\u4e0d\u662f\u4e00\u9053\u65a9\u3002",
                        "\u8fd9\u5bf9\u7ec4\u5408\uff08\u5bbd\u5ea6 40\u3001\u8ddd\u79bb 120\uff09\u8986\u76d6\u6574\u4e2a\u573a\u5730\uff0c\u8ba9\u5b83\u7684\u6bcf\u4e00\u5904\u90fd\u5728\u4e00\u6325\u4e4b\u5185\u3002")
            .defineInRange("worldSlash.distance", 120.0, 8.0, 512.0);

    /**
     * The range is 4 to 200 ticks, copied to worldSlashFlightTicks. At the extremes, 512 blocks
     * over 4 ticks is 128 blocks per tick, and 8 blocks over 200 ticks is 0.04.
     */
    private static final ForgeConfigSpec.IntValue WORLD_SLASH_FLIGHT = BUILDER
            .comment("How many ticks the slash takes to fly the whole way.",
                        "30 is a second and a half: slow enough to watch it go, fast enough to arrive before the target",
                        "moves. Smaller and it is a flash; much larger and even something standing still walks out of it.",
                        "\u65a9\u51fb\u98de\u5b8c\u5168\u7a0b\u8981\u591a\u5c11 tick\u3002",
                        "30 \u662f\u4e00\u79d2\u534a\uff0c\u6162\u5230\u80fd\u770b\u7740\u5b83\u8fc7\u53bb\u3001\u5feb\u5230\u5728\u76ee\u6807\u632a\u7a9d\u4e4b\u524d\u62b5\u8fbe\u3002",
                        "\u66f4\u5c0f\u5c31\u6210\u4e86\u4e00\u95ea\uff1b\u518d\u5927\u5f88\u591a\uff0c\u7ad9\u7740\u4e0d\u52a8\u7684\u4e1c\u897f\u90fd\u80fd\u8d70\u5f00\u3002")
            .defineInRange("worldSlash.flightTicks", 30, 4, 200);

    /**
     * The constant is named WORLD_SLASH_CUT, but it carries the killThreshold key and onLoad
     * copies it into worldSlashKillThreshold. Under the rule its comment gives, a target with 200
     * left loses the 100 threshold, then half of the remaining 100, and ends at 50.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_CUT = BUILDER
            .comment("What the target is left with: at or below the threshold it dies outright; above it, the",
                        "threshold comes off first and half of the rest goes with it.",
                        "  now   40 -> dead        now  150 -> 25",
                        "  now  100 -> dead        now  300 -> 100",
                        "  now 1000 -> 450",
                        "This compares the health the target has left, not its maximum, because the second half of the",
                        "rule is about what survives the first half.",
                        "Players are exempt from all of it and are only thrown — see knockback.",
                        "\u88ab\u51fb\u4e2d\u7684\u76ee\u6807\u6700\u540e\u5269\u591a\u5c11\u8840\uff1a\u7b49\u4e8e\u6216\u4f4e\u4e8e\u9608\u503c\u76f4\u63a5\u6b7b\uff1b",
                        "\u9ad8\u4e8e\u9608\u503c\u5219\u5148\u6263\u6389\u9608\u503c\uff0c\u518d\u628a\u5269\u4e0b\u7684\u62ff\u8d70\u4e00\u534a\u3002",
                        "  \u5f53\u524d   40 -> \u6b7b        \u5f53\u524d  150 -> 25",
                        "  \u5f53\u524d  100 -> \u6b7b        \u5f53\u524d  300 -> 100",
                        "  \u5f53\u524d 1000 -> 450",
                        "\u6bd4\u5bf9\u7684\u662f\u76ee\u6807\u5269\u4e0b\u6765\u7684\u8840\u800c\u4e0d\u662f\u5b83\u7684\u4e0a\u9650\uff0c\u56e0\u4e3a\u89c4\u5219\u7684\u540e\u534a\u6bb5\u8bb2\u7684\u662f\u300c\u6d3b\u8fc7\u524d\u534a\u6bb5\u4e4b\u540e\u8fd8\u5269\u4ec0\u4e48\u300d\u3002",
                        "\u73a9\u5bb6\u5b8c\u5168\u8c41\u514d\u8fd9\u4e00\u5957\uff0c\u53ea\u4f1a\u88ab\u6254\u51fa\u53bb \u2014\u2014 \u89c1 knockback\u3002")
            .defineInRange("worldSlash.killThreshold", 100.0, 0.0, 2000.0);

    /**
     * Copied to worldSlashCutFraction. Taking a target at 300 with the default threshold of 100, a
     * fraction of 0 leaves 200, 0.5 leaves 100, and 1 leaves nothing.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_CUT_FRACTION = BUILDER
            .comment("How much of what remains above the threshold is taken, as a fraction.",
                        "0.5 is the specified rule. 0 means the slash takes exactly the threshold and no more; 1 takes",
                        "everything above it.",
                        "\u9608\u503c\u4e4b\u4e0a\u5269\u4e0b\u7684\u90e8\u5206\u88ab\u62ff\u8d70\u591a\u5c11\uff0c\u6309\u6bd4\u4f8b\u3002",
                        "0.5 \u5c31\u662f\u89c4\u5b9a\u7684\u89c4\u5219\u30020 \u8868\u793a\u8fd9\u4e00\u5200\u6b63\u597d\u53ea\u62ff\u8d70\u9608\u503c\uff0c1 \u5219\u628a\u9608\u503c\u4e4b\u4e0a\u7684\u4e00\u5207\u90fd\u62ff\u6389\u3002")
            .defineInRange("worldSlash.cutFraction", 0.5, 0.0, 1.0);

    /**
     * The range is 0 to 24 blocks, copied to worldSlashTrenchDepth. At 0 no trench is dug,
     * whatever the game rule says.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_TRENCH = BUILDER
            .comment("How many blocks below the blade the slash cuts into the ground. 0 leaves terrain alone.",
                        "The blade flies at the immortal's chest height, so this is what turns a line drawn in the air",
                        "into a trench under it. Both volumes are the same shape by construction — the damage test sits",
                        "slightly lower — so what the ground loses and what stood there lose are the same thing.",
                        "In a world with mobGriefing off the trench is not dug at all, just as creepers do not explode;",
                        "this number only sets how deep the digging goes where it is allowed. To never dig a trench",
                        "whatever the rule says, set it to 0.",
                        "\u65a9\u51fb\u5728\u5203\u4e4b\u4e0b\u6df1\u5165\u5730\u9762\u591a\u5c11\u683c\u30020 \u8868\u793a\u4e0d\u52a8\u5730\u9762\u3002",
                        "\u5203\u662f\u98de\u5728\u4e0d\u673d\u8005\u80f8\u53e3\u9ad8\u5ea6\u7684\uff0c\u6240\u4ee5\u662f\u8fd9\u4e2a\u6570\u628a\u7a7a\u4e2d\u753b\u51fa\u7684\u4e00\u6761\u7ebf\u53d8\u6210\u5730\u9762\u4e0b\u7684\u4e00\u9053\u6c9f\u3002",
                        "\u4e24\u4e2a\u4f53\u79ef\u6309\u6784\u9020\u5c31\u662f\u540c\u4e00\u4e2a\u5f62\u72b6 \u2014\u2014 \u4f24\u5bb3\u5224\u5b9a\u6bd4\u8fd9\u4e2a\u7565\u4f4e\u4e00\u70b9\uff0c",
                        "\u6240\u4ee5\u5730\u9762\u5931\u53bb\u7684\u3001\u548c\u7ad9\u5728\u90a3\u91cc\u7684\u4e1c\u897f\u5931\u53bb\u7684\uff0c\u662f\u540c\u4e00\u4ef6\u4e8b\u3002",
                        "\u5f00\u4e86 mobGriefing \u5173\u95ed\u7684\u4e16\u754c\u91cc\u8fd9\u9053\u6c9f\u5b8c\u5168\u4e0d\u6316\uff0c\u5c31\u50cf\u82e6\u529b\u6015\u4e0d\u4f1a\u70b8\u4e00\u6837\uff1b",
                        "\u8fd9\u4e2a\u6570\u53ea\u51b3\u5b9a\u5141\u8bb8\u6316\u7684\u5730\u65b9\u6316\u591a\u6df1\u3002\u60f3\u300c\u4e0d\u7ba1\u90a3\u6761\u89c4\u5219\u600e\u6837\u90fd\u4e0d\u6316\u6c9f\u300d\uff0c\u5c31\u8bbe\u6210 0\u3002")
            .defineInRange("worldSlash.trenchDepth", 2.5, 0.0, 24.0);

    /**
     * Copied to worldSlashKnockback, with a range of 0 to 10. It is the one world-slash number
     * that also reaches players, per its comment.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_KNOCKBACK = BUILDER
            .comment("How far the slash throws what it passes through, along its own line of flight.",
                        "It applies to players too — they take no damage from it but are pushed all the same.",
                        "\u65a9\u51fb\u6cbf\u81ea\u5df1\u7684\u98de\u884c\u65b9\u5411\uff0c\u628a\u5b83\u7a7f\u8fc7\u7684\u4e1c\u897f\u6254\u591a\u8fdc\u3002",
                        "\u5bf9\u73a9\u5bb6\u540c\u6837\u751f\u6548 \u2014\u2014 \u73a9\u5bb6\u4e0d\u53d7\u5b83\u7684\u4f24\u5bb3\uff0c\u4f46\u7167\u6837\u4f1a\u88ab\u63a8\u5f00\u3002")
            .defineInRange("worldSlash.knockback", 2.5, 0.0, 10.0);

    /**
     * The range is 100 to 24000 ticks, copied to worldSlashCooldown. This class's scaledCooldown
     * is the helper that applies cooldownMultiplier; called with this base and no jitter, 1200 at
     * a multiplier of 0.5 becomes 600 ticks.
     */
    private static final ForgeConfigSpec.IntValue WORLD_SLASH_COOLDOWN = BUILDER
            .comment("Ticks between world slashes, before cooldownMultiplier. A minute by default — long enough that",
                        "it lands once or twice a fight instead of becoming a rotation, which is exactly the line between",
                        "an ultimate and the rest of the kit.",
                        "\u4e24\u6b21\u4e16\u754c\u65a9\u4e4b\u95f4\u9694\u591a\u5c11 tick\uff08\u5728 cooldownMultiplier \u4e4b\u524d\uff09\u3002\u9ed8\u8ba4\u4e00\u5206\u949f \u2014\u2014",
                        "\u957f\u5230\u4e00\u573a\u6218\u6597\u91cc\u53ea\u843d\u4e00\u4e24\u6b21\uff0c\u800c\u4e0d\u662f\u53d8\u6210\u5e38\u89c4\u5faa\u73af\uff0c",
                        "\u8fd9\u6b63\u662f\u300c\u5927\u62db\u300d\u548c\u300c\u6280\u80fd\u8868\u91cc\u5176\u4f59\u4e1c\u897f\u300d\u7684\u5206\u754c\u3002")
            .defineInRange("worldSlash.cooldown", 1200, 100, 24000);

    /**
     * Copied to enableDomainExpansion. The key prefix is immortalDomain, which keeps it apart from
     * the warlock's thousandEyes.domain* entries.
     */
    private static final ForgeConfigSpec.BooleanValue DOMAIN_EXPANSION = BUILDER
            .comment("Whether the immortal's second stage gets its last technique: the domain expansion.",
                        "Both katanas spin into a reverse grip and are driven into the ground, the upper hemisphere around",
                        "the immortal fills with cuts, the terrain above its feet is taken with it, and everything caught",
                        "inside keeps taking void damage until the domain closes.",
                        "Second stage only, like the rest of the sword kit, and it has its own long cooldown.",
                        "\u4e0d\u673d\u8005\u4e8c\u9636\u6bb5\u662f\u5426\u6709\u5b83\u6700\u540e\u7684\u5927\u62db\uff1a\u9886\u57df\u5c55\u5f00\u3002",
                        "\u53cc\u5200\u53cd\u624b\u65cb\u5165\u3001\u63d2\u8fdb\u5730\u9762\uff0c\u4e0d\u673d\u8005\u5468\u56f4\u4e0a\u534a\u7403\u5185\u5145\u6ee1\u65a9\u88c2 \u2014\u2014 \u811a\u4e0b\u4ee5\u4e0a\u7684\u5730\u5f62\u88ab\u524a\u6389\uff0c",
                        "\u88ab\u5377\u8fdb\u53bb\u7684\u4e00\u5207\u6301\u7eed\u5403\u865a\u7a7a\u4f24\u5bb3\u76f4\u5230\u9886\u57df\u5173\u95ed\u3002",
                        "\u53ea\u6709\u4e8c\u9636\u6bb5\u80fd\u7528\uff0c\u548c\u5200\u6280\u5176\u4f59\u90e8\u5206\u4e00\u6837\uff0c\u5e76\u4e14\u6709\u81ea\u5df1\u5f88\u957f\u7684\u51b7\u5374\u3002")
            .define("immortalDomain.enabled", true);

    /**
     * The constant is named DOMAIN_RADIUS_IMMORTAL because DOMAIN_RADIUS already holds the
     * warlock's domain radius. Range 4 to 96, copied to immortalDomainRadius.
     */
    private static final ForgeConfigSpec.DoubleValue DOMAIN_RADIUS_IMMORTAL = BUILDER
            .comment("Domain radius in blocks. The spec asked for forty, a sphere eighty across — the whole arena.",
                        "Only its upper half is used: the cuts and the terrain damage both live above the immortal's",
                        "standing height, so the ground under its feet is never taken.",
                        "\u9886\u57df\u534a\u5f84\uff08\u683c\uff09\u3002\u9700\u6c42\u91cc\u5199\u7684\u662f\u56db\u5341\uff0c\u4e5f\u5c31\u662f\u76f4\u5f84\u516b\u5341\u683c\u7684\u7403 \u2014\u2014 \u6574\u4e2a\u573a\u5730\u3002",
                        "\u53ea\u7528\u5b83\u7684\u4e0a\u534a\uff1a\u65a9\u88c2\u548c\u5730\u5f62\u7834\u574f\u90fd\u6d3b\u5728\u4e0d\u673d\u8005\u7ad9\u7acb\u9ad8\u5ea6\u4e4b\u4e0a\uff0c",
                        "\u6240\u4ee5\u5b83\u811a\u4e0b\u7684\u5730\u9762\u6c38\u8fdc\u4e0d\u4f1a\u88ab\u524a\u6389\u3002")
            .defineInRange("immortalDomain.radius", 40.0, 4.0, 96.0);

    /**
     * AtgConfig.BUILDER and the bare BUILDER used elsewhere are the same static field, so this
     * entry joins the same spec. Taking the three-second cast as 60 ticks and the
     * second-and-a-half pull as 30, one default expansion occupies about 300 + 60 + 30 = 390 ticks
     * end to end.
     */
    private static final ForgeConfigSpec.IntValue DOMAIN_DURATION_IMMORTAL = AtgConfig.BUILDER
            .comment(
                    "How long the domain holds, in ticks. 300 = 15 seconds.",
                    "This means open, and only open: the three-second cast that drives the blades into the ground",
                    "comes before it and the second and a half pulling them out comes after, and neither counts —",
                    "so this is the stretch that actually has cuts in it, with both animations excluded.",
                    "If a config file written by an earlier version still says 240, that is 12 seconds — Forge keeps",
                    "the value already in the file, so change it there rather than expecting the new default to arrive.",
                    "领域维持多久（tick）。300 = 15 秒。",
                    "指的是「开着」，而且只是开着：把刀插进地里的那三秒施法在它之前、",
                    "把刀拔出来的那一秒半在它之后，都不算在内 ——",
                    "所以这个数是真正有斩裂的那一段，两个动画都不计。",
                    "如果某个早期版本写下的配置文件里还是 240，那是 12 秒 ——",
                    "Forge 会保留文件里已有的值，所以要改就在文件里改，别指望这个新默认值自己到。")
            .defineInRange("immortalDomain.durationTicks", 300, 20, 24000);

    /**
     * Narrowed to the float immortalDomainDamagePercent, with a range of 0 to 1.
     */
    private static final ForgeConfigSpec.DoubleValue DOMAIN_DAMAGE_PERCENT = AtgConfig.BUILDER
            .comment(
                    "Fraction of its own max health that anything inside the domain loses per damage tick. 0.01 = 1%.",
                    "领域内的生物每个伤害 tick 损失自身最大生命的比例。0.01 = 1%。")
            .defineInRange("immortalDomain.damagePercent", 0.01, 0.0, 1.0);

    /**
     * An int from 1 to 100, copied to immortalDomainInterval. At 1 damage is applied every tick,
     * and at 100 every five seconds.
     */
    private static final ForgeConfigSpec.IntValue DOMAIN_DAMAGE_INTERVAL = AtgConfig.BUILDER
            .comment(
                    "Ticks between damage ticks. 2 as specified.",
                    "Note that every mob's own invulnerability frames would discard almost all of it — any hit not",
                    "stronger than the last is thrown away whole — so the field clears those frames as it goes in.",
                    "At 1% per 2 ticks, twelve seconds is 75% of whatever is standing there.",
                    "伤害 tick 之间隔多少 tick。按要求是 2。",
                    "注意所有生物自带的无敌帧会把这些伤害几乎全部丢掉 ——",
                    "不比自己上一次更高的伤害会被整次舍弃 —— 所以这个场在进场时会把无敌帧清掉。",
                    "按每 2 tick 1% 算，12 秒是站在那里任何东西的 75%。")
            .defineInRange("immortalDomain.damageIntervalTicks", 2, 1, 100);

    /**
     * Copied to immortalDomainBreakBlocks. It affects only terrain removal; the damage entries
     * above keep their values either way.
     */
    private static final ForgeConfigSpec.BooleanValue DOMAIN_BREAK_BLOCKS = AtgConfig.BUILDER
            .comment(
                    "Whether the cuts take the terrain with them. Blocks in the domain's upper hemisphere with",
                    "hardness below obsidian's are removed; obsidian itself, bedrock, barriers and anything else the",
                    "game calls indestructible stay. Turned off, the damage and the cuts are exactly as they were.",
                    "Removal respects mobGriefing the same way the world slash's trench does: in a world with the rule",
                    "off nothing is shaved and nothing is logged.",
                    "斩裂是否连地形一起带走。领域上半球内硬度低于黑曜石的方块被移除；",
                    "黑曜石本身、基岩、屏障和其他游戏判定为不可破坏的都留着。",
                    "关掉它，伤害和斩裂完全照旧。",
                    "移除同样尊重 mobGriefing 规则，和世界斩的沟一样：",
                    "在关掉该规则的世界里什么都不削，也不记日志。")
            .define("immortalDomain.breakBlocks", true);

    /**
     * The range is 100 to 48000 ticks, twice the world slash's ceiling. Copied to
     * immortalDomainCooldown.
     */
    private static final ForgeConfigSpec.IntValue DOMAIN_COOLDOWN = AtgConfig.BUILDER
            .comment(
                    "Ticks between domain expansions, before cooldownMultiplier. A minute and a half, which makes it",
                    "the rarest thing in the kit — the world slash is a minute and berserk 45 seconds.",
                    "An ultimate that reshapes the arena and kills everything in it either happens once a fight, or it",
                    "is the fight.",
                    "两次领域展开之间隔多少 tick（在 cooldownMultiplier 之前）。一分半，",
                    "这让它是整套里最稀有的东西 —— 世界斩是一分钟、狂暴模式 45 秒。",
                    "一个重塑场地、并杀光场内一切的终极技，要么一场战斗一次，要么它就是这场战斗本身。")
            .defineInRange("immortalDomain.cooldown", 1800, 100, 48000);

    /**
     * Copied to enableImmortalToughness. Its length is the separate durationTicks entry next, so
     * the switch and the duration can be set apart.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_TOUGHNESS = AtgConfig.BUILDER
            .comment(
                    "Whether the immortal cannot be killed for a stretch at the start of its second stage.",
                    "Inside that window its health cannot be set below 1 — not by damage, not by /kill, not by",
                    "anything that goes through the health setter. It still takes hits and still loses health, all the",
                    "way down to the last point; what is refused is the step past it, the one that kills.",
                    "A boss parked at 1 health for half a minute is a different fight from an invulnerable one.",
                    "不朽者在二阶段开头的一段时间里是否杀不死。",
                    "那个窗口内它的血量不能被设到 1 点以下 —— 伤害不行、/kill 不行、",
                    "任何走血量 setter 的东西都不行。它依然受伤、依然掉血，一直掉到最后一点；",
                    "被拒绝的是越过它的那一步，也就是杀死的那一步。",
                    "一个半分钟停在 1 点血的 boss，和一个无敌的 boss 是两场不同的战斗。")
            .define("immortalToughness.enabled", true);
    /**
     * The range is 0 to 24000 ticks, up to twenty minutes, copied to immortalToughnessTicks.
     * onLoad assigns it after enableImmortalNoAi, but each copy is independent, so that order has
     * no effect.
     */
    private static final ForgeConfigSpec.IntValue IMMORTAL_TOUGHNESS_TICKS = AtgConfig.BUILDER
            .comment(
                    "How long it lasts, in ticks, counted from the moment the immortal becomes second stage rather",
                    "than from the start of the transformation. 900 = 45 seconds.",
                    "It compares world game time and is stored on the entity, so a save taken mid-window loads back",
                    "inside it, and a boss saved after the window is correctly past it.",
                    "持续多久（tick），从不朽者变成二阶段的那一刻算起，不是从变身开始算。",
                    "900 = 45 秒。比的是世界的游戏时间并存在实体上，",
                    "所以窗口中途存档、读档回来仍在窗口内，而在窗口之后存的 boss 也正确地已经离开它。")
            .defineInRange("immortalToughness.durationTicks", 900, 0, 24000);

    /**
     * Copied to enableImmortalNoAi. It is a single boolean with no tuning value beside it.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_NO_AI = AtgConfig.BUILDER
            .comment(
                    "Whether the immortal's AI can be turned off. It cannot, and this is the switch that says so.",
                    "NoAI reaches a mob through a single setter, and that setter is refused on the immortal — commands,",
                    "datapacks, edited saves and other mods alike.",
                    "If it lands anyway (by writing straight into the synced data, as this mod's own tools write",
                    "health), it is cleared the next tick and the one place in the game that asks whether a mob still",
                    "has AI answers as though it had never been set.",
                    "This is not a difficulty knob. It is the difference between a boss and a statue: a mob with no AI",
                    "stands still and never starts another goal, and there is no fight left.",
                    "Turn it off and commands and datapacks do as they like — which is also how to watch what this",
                    "line is doing.",
                    "不朽者的 AI 是否可以被关掉。不能，而这就是那个说「不能」的开关。",
                    "NoAI 只通过一个 setter 到达生物，而这个 setter 在不朽者身上被拒绝 ——",
                    "命令、数据包、改过的存档、别的模组，都一样。",
                    "万一还是到了（像本模组自己的工具直写血量那样直接写进同步数据），",
                    "下一 tick 会被清掉，而游戏唯一一处询问「这个生物还有没有 AI」的地方",
                    "会回答得好像它从没被设过。",
                    "这不是难度旋钮。这是 boss 和雕像的区别：",
                    "没有 AI 的生物会定在原地再也不启动任何 goal，也就没有架可打了。",
                    "关掉它，命令和数据包想干什么就干什么，这也是观察这道防线在做什么的办法。")
            .define("immortalNoAi.enabled", true);

    /**
     * Copied to immortalLifestealEnabled. The amount, the per-hit cap and the berserk requirement
     * follow as separate entries.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_LIFESTEAL = AtgConfig.BUILDER
            .comment(
                    "Whether the immortal drinks from what it brings down.",
                    "The amount taken is the damage that actually came off the target — after armour, enchantments",
                    "and resistance — so it matches the bar the player is watching rather than the number before",
                    "armour. Damage swallowed whole by an absorption shield yields nothing, and neither does a hit",
                    "landed on a full-health target.",
                    "Two damage types are deliberately excluded: /kill and the void, because a boss should not feed on",
                    "the command and the type kept for removing things.",
                    "不朽者是否从它打倒的东西身上吸血。",
                    "吸的量以真正从目标身上掉下来的伤害为准 —— 过了护甲、附魔和抗性提升之后 ——",
                    "所以它和玩家盯着的那根血条一致，而不是护甲生效前的数字。",
                    "被吸收盾整个吞掉的伤害吸不到血，满血时打中的一击也一样。",
                    "有两种伤害类型被刻意排除：/kill 和虚空，",
                    "因为一个 boss 不该靠「用来移除东西」的命令和伤害类型来进食。")
            .define("immortalLifesteal.enabled", true);
    /**
     * Narrowed to the float immortalLifestealFraction. Under the rules in these comments, 60
     * damage actually removed heals 30. A 100-damage hit would heal 50, but maxPerHit below holds
     * it at 40.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_LIFESTEAL_FRACTION = AtgConfig.BUILDER
            .comment(
                    "How much of that damage becomes health. 0.5 is half, the point where the lifesteal is worth",
                    "watching without the fight becoming a stalemate: the immortal deals double damage in its first",
                    "stage and quadruple in its second, so half of one second-stage blow is two blows' worth of health.",
                    "Set to 0 the switch stays on and the ability idles.",
                    "那份伤害有多少变成血。0.5 是一半，这是吸血值得看、而战斗又不至于变成僵局的点：",
                    "不朽者一阶段出伤翻倍、二阶段四倍，所以二阶段一击的一半就是整整两击的血量。",
                    "设成 0 就是开关还开着、能力空转。")
            .defineInRange("immortalLifesteal.fraction", 0.5, 0.0, 1.0);


    // ===== 不朽者 · 吸血 =====

    private static final ForgeConfigSpec.DoubleValue IMMORTAL_LIFESTEAL_CAP = BUILDER.comment(
            "Most health one hit can drink, however large the hit.",
            "A cap rather than a second fraction, because it is the top end that needs one: at half the health",
            "coming off the target, a single huge blow would otherwise be a full heal and the fight would never",
            "end. The arithmetic to tune it by: a hit needs to reach 80 damage before 40 bites, and 80 is about",
            "what the immortal itself deals in one second-stage blow, so ordinary attacks take their full share",
            "and only the huge ones are shaved.",
            "0 means no cap at all. Note this is the opposite of the warlock's per-hit damage cap, where 0",
            "means nothing gets through.",
            "一击最多能吸多少血，不管那一击有多大。",
            "做成上限而不是第二个比例，因为值得封顶的是顶端：按「从目标身上掉下来的血的一半」算，",
            "单独一发巨大的伤害否则就是一记满血，这场战斗就永远结束不了。",
            "用它来调的算术：一击要到 80 点伤害，40 才会咬住；",
            "而 80 差不多就是不朽者自己二阶段一次的伤害，",
            "所以普通攻击能拿满自己那份，只有巨大的那些被削。",
            "0 表示完全不封顶。注意和术士的单次限伤相反，那里 0 的意思正好反过来：什么都打不进去。")
            .defineInRange("immortalLifesteal.maxPerHit", 40.0, 0.0, 1000.0);

    /**
     * Copied to immortalLifestealRequiresBerserk. It uses the bare BUILDER name; this is the same
     * instance as AtgConfig.BUILDER in the entries above.
     */
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_LIFESTEAL_BERSERK = BUILDER.comment(
            "Whether berserk is one of the two states lifesteal requires. On by default: the immortal drinks",
            "only while both transformed and berserk. The other state, the second stage, is fixed — a mob that",
            "drinks in its first stage would argue against the point of the transformation.",
            "Turn it off and lifesteal looks only at the second stage, berserk or not.",
            "「狂暴」是否是吸血需要的两个状态之一。默认开：",
            "不朽者只在既变身又狂暴时吸血。另一个状态「二阶段」是固定的 ——",
            "一个在一阶段就吸血的生物，会把这场变身的意义说反。",
            "关掉它，吸血就只看二阶段，狂不狂暴都吸。")
            .define("immortalLifesteal.requiresBerserk", true);

    // ===== 不朽者 · 伤害适应 =====

    private static final ForgeConfigSpec.BooleanValue IMMORTAL_ADAPTATION_KEEP = BUILDER.comment(
            "Whether the immortal's damage adaptation survives its own animations.",
            "EEEAB keeps a resistance table on this boss, indexed by damage source: hit it again and again with",
            "the same weapon or the same kind of mob and every blow lands lighter, up to 90% lighter, and once",
            "maxed it stops being staggered by that source and starts parrying and countering instead.",
            "EEEAB also throws the whole table away every time the immortal starts an animation, and in a fight",
            "it starts one every few seconds — so the resistance never gets above nothing and the mechanic is",
            "never seen.",
            "On: the wipe is removed and EEEAB's own timers age the table naturally — fifteen seconds without a",
            "hit starts the decay, sixty seconds forgets the source.",
            "Off: EEEAB's behaviour restored as it was, for comparing the two.",
            "Note those timers and the 90% ceiling are EEEAB's own config, under Mobs, Immortal Mobs, The",
            "Immortal, Damage Adapt V1.",
            "不朽者的伤害适应是否能活过它自己的动画。",
            "EEEAB 在这个 boss 上维护一张按伤害来源索引的抗性表：",
            "用同一把武器、同一类生物反复打它，每一击落得越来越轻，最多轻 90%，",
            "到顶之后它对这个来源不再是受击硬直，而是开始格挡和反击。",
            "EEEAB 还会在不朽者每次开始动画时把整张表扔掉，而战斗中它每隔几秒就开始一个动画 ——",
            "所以抗性远没攒起来就被擦掉了，这个机制永远看不见。",
            "开着：擦除被去掉，改用 EEEAB 自己的计时器自然老化 ——",
            "15 秒没被打到开始衰减，60 秒忘掉这个来源。",
            "关掉：原样恢复 EEEAB 的行为，方便两者对照。",
            "注意那些计时和 90% 上限是 EEEAB 自己的配置，",
            "在 Mobs、Immortal Mobs、The Immortal、Damage Adapt V1 下面。")
            .define("immortalAdaptation.keepAcrossAnimations", true);

    /**
     * An int from 64 to 32768, copied to terrainBlocksPerTick. At the default 2048, the roughly
     * 58,000-block crater takes about 29 ticks and the roughly 130,000-block hemisphere about 64
     * ticks. At the floor of 64, the crater stretches to about 907 ticks, or 45 seconds.
     */
    private static final ForgeConfigSpec.IntValue TERRAIN_BLOCKS_PER_TICK = BUILDER.comment(
            "Blocks allowed to be removed per tick. Both the craters and the domain expansion dig at this rate",
            "— it is a rate that was measured: every change sends a client update and wakes the neighbours, so",
            "set too high it is what makes the digging stutter. It is also the knob that decides whether a hole",
            "appears in one second or in five.",
            "A radius-24 crater is about 58,000 blocks; the domain's hemisphere about 130,000.",
            "If the world stutters while one of them digs, turn it down.",
            "每 tick 允许挖掉多少方块。血坑和领域展开都按这个速率挖 ——",
            "这是实测过的速率：每次改动都会发一次客户端更新并唤醒邻居，",
            "所以调太高就是它让挖地一顿一顿的。",
            "它也是决定「一个洞是一秒出现还是五秒出现」的旋钮。",
            "半径 24 的坑约 58000 方块；领域半球约 130000。",
            "某一个在挖的时候世界卡顿，就把它调小。")
            .defineInRange("terrain.blocksPerTick", 2048, 64, 32768);

    // ===== 场地魔杖· 斗兽场 =====

    private static final ForgeConfigSpec.IntValue ARENA_DIAMETER = BUILDER.comment(
            "Interior diameter of the colosseum the arena wand raises, in blocks.",
            "96 means 96 across: standing in the centre, the action in any direction is still inside. The",
            "walls are extra — three thick — so the outer edge with walls is 6 more.",
            "It is also the main reason building costs what it does: block count grows with its square, so 96",
            "is about fifty thousand and 192 goes to two hundred thousand, which is no longer a matter of seconds.",
            "场地魔杖拍出来的斗兽场，内部直径（格）。",
            "96 是直径 96：站在中心，任何一个方向的热闹都还在场内。",
            "墙另算，墙厚 3，所以连墙的外圈比这个数大 6。",
            "它同时是「建造要吃多少方块」的主因：方块数随它的平方涨，",
            "96 大约五万块，192 会翻到二十万 —— 那已经不是按秒能铺完的量。")
            .defineInRange("arena.diameter", 96, 24, 192);

    /**
     * The range is 4 to 48 blocks, copied to arenaWallHeight. It is a separate key from
     * grandArena.wallHeight, so the two arenas are tuned independently.
     */
    private static final ForgeConfigSpec.IntValue ARENA_WALL_HEIGHT = BUILDER.comment(
            "How high the quartz wall stands above the floor, in blocks.",
            "16 works from both sides: most of EEEAB's skills have their range inside it, and it does not shut",
            "out the sky too — this arena has no roof.",
            "Block count grows linearly with it, but it is not the main cost (the diameter is).",
            "石英墙在地面以上的高度（格）。",
            "16 是两边都够用的高度：EEEAB 绝大多数技能的射程在它之内，",
            "而它又不至于把天空也一起关掉 —— 这个场子没有顶。",
            "建造的方块数随它线性上涨，但它不是主要开销（那个是直径）。")
            .defineInRange("arena.wallHeight", 16, 4, 48);

    // ===== 场地魔杖 · 巨型斗兽场 =====

    private static final ForgeConfigSpec.IntValue GRAND_ARENA_DIAMETER = BUILDER.comment(
            "Diameter of the grand colosseum (the grand wand), separate from the one above — 192, the",
            "four-colour one.",
            "192 keeps all four sides countable: from the centre you can take in all four quarters at a glance,",
            "the outer edge at 199.",
            "It is also the most demanding of these numbers: block count grows with its square, 192 being about",
            "180,000 on flat ground and 620,000 dropped into a mountain, and it needs a 13x13 block area loaded",
            "— a render distance of at least 8 when you place it from the centre, or it is refused.",
            "At 256 it is about 300,000 blocks and needs a render distance of 10; beyond that the planning has",
            "to be split across ticks first.",
            "巨型斗兽场（场地魔杖·巨型）的直径，和上面那把分开 —— 它是 192，四色分区那种。",
            "192 是四条边都数得清的数：站在中心能一眼看全四个区，外圈 199 格。",
            "它同时是这些数字里最要命的那个：方块数随平方涨，192 约 18 万块（平地）到 62 万（落山里），",
            "占地要 13×13 个区块都加载着 —— 站在中心拍时视距至少 8 格，否则会被拒绝。",
            "调到 256 约 30 万块、需要视距 10；再往上就得先把规划改成跨 tick 分段了。")
            .defineInRange("grandArena.diameter", 192, 64, 256);

    /**
     * The range is 4 to 48, copied to grandArenaWallHeight. Using the figure in its comment, each
     * extra block of height adds about 1,900 blocks, so going from 24 to 48 adds roughly 45,000.
     */
    private static final ForgeConfigSpec.IntValue GRAND_ARENA_WALL_HEIGHT = BUILDER.comment(
            "Wall height of the grand colosseum, in blocks above the floor.",
            "24 is a height that suits a 192 diameter: 16 at that width looks like a kerb.",
            "The wall is only three thick, so height is cheap (about 1,900 blocks per block of height).",
            "巨型斗兽场的墙高（地面以上格数）。",
            "24 是配得上 192 直径的高：16 在这种宽度下看起来像一圈路缘石。",
            "墙只有 3 格厚，所以加高很便宜（每加一格多约 1900 块）。")
            .defineInRange("grandArena.wallHeight", 24, 4, 48);

    // ===== 测试铁傀儡 =====

    /**
     * The golem tops its effects up every tick, so a reload reaches golems already standing.
     * Amplifier 4 is Resistance V, which cancels every hit Resistance applies to.
     */
    private static final ForgeConfigSpec.IntValue TEST_GOLEM_RESISTANCE = BUILDER.comment(
            "Amplifier of the Resistance the test iron golem keeps at all times, so 0 is Resistance I.",
            "测试铁傀儡常驻的抗性提升等级（amplifier），所以 0 就是抗性提升 I。")
            .defineInRange("testGolem.resistanceAmplifier", 0, 0, 4);

    private static final ForgeConfigSpec.IntValue TEST_GOLEM_REGENERATION = BUILDER.comment(
            "Amplifier of the Regeneration the test iron golem keeps at all times, so 0 is Regeneration I.",
            "测试铁傀儡常驻的生命恢复等级（amplifier），所以 0 就是生命恢复 I。")
            .defineInRange("testGolem.regenerationAmplifier", 0, 0, 4);

    // ===== 无名守卫者 =====

    private static final ForgeConfigSpec.BooleanValue ENABLE_GUARDIAN_SKILLS = BUILDER.comment(
            "Turns on the nameless guardian's charge kit.",
            "开启无名守卫者的充能套件。")
            .define("guardian.enable", true);

    /**
     * Copied to guardianChargeEnabled. It is a separate key from guardian.enable just above, so
     * the charge can be off while the rest of the guardian's kit stays on.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_CHARGE_ENABLED = BUILDER.comment(
            "Turns the charge mechanic itself on or off. With it off the guardian never builds",
            "energy and stays at tier zero.",
            "充能机制本身的总开关。关掉后守卫者不再积攒能量，永远停在 0 级。")
            .define("guardian.chargeEnabled", true);

    /**
     * An int from 1 to 100, copied to guardianChargeGain. With a gain of 1 and a cooldown of 20,
     * reaching the default tier-three threshold of 24 takes 24 gains: the first immediately, then
     * 23 more 20 ticks apart, about 23 seconds at best.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_GAIN = BUILDER.comment(
            "Energy added per qualifying blow. A blow counts whether the guardian dealt it or",
            "took it, but only one gain can land per cooldown window.",
            "每次有效打击叠加的能量。守卫者打人和挨打都算，但一个冷却窗口内只有一次能加上。")
            .defineInRange("guardian.chargeGain", 1, 1, 100);

    /**
     * The range is 1 to 200 ticks, copied to guardianChargeGainCooldown. At 1, a gain can land
     * every tick that has a qualifying blow.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_GAIN_COOLDOWN = BUILDER.comment(
            "Ticks between two energy gains. 20 is the design's one second.",
            "两次叠能量之间隔多少 tick。20 就是设计里的一秒。")
            .defineInRange("guardian.chargeGainCooldownTicks", 20, 1, 200);

    /**
     * Copied to guardianChargeLevel1. Each tier threshold has its own range of 1 to 1000, and the
     * spec does not compare the three with one another.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL1 = BUILDER.comment(
            "Energy needed for tier one: a ring of arcs turns at the feet, and the guardian takes",
            "less and deals more.",
            "一级充能所需的能量：脚下出现一圈环绕的电弧，守卫者减伤加增伤。")
            .defineInRange("guardian.chargeLevel1", 6, 1, 1000);

    /**
     * Copied to guardianChargeLevel2. As this entry's comment says, it is also the fallback level,
     * so its value matters even for a guardian already past tier two.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL2 = BUILDER
        .comment("Energy needed for tier two: the foot ring thickens and a second, diagonal band of",
            "arcs climbs the body. Also the level the meter falls back to when tier three expires.",
            "二级充能所需的能量：脚下那圈加密，另有一圈斜向电弧沿身体攀升。",
            "三级充能到期后能量也回落到这个值。")
        .defineInRange("guardian.chargeLevel2", 12, 1, 1000);
    /**
     * Copied to guardianChargeLevel3, with a range of 1 to 1000. If chargeGain is set at or above
     * this value, a single blow reaches the top tier.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL3 = BUILDER
        .comment("Energy needed for tier three, and the meter's cap: the guardian heals at once and",
            "opens a circle on the ground that pours lightning upward and burns what stands in it.",
            "三级充能所需的能量，同时也是能量上限：守卫者立刻回血，脚下张开一座法阵，",
            "向上奔涌电弧并灼烧站在里面的东西。")
        .defineInRange("guardian.chargeLevel3", 24, 1, 1000);
    /**
     * The ceiling of 0.95 leaves at least 5% of any blow. At the default 0.30, a 20-damage blow
     * lands as 14. Copied to guardianChargeReduction1.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_REDUCTION1 = BUILDER
        .comment("Fraction of incoming damage removed at tier one. 0.30 = thirty percent.",
            "一级充能的减伤比例。0.30 = 百分之三十。")
        .defineInRange("guardian.chargeReduction1", 0.30, 0.0, 0.95);
    /**
     * At 0.60 the same 20-damage blow lands as 8. Copied to guardianChargeReduction2.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_REDUCTION2 = BUILDER
        .comment("Fraction of incoming damage removed at tier two.",
            "二级充能的减伤比例。")
        .defineInRange("guardian.chargeReduction2", 0.60, 0.0, 0.95);
    /**
     * At 0.90 the same 20-damage blow lands as 2. Copied to guardianChargeReduction3.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_REDUCTION3 = BUILDER
        .comment("Fraction of incoming damage removed at tier three.",
            "三级充能的减伤比例。")
        .defineInRange("guardian.chargeReduction3", 0.90, 0.0, 0.95);
    /**
     * A double from 0 to 100, copied to guardianChargeDamage1. At 2.0 a 5-damage swing becomes 10.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_DAMAGE1 = BUILDER
        .comment("Outgoing damage multiplier at tier one.",
            "一级充能的增伤倍率。")
        .defineInRange("guardian.chargeDamage1", 2.0, 0.0, 100.0);
    /**
     * Copied to guardianChargeDamage2. At 4.0 the same 5-damage swing becomes 20.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_DAMAGE2 = BUILDER
        .comment("Outgoing damage multiplier at tier two.",
            "二级充能的增伤倍率。")
        .defineInRange("guardian.chargeDamage2", 4.0, 0.0, 100.0);
    /**
     * Copied to guardianChargeDamage3. At 6.0 a 5-damage swing becomes 30, alongside tier three's
     * 90% reduction.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_DAMAGE3 = BUILDER
        .comment("Outgoing damage multiplier at tier three.",
            "三级充能的增伤倍率。")
        .defineInRange("guardian.chargeDamage3", 6.0, 0.0, 100.0);
    /**
     * Copied to guardianChargeHeal, with a range of 0 to 100000. Which of this and
     * chargeHealStormPhase applies is decided by whether the storm phase is running, per the two
     * comments.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_HEAL = BUILDER
        .comment("Health restored the moment tier three opens, before the thunderstorm phase has begun.",
            "Half of what it was. The tier is the only way the guardian gets health back at all, and",
            "the first half of the fight is the part a player has to win with what they brought - a",
            "hundred there was a swing nobody had an answer for. Once the phase is on this key stops",
            "being read: see chargeHealStormPhase.",
            "三级充能打开的那一瞬间回复的生命值 —— 这是**雷暴阶段开始之前**用的。",
            "五十是原来的一半。这一档是守卫者唯一的回血途径，",
            "而前半场是玩家必须拿自己带的东西打赢的那一段 ——",
            "在那里回一百是一次没人能回应的翻盘。阶段一开这个键就不再被读，见下一条。")
        .defineInRange("guardian.chargeHeal", 50.0, 0.0, 100000.0);
    /**
     * Copied to guardianChargeHealStormPhase. Each heal has its own key, so lowering one leaves
     * the other as it is.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_HEAL_STORM_PHASE = BUILDER
        .comment("Health restored the moment tier three opens, once the thunderstorm phase is running.",
            "It keeps the hundred, and that is the point of splitting the two rather than lowering",
            "one: the phase is the second life. The guardian is already back at full health and",
            "carrying a storm it never puts down, so from there the fight is attrition rather than",
            "a duel, and a charge that returns a hundred is part of what that phase is.",
            "三级充能打开的那一瞬间回复的生命值 —— 雷暴阶段**开启之后**用的。",
            "这里保持原来的一百，也正是拆成两个键、而不是把同一个值调低的原因：",
            "那个阶段是第二条命 —— 守卫者已经回到满血，并且带着一场永远不撤的风暴，",
            "所以从那里开始的仗是消耗战而不是决斗，一次回一百是那个阶段的一部分。")
        .defineInRange("guardian.chargeHealStormPhase", 100.0, 0.0, 100000.0);
    /**
     * The range is 20 to 24000, copied to guardianChargeLevel3Ticks. Counting the default
     * tierThreeHold of 400 that can freeze this countdown, the top tier can stand for up to 640
     * ticks, 32 seconds.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL3_TICKS = BUILDER
        .comment("How long tier three holds before it falls back to tier two. 240 = twelve seconds.",
            "三级充能维持多久才回落到二级。240 = 十二秒。")
        .defineInRange("guardian.chargeLevel3Ticks", 240, 20, 24000);
    /**
     * The range is 0.5 to 32 blocks, copied to guardianChargeCircleRadius.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_CIRCLE_RADIUS = BUILDER
        .comment("Radius of the tier-three circle, in blocks.",
            "三级法阵的半径（格）。")
        .defineInRange("guardian.chargeCircleRadius", 4.0, 0.5, 32.0);
    /**
     * The range is 0 to 32, copied to guardianChargeCircleHeight. At 0 the damaging column has no
     * height.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_CIRCLE_HEIGHT = BUILDER
        .comment("How tall the tier-three circle's damaging column is, and how far its arcs reach up.",
            "三级法阵伤害柱的高度，也是它向上喷涌的电弧能窜多高。")
        .defineInRange("guardian.chargeCircleHeight", 3.0, 0.0, 32.0);
    /**
     * Copied to guardianChargeCircleDamage. With beats 20 ticks apart, a full 240-tick tier gives
     * 12 beats, so someone standing in it the whole time takes 84.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_CIRCLE_DAMAGE = BUILDER
        .comment("Magic damage each beat of the circle deals. Deliberately source-less, so this is the",
            "number that lands rather than one the guardian's own multiplier gets hold of.",
            "法阵每一拍造成的魔法伤害。刻意不带归属，所以打出来的就是这个数，",
            "而不是先被守卫者自己的增伤倍率乘一遍。")
        .defineInRange("guardian.chargeCircleDamage", 7.0, 0.0, 100000.0);
    /**
     * The range is 1 to 200 ticks, copied to guardianChargeCircleInterval. At 1 the circle beats
     * every tick.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_CIRCLE_INTERVAL = BUILDER
        .comment("Ticks between two beats of the circle. 20 is the design's one second.",
            "法阵两拍之间隔多少 tick。20 就是设计里的一秒。")
        .defineInRange("guardian.chargeCircleIntervalTicks", 20, 1, 200);
    /**
     * Copied to guardianChargeRingScale, with a range of 0.2 to 3.0. Applied to the 2.245 hitbox
     * width from its comment, the bounds give about 0.45 to 6.7.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_RING_SCALE = BUILDER
        .comment("Scales the radius of the bands that encircle the guardian. Their base size is taken",
            "from its hitbox — 2.245 wide — so that they orbit outside the model instead of",
            "sitting on it; turn this up for a wider halo, down to bring them in.",
            "环绕守卫者的那两圈电弧的半径倍率。基准尺寸取自它的碰撞箱（宽 2.245），",
            "为的是绕在模型外面而不是贴在上面；调大得到更宽的光环，调小则收到身边。")
        .defineInRange("guardian.chargeRingScale", 1.0, 0.2, 3.0);
    /**
     * The bounds are written in decimal; 16777215 is 0xFFFFFF, the largest RRGGBB value. The
     * mirror guardianArcColour starts at the same decimal number as this default.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_ARC_COLOUR = BUILDER
        .comment("Colour of every charge arc, as 0xRRGGBB. The bolts are lit geometry with no texture,",
            "so this value is the whole of their colour.",
            "所有充能电弧的颜色，写作 0xRRGGBB。电弧是没有贴图的发光几何，",
            "所以这个数就是它全部的配色。")
        .defineInRange("guardian.arcColour", 10479871, 0, 16777215);
    /**
     * Copied to guardianThunderSmashEnabled. Its damage, surge, bolt and shake numbers are defined
     * in the static block below.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_THUNDER_SMASH_ENABLED = BUILDER
        .comment("Turns the guardian's overhead axe slam on or off. Independent of the charge:",
            "the move neither needs a tier nor spends one.",
            "开启无名守卫者的举斧下砸技能。与充能无关：这招既不需要等级也不消耗能量。")
        .define("guardian.thunderSmashEnabled", true);
    /**
     * The range is 20 to 24000 ticks, copied to guardianThunderSmashCooldown. Per
     * skillSpacingTicks, the shared rhythm can still delay a cast after this cooldown has run out.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_SMASH_COOLDOWN = BUILDER
        .comment("Ticks between uses of the slam. 320 is sixteen seconds — the longest cooldown in",
            "the guardian's kit, which is what a move this loud should have.",
            "两次下砸之间的冷却 tick。320 是十六秒 —— 守卫者所有招式里最长的一个，",
            "动静这么大的招应该如此。")
        .defineInRange("guardian.thunderSmashCooldownTicks", 320, 20, 24000);
    /**
     * The range is 0 to 1200 ticks (one minute), copied to guardianSkillSpacing. At the default
     * 80, another of this mod's moves waits four seconds after any animation has started.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_SKILL_SPACING = BUILDER
        .comment("The guardian's rhythm, in ticks: no move of this mod starts until this long after the",
            "last animation started on it — counting EEEAB's own skills, not only these four. EEEAB",
            "paces its attacks through one brain behind condition gates; these four are separate",
            "starters with a cooldown clock each, so without a shared figure the guardian visibly",
            "casts more often than it used to. It is read from the last animation's start, so a",
            "guardian between two of its own combos is a window this mod may use. Zero turns it off.",
            "守卫者的出手节奏（tick）：上一次动画起手之后，本模组的技能要等这么久才允许再起手 ——",
            "**把 EEEAB 自己的技能也算进去**。EEEAB 的攻击由一个大脑统一配速、还带条件门；",
            "本模组这四招是各自带钟的独立发起者，没有这个共享数字就会明显比原来放得勤。",
            "计时从**上一次动画起手**算起，所以它自己连招之间的空档是我们可以用的窗口。0 = 关闭。")
        .defineInRange("guardian.skillSpacingTicks", 80, 0, 1200);
    /**
     * The range is 0 to 1200, copied to guardianSkillLifestealGap. For example, a storm bolt
     * damaging every 2 ticks across a 12-tick window lands 6 hits, but with a 20-tick gap it
     * steals at most once a second.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_SKILL_LIFESTEAL_GAP = BUILDER
        .comment("Ticks between the guardian taking its lifesteal share from one of this mod's moves.",
            "Nearly every attack EEEAB gives it steals — the combos, the robust attack, the ground",
            "shake, the laser in challenge mode — and it steals a flat figure rather than a share of",
            "the damage: attack damage times 0.15 plus maximum health times 0.015, less a little",
            "for the victim's armour, which is six or seven a connect. These four moves steal the",
            "same figure through the same door, and this gap is what keeps them to a melee cadence:",
            "a storm landing a beat every two ticks would otherwise steal two hundred times over.",
            "Twenty is one steal a second. Zero turns the whole thing off.",
            "本模组技能吸血之间的间隔 tick。EEEAB 给它的攻击几乎都吸血（连招 / 重劈 / 砸地 /",
            "挑战模式的激光），而且吸的是**固定值**而不是伤害的百分比：",
            "攻击力×0.15 + 最大生命×0.015 − 目标护甲的一点点 ≈ 每次命中 6~7 点。",
            "四招从同一道门吸同样的数，这个间隔把它压回近战节奏：",
            "雷暴每 2 tick 一拍，不限的话一招就能吸两百多次。20 = 每秒一次。0 = 关闭。")
        .defineInRange("guardian.skillLifestealGapTicks", 20, 0, 1200);
    /**
     * Copied to guardianSkillLifestealMultiplier, with a range of 0 to 10. At 0 these moves steal
     * nothing, even when the gap allows a steal.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_SKILL_LIFESTEAL_MULTIPLIER = BUILDER
        .comment("Multiplier on that figure. One is exactly what EEEAB's own attacks take, which is why",
            "it defaults there. EEEAB's equivalent knob is suckBloodMultiplier in its own config;",
            "this one is this mod's, for these four moves.",
            "吸血量倍率。1.0 就是 EEEAB 自己攻击的数值（所以默认是它）。",
            "EEEAB 那边对应的旋钮是它配置里的 suckBloodMultiplier；这个键是本模组给这四招用的。")
        .defineInRange("guardian.skillLifestealMultiplier", 1.0, 0.0, 10.0);

    /*
     * Config entries for the guardian: its cast guard, the charge's top-tier hold, and the
     * thunder smash and thunder storm abilities, all declared on the shared builder.
     *
     * This builder must be created before the static block runs, because static initializers
     * execute in textual order. Moving it below the block would leave it null when the first
     * define is called.
     */

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CAST_DAMAGE_REDUCTION;
    /**
     * A blank final like the field above it. Java requires each such field to be definitely
     * assigned exactly once, which the first static block does. Assignment happens in that block's
     * textual order, after the guardian entries defined so far.
     */
    private static final ForgeConfigSpec.IntValue    GUARDIAN_TIER_THREE_HOLD;

    // ---- Guardian: Thunder Smash ----

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_HIT_DAMAGE;
    /**
     * Assigned in the static block. Per its entry, this fraction is added to the flat hit damage
     * and does not multiply it.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_MAX_HEALTH_PCT;
    /**
     * Assigned in the static block; it is the reach of the axe's own blow, separate from the surge
     * and arc radii.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_HIT_RADIUS;

    /**
     * The three surge fields describe the rings of ground spikes: the ring count, the outer radius
     * and the spike count of the outer ring.
     */
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SURGE_LAYERS;
    /**
     * Outer ring radius; the inner rings are spread between the feet and this value.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_SURGE_RADIUS;
    /**
     * Spike count of the outermost ring; per its entry, the inner rings scale down from it.
     */
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SURGE_COUNT;

    /**
     * The four bolt fields describe the arcs thrown along the ground: how many, how far, how hard,
     * and how wide each landing is.
     */
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_BOLT_COUNT;
    /**
     * Nominal arc reach; per its entry, each arc lands between 70% and 130% of it.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_BOLT_LENGTH;
    /**
     * Damage each arc deals where it lands.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_BOLT_DAMAGE;
    /**
     * Landing radius of each arc, kept small so that spread-out arcs still reward distance.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_BOLT_HIT_RADIUS;

    /**
     * The four shake fields set reach, peak, hold time and fade time for the slam's camera shake.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_SHAKE_RADIUS;
    /**
     * Peak shake; the client sums overlapping shakes and clamps them.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_SHAKE_MAGNITUDE;
    /**
     * Ticks held at full strength before the fade begins.
     */
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SHAKE_DURATION;
    /**
     * Ticks the shake takes to ease out after the hold.
     */
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SHAKE_FADE;

    // ---- Guardian: Thunder Storm ----

    private static final ForgeConfigSpec.BooleanValue GUARDIAN_THUNDER_STORM_ENABLED;
    /**
     * The storm fields assigned in this block cover cooldown, reach, warning radius, bolt count
     * and bolt spacing; the remaining storm settings are ordinary initializers after the block.
     */
    private static final ForgeConfigSpec.IntValue     GUARDIAN_THUNDER_STORM_COOLDOWN;
    /**
     * Start range for the storm, wider than where the bolts land.
     */
    private static final ForgeConfigSpec.DoubleValue  GUARDIAN_THUNDER_STORM_REACH;
    /**
     * The warning circle's radius, which is also the area the bolts land in.
     */
    private static final ForgeConfigSpec.DoubleValue  GUARDIAN_THUNDER_STORM_WARNING_RADIUS;
    /**
     * Number of bolts; any whose tick falls after the animation ends never fires.
     */
    private static final ForgeConfigSpec.IntValue     GUARDIAN_THUNDER_STORM_BOLTS;
    /**
     * Ticks between consecutive bolts.
     */
    private static final ForgeConfigSpec.IntValue     GUARDIAN_THUNDER_STORM_BOLT_INTERVAL;

    // ================================================================
    // AEONIC GUARDIAN
    // 无名守护者
    // ================================================================

    static {
        // Copied to guardianCastDamageReduction, with a ceiling of 0.95. Because it multiplies, at
        // tier one a 100-damage blow becomes 100 × 0.7 × 0.2 = 14, and with no charge at all it
        // becomes 20.
        GUARDIAN_CAST_DAMAGE_REDUCTION = BUILDER
                .comment("Extra incoming damage reduction while the guardian is playing one of this mod's",
                        "animations, as an independent multiplier. It does not add to anything: it multiplies,",
                        "so it stacks with the charge's reduction and with EEEAB's own post-hit reduction",
                        "rather than replacing them: at the top of the charge, this guard and the charge's own",
                        "reduction leave two percent of a blow between them, and EEEAB's decaying reduction",
                        "takes it below that again. That is the point — a five second cast that a lucky axe",
                        "can interrupt is not a cast. It covers the wind-up as well as the move, because the",
                        "wind-up is the part an opponent would want to punish. Zero turns it off.",
                        "施放本模组技能动画期间的**额外**减伤，按独立乘区计算。",
                        "它不是加法：它**相乘**，所以与充能减伤、EEEAB 自己的挨打后减伤各自独立叠加；",
                        "单这一条与三阶充能合起来就只剩原来一击的 2%。这是有意的 ——",
                        "一个能被一斧子打断的五秒大招不算大招。覆盖起手（起手正是对手想打断的部分）。",
                        "0 = 关闭。")
                .defineInRange("guardian.castDamageReduction", 0.80, 0.0, 0.95);

        // The range is 0 to 24000 ticks, copied to guardianTierThreeHold. It bounds only the
        // frozen wait; the tier's own chargeLevel3Ticks countdown still decides how long the tier
        // lasts once it resumes.
        GUARDIAN_TIER_THREE_HOLD = BUILDER
                .comment("How long the charge's top tier may be held open waiting for 终末天罚, in ticks. The",
                        "tier is the move's gate and it is a twelve second window; prioritising the move and",
                        "exempting it from this mod's shared rhythm were both not enough, because the guardian",
                        "spends the window in melee where its own combos chain faster than any gap that is",
                        "being waited for. So the window waits instead: while the tier has not been spent, the",
                        "countdown is frozen and the remaining time is kept,",
                        "and the moment the move lands the tier is spent as usual. This is the bound on that",
                        "wait — four hundred is twenty seconds — after which the countdown resumes and the",
                        "tier ends the way it always did. Nothing about the target stops the wait: the guardian",
                        "spends its own weak phase kneeling for ten of those seconds, and a target that walks",
                        "off during one is out of range by the time it stands — which is precisely the gap this",
                        "wait exists to bridge. Zero turns the hold off entirely.",
                        "充能三阶为了等终末天罚可以**冻结**多久（tick）。三阶是这一招的门槛，而它只有 12 秒；",
                        "把天罚优先、再免掉共享节奏，都还是不够 —— 因为守卫者在窗口里贴身连招，",
                        "连招的起手比在等的那个空档还密。所以改成**窗口等它**：",
                        "只要这一阶还没被花掉，倒计时就冻住（剩余时间不消耗）；",
                        "大招一落地，三阶照常花掉，剩下的时间还是它的。",
                        "这个键是这个等待的上限（400 = 20 秒），到顶就恢复正常倒计时、该结束就结束。",
                        "★ **与目标无关**：守卫者自己的虚弱（跪地）阶段就有 10 秒，目标这期间走出 30 格很正常 ——",
                        "那正是这个等待要跨过去的空档，所以不再拿「射程内有目标」当第二个闸门。0 = 关闭。")
                .defineInRange("guardian.tierThreeHoldTicks", 400, 0, 24000);

        // ---- Thunder Smash ----

        GUARDIAN_THUNDER_SMASH_HIT_DAMAGE = BUILDER
                .comment("Flat damage the axe itself deals to everything in its radius.",
                        "斧头本身对半径内所有生物造成的固定伤害。")
                .defineInRange("guardian.thunderSmashHitDamage", 15.0, 0.0, 1000.0);

        // Copied to guardianThunderSmashMaxHealthPct, with a range of 0 to 10 (up to 1000%). With
        // the flat 15 above, a 20-health zombie takes 15 + 3 = 18, and a 300-health boss takes 15
        // + 45 = 60.
        GUARDIAN_THUNDER_SMASH_MAX_HEALTH_PCT = BUILDER
                .comment("Damage added on top of that, as a fraction of the target's maximum health.",
                        "0.15 = fifteen percent. This is added, not a multiplier.",
                        "在上面那段之外追加的伤害，按目标最大生命值的比例算。0.15 = 百分之十五。",
                        "是相加，不是倍率。")
                .defineInRange("guardian.thunderSmashMaxHealthPct", 0.15, 0.0, 10.0);

        // The range is 0 to 32 blocks, copied to guardianThunderSmashHitRadius. At 0 the blow
        // reaches nothing beyond the guardian's position.
        GUARDIAN_THUNDER_SMASH_HIT_RADIUS = BUILDER
                .comment("How far from the guardian the axe's own blow reaches.",
                        "斧头这一下能打到离守卫者多远。")
                .defineInRange("guardian.thunderSmashHitRadius", 4.0, 0.0, 32.0);

        // An int from 1 to 16, copied to guardianThunderSmashSurgeLayers. With the default outer
        // radius of 9, six evenly spaced rings sit about 1.5 blocks apart.
        GUARDIAN_THUNDER_SMASH_SURGE_LAYERS = BUILDER
                .comment("How many concentric rings of ground spikes walk out from the impact. EEEAB's own",
                        "thrown axe uses four; this move exists to outdo it.",
                        "从落点向外一圈圈炸开的地面电涌有几环。EEEAB 自己的投掷战斧是四环，",
                        "这招存在的意义就是超过它。")
                .defineInRange("guardian.thunderSmashSurgeLayers", 6, 1, 16);

        // The range is 1 to 32, copied to guardianThunderSmashSurgeRadius.
        GUARDIAN_THUNDER_SMASH_SURGE_RADIUS = BUILDER
                .comment("Radius of the outermost ring. The inner ones are spaced evenly between the feet and",
                        "this figure.",
                        "最外一环的半径。内圈在脚下到这个半径之间均匀分布。")
                .defineInRange("guardian.thunderSmashSurgeRadius", 9.0, 1.0, 32.0);

        // The range is 1 to 256, copied to guardianThunderSmashSurgeCount. It sets only the outer
        // ring's count, and the inner rings are derived from it.
        GUARDIAN_THUNDER_SMASH_SURGE_COUNT = BUILDER
                .comment("Spikes in the outermost ring. The inner rings scale down from here.",
                        "最外一环的电涌数量。内圈按比例递减。")
                .defineInRange("guardian.thunderSmashSurgeCount", 18, 1, 256);

        // The range is 0 to 64, copied to guardianThunderSmashBoltCount. At 0 no ground arcs are
        // thrown, so bolt damage never applies.
        GUARDIAN_THUNDER_SMASH_BOLT_COUNT = BUILDER
                .comment("Arcs thrown out along the ground, drawn at this mod's ninety-six block radius rather",
                        "than at the ground spikes' short one — this is the half of the effect that is visible",
                        "from across an arena.",
                        "沿地面向外甩出的电弧条数。它走本模组自己的 96 格半径，而不是地面电涌那点短距离 ——",
                        "竞技场另一头能看见的就是这一半。")
                .defineInRange("guardian.thunderSmashBoltCount", 12, 0, 64);

        // Copied to guardianThunderSmashBoltLength. At the default 8, the 70% to 130% spread in
        // its comment places landings between 5.6 and 10.4 blocks out.
        GUARDIAN_THUNDER_SMASH_BOLT_LENGTH = BUILDER
                .comment("Nominal reach of those arcs. Each lands somewhere between seventy and one hundred",
                        "and thirty percent of this.",
                        "那些电弧的名义长度。每一条会落在它的七成到一倍三之间。")
                .defineInRange("guardian.thunderSmashBoltLength", 8.0, 1.0, 48.0);

        // Copied to guardianThunderSmashBoltDamage, with a range of 0 to 1000. With the default 12
        // arcs, one target caught by every landing could take 96, though the small hit radius
        // makes that unlikely.
        GUARDIAN_THUNDER_SMASH_BOLT_DAMAGE = BUILDER
                .comment("Damage each arc deals where it lands.",
                        "每条电弧落地处造成的伤害。")
                .defineInRange("guardian.thunderSmashBoltDamage", 8.0, 0.0, 1000.0);

        // The range is 0 to 16, copied to guardianThunderSmashBoltHitRadius. At 0 a landing hits
        // only what stands on its exact point.
        GUARDIAN_THUNDER_SMASH_BOLT_HIT_RADIUS = BUILDER
                .comment("Radius of each arc's landing. Deliberately small: the arcs are spread over a wide",
                        "area and a wide hit radius each would make distance irrelevant.",
                        "每条电弧落点的伤害半径。故意做小：电弧铺得很开，",
                        "每条再给大半径的话站在哪里就都一样了。")
                .defineInRange("guardian.thunderSmashBoltHitRadius", 2.5, 0.0, 16.0);

        // The range is 0 to 256 blocks, copied to guardianThunderSmashShakeRadius.
        GUARDIAN_THUNDER_SMASH_SHAKE_RADIUS = BUILDER
                .comment("How far the screen shake is felt. EEEAB's thrown axe uses thirty.",
                        "震屏能传多远。EEEAB 的投掷战斧用的是三十。")
                .defineInRange("guardian.thunderSmashShakeRadius", 48.0, 0.0, 256.0);

        // Copied to guardianThunderSmashShakeMagnitude. Three slams together at 0.35 sum to 1.05,
        // which the client's clamp holds at 1.0.
        GUARDIAN_THUNDER_SMASH_SHAKE_MAGNITUDE = BUILDER
                .comment("Peak shake. EEEAB's thrown axe uses 0.15; the client sums every shake in range and",
                        "clamps at 1.0, so a party of guardians slamming at once will saturate.",
                        "震屏峰值。EEEAB 的投掷战斧是 0.15。客户端会把范围内的震屏求和并封顶在 1.0，",
                        "所以一群守卫者同时砸下来会拉满。")
                .defineInRange("guardian.thunderSmashShakeMagnitude", 0.35, 0.0, 1.0);

        // The range is 0 to 200, copied to guardianThunderSmashShakeDuration. With the default
        // 10-tick fade, one slam shakes for 22 ticks, just over a second.
        GUARDIAN_THUNDER_SMASH_SHAKE_DURATION = BUILDER
                .comment("Ticks the shake is held at full strength.",
                        "震屏保持满强度的 tick 数。")
                .defineInRange("guardian.thunderSmashShakeDuration", 12, 0, 200);

        // The range is 0 to 200, copied to guardianThunderSmashShakeFade. At 0 the shake stops
        // abruptly at the end of its hold.
        GUARDIAN_THUNDER_SMASH_SHAKE_FADE = BUILDER
                .comment("Extra ticks over which it eases out.",
                        "之后用多少个 tick 把震屏缓下去。")
                .defineInRange("guardian.thunderSmashShakeFade", 10, 0, 200);

        // ---- Thunder Storm ----

        GUARDIAN_THUNDER_STORM_ENABLED = BUILDER
                .comment("Turns the guardian's thunderstorm on or off. Independent of the charge and of the",
                        "slam: it needs no tier, spends none, and has a cooldown of its own.",
                        "开启无名守卫者的雷暴技能。与充能、下砸都无关：不需要等级、不消耗能量，冷却独立。")
                .define("guardian.thunderStormEnabled", true);

        // The range is 20 to 24000 ticks, copied to guardianThunderStormCooldown.
        GUARDIAN_THUNDER_STORM_COOLDOWN = BUILDER
                .comment("Ticks between thunderstorms. 600 is thirty seconds — deliberately the longest cooldown",
                        "in the kit, because this is the one move that takes the sky away from everyone.",
                        "两次雷暴之间的冷却 tick。600 是三十秒 —— 故意做成整套里最长的，",
                        "因为这是唯一一个会把天从所有人头上拿走的招。")
                .defineInRange("guardian.thunderStormCooldownTicks", 600, 20, 24000);

        // The range is 1 to 128 blocks, copied to guardianThunderStormReach. It gates only whether
        // the move starts; where the bolts land is set by the warning radius.
        GUARDIAN_THUNDER_STORM_REACH = BUILDER
                .comment("How far away the target may be for the storm to start. Wider than the strike itself:",
                        "the guardian has a second of wind-up in which the target may close or be closed on.",
                        "目标离多远还能起手。比打击半径宽：守卫者有一秒的蓄力，",
                        "这段时间里目标可能靠过来、也可能被拉过来。")
                .defineInRange("guardian.thunderStormReach", 24.0, 1.0, 128.0);

        // The range is 0.5 to 32, copied to guardianThunderStormWarningRadius. The damage radius
        // below can only go up to 16, so a warning circle wider than 16 cannot be matched by it.
        GUARDIAN_THUNDER_STORM_WARNING_RADIUS = BUILDER
                .comment("Radius of the red circle marked on the ground under the target, and the radius the",
                        "bolts land in. The warning is the only thing a player is owed before the sky opens.",
                        "目标脚下那个红色警示圈的半径，也是每道雷的落点范围。",
                        "天开之前，玩家能拿到的只有这个警示。")
                .defineInRange("guardian.thunderStormWarningRadius", 4.0, 0.5, 32.0);

        // An int from 1 to 16, copied to guardianThunderStormBolts. With the default interval of
        // 12, the fifth bolt is scheduled 48 ticks after the first.
        GUARDIAN_THUNDER_STORM_BOLTS = BUILDER
                .comment("How many bolts fall. Each is a separate strike with its own arcs, dust and shake.",
                        "Clamped by the animation: a bolt whose tick falls after the animation ends never fires.",
                        "一共落几道雷。每道都是独立的一击，各自带电弧、尘土和震屏。",
                        "会被动画长度截断：tick 落在动画结束之后的那些不会发生。")
                .defineInRange("guardian.thunderStormBolts", 5, 1, 16);

        // The range is 2 to 200 ticks, copied to guardianThunderStormBoltInterval. It multiplies
        // with the bolt count to set how long the sequence runs, and that length is what the
        // animation's end can cut short.
        GUARDIAN_THUNDER_STORM_BOLT_INTERVAL = BUILDER
                .comment("Ticks between bolts. Twelve is roughly two thirds of a second apart, which is fast",
                        "enough to read as one storm rather than as separate casts.",
                        "两道雷之间隔多少 tick。12 大约三分之二秒，快到能读成一场雷暴，",
                        "而不是几次独立的施法。")
                .defineInRange("guardian.thunderStormBoltIntervalTicks", 12, 2, 200);
    }

    /**
     * This is an ordinary field initializer after the first static block, and textual order puts
     * it after every entry that block defines. Range 8 to 160, copied to
     * guardianThunderStormAltitude.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_ALTITUDE = BUILDER
            .comment("How high above the impact the bolt is drawn from. This is what makes it read as coming",
                     "out of the sky rather than out of the ground.",
                     "雷电从落点上方多高的地方画下来。这一条才让它读起来是从天上下来的，",
                     "而不是从地里冒出来的。")
            .defineInRange("guardian.thunderStormBoltAltitude", 40.0, 8.0, 160.0);

    /**
     * An int from 0 to 64, copied to guardianThunderStormArcCount. At 0 each impact throws no
     * ground arcs.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_ARC_COUNT = BUILDER
            .comment("Arcs surging out along the ground from each impact. Drawn at this mod's ninety-six",
                     "block radius rather than at vanilla's short one. Their reach is not a knob: they",
                     "stop on the rim of the warning circle, because that circle is what the move",
                     "promises — see thunderStormDamageRadius.",
                     "每次落点沿地面向外奔涌的电弧条数。走本模组自己的 96 格半径，而不是原版那个短距离。",
                     "它们的长度不是旋钮：一律停在警示圈边缘 —— 那个圈就是这招的承诺，",
                     "见 thunderStormDamageRadius。")
            .defineInRange("guardian.thunderStormArcCount", 8, 0, 64);

    /**
     * Copied to guardianThunderStormDamage. With the default 12-tick window and 2-tick interval,
     * one bolt lands 6 hits of 4, which is 24, and standing through all five bolts is 120.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_DAMAGE = BUILDER
            .comment("Damage per hit of the storm. The bolts damage on an interval rather than once, and",
                     "have the victim's invulnerability window cleared each time, so this is not a figure",
                     "the victim's i-frames get to halve — see thunderStormDamageWindowTicks.",
                     "雷暴每一跳的伤害。雷不是打一下就完，而是按间隔连续打，且每次都清掉受害者的无敌帧，",
                     "所以这个数不会被无敌帧砍半 —— 见 thunderStormDamageWindowTicks。")
            .defineInRange("guardian.thunderStormDamage", 4.0, 0.0, 1000.0);

    /**
     * The range is 0.5 to 16, copied to guardianThunderStormDamageRadius. The default of 4.0
     * equals the warning radius's default, but the two are separate keys and can diverge.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_DAMAGE_RADIUS = BUILDER
            .comment("Radius of the column the bolts damage through, from the ground up to where they come",
                     "out of the sky. Anything crossing the bolt's path is caught, not only what is standing",
                     "at the bottom of it. Defaults to the warning radius, so the circle a player reads as",
                     "the danger is the danger — change it and the circle stops being a promise.",
                     "雷电从上到下贯穿的那根柱子的半径。穿过雷电路径的都会被算进去，",
                     "不只是站在底下的那个。默认等于警示圈半径，",
                     "这样玩家读到的那个圈就是真的危险区 —— 改了这个值，圈就不再算数了。")
            .defineInRange("guardian.thunderStormDamageRadius", 4.0, 0.5, 16.0);

    /**
     * The range is 1 to 100, copied to guardianThunderStormDamageInterval. Dividing the window by
     * it gives the hits per bolt: 12 / 2 = 6, while 12 / 1 = 12.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_DAMAGE_INTERVAL = BUILDER
            .comment("Ticks between hits of the storm. Two is the fastest that still leaves the victim's own",
                     "death and hurt animations able to run.",
                     "两次伤害之间的 tick 数。2 是还能让受害者自己的受伤、死亡动画放得出来的最快值。")
            .defineInRange("guardian.thunderStormDamageIntervalTicks", 2, 1, 100);

    /**
     * The range is 1 to 200 ticks, copied to guardianThunderStormDamageWindow. A window shorter
     * than the interval leaves room for only the first hit.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_DAMAGE_WINDOW = BUILDER
            .comment("How long one bolt keeps damaging for, counted from its own strike.",
                     "一道雷从落下开始持续伤害多久。")
            .defineInRange("guardian.thunderStormDamageWindowTicks", 12, 1, 200);

    /**
     * The range is 0 to 1200 ticks, copied to guardianThunderStormHold. At the default 100 a
     * non-player target is held for five seconds; at 0 it is never held.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_HOLD = BUILDER
            .comment("How long a non-player target is held in place. Held by position — put back on the",
                     "spot it was standing on every tick (see StormHold) — and not by EEEAB's stun effect,",
                     "which every EEEAB boss refuses. Players are deliberately never held: the circle is a",
                     "warning they are meant to be able to walk out of.",
                     "非玩家目标被定住多久。定身靠的是位置：每 tick 把它按回原地（见 StormHold），",
                     "而不是 EEEAB 的 stun 效果 —— 那个每个 EEEAB boss 都拒收。",
                     "玩家故意永远不定：那个圈就是给玩家走开的警示。")
            .defineInRange("guardian.thunderStormHoldTicks", 100, 0, 1200);

    /**
     * Copied to guardianThunderStormSky, with a range of 0 to 1. The storm phase and final
     * judgment each have their own sky entry.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_SKY = BUILDER
            .comment("How far the sky is darkened, as a rain level. Vanilla derives the sky colour, the",
                     "clouds, the fog, the sun and the moon from that one number, so this is the whole of",
                     "the effect. 1.0 is a full downpour; 0.9 leaves the light recognisably the arena's.",
                     "天色变暗的程度，按\"雨量\"喂给原版。天空色、云、雾、日月全部由这一个数推出来，",
                     "所以这个值就是全部效果。1.0 等于瓢泼大雨，0.9 还能认出这是竞技场的光。")
            .defineInRange("guardian.thunderStormSkyDarkness", 0.9, 0.0, 1.0);

    /**
     * The range is 0 to 256 blocks, copied to guardianThunderStormShakeRadius.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_SHAKE_RADIUS = BUILDER
            .comment("How far the shake of each bolt is felt.",
                     "每道雷的震屏能传多远。")
            .defineInRange("guardian.thunderStormShakeRadius", 48.0, 0.0, 256.0);

    /**
     * Copied to guardianThunderStormShakeMagnitude. If all five bolts overlapped, 5 × 0.1 would
     * sum to 0.5, half the client's clamp.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_SHAKE_MAGNITUDE = BUILDER
            .comment("Peak shake of one bolt. Light on purpose: the client sums every shake in range and",
                     "clamps at 1.0, and this move lands five of them inside three seconds.",
                     "单道雷的震屏峰值。故意做轻：客户端会把范围内的震屏求和并封顶 1.0，",
                     "而这招三秒内要落五道。")
            .defineInRange("guardian.thunderStormShakeMagnitude", 0.1, 0.0, 1.0);

    /**
     * Copied to guardianThunderStormShakeDuration. With the default fade of 12, each bolt's shake
     * lasts 20 ticks, longer than the 12-tick bolt spacing, so consecutive shakes overlap.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_SHAKE_DURATION = BUILDER
            .comment("Ticks the shake is held at full strength.",
                     "震屏保持满强度的 tick 数。")
            .defineInRange("guardian.thunderStormShakeDuration", 8, 0, 200);

    /**
     * The range is 0 to 200, copied to guardianThunderStormShakeFade.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_SHAKE_FADE = BUILDER
            .comment("Extra ticks over which it eases out.",
                     "之后用多少个 tick 把震屏缓下去。")
            .defineInRange("guardian.thunderStormShakeFade", 12, 0, 200);

    /**
     * Copied to guardianWhirlEnabled. The visual columns have a separate switch, whirlBoltEnabled,
     * so the move and its lightning can be toggled apart.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_WHIRL_ENABLED = BUILDER
            .comment("Turns the guardian's whirlwind on or off. Independent of the charge, the slam and the",
                     "storm: it needs no tier, spends none, and has a cooldown of its own.",
                     "开启无名守卫者的旋风斩。与充能、下砸、雷暴都无关：",
                     "不需要等级、不消耗能量，冷却独立。")
            .define("guardian.whirlEnabled", true);

    /**
     * The range is 20 to 24000 ticks, copied to guardianWhirlCooldown.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_WHIRL_COOLDOWN = BUILDER
            .comment("Ticks between whirlwinds. 320 is sixteen seconds: a brawl move rather than a set piece,",
                     "which is what the guardian reaches for when something is standing next to it.",
                     "两次旋风斩之间的冷却 tick。320 是十六秒：这是贴身缠斗的招，",
                     "不是压轴戏 —— 有东西站在它旁边时它就会掏这个。")
            .defineInRange("guardian.whirlCooldownTicks", 320, 20, 24000);

    /**
     * The range is 1 to 64 blocks, copied to guardianWhirlReach. It gates the start of the move;
     * the sweep's own area is whirlRadius.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_REACH = BUILDER
            .comment("How far away the target may be for the whirl to start. It is a melee spin: the axe",
                     "reaches a little over four blocks, and the guardian walks the rest of the way.",
                     "目标离多远还能起手。这是近身旋斩：斧子够到四格出头，",
                     "剩下那段路守卫者自己会走。")
            .defineInRange("guardian.whirlReach", 7.0, 1.0, 64.0);

    /**
     * The range is 1 to 32, copied to guardianWhirlRadius. The spec does not require it to cover
     * the reach, so a target can start the move from outside the sweep.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_RADIUS = BUILDER
            .comment("How far from the guardian the sweeping axe reaches. One hit lands per revolution, so",
                     "this figure is dealt four times over the move.",
                     "横扫的斧子够到离守卫者多远。每一圈结算一次伤害，",
                     "所以这个数值在这一招里会打四下。")
            .defineInRange("guardian.whirlRadius", 5.0, 1.0, 32.0);

    /**
     * Copied to guardianWhirlDamage, with a range of 0 to 1000. Four revolutions at the default 10
     * make 40 for a target caught in every one.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_DAMAGE = BUILDER
            .comment("Damage of one revolution. Flat, and dealt four times. Independent of the charge — see",
                     "WhirlSlashStrike for why the hit carries no owner and therefore no multiplier.",
                     "单圈伤害。固定值，一共结算四次。与充能无关 ——",
                     "为什么这一击没有归属、也就拿不到倍率，见 WhirlSlashStrike。")
            .defineInRange("guardian.whirlDamage", 10.0, 0.0, 1000.0);

    /**
     * Copied to guardianWhirlBoltEnabled. The step, life and radius entries after it tune only the
     * columns this switch enables.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_WHIRL_BOLT_ENABLED = BUILDER
            .comment("The whirl's lightning columns: a spiral of them flung out along the blade. Purely",
                     "visual — they are drawn on the client from EEEAB's own surge particles and carry no damage",
                     "of their own, so turning them off changes nothing about the fight.",
                     "旋风斩甩出的雷电柱：沿斧刃方向甩成一条螺旋。纯视觉 ——",
                     "客户端用 EEEAB 自己的电涌粒子画出来，本身不带伤害，关掉不影响战斗。")
            .define("guardian.whirlBoltEnabled", true);

    /**
     * The range is 5 to 360 degrees, copied to guardianWhirlBoltStep. Fifty-one columns at 26.7
     * degrees span about 1362 degrees, roughly 3.8 turns.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_BOLT_STEP = BUILDER
            .comment("How far the body turns between one column and the next, in degrees. Spacing by angle",
                     "rather than by time is what makes it a spiral: the whirl's tempo is deliberately uneven,",
                     "so a fixed number of ticks is anywhere between eleven and two hundred and fifty degrees of turn",
                     "depending on where in the move it lands, which scatters the columns instead of winding",
                     "them. Twenty-six point seven is three times that again — fifty-one of them, wound four",
                     "times round, close enough together to read as one blade of lightning travelling outward.",
                     "两根雷柱之间身体转过的角度。按角度而不是按时间排布才成其为螺旋：",
                     "旋风斩的节奏是刻意不均的，固定 tick 数落在招式不同段落里相当于十一到两百五十度不等，",
                     "柱子会散成一团而不是绕成螺旋。26.7 度约是一整套五十一根、绕四圈左右，",
                     "密到能读成一片往外走的雷电刃。")
            .defineInRange("guardian.whirlBoltStepDegrees", 26.7, 5.0, 360.0);

    /**
     * The range is 2 to 40 ticks, copied to guardianWhirlBoltLife. At the rate in its comment of
     * about 25 degrees per tick of life, 6 ticks is about 150 degrees of visible tail.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_WHIRL_BOLT_LIFE = BUILDER
            .comment("How long one column stands, in ticks. This is the number that decides whether the",
                     "lightning reads as a sequence or as a ring, and it is not about how many there are: at",
                     "the whirl's release rate each tick of life is about twenty-five degrees of sweep, so ten",
                     "ticks of life — EEEAB's own surge lives ten to sixteen — puts a quarter of a turn more",
                     "than the full circle on screen at once and the columns stop being separable. Six is a",
                     "third of a turn: a leading edge at the blade and a short tail behind it.",
                     "一根雷柱能站多久（tick）。决定\"看起来是一串还是一圈\"的是这个数，不是数量：",
                     "以旋风斩的转速，每 tick 生命约等于 25 度转角，所以 10 tick（EEEAB 自己的电涌就是 10~16）",
                     "会让屏幕上同时亮着超过一整圈，柱子就分不出先后了。6 约是三分之一圈：",
                     "斧刃处有明确的\"打头\"，后面拖一条短尾。")
            .defineInRange("guardian.whirlBoltLifeTicks", 6, 2, 40);

    /**
     * The range is 0 to 32, copied to guardianWhirlBoltRadiusMin. The spec does not require it to
     * be below RadiusMax, so the spiral can be configured to run inward.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_BOLT_RADIUS_MIN = BUILDER
            .comment(
                    "How far out the first column lands, and how far out the last one does. The blade is",
                    "carried about four blocks off the axis, so anything under that puts lightning inside the",
                    "axe rather than off the end of it.",
                    "第一根雷柱落在多远，最后一根落在多远。斧刃离转轴大约四格，",
                    "低于这个数就是把电甩在斧子里，而不是甩在斧尖外面。")
            .defineInRange("guardian.whirlBoltRadiusMin", 4.5, 0.0, 32.0);

    /**
     * The range is 0 to 32, copied to guardianWhirlBoltRadiusMax. Taken with the default min of
     * 4.5, the spiral covers 5 blocks of radius.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_BOLT_RADIUS_MAX = BUILDER
            .comment(
                    "The outer end of the spiral. Nine and a half puts the last columns outside the axe's",
                    "own reach, which is what makes it read as the blade throwing them rather than standing",
                    "in them.",
                    "螺旋的外端。9.5 让最后几根落在斧子够不到的地方，",
                    "这样读起来才是\"斧子把它们甩出去\"，而不是\"斧子站在雷里\"。")
            .defineInRange("guardian.whirlBoltRadiusMax", 9.5, 0.0, 32.0);

    /**
     * Copied to bossEffectWhitelistEnabled. The two lists below are read whenever this file loads,
     * even with this switch off.
     */
    private static final ForgeConfigSpec.BooleanValue BOSS_EFFECT_WHITELIST_ENABLED = BUILDER
            .comment(
                    "Replaces EEEAB's boss effect immunity with a whitelist. EEEAB lets a boss be affected",
                    "by anything that claims to be a beneficial effect, and that claim is a method on the",
                    "effect class which any mod can override — so a harmful effect registered as neutral,",
                    "or one that overrides isBeneficial, lands on every boss. With this on, an effect must",
                    "come from a listed namespace and must say BENEFICIAL in its category; nothing is judged",
                    "by what the effect calls itself.",
                    "把 EEEAB 的 boss 效果免疫改成白名单。EEEAB 放行的是所有\"自称正面\"的效果，",
                    "而那个\"自称\"是效果类上的一个方法、任何模组都能覆写 —— 于是伪装成中性或覆写了",
                    "isBeneficial 的坏效果能落到每个 boss 身上。开启后：效果必须来自白名单命名空间、",
                    "且 category 必须真的写 BENEFICIAL，**不再相信效果自己的声明**。")
            .define("bossEffects.whitelistEnabled", true);

    /**
     * defineList with a validator that accepts only String elements; null and non-string elements
     * fail the instanceof test. The default is an immutable List.of. onLoad turns it into a Set
     * with Set.copyOf, so a namespace listed twice counts once.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BOSS_EFFECT_NAMESPACES = BUILDER
            .comment(
                    "Namespaces whose effects may reach an EEEAB boss. Vanilla and EEEAB itself by default.",
                    "This is the price of a whitelist: another mod's genuine buff is refused until its",
                    "namespace is added here.",
                    "允许作用于 EEEAB boss 的效果命名空间。默认是原版 + EEEAB 自己。",
                    "这就是白名单的代价：别的模组的正面 buff 在它的命名空间被加进来之前会被一起拒掉。")
            .defineList("bossEffects.whitelistNamespaces", List.of("minecraft", "eeeabsmobs"),
                    o -> o instanceof String);

    /**
     * Declared with defineListAllowEmpty, which accepts an empty list; that matters because this
     * entry's default is empty. It uses the same String-only validator as the namespaces above,
     * and onLoad copies it into an immutable Set the same way.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BOSS_EFFECT_NEUTRAL = BUILDER
            .comment(
                    "Full effect ids that are allowed despite not being BENEFICIAL — the escape hatch for",
                    "effects that are legitimately neutral, such as EEEAB's own frenzy and overload if they",
                    "ever need to reach a boss by the ordinary route. Empty by default, because EEEAB applies",
                    "those through Forge's forceAddEffect and never needed to come through here.",
                    "**非** BENEFICIAL 但允许放行的效果全 id —— 给\"合法中性\"效果留的口子",
                    "（例如 EEEAB 自己的 frenzy / overload，如果哪天要走普通路径的话）。默认空：",
                    "EEEAB 现在是用 Forge 的 forceAddEffect 施加它们的，从来不走这道闸口。")
            .defineListAllowEmpty("bossEffects.neutralExceptions", List.of(),
                    o -> o instanceof String);

    /**
     * Copied to guardianDamageCapEnabled. It is a separate key from guardian.enable, so the cap
     * and window stay in force when the skills are off.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_DAMAGE_CAP_ENABLED = BUILDER
            .comment(
                    "The guardian's per-hit damage cap and its invulnerability window. A floor rather",
                    "than a defence: it exists so that no single blow can take the guardian from full to",
                    "dead, and everything else it does is already EEEAB's — unattributed damage is refused",
                    "outright, attributed damage is clamped to one point until the guardian activates, and",
                    "projectiles are ignored while it is powered.",
                    "无名守卫者的单次限伤与无敌帧。这是保底而不是主防御：",
                    "它的存在只是让「任何一下都不能把守卫者从满血打到死」，其余都是 EEEAB 自己的机制 ——",
                    "无归属伤害直接拒收、未激活时有归属伤害剪到 1 点、充能态免疫弹射物。",
                    "开关故意**不挂在技能总闸上**：限伤不该由「它能不能放技能」决定（那个耦合曾经让术士",
                    "出生在 280/150）。")
            .define("guardian.damageCapEnabled", true);

    /**
     * The range is 0 to 100000, copied to guardianDamageCap. Against the 350 from its comment, at
     * most 25 per hit means at least 14 hits to bring the guardian down.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_DAMAGE_CAP = BUILDER
            .comment(
                    "Most health one hit may take off the guardian, however large the blow was. Against",
                    "its own 350 it is about seven percent a hit. Note where it sits relative to the",
                    "charge: GuardianCharge scales incoming damage on LivingHurtEvent, which runs before",
                    "this, so at tier three a large hit is reduced first and capped second and the cap is",
                    "the part that shows.",
                    "单次最多扣掉守卫者多少血，无论那一击原本多大。相对它自己的 350 血约每次 7%。",
                    "注意它与充能的先后：充能减伤在 LivingHurtEvent 上、发生在本限伤**之前**，",
                    "所以三阶时大伤害是「先减伤、再剪到上限」，玩家真正感觉到的是这个上限。")
            .defineInRange("guardian.damageCapPerHit", 25.0, 0.0, 100000.0);

    /**
     * The range is 0 to 12000 ticks, copied to guardianInvulnerabilityTicks. With the default cap
     * of 25, the guardian loses at most 25 health per second, so 350 lasts at least 13 seconds
     * from the first hit.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_INVULNERABILITY_TICKS = BUILDER
            .comment(
                    "Ticks after a landed hit during which the next one is refused outright — not written",
                    "smaller, refused. Twenty is a second, which is what makes this a backstop against a",
                    "burst of blows rather than a percentage.",
                    "一击落下后，多少 tick 内来的下一击被**整个拒收**（不是写小一点）。",
                    "20 = 一秒，这正是它能挡住「一瞬间好几下」而不是变成一个百分比的原因。")
            .defineInRange("guardian.invulnerabilityTicks", 20, 0, 12000);

    /**
     * Copied to guardianChallengeDamageCap. At 20 per hit, 350 needs 18 hits, and with the 40-tick
     * window between them that is at least 680 ticks, 34 seconds.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHALLENGE_DAMAGE_CAP = BUILDER
            .comment(
                    "A tighter cap while EEEAB's own challenge mode is on. Its switch already makes the",
                    "guardian permanently mad, permanently powered and casts everything on minimum cooldown;",
                    "the part of that answer which belongs to this mod is here: the floor under a single blow",
                    "drops from twenty-five to twenty, and the window behind it doubles. Zero means what it",
                    "means for guardian.damageCapPerHit as well — the blow takes nothing off, which is not",
                    "\"no cap\" but \"immune\". Hung on EEEAB's switch rather than given a key of its own on",
                    "purpose: the two settings are one condition, and a second switch would only let them",
                    "disagree.",
                    "EEEAB 自己的挑战模式开着时更紧的限伤。它那个开关已经让守卫者永久疯狂、永久充能、",
                    "所有技能都取最短冷却；属于本模组的这一半写在这里：",
                    "单次限伤从 25 收紧到 20，紧随其后的无敌帧翻倍。",
                    "0 的含义与 guardian.damageCapPerHit 一致 —— 一击什么都扣不掉，",
                    "那不是\"不限伤\"而是\"无敌\"。",
                    "故意挂在 EEEAB 的开关上、不另开一个键：这两件事是一个条件，",
                    "多一个开关只会让它们互相打架。")
            .defineInRange("guardian.challengeDamageCapPerHit", 20.0, 0.0, 100000.0);

    /**
     * The range is 0 to 12000 ticks, copied to guardianChallengeInvulnerabilityTicks. It is paired
     * with the challenge cap above, as the ordinary window is paired with the ordinary cap.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHALLENGE_INVULNERABILITY_TICKS = BUILDER
            .comment(
                    "Ticks the next blow is refused for, in challenge mode. Forty is two seconds, twice the",
                    "ordinary window — against a guardian that never leaves its mad state and never casts on",
                    "anything but the shortest cooldown, one hit a second is not a backstop.",
                    "挑战模式下，一击落下后多少 tick 内来的下一击被整个拒收。",
                    "40 = 两秒，是平常那个窗口的两倍 —— 面对一个永不退出疯狂、技能永远最短冷却的守卫者，",
                    "一秒一下已经不算保底了。")
            .defineInRange("guardian.challengeInvulnerabilityTicks", 40, 0, 12000);

    /**
     * The range is 0 to 20 multiples, copied to guardianChallengeJudgmentVoidTotal. It stands in
     * for finalJudgmentDamageTotal only for non-player victims in challenge mode.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHALLENGE_JUDGMENT_VOID_TOTAL = BUILDER
            .comment(
                    "What guardian.finalJudgmentDamageTotal becomes for non-player victims while challenge",
                    "mode is on. Three rather than two: a whole extra victim's health bar past the point",
                    "where nothing had a chance anyway. Players are untouched by this one — their half stays",
                    "fire at the ordinary multiple, because the split is about who can answer it, not about",
                    "how hard the move hits. See FinalJudgmentStrike.",
                    "挑战模式下，guardian.finalJudgmentDamageTotal 对非玩家生物**变成**这个值。",
                    "3 而不是 2：比\"反正也活不下来\"再多出整整一条血条。",
                    "玩家不受影响 —— 他们那半仍然是普通倍数的火焰伤害，",
                    "因为这套二分说的是\"谁有办法应对\"，不是\"这一招有多疼\"。见 FinalJudgmentStrike。")
            .defineInRange("guardian.challengeJudgmentVoidTotal", 3.0, 0.0, 20.0);

    /**
     * Copied to guardianChallengeJudgmentVoidMinimum. A 20-health zombie at 3 times is 60, so the
     * floor of 120 applies; a 100-health mob at 3 times is 300, above the floor, so the multiple
     * applies.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHALLENGE_JUDGMENT_VOID_MINIMUM = BUILDER
            .comment(
                    "A floor under that total, in flat health rather than a multiple, because a multiple of",
                    "a small victim's health is still a small number: three times a zombie's twenty is",
                    "sixty, and this is the move that is supposed to clear the ground it lands on. Every",
                    "non-player victim takes at least this much across the whole storm, however little",
                    "health it has. The ramp still divides it — this bounds the sum, not the beat.",
                    "那个总量的下限，写死点数而不是倍数，因为\"小生物的血条乘三\"还是个小数字：",
                    "僵尸 20 血的三倍是 60，而这一招本来是要把落点上的东西清掉的。",
                    "每个非玩家生物整场至少吃到这么多，无论它自己有多少血。",
                    "递增分摊照旧 —— 这个数管的是**总和**，不是单拍。")
            .defineInRange("guardian.challengeJudgmentVoidMinimum", 120.0, 0.0, 100000.0);

    /**
     * Copied to guardianFinalJudgmentEnabled. The cooldown, tier requirement and charge cost
     * follow as separate entries.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_JUDGMENT_ENABLED = BUILDER
            .comment(
                    "Turns 终末天罚 on. The guardian's last move: it opens the sky over everything within",
                    "thirty blocks and the storm does not stop for five seconds. Only castable at the top of",
                    "the charge, so this switch is about whether the move exists at all rather than whether",
                    "it is likely to be seen.",
                    "开启终末天罚。无名守卫者的最后一招：在方圆三十格打开天空，五秒不停。",
                    "只有充能满级才放得出，所以这个开关管的是\"这招存不存在\"，不是\"常不常见\"。")
            .define("guardian.finalJudgmentEnabled", true);

    /**
     * The range is 20 to 72000 ticks, up to an hour, copied to guardianFinalJudgmentCooldown.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_COOLDOWN = BUILDER
            .comment(
                    "Ticks between judgements. 2400 is two minutes: this is the move a fight is built",
                    "around, not one it repeats.",
                    "两次终末天罚之间的冷却 tick。2400 是两分钟：这一招是用来定义一场仗的，",
                    "不是拿来重复的。")
            .defineInRange("guardian.finalJudgmentCooldownTicks", 2400, 20, 72000);

    /**
     * An int from 0 to 3, matching the three charge tiers plus none, copied to
     * guardianFinalJudgmentRequiresLevel. At 0 the move needs no charge.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_REQUIRES_LEVEL = AtgConfig.BUILDER
            .comment(
                "The charge tier the guardian must be at to cast it, on the scale guardianChargeLevel*",
                "defines. Three is the top of the meter — the circle of lightning on the ground.",
                "起手所需的充能等级（尺度见 guardianChargeLevel* 那几个键）。",
                "三是充能顶端 —— 地上那圈一直喷电的法阵。"
            )
            .defineInRange("guardian.finalJudgmentRequiresLevel", 3, 0, 3);

    /**
     * Copied to guardianFinalJudgmentConsumesCharge. Per the tierThreeHoldTicks entry, the moment
     * this move lands is also what ends that hold.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_JUDGMENT_CONSUMES_CHARGE = AtgConfig.BUILDER
            .comment(
                "Whether casting it spends the charge, dropping the guardian back to tier two exactly",
                "as the tier-three window expiring does. On by default: the move is paid for with the",
                "meter rather than unlocked by it. Turn it off and the guardian keeps its arcs and its",
                "damage reduction while the sky falls.",
                "施放是否消耗充能（退回二阶，与三阶窗口自然到期完全一样）。",
                "默认开：这一招是用充能\"买\"的，不是解锁后就一直有。关掉的话，天罚砸下来的同时",
                "守卫者仍带着电弧和减伤。"
            )
            .define("guardian.finalJudgmentConsumesCharge", true);

    /**
     * The range is 1 to 128 blocks, copied to guardianFinalJudgmentRadius. The dust wall's
     * position is described as this edge, so the wall entries below follow it.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_RADIUS = AtgConfig.BUILDER
            .comment(
                "How far the judgement reaches, centred on the guardian and moving with it. Thirty is",
                "wider than a sprinting player covers in the five seconds the storm is open, which is",
                "the point: this one is not dodged on foot. Fire Resistance still turns the player half",
                "of it off entirely — fire damage is fire damage — and that is the intended answer to it.",
                "天罚的范围半径，以守卫者自身为中心、跟着它走。三十格比一个疾跑玩家在五秒里",
                "跑得掉的还宽，这是故意的：这一招不是靠腿躲的。抗火药剂仍然对玩家那半完全免疫",
                "——火焰伤害就是火焰伤害——那正是它该有的解法。"
            )
            .defineInRange("guardian.finalJudgmentRadius", 30.0D, 1.0D, 128.0D);

    /**
     * The range is 0 to 20 multiples, copied to guardianFinalJudgmentDamageTotal. For a 20-health
     * victim the default 2 is 40 across the whole storm; in challenge mode the void total above
     * replaces it for non-players.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_DAMAGE_TOTAL = AtgConfig.BUILDER
            .comment(
                "Total damage to each victim across the whole storm, as a multiple of that victim's own",
                "maximum health. Two kills anything that does not mitigate it. Players take it as fire",
                "and everything else takes it as void — see FinalJudgmentStrike for why that is two",
                "different answers rather than one.",
                "整场雷暴对每个目标造成的总伤害，以目标自身最大生命值为倍数。",
                "2 足以杀死任何没有减免的东西。玩家吃的是火焰伤害、其它生物吃的是虚空伤害 ——",
                "为什么是两套答案而不是一套，见 FinalJudgmentStrike。"
            )
            .defineInRange("guardian.finalJudgmentDamageTotal", 2.0D, 0.0D, 20.0D);

    /**
     * The range is 1 to 100, copied to guardianFinalJudgmentPulseInterval. Over the 100-tick storm
     * in its comment, 10 ticks gives 10 beats and 1 tick gives 100, so the total is spread over
     * more, smaller beats.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_PULSE_INTERVAL = AtgConfig.BUILDER
            .comment(
                "Ticks between the storm's damage beats. The total above is divided across them on a",
                "ramp — each beat takes a bigger share than the one before — so the storm builds and the",
                "last beats are the heaviest. Five ticks over a hundred is twenty beats.",
                "雷暴伤害的间隔 tick。总量按\"递增\"分摊到每一拍上——后面的拍子比前面的重——",
                "所以雷暴是越下越狠，最后几拍最重。五 tick 一拍、一百 tick 就是二十拍。"
            )
            .defineInRange("guardian.finalJudgmentPulseIntervalTicks", 5, 1, 100);

    /**
     * The floor is 2, not 1. At 2 ticks over 100 there are 100 / 2 + 1 = 51 strikes, which counts
     * both the first and the last tick. Copied to guardianFinalJudgmentStrikeInterval.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_STRIKE_INTERVAL = AtgConfig.BUILDER
            .comment(
                "Ticks between lightning strikes anywhere in the radius. Two is fifty-one strikes over",
                "the five seconds, and it is the number that decides whether this reads as a storm or as",
                "an occasional bolt: the lightning is the effect, the damage is invisible, so a sparse sky",
                "is a move that looks like it is misfiring. Six was the first value and was reported as", "too thin.",
                "半径内每隔多少 tick 落一道雷。2 是五秒里五十一 —— 决定这一招像雷暴还是像偶尔劈一下",
                "的就是这个数：看得见的是雷，伤害本身看不见，天空一稀就显得像没放出来。",
                "最初取 6，实测被判太稀疏。"
            )
            .defineInRange("guardian.finalJudgmentStrikeIntervalTicks", 2, 2, 100);

    /**
     * Copied to guardianFinalJudgmentSky, with a range of 0 to 1.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_SKY = AtgConfig.BUILDER
            .comment(
                "How dark the sky goes, 0 to 1, on top of what the thunderstorm already does. One is as",
                "dark as the rain lie can make it.",
                "天色压暗的程度（0~1），叠在雷暴那套之上。1 就是\"撒谎下雨\"能达到的最暗。"
            )
            .defineInRange("guardian.finalJudgmentSky", 1.0D, 0.0D, 1.0D);

    /**
     * Despite the name, this constant is the radius half of the shake pair, copied to
     * guardianFinalJudgmentShakeRadius, with a range of 0 to 256.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_SHAKE_RADIUS = AtgConfig.BUILDER
            .comment(
                "How far a strike is felt, and how hard, in the same units every other shake in this mod",
                "uses — a multiple of sixteen blocks, and a magnitude the client sums and clamps at one.",
                "That sum is why the magnitude is small and why it is tied to the strike interval: six or",
                "seven shakes are alive at once, so this figure is multiplied by six before it reaches the",
                "screen. It was 0.12 against seventeen strikes and was divided by three when the density",
                "was tripled, which leaves the storm feeling as heavy as it did while looking three times", "as busy.",
                "每一道雷的震屏半径与强度，单位同本模组其它震屏 ——",
                "半径按 16 格倍数、强度在客户端求和后硬顶 1.0。**同屏同时活着六七个震屏**，",
                "所以这个数是乘六之后才到屏幕上的；原本是 17 道雷配 0.12，密度乘 3 时它同除 3 ——",
                "手感与原来一样重，画面却密了三倍。"
            )
            .defineInRange("guardian.finalJudgmentShakeRadius", 48.0D, 0.0D, 256.0D);

    /**
     * Copied to guardianFinalJudgmentShake. With six or seven shakes alive at once, as its partner
     * entry states, the default 0.04 sums to roughly 0.24 to 0.28 on screen.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_SHAKE = AtgConfig.BUILDER
            .comment("The magnitude half of the pair above.", "上面那对里的\"强度\"。")
            .defineInRange("guardian.finalJudgmentShake", 0.04D, 0.0D, 1.0D);

    /**
     * Copied to guardianFinalJudgmentWallEnabled. The height, alpha and colour below apply only
     * while it is on.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_JUDGMENT_WALL_ENABLED = AtgConfig.BUILDER
            .comment(
                "Turns the wall of dust on: the curtain that stands on the judgement's thirty block",
                "edge, so the boundary reads from any angle rather than only from the ring of bolts on",
                "the ground. Purely visual — it is not consulted by the damage, and it does not push,",
                "block or slow anything. What it marks is real; it is not itself a barrier.",
                "开启外围的风暴墙：站在天罚三十格边界上的那道尘幕，",
                "让边界从任何角度都读得出来，而不只是靠地上那圈雷。",
                "**纯视觉** —— 伤害不查它，它也不推人、不挡路、不减速。",
                "它标出的边界是真的，它自己不是墙。"
            )
            .define("guardian.finalJudgmentWallEnabled", true);

    /**
     * The range is 4 to 160 blocks, copied to guardianFinalJudgmentWallHeight. At the default 60
     * against the 30-block radius, the wall is as tall as its ring is wide.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_WALL_HEIGHT = AtgConfig.BUILDER
            .comment(
                "How tall the wall stands, in blocks. Sixty is twice the radius, which is the figure",
                "that was asked for after seeing twenty: at twice the radius the wall is taller than",
                "the ring it stands on is wide, and it stops reading as a fence around the fight and",
                "starts reading as the weather the fight is happening inside.",
                "Note that the sheets dissolve towards the top, so the solid part is the lower two",
                "thirds; and that the texture's vertical tiling follows this number, so raising it",
                "keeps the cloth the same size on the wall rather than stretching it.",
                "墙多高（格）。六十 = 半径的两倍，是看过二十之后给的那个数：",
                "高过\"脚下那个圈有多宽\"之后，它就不再像围栏，而像这场仗所处的天气。",
                "注意顶上三分之一是消散的；另外贴图的纵向平铺次数跟着这个数走，",
                "所以改高它只是把墙加高，不会把花纹抻长。"
            )
            .defineInRange("guardian.finalJudgmentWallHeight", 60.0D, 4.0D, 160.0D);

    /**
     * The range is 0 to 2, copied to guardianFinalJudgmentWallAlpha. Values above 1 brighten the
     * sheets beyond their tuned values; 0 makes the wall invisible while it is still enabled.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_WALL_ALPHA = AtgConfig.BUILDER
            .comment(
                "Overall alpha of the wall, as a multiplier on the three sheets' own values. One is",
                "the tuned figure; across the whole storm the sheets overlap each other and the near",
                "face is seen through the far one, so this is a brightness control rather than an",
                "opacity one, and it is also the knob to turn down first if the effect costs too much",
                "frame time — the cheapest way to lighten it is to make it fainter, not to remove a",
                "sheet, which changes the shape instead of the weight.",
                "墙的整体 alpha，作为三层各自取值的倍数。1 是调好的值。",
                "整场里三层互相重叠、近面还要透过远面看，所以这个旋钮是\"亮度\"而不是\"不透明度\"。",
                "帧率吃紧时也**先拧它** —— 让它变淡比抽掉一层便宜得多：",
                "抽层改的是形状，拧这个是重量。"
            )
            .defineInRange("guardian.finalJudgmentWallAlpha", 1.0D, 0.0D, 2.0D);

    /**
     * Copied to guardianFinalJudgmentWallColour. Its default is the same value the storm phase's
     * tornado colour uses, but the two keys are independent.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_WALL_COLOUR = AtgConfig.BUILDER
            .comment(
                "Colour of the wall, as 0xRRGGBB, and deliberately not guardian.arcColour.",
                "A wall of dust is grey white; lightning is not. The two are separate values because a",
                "cyan wall reads as a curtain of the arc's light rather than as the weather that light",
                "is standing in, and because the wall is the one thing here that is meant to look like",
                "cloud rather than like electricity. Tinting it is all the colour the grey scale texture",
                "carries - see AtgRenderTypes.STORM_WALL.",
                "风暴墙的颜色，写作 0xRRGGBB，**故意不用 guardian.arcColour**。",
                "尘墙是灰白的，雷电不是。分成两个值是因为：偏青的墙读起来像\"电弧的光幕\"，",
                "而不像那道闪电所处的天气 —— 墙是这里唯一该像云、而不该像电的东西。",
                "灰阶贴图本身不带颜色，染色是它全部的配色来源。"
            )
            .defineInRange("guardian.finalJudgmentWallColour", 0xE3E8EC, 0x000000, 0xFFFFFF);

    /**
     * Copied to guardianStormPhaseEnabled. The tornado, sky, slow, lightning and sound settings
     * are defined in the second static block below.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_STORM_PHASE_ENABLED = AtgConfig.BUILDER
            .comment(
                "Turns the thunderstorm phase on: the first time the guardian's health reaches zero it",
                "does not die — it raises the axe, the sky answers, a storm forms around it and it comes",
                "back up to full. From then on the tornado is always there, and the fight is against a",
                "guardian that is no longer standing in the open.",
                "The rite itself is not optional: if health were allowed to reach zero the guardian would",
                "simply be dead, so there is no half-measure here where the tornado appears without the",
                "revival. Turning this off restores the plain fight, and a guardian that has already been",
                "through it keeps its storm.",
                "开启雷暴阶段：无名守卫者第一次血量归零时不会死 —— 它举起斧子、天回应它、",
                "身边聚起龙卷风，然后满血站起来。此后龙卷风一直在，仗打的是一个不再站在空地上的",
                "守卫者。",
                "仪式本身没有\"半开\"：血量归零就是死，所以这里不存在\"有龙卷风但不复活\"的中间档。",
                "关掉它恢复成原来的仗；**已经进过这个阶段的守卫者仍带着它的风暴**。"
            )
            .define("guardian.stormPhaseEnabled", true);

    /*
     * Storm phase settings for the guardian. Every field is a static final assigned exactly once in
     * the static block below. Adding a setting means declaring the field and defining it there on the
     * same builder.
     *
     * Every storm phase value is registered on this one builder. They are registered in the order
     * of the static block, which is also the order they appear in the file.
     */

    // Storm phase
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_ALPHA;
    /**
     * Blank final, assigned in the second static block, which supplies its bounds and default.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_COLOUR;
    /**
     * The orbit radius. At 0, the default, the tornado stays on the guardian.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_ORBIT;
    /**
     * Ticks per orbit circuit, meaningful only when the orbit radius is above zero.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_ORBIT_TICKS;
    /**
     * Sky darkness for the phase, a separate key from the thunderstorm move's and the final
     * judgment's sky.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_SKY;

    /**
     * The slow's reach, measured from the tornado's centre.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_SLOW_RADIUS;
    /**
     * Effect amplifier, counted from zero.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_SLOW_AMPLIFIER;
    /**
     * Ticks between re-applications of the slow.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_SLOW_INTERVAL;
    /**
     * Length of each application, meant to be longer than the interval above.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_SLOW_DURATION;
    /**
     * Whether players are slowed. Creative and spectator players are excluded regardless, per its
     * entry.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_STORM_PHASE_PLAYERS;

    /**
     * Ticks between ambient bolts; 0 switches them off.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_LIGHTNING_INTERVAL;
    /**
     * How far from the tornado's centre the ambient bolts may land.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_LIGHTNING_RADIUS;

    /**
     * Whether the tornado plays its own wind sound.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_STORM_PHASE_AMBIENCE;
    /**
     * A multiplier on the sound's broadcast radius, not its gain.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_AMBIENCE_VOLUME;
    /**
     * Read once, when the rite calls the storm. A charge held at tier three keeps extending the
     * window afterwards, so the tornado can outlast this.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_TORNADO_TICKS;

    static {
        // The range is 0 to 2, copied to guardianStormPhaseAlpha. As with the wall's alpha, values
        // above 1 brighten the sheets rather than making them more solid.
        GUARDIAN_STORM_PHASE_ALPHA = BUILDER
                .comment("Overall alpha of the tornado, as a multiplier on the sheets' own values. It is a",
                        "hundred times the size of the wall on the judgement's rim and it is up for the whole",
                        "fight rather than for five seconds, so if the frame rate suffers this is the knob to",
                        "turn first - the same advice the wall carries, for the same reason: making it fainter",
                        "is cheaper than removing a sheet, which changes the shape instead of the weight.",
                        "\u9f99\u5377\u98ce\u7684\u6574\u4f53 alpha\uff0c\u4f5c\u4e3a\u5404\u5c42\u53d6\u503c\u7684\u500d\u6570\u3002\u5b83\u6bd4\u5929\u7f5a\u5916\u5708\u90a3\u9053\u5899\u5927\u5f97\u591a\uff0c\u800c\u4e14\u662f\u6574\u573a\u90fd\u5728\u7684\u3001",
                        "\u4e0d\u662f\u4e94\u79d2\u3002\u5e27\u7387\u5403\u7d27\u65f6\u5148\u62e7\u5b83 \u2014\u2014 \u548c\u5899\u90a3\u6761\u4e00\u6837\u7684\u9053\u7406\uff1a",
                        "\u53d8\u6de1\u6bd4\u62bd\u5c42\u4fbf\u5b9c\uff0c\u62bd\u5c42\u6539\u7684\u662f\u5f62\u72b6\u3002")
                .defineInRange("guardian.stormPhaseTornadoAlpha", 1.0, 0.0, 2.0);

        // An int from 0 to 0xFFFFFF, copied to guardianStormPhaseColour. Its default matches the
        // wall colour's default, and the mirror field repeats it.
        GUARDIAN_STORM_PHASE_COLOUR = BUILDER
                .comment("Colour of the tornado, as 0xRRGGBB. Defaults to the judgement's wall grey rather than",
                        "to guardian.arcColour, for the reason that key gives: this is weather, not electricity.",
                        "It is its own key rather than a shared one because a tornado is the thing that owns the",
                        "sky during this phase, where the wall is only the edge of somebody else's move.",
                        "\u9f99\u5377\u98ce\u7684\u989c\u8272\uff0c\u5199\u4f5c 0xRRGGBB\u3002\u9ed8\u8ba4\u53d6\u5929\u7f5a\u90a3\u9053\u5899\u7684\u7070\u767d\uff0c\u800c\u4e0d\u662f guardian.arcColour\uff0c",
                        "\u7406\u7531\u548c\u90a3\u4e2a\u952e\u4e0a\u5199\u7684\u4e00\u6837\uff1a\u8fd9\u662f\u5929\u6c14\uff0c\u4e0d\u662f\u7535\u3002",
                        "\u5355\u72ec\u4e00\u4e2a\u952e\u800c\u4e0d\u662f\u5171\u7528\uff1a\u9636\u6bb5\u671f\u95f4\u9f99\u5377\u98ce\u662f\u5929\u7a7a\u7684\u4e3b\u4eba\uff0c",
                        "\u800c\u90a3\u9053\u5899\u53ea\u662f\u522b\u7684\u4e00\u62db\u7684\u8fb9\u754c\u3002")
                .defineInRange("guardian.stormPhaseColour", 0xE3E8EC, 0, 0xFFFFFF);

        // The range is 0 to 32 blocks, copied to guardianStormPhaseOrbit. At the default 0, the
        // orbit-ticks entry that follows has no visible effect.
        GUARDIAN_STORM_PHASE_ORBIT = BUILDER
                .comment("How far from the guardian the tornado's centre circles, in blocks. Zero puts the storm on",
                        "him and keeps it there - a thing he wears rather than a thing that walks beside him.",
                        "Zero is the default and that was a decision, not a leftover. A funnel that circles a",
                        "guardian is a second object on the field: the eye reads the two of them separately and",
                        "the fight acquires a left and a right. A funnel built on his own centre reads as one",
                        "object, which is what a phase that never ends should be. Raising this restores the orbit,",
                        "and the storm's centre will walk out to it as the wind gathers.",
                        "\u9f99\u5377\u98ce\u4e2d\u5fc3\u7ed5\u5b88\u536b\u8005\u8f6c\u5708\u7684\u8f68\u9053\u534a\u5f84\uff08\u683c\uff09\u30020 = \u5957\u5728\u4ed6\u8eab\u4e0a\u4e0d\u52a8\uff0c\u662f\"\u4ed6\u7a7f\u7684\u4e1c\u897f\"",
                        "\u800c\u4e0d\u662f\"\u5728\u4ed6\u65c1\u8fb9\u8d70\u7684\u4e1c\u897f\"\u3002",
                        "\u9ed8\u8ba4 0 \u662f\u4e2a\u51b3\u5b9a\u800c\u4e0d\u662f\u6b8b\u7559\uff1a\u7ed5\u7740\u4ed6\u8f6c\u7684\u6f0f\u6597\u5728\u753b\u9762\u4e0a\u662f**\u7b2c\u4e8c\u4e2a\u7269\u4f53**\uff0c",
                        "\u773c\u775b\u4f1a\u628a\u4e24\u8005\u5206\u5f00\u8bfb\uff0c\u4e8e\u662f\u8fd9\u573a\u4ed7\u5c31\u6709\u4e86\u5de6\u53f3\u4e4b\u5206\u3002",
                        "\u5efa\u5728\u4ed6\u81ea\u5df1\u4e2d\u8f74\u4e0a\u7684\u6f0f\u6597\u8bfb\u8d77\u6765\u662f**\u4e00\u4e2a**\u4e1c\u897f \u2014\u2014 \u4e00\u4e2a\u6c38\u4e0d\u7ed3\u675f\u7684\u9636\u6bb5\u672c\u8be5\u5982\u6b64\u3002",
                        "\u8c03\u5927\u5c31\u6062\u590d\u8f68\u9053\uff0c\u98ce\u4f1a\u968f\u7740\u6210\u5f62\u4ece\u4ed6\u8eab\u4e0a\u8d70\u5230\u8f68\u9053\u4e0a\u53bb\u3002")
                .defineInRange("guardian.stormPhaseOrbitRadius", 0.0, 0.0, 32.0);
        // The orbit is a time, not a speed, so it has to move with the radius.
        GUARDIAN_STORM_PHASE_ORBIT_TICKS = BUILDER
                .comment("Ticks for one full circuit of that orbit. It is a time, not a speed, so it has to move",
                        "with the radius: 240 was twelve seconds for a five block orbit, and the same twelve",
                        "seconds on an orbit of fourteen would be nearly three times the pace. 480 keeps it at",
                        "about four blocks a second, slow enough that the tornado reads as wandering rather than",
                        "as being driven on rails.",
                        "\u7ed5\u5b8c\u4e00\u6574\u5708\u8981\u591a\u5c11 tick\u3002\u8fd9\u662f**\u65f6\u95f4**\u4e0d\u662f\u901f\u5ea6\uff0c\u6240\u4ee5\u5fc5\u987b\u8ddf\u7740\u534a\u5f84\u4e00\u8d77\u52a8\uff1a",
                        "240 \u662f\u4e94\u683c\u8f68\u9053\u7684\u5341\u4e8c\u79d2\uff0c\u540c\u6837\u7684\u5341\u4e8c\u79d2\u653e\u5728\u5341\u56db\u683c\u8f68\u9053\u4e0a\u5c31\u662f\u8fd1\u4e09\u500d\u7684\u901f\u5ea6\u3002",
                        "480 \u8ba9\u5b83\u7ef4\u6301\u5728\u7ea6\u6bcf\u79d2\u56db\u683c \u2014\u2014 \u6162\u5230\u8bfb\u8d77\u6765\u50cf\u5728\u6e38\u8d70\uff0c\u800c\u4e0d\u662f\u88ab\u8f68\u9053\u63a8\u7740\u8d70\u3002")
                .defineInRange("guardian.stormPhaseOrbitTicks", 480, 20, 7200);

        // Copied to guardianStormPhaseSky, with a range of 0 to 1. Its default of 1.0 is above the
        // thunderstorm move's default of 0.9.
        GUARDIAN_STORM_PHASE_SKY = BUILDER
                .comment("How dark the sky goes while the phase is running, 0 to 1. One is a full thunderstorm:",
                        "darker than the thunderstorm move's ceiling, because this one never ends. It is a",
                        "permanent change to the sky for as long as the guardian is alive, and it goes back the", "moment it dies.",
                        "\u9636\u6bb5\u671f\u95f4\u5929\u6709\u591a\u6697\uff0c0 \u5230 1\u30021 \u662f\u5b8c\u6574\u7684\u96f7\u66b4\uff1a\u6bd4\"\u96f7\u66b4\"\u90a3\u62db\u7684\u4e0a\u9650\u8fd8\u6df1\uff0c\u56e0\u4e3a\u5b83\u4e0d\u4f1a\u7ed3\u675f\u3002",
                        "\u53ea\u8981\u5b88\u536b\u8005\u6d3b\u7740\uff0c\u8fd9\u5c31\u662f\u5bf9\u5929\u7a7a\u7684\u6c38\u4e45\u6539\u52a8\uff1b\u5b83\u4e00\u6b7b\u5c31\u6062\u590d\u3002")
                .defineInRange("guardian.stormPhaseSky", 1.0, 0.0, 1.0);

        // Measured from the tornado's centre, not the guardian's.
        GUARDIAN_STORM_PHASE_SLOW_RADIUS = BUILDER
                .comment("How far the tornado reaches with its slow, in blocks, measured from the tornado's",
                        "centre rather than the guardian's. Wider than the funnel on purpose: the dust is what",
                        "tells a player where the funnel is, and the slow is what makes being near it matter.",
                        "Read it against the funnel's FOOT and not its top. The slow is measured at ground level,",
                        "where the only part of the funnel standing there is the foot - seven and a half blocks",
                        "out of a top of thirty, so the twenty-two here clears it by a wide margin. Sizing it to",
                        "the top would have a player slowed by weather seventy blocks over their head.",
                        "\u51cf\u901f\u7684\u8303\u56f4\u534a\u5f84\uff08\u683c\uff09\uff0c\u4ece**\u9f99\u5377\u98ce\u4e2d\u5fc3**\u7b97\uff0c\u4e0d\u662f\u4ece\u5b88\u536b\u8005\u7b97\u3002",
                        "\u6545\u610f\u6bd4\u6f0f\u6597\u672c\u8eab\u5bbd\uff1a\u5c18\u544a\u8bc9\u4f60\u6f0f\u6597\u5728\u54ea\uff0c\u51cf\u901f\u624d\u662f\"\u9760\u8fd1\u5b83\u4f1a\u6709\u4ee3\u4ef7\"\u7684\u90a3\u4e00\u534a\u3002",
                        "\u5b83\u8981\u548c stormPhaseTornadoRadius \u4e00\u8d77\u8bfb \u2014\u2014 \u4e00\u4e2a\u662f\u8303\u56f4\u3001\u4e00\u4e2a\u662f\u5c3a\u5bf8\uff0c\u5fc5\u987b\u4e00\u8d77\u52a8\uff1a",
                        "\u5341\u4e8c\u662f\u7167\u7740\u5341\u683c\u7684\u6f0f\u6597\u5b9a\u7684\uff0c\u73b0\u5728\u662f\u4e8c\u5341\u4e8c\u5bf9\u4e8c\u5341\uff0c\u6bd4\u6700\u5916\u5c42\u58f3\u7565\u5bbd\u4e00\u70b9\u3002")
                .defineInRange("guardian.stormPhaseSlowRadius", 22.0, 0.0, 64.0);
        // Amplifier 2 is Slowness III. At 15% per level that slows movement by about 45%, and the
        // ceiling of 4 (Slowness V) would be about 75%. Copied to guardianStormPhaseSlowAmplifier.
        GUARDIAN_STORM_PHASE_SLOW_AMPLIFIER = BUILDER
                .comment("Amplifier of the slow, so two is Slowness III. Vanilla slow is 15% per level, which",
                        "makes three the point where walking away becomes a decision rather than a reflex.",
                        "\u7f13\u6162\u7684\u7b49\u7ea7\uff08amplifier\uff09\uff0c\u6240\u4ee5 2 \u5c31\u662f\u7f13\u6162 III\u3002\u539f\u7248\u6bcf\u7ea7 15%\uff0c",
                        "\u4e09\u7ea7\u6b63\u597d\u662f\"\u8d70\u5f00\u53d8\u6210\u4e00\u4e2a\u6709\u4ee3\u4ef7\u7684\u51b3\u5b9a\"\u7684\u90a3\u4e2a\u4f4d\u7f6e\u3002")
                .defineInRange("guardian.stormPhaseSlowAmplifier", 2, 0, 4);
        // The range is 1 to 200 ticks, copied to guardianStormPhaseSlowInterval. The spec does not
        // require it to be shorter than the duration below; at 20 against a duration of 10, the
        // slow would be absent for half of each cycle.
        GUARDIAN_STORM_PHASE_SLOW_INTERVAL = BUILDER
                .comment("Ticks between applications. Re-applied on a pulse rather than every tick for the",
                        "usual reason - a boss bar's worth of effect packets per tick is not worth the",
                        "difference - and the duration below is longer than this so the effect never blinks.",
                        "\u6bcf\u9694\u591a\u5c11 tick \u65bd\u52a0\u4e00\u6b21\u3002\u8109\u51b2\u5f0f\u800c\u4e0d\u662f\u6bcf tick \u4e00\u6b21\uff0c\u7406\u7531\u540c\u60ef\u4f8b \u2014\u2014",
                        "\u6bcf tick \u4e00\u5305\u836f\u6c34\u6548\u679c\u4e0d\u503c\u5f97\uff1b\u4e0b\u9762\u90a3\u4e2a\u65f6\u957f\u6bd4\u5b83\u957f\uff0c\u6240\u4ee5\u6548\u679c\u4e0d\u4f1a\u95ea\u3002")
                .defineInRange("guardian.stormPhaseSlowIntervalTicks", 20, 1, 200);
        // The range is 1 to 1200 ticks, copied to guardianStormPhaseSlowDuration. With the
        // defaults, the slow outlasts each application's 20-tick interval by 40 ticks, which is
        // the lingering two seconds its comment describes.
        GUARDIAN_STORM_PHASE_SLOW_DURATION = BUILDER
                .comment("How long one application lasts, in ticks, and it is deliberately longer than the",
                        "interval: 60 against 20 means the slow lingers a couple of seconds after leaving, so",
                        "walking out of the funnel is a thing a player does and then feels the end of.",
                        "\u5355\u6b21\u65bd\u52a0\u7684\u6301\u7eed tick \u6570\uff0c**\u6545\u610f\u957f\u4e8e\u95f4\u9694**\uff1a60 \u5bf9 20 \u610f\u5473\u7740\u79bb\u5f00\u4e4b\u540e\u8fd8\u62d6\u4e24\u79d2\uff0c",
                        "\u4e8e\u662f\"\u8d70\u51fa\u53bb\"\u662f\u4e00\u4e2a\u73a9\u5bb6\u505a\u5b8c\u4e86\u624d\u611f\u5230\u7ed3\u675f\u7684\u52a8\u4f5c\u3002")
                .defineInRange("guardian.stormPhaseSlowDurationTicks", 60, 1, 1200);
        // Copied to guardianStormPhasePlayers. It controls only the slow; the ambient bolts are
        // visual and the sky applies to everyone.
        GUARDIAN_STORM_PHASE_PLAYERS = BUILDER
                .comment("Whether players are caught by the slow. On by default: the storm is weather and it",
                        "does not know who is standing in it. Creative and spectator players are never",
                        "affected either way \u2014 that exclusion is not configurable, it is how the game is meant", "to behave.",
                        "\u73a9\u5bb6\u662f\u5426\u4e5f\u5403\u51cf\u901f\u3002\u9ed8\u8ba4\u5f00\uff1a\u98ce\u66b4\u662f\u5929\u6c14\uff0c\u5b83\u4e0d\u8ba4\u7ad9\u5728\u91cc\u9762\u7684\u662f\u8c01\u3002",
                        "\u521b\u9020\u4e0e\u65c1\u89c2\u6a21\u5f0f**\u6c38\u8fdc\u4e0d\u53d7\u5f71\u54cd** \u2014\u2014 \u90a3\u6761\u4e0d\u662f\u914d\u7f6e\u9879\uff0c\u662f\u6e38\u620f\u672c\u5c31\u8be5\u6709\u7684\u884c\u4e3a\u3002")
                .define("guardian.stormPhaseAffectsPlayers", true);

        // An interval of zero turns the ambient strikes off.
        GUARDIAN_STORM_PHASE_LIGHTNING_INTERVAL = BUILDER
                .comment("Ticks between the lightning bolts that fall around the tornado. These are purely",
                        "visual - visualOnly bolts skip the fire, the copper, the lightning rod and everything",
                        "else a real strike does, which matters here because a real strike would feed the",
                        "guardian its own thunder - but they still draw and they still rumble.",
                        "Zero turns the ambient strikes off entirely.",
                        "\u9f99\u5377\u98ce\u5468\u56f4\u843d\u96f7\u7684\u95f4\u9694 tick\u3002\u8fd9\u4e9b\u96f7**\u7eaf\u89c6\u89c9** \u2014\u2014 visualOnly \u4f1a\u8df3\u8fc7\u70b9\u706b\u3001\u94dc\u6c27\u5316\u3001\u907f\u96f7\u9488",
                        "\u548c\u771f\u96f7\u7684\u4e00\u5207\u9644\u5e26\u6548\u679c\uff0c\u8fd9\u4e00\u70b9\u5728\u8fd9\u91cc\u5c24\u5176\u91cd\u8981\uff1a\u771f\u96f7\u4f1a\u7ed9\u5b88\u536b\u8005\u5582\u5b83\u81ea\u5df1\u7684\u96f7\u9e23\u3002",
                        "\u4e0d\u8fc7\u5b83\u7167\u6837\u753b\u3001\u7167\u6837\u54cd\u3002",
                        "0 = \u5b8c\u5168\u5173\u6389\u5468\u56f4\u7684\u73af\u5883\u843d\u96f7\u3002")
                .defineInRange("guardian.stormPhaseLightningIntervalTicks", 40, 0, 1200);
        // The range is 0 to 96 blocks, copied to guardianStormPhaseLightningRadius. At 0 every
        // ambient bolt lands on the tornado's centre.
        GUARDIAN_STORM_PHASE_LIGHTNING_RADIUS = BUILDER
                .comment("How far from the tornado's centre those bolts are allowed to land, in blocks. Wide",
                        "enough to read as a storm rather than as a decoration on the funnel.",
                        "\u90a3\u4e9b\u843d\u96f7\u843d\u5728\u79bb\u9f99\u5377\u98ce\u4e2d\u5fc3\u591a\u8fdc\u4ee5\u5185\uff08\u683c\uff09\u3002\u591f\u5bbd\u624d\u8bfb\u6210\u4e00\u573a\u98ce\u66b4\uff0c",
                        "\u800c\u4e0d\u662f\u6f0f\u6597\u4e0a\u6302\u7684\u88c5\u9970\u3002")
                .defineInRange("guardian.stormPhaseLightningRadius", 20.0, 0.0, 96.0);
        GUARDIAN_STORM_PHASE_AMBIENCE = BUILDER
                .comment("Whether the tornado makes a noise of its own. Without it the only sound in the phase is",
                        "the vanilla thunder of the ambient bolts, and the wind - the part a player standing in",
                        "the thing should be hearing - is silent.",
                        "\u9f99\u5377\u98ce\u81ea\u5df1\u51fa\u4e0d\u51fa\u58f0\u3002\u5173\u6389\u5b83\uff0c\u6574\u4e2a\u9636\u6bb5\u5c31\u53ea\u5269\u73af\u5883\u843d\u96f7\u81ea\u5e26\u7684\u539f\u7248\u96f7\u58f0\uff0c",
                        "\u800c\u98ce \u2014\u2014 \u7ad9\u5728\u91cc\u9762\u7684\u4eba\u771f\u6b63\u8be5\u542c\u89c1\u7684\u90a3\u4e00\u534a \u2014\u2014 \u662f\u5b8c\u5168\u9759\u97f3\u7684\u3002")
                .define("guardian.stormPhaseAmbience", true);
        // Multiplies a broadcast radius, not a gain.
        GUARDIAN_STORM_PHASE_AMBIENCE_VOLUME = BUILDER
                .comment("How loud that is, as a multiplier. Note that it multiplies a broadcast radius and not a",
                        "gain, the way every sound in this mod does - see EffectKit.sound. At 1.0 the wind carries",
                        "about a hundred and thirty blocks, which is the arena; the layer underneath it carries",
                        "further because a low sound is what tells someone outside the fight that it is happening.",
                        "\u98ce\u58f0\u7684\u97f3\u91cf\u500d\u6570\u3002\u6ce8\u610f\u5b83\u4e58\u7684\u662f**\u5e7f\u64ad\u534a\u5f84**\u800c\u4e0d\u662f\u589e\u76ca\uff08\u672c\u6a21\u7ec4\u6240\u6709\u97f3\u6548\u90fd\u662f\u8fd9\u4e2a\u7ea6\u5b9a\uff0c",
                        "\u89c1 EffectKit.sound\uff09\uff1a1.0 \u65f6\u98ce\u5927\u7ea6\u4f20\u4e00\u767e\u4e09\u5341\u683c\uff0c\u4e5f\u5c31\u662f\u6574\u4e2a\u573a\u5730\uff1b",
                        "\u5e95\u4e0b\u90a3\u5c42\u4f20\u5f97\u66f4\u8fdc\uff0c\u56e0\u4e3a\u8ba9\u573a\u5916\u7684\u4eba\u77e5\u9053\"\u90a3\u8fb9\u5728\u6253\"\u7684\u6b63\u662f\u4f4e\u9891\u3002")
                .defineInRange("guardian.stormPhaseAmbienceVolume", 1.0, 0.0, 3.0);
        // The window counts its formation and fade, so the storm stands at full strength for this
        // many ticks less the 88 it takes to form and the 16 it takes to fade.
        GUARDIAN_STORM_PHASE_TORNADO_TICKS = BUILDER
                .comment("How long the tornado called at the rite's apex stands, in ticks, its formation and fade",
                        "included. 300 is fifteen seconds: enough to outlast the rite, after which the",
                        "guardian's tier-three charge is what keeps extending it.",
                        "\u4eea\u5f0f\u9876\u70b9\u53ec\u6765\u7684\u9f99\u5377\u98ce\u6301\u7eed\u591a\u5c11 tick\uff0c\u6210\u5f62\u548c\u6d88\u6563\u90fd\u7b97\u5728\u5185\u3002300 = 15 \u79d2\uff1a",
                        "\u591f\u5b83\u5728\u4eea\u5f0f\u7ed3\u675f\u540e\u7ad9\u7a33\uff1b\u4e4b\u540e\u5b88\u536b\u8005\u7684\u4e09\u7ea7\u5145\u80fd\u4f1a\u4e00\u76f4\u7eed\u5b83\u3002")
                .defineInRange("guardian.stormPhaseTornadoTicks", 300, 20, 24000);

    }

    /**
     * Built after both static blocks and every field initializer above it, so it includes all
     * definitions; an entry defined on BUILDER after this line would not be part of the spec.
     * onLoad compares incoming configs against this instance by reference.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * The public fields from here down mirror the spec one for one. Each initializer repeats its
     * entry's default, so code reading them before the first config event sees the same values a
     * fresh file would hold. They are public and not final, and onLoad overwrites every one of
     * them on each load or reload.
     */
    public static boolean enableWarlockSkills = true;
    public static boolean enableBloodRain = true;
    public static boolean enableBloodSurge = true;
    public static boolean enableThousandEyes = true;
    public static double cooldownMultiplier = 1.0;
    /**
     * A float, while the spec entry is a double; onLoad narrows it with floatValue. The same
     * applies to every float mirror below.
     */
    public static float warlockMaxHealth = 300.0F;
    public static boolean warlockCustomHealth = true;
    public static double damageMultiplier = 1.0;
    /**
     * A float like warlockMaxHealth, since it is compared against entity health.
     */
    public static float damageCapPerHit = 20.0F;
    public static int invulnerabilityTicks = 20;
    public static double damageReductionAboveHalf = 0.5;
    public static double damageReductionBelowHalf = 0.8;
    public static double outgoingDamageMultiplierHigh = 2.0;
    public static double outgoingDamageMultiplierLow = 4.0;
    public static double crimsonRayScale = 3.0;
    public static double bloodRainRadius = 64.0;
    /**
     * A float percentage; onLoad narrows it from the spec's double.
     */
    public static float bloodRainDamagePercent = 0.01F;
    public static float bloodRainPlayerDamagePercent = 0.0F;
    public static boolean bloodRainPlayerWeakness = true;
    public static int bloodRainDurationTicks = 400;
    public static boolean bloodRainBurns = true;
    public static double domainRadius = 32.0;
    public static int domainDurationTicks = 400;
    public static int ballPower = 4;
    /**
     * A float shake magnitude, narrowed from the spec's double in onLoad.
     */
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
    /**
     * A float fraction of max health, narrowed from the spec's double.
     */
    public static float immortalPhase2Threshold = 0.5F;
    public static boolean immortalPhase2Stats = true;
    /**
     * A float, narrowed from the spec's double like the other shake values.
     */
    public static float immortalPhase2ShakeMultiplier = 0.4F;
    public static boolean immortalSwordSuppressMelee = true;
    public static boolean enableImmortalSword = true;
    public static boolean immortalBladeTrail = true;
    public static boolean immortalCombatMultipliers = true;
    public static boolean enableImmortalBerserk = true;
    public static int immortalBerserkCooldown = 900;
    public static int immortalBerserkDuration = 240;
    /**
     * Both berserk percentages are floats, narrowed from the spec's doubles.
     */
    public static float immortalBerserkVoidPercent = 0.05F;
    public static float immortalBerserkHealthCutPercent = 0.05F;
    public static double immortalBerserkShockwaveRadius = 8.0;
    public static double immortalBerserkKnockback = 2.2;
    public static boolean phantomEnabled = true;
    public static double phantomScale = 1.5;
    public static double phantomBehind = 1.5;
    public static float phantomOpacity = 0.35F;
    /**
     * Written in decimal; it is the same number as the spec default, which is written in hex.
     */
    public static int phantomColour = 8434687;
    public static boolean immortalLifestealEnabled = true;
    /**
     * The lifesteal fraction and per-hit cap are floats, narrowed from the spec's doubles.
     */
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
    /**
     * A float fraction, narrowed from the spec's double.
     */
    public static float immortalDomainDamagePercent = 0.01F;
    public static int immortalDomainInterval = 2;
    public static boolean immortalDomainBreakBlocks = true;
    public static int immortalDomainCooldown = 1800;
    public static int testGolemResistance = 0;
    public static int testGolemRegeneration = 0;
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
    public static double guardianChargeDamage1 = 2.0;
    public static double guardianChargeDamage2 = 4.0;
    public static double guardianChargeDamage3 = 6.0;
    public static double guardianChargeHeal = 50.0;
    public static double guardianChargeHealStormPhase = 100.0;
    public static int guardianChargeLevel3Ticks = 240;
    public static double guardianChargeCircleRadius = 4.0;
    public static double guardianChargeCircleHeight = 3.0;
    public static double guardianChargeCircleDamage = 7.0;
    public static int guardianChargeCircleInterval = 20;
    public static double guardianChargeRingScale = 1.0;
    /**
     * A decimal integer equal to the spec default; range 0 to 16777215.
     */
    public static int guardianArcColour = 10479871;
    public static boolean guardianThunderSmashEnabled = true;
    public static int guardianThunderSmashCooldown = 320;
    public static double guardianThunderSmashHitDamage = 15.0;
    public static double guardianThunderSmashMaxHealthPct = 0.15;
    public static double guardianThunderSmashHitRadius = 4.0;
    public static int guardianThunderSmashSurgeLayers = 6;
    public static double guardianThunderSmashSurgeRadius = 9.0;
    public static int guardianThunderSmashSurgeCount = 18;
    public static int guardianThunderSmashBoltCount = 12;
    public static double guardianThunderSmashBoltLength = 8.0;
    public static double guardianThunderSmashBoltDamage = 8.0;
    public static double guardianThunderSmashBoltHitRadius = 2.5;
    public static double guardianThunderSmashShakeRadius = 48.0;
    public static double guardianThunderSmashShakeMagnitude = 0.35;
    public static int guardianThunderSmashShakeDuration = 12;
    public static int guardianThunderSmashShakeFade = 10;
    public static boolean guardianThunderStormEnabled = true;
    public static int guardianThunderStormCooldown = 600;
    public static double guardianThunderStormReach = 24.0;
    public static double guardianThunderStormWarningRadius = 4.0;
    public static int guardianThunderStormBolts = 5;
    public static int guardianThunderStormBoltInterval = 12;
    public static double guardianThunderStormAltitude = 40.0;
    public static int guardianThunderStormArcCount = 8;
    public static double guardianThunderStormDamage = 4.0;
    public static double guardianThunderStormDamageRadius = 4.0;
    public static int guardianThunderStormDamageInterval = 2;
    public static int guardianThunderStormDamageWindow = 12;
    public static int guardianThunderStormHold = 100;
    public static int guardianSkillSpacing = 80;
    public static int guardianSkillLifestealGap = 20;
    public static double guardianSkillLifestealMultiplier = 1.0;
    public static double guardianCastDamageReduction = 0.80;
    public static int guardianTierThreeHold = 400;
    public static double guardianThunderStormSky = 0.9;
    public static double guardianThunderStormShakeRadius = 48.0;
    public static double guardianThunderStormShakeMagnitude = 0.1;
    public static int guardianThunderStormShakeDuration = 8;
    public static int guardianThunderStormShakeFade = 12;
    public static boolean guardianWhirlEnabled = true;
    public static int guardianWhirlCooldown = 320;
    public static double guardianWhirlReach = 7.0;
    public static double guardianWhirlRadius = 5.0;
    public static double guardianWhirlDamage = 10.0;
    public static boolean guardianWhirlBoltEnabled = true;
    public static double guardianWhirlBoltStep = 26.7;
    public static int guardianWhirlBoltLife = 6;
    public static double guardianWhirlBoltRadiusMin = 4.5;
    public static double guardianWhirlBoltRadiusMax = 9.5;
    public static boolean bossEffectWhitelistEnabled = true;
    /**
     * An immutable Set initialized with the same two namespaces as the spec's default list. onLoad
     * replaces it with a fresh immutable copy of the loaded list.
     */
    public static Set<String> bossEffectNamespaces = Set.of("minecraft", "eeeabsmobs");
    /**
     * Empty by default, matching the spec entry. onLoad replaces it with an immutable copy of the
     * loaded list.
     */
    public static Set<String> bossEffectNeutral = Set.of();
    public static boolean guardianDamageCapEnabled = true;
    public static double guardianDamageCap = 25.0;
    public static int guardianInvulnerabilityTicks = 20;
    public static double guardianChallengeDamageCap = 20.0;
    public static int guardianChallengeInvulnerabilityTicks = 40;
    public static double guardianChallengeJudgmentVoidTotal = 3.0;
    public static double guardianChallengeJudgmentVoidMinimum = 120.0;
    public static boolean guardianFinalJudgmentEnabled = true;
    public static int guardianFinalJudgmentCooldown = 2400;
    public static int guardianFinalJudgmentRequiresLevel = 3;
    public static boolean guardianFinalJudgmentConsumesCharge = true;
    public static double guardianFinalJudgmentRadius = 30.0D;
    public static double guardianFinalJudgmentDamageTotal = 2.0D;
    public static int guardianFinalJudgmentPulseInterval = 5;
    public static int guardianFinalJudgmentStrikeInterval = 2;
    public static double guardianFinalJudgmentSky = 1.0D;
    public static double guardianFinalJudgmentShakeRadius = 48.0D;
    public static double guardianFinalJudgmentShake = 0.04D;
    public static boolean guardianFinalJudgmentWallEnabled = true;
    public static double guardianFinalJudgmentWallHeight = 60.0D;
    public static double guardianFinalJudgmentWallAlpha = 1.0D;
    /**
     * Hex here, matching how the spec entry writes its default.
     */
    public static int guardianFinalJudgmentWallColour = 0xE3E8EC;
    public static boolean guardianStormPhaseEnabled = true;
    public static double guardianStormPhaseAlpha = 1.0;
    public static int guardianStormPhaseColour = 0xE3E8EC;
    public static double guardianStormPhaseOrbit = 0.0;
    public static int guardianStormPhaseOrbitTicks = 480;
    public static double guardianStormPhaseSky = 1.0;
    public static double guardianStormPhaseSlowRadius = 22.0;
    public static int guardianStormPhaseSlowAmplifier = 2;
    public static int guardianStormPhaseSlowInterval = 20;
    public static int guardianStormPhaseSlowDuration = 60;
    public static boolean guardianStormPhasePlayers = true;
    public static int guardianStormPhaseLightningInterval = 40;
    public static double guardianStormPhaseLightningRadius = 20.0;
    public static boolean guardianStormPhaseAmbience = true;
    public static double guardianStormPhaseAmbienceVolume = 1.0;
    /**
     * The last mirror; its spec entry is the last definition before SPEC is built.
     */
    public static int guardianStormPhaseTornadoTicks = 300;

    // Copies the values of the loaded config spec into the static fields.
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // Every config event for this mod reaches the handler, and ModConfigEvent is the parent of
        // both the loading and the reloading event, so this runs on first load and again on each
        // reload. The reference check ignores events for any other spec, leaving the mirrors
        // untouched.
        if (event.getConfig().getSpec() != SPEC) return;
        // Copies run one by one in the order written. There is no rollback, so if a later line
        // threw, the fields before it would already hold the new values.
        enableWarlockSkills = ENABLE_WARLOCK_SKILLS.get();
        enableBloodRain = ENABLE_BLOOD_RAIN.get();
        enableBloodSurge = ENABLE_BLOOD_SURGE.get();
        enableThousandEyes = ENABLE_THOUSAND_EYES.get();
        cooldownMultiplier = COOLDOWN_MULTIPLIER.get();
        // floatValue narrows the spec's Double into the float mirror. Whole-number health values
        // in the 1 to 100000 range convert exactly.
        warlockMaxHealth = WARLOCK_MAX_HEALTH.get().floatValue();
        warlockCustomHealth = WARLOCK_CUSTOM_HEALTH.get();
        damageMultiplier = DAMAGE_MULTIPLIER.get();
        // The cap is narrowed to float so it can be compared with float health without a cast at
        // each use.
        damageCapPerHit = DAMAGE_CAP_PER_HIT.get().floatValue();
        invulnerabilityTicks = INVULNERABILITY_TICKS.get();
        damageReductionAboveHalf = REDUCTION_ABOVE_HALF.get();
        damageReductionBelowHalf = REDUCTION_BELOW_HALF.get();
        outgoingDamageMultiplierHigh = OUTGOING_HIGH.get();
        outgoingDamageMultiplierLow = OUTGOING_LOW.get();
        crimsonRayScale = CRIMSON_RAY_SCALE.get();
        bloodRainRadius = RAIN_RADIUS.get();
        // Both rain percentages are narrowed to float here; the radius on the line above stays a
        // double.
        bloodRainDamagePercent = RAIN_DAMAGE_PERCENT.get().floatValue();
        bloodRainPlayerDamagePercent = RAIN_PLAYER_DAMAGE_PERCENT.get().floatValue();
        bloodRainPlayerWeakness = RAIN_PLAYER_WEAKNESS.get();
        bloodRainDurationTicks = RAIN_DURATION.get();
        bloodRainBurns = RAIN_BURNS.get();
        domainRadius = DOMAIN_RADIUS.get();
        domainDurationTicks = DOMAIN_DURATION.get();
        ballPower = BALL_POWER.get();
        // The blood ball's shake magnitude is narrowed to float.
        bloodBallShakeMagnitude = SHAKE_BLOOD_BALL.get().floatValue();
        sigilDamagePercent = SIGIL_DAMAGE_PERCENT.get().floatValue();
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
        // From here the copy order departs from the declaration order above. Each assignment reads
        // a different spec value into a different field, so the order has no effect.
        terrainBlocksPerTick = TERRAIN_BLOCKS_PER_TICK.get();
        arenaDiameter = ARENA_DIAMETER.get();
        arenaWallHeight = ARENA_WALL_HEIGHT.get();
        grandArenaDiameter = GRAND_ARENA_DIAMETER.get();
        grandArenaWallHeight = GRAND_ARENA_WALL_HEIGHT.get();
        enableImmortalPhase2 = IMMORTAL_PHASE2.get();
        // Narrowed to float. The spec's 0.01 floor holds after narrowing, so the mirror never
        // becomes zero.
        immortalPhase2Threshold = IMMORTAL_PHASE2_THRESHOLD.get().floatValue();
        immortalPhase2Stats = IMMORTAL_PHASE2_STATS.get();
        immortalPhase2ShakeMultiplier = IMMORTAL_PHASE2_SHAKE.get().floatValue();
        immortalSwordSuppressMelee = IMMORTAL_SWORD_SUPPRESS_MELEE.get();
        enableImmortalSword = IMMORTAL_SWORD.get();
        immortalBladeTrail = IMMORTAL_BLADE_TRAIL.get();
        immortalCombatMultipliers = IMMORTAL_COMBAT_MULTIPLIERS.get();
        enableImmortalBerserk = IMMORTAL_BERSERK.get();
        immortalBerserkCooldown = IMMORTAL_BERSERK_COOLDOWN.get();
        immortalBerserkDuration = IMMORTAL_BERSERK_DURATION.get();
        // Both berserk percentages are narrowed to float, matching the declared types of their
        // mirrors.
        immortalBerserkVoidPercent = IMMORTAL_BERSERK_VOID.get().floatValue();
        immortalBerserkHealthCutPercent = IMMORTAL_BERSERK_CUT.get().floatValue();
        phantomEnabled = IMMORTAL_PHANTOM.get();
        phantomScale = IMMORTAL_PHANTOM_SCALE.get();
        phantomBehind = IMMORTAL_PHANTOM_BEHIND.get();
        phantomOpacity = IMMORTAL_PHANTOM_OPACITY.get().floatValue();
        // Copied as an int straight from the IntValue; no conversion is needed for colour values.
        phantomColour = IMMORTAL_PHANTOM_COLOUR.get();
        // The shockwave entries are defined after the phantom entries and are copied in that same
        // position here.
        immortalBerserkShockwaveRadius = IMMORTAL_BERSERK_SHOCKWAVE_RADIUS.get();
        immortalBerserkKnockback = IMMORTAL_BERSERK_KNOCKBACK.get();
        immortalLifestealEnabled = IMMORTAL_LIFESTEAL.get();
        // The fraction and the per-hit cap are both narrowed to float.
        immortalLifestealFraction = IMMORTAL_LIFESTEAL_FRACTION.get().floatValue();
        immortalLifestealMaxPerHit = IMMORTAL_LIFESTEAL_CAP.get().floatValue();
        immortalLifestealRequiresBerserk = IMMORTAL_LIFESTEAL_BERSERK.get();
        immortalAdaptationKeep = IMMORTAL_ADAPTATION_KEEP.get();
        enableImmortalToughness = IMMORTAL_TOUGHNESS.get();
        enableImmortalNoAi = IMMORTAL_NO_AI.get();
        immortalToughnessTicks = IMMORTAL_TOUGHNESS_TICKS.get();
        enableWorldSlash = WORLD_SLASH.get();
        worldSlashWidth = WORLD_SLASH_WIDTH.get();
        worldSlashDistance = WORLD_SLASH_DISTANCE.get();
        worldSlashFlightTicks = WORLD_SLASH_FLIGHT.get();
        // The spec constant WORLD_SLASH_CUT holds the kill threshold; it is the value copied into
        // worldSlashKillThreshold here.
        worldSlashKillThreshold = WORLD_SLASH_CUT.get();
        worldSlashCutFraction = WORLD_SLASH_CUT_FRACTION.get();
        worldSlashTrenchDepth = WORLD_SLASH_TRENCH.get();
        worldSlashKnockback = WORLD_SLASH_KNOCKBACK.get();
        worldSlashCooldown = WORLD_SLASH_COOLDOWN.get();
        enableDomainExpansion = DOMAIN_EXPANSION.get();
        // DOMAIN_RADIUS_IMMORTAL feeds immortalDomainRadius; the warlock's DOMAIN_RADIUS feeds
        // domainRadius earlier in this method.
        immortalDomainRadius = DOMAIN_RADIUS_IMMORTAL.get();
        immortalDomainDuration = DOMAIN_DURATION_IMMORTAL.get();
        // Narrowed to float like the other per-tick health percentages.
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
        guardianThunderStormHold = GUARDIAN_THUNDER_STORM_HOLD.get();
        guardianSkillSpacing = GUARDIAN_SKILL_SPACING.get();
        guardianSkillLifestealGap = GUARDIAN_SKILL_LIFESTEAL_GAP.get();
        guardianSkillLifestealMultiplier = GUARDIAN_SKILL_LIFESTEAL_MULTIPLIER.get();
        // Entries assigned in the first static block are read here the same way as
        // field-initialized ones; by the time any event arrives, every static field has been set.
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
        // Set.copyOf makes an immutable copy and collapses duplicates, so listing a namespace
        // twice is harmless. Set.copyOf rejects null elements, but the entry's validator already
        // refuses anything that is not a String.
        bossEffectNamespaces = Set.copyOf(BOSS_EFFECT_NAMESPACES.get());
        // Same conversion as the line above. An empty list yields an empty immutable set.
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
        // The storm phase values come from the second static block and are copied in that block's
        // order.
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
        // The last copy. After this line every mirror reflects the file that was just loaded.
        guardianStormPhaseTornadoTicks = GUARDIAN_STORM_PHASE_TORNADO_TICKS.get();
    }

    /**
     * A skill's cooldown (or opening delay) in ticks: {@code base}, moved by a random amount of at
     * most {@code jitter} either way (so two bosses in one arena do not act in step), then scaled by
     * warlock.cooldownMultiplier and rounded; never below one tick. For example, 900 with jitter 180
     * gives 720 to 1080 at 1.0, and 1440 to 2160 at 2.0.
     */
    public static int scaledCooldown(int base, int jitter) {
        // ThreadLocalRandom.nextInt(n) returns 0 to n - 1, so ticks land in base - jitter through
        // base + jitter inclusive. jitter must be at least 0: for any negative jitter the bound 2
        // * jitter + 1 is zero or negative, and nextInt throws. At jitter 0 the bound is 1, the
        // random part is always 0, and ticks equals base.
        int ticks = base - jitter + ThreadLocalRandom.current().nextInt(2 * jitter + 1);
        // Math.round on a double returns a long, which is cast back to int. Math.max keeps at
        // least one tick: base 5 with no jitter at the 0.05 floor gives 0.25, which rounds to 0
        // and becomes 1. Base 900 with jitter 180 at the same floor gives 36 to 54.
        return Math.max(1, (int) Math.round(ticks * cooldownMultiplier));
    }
}
