package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the mod bus, which is where Forge posts its config loading and reloading events.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * Must stay above every value below. Static fields initialise in textual order, so a value
     * declared before the builder would call a null BUILDER. Each define call also adds to the
     * spec in the order written, and that is the order the entries take in the file.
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
     * This key sits in the [warlock] table along with the cooldown, health and damage options
     * further down, even though this file groups them under a separate heading.
     */
    private static final ForgeConfigSpec.BooleanValue ENABLE_BLOOD_SURGE = BUILDER
            .comment(
                    "Blood surge: a short-cooldown ground shockwave that radiates outward.",
                    "血涌：冷却很短的地面冲击波，向外辐射。"
            )
            .define("warlock.enableBloodSurge", true);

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
     * Dotted keys nest, so this lands as radius under the [bloodRain] table. Renaming a key makes
     * existing files start that option from its default.
     */
    private static final ForgeConfigSpec.DoubleValue RAIN_RADIUS = BUILDER
            .comment(
                    "Blood rain radius in blocks. Also the range of its damage.",
                    "血雨半径（格）。同时也是它的伤害范围。"
            )
            .defineInRange("bloodRain.radius", 64.0, 1.0, 256.0);

    /**
     * Every 2 ticks is ten applications a second, so the default 0.01 strips 10% of max health per
     * second. A full 400-tick rain could take 200%.
     */
    private static final ForgeConfigSpec.DoubleValue RAIN_DAMAGE_PERCENT = BUILDER
            .comment(
                    "Fraction of its own max health that anything standing in the rain loses every 2 ticks — players",
                    "excepted. Players are handled by bloodRain.playerDamagePercent below. 0.01 = 1%.",
                    "站在雨里的非玩家生物每 2 tick 损失自身最大生命的比例。玩家走另一条路，",
                    "见下面的 bloodRain.playerDamagePercent。0.01 = 1%。"
            )
            .defineInRange("bloodRain.damagePercent", 0.01, 0.0, 1.0);

    private static final ForgeConfigSpec.DoubleValue RAIN_PLAYER_DAMAGE_PERCENT = BUILDER
            .comment(
                    "Fraction of its own max health a player loses in the rain every 2 ticks. 0 by default: the rain",
                    "does not hurt players, it weakens them (see the switch below). Only raise this to put the rain",
                    "back on a player's health bar.",
                    "玩家每 2 tick 损失自身最大生命的比例。默认 0 —— 血雨对玩家不造成直接伤害，",
                    "玩家那条路上只有虚弱（见下一条）。想让雨重新咬玩家时才把这个数调上去。"
            )
            .defineInRange("bloodRain.playerDamagePercent", 0.0, 0.0, 1.0);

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
     * The 24000-tick ceiling is 20 minutes, one in-game day.
     */
    private static final ForgeConfigSpec.IntValue RAIN_DURATION = BUILDER
            .comment(
                    "How long the downpour lasts, in ticks. Deliberately decoupled from the cast animation —",
                    "the rain has to outlive the pose. 400 = 20 seconds.",
                    "降雨持续多少 tick。刻意与施法动画解耦 —— 雨要活得比那个姿势长。400 = 20 秒。"
            )
            .defineInRange("bloodRain.durationTicks", 400, 20, 24000);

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
     * The ceiling is half the rain's: 12000 ticks is 10 minutes.
     */
    private static final ForgeConfigSpec.IntValue DOMAIN_DURATION = BUILDER
            .comment(
                    "How long the domain holds, in ticks. 400 = 20 seconds.",
                    "血域维持多久（tick）。400 = 20 秒。"
            )
            .defineInRange("thousandEyes.domainDurationTicks", 400, 20, 12000);

    private static final ForgeConfigSpec.IntValue BALL_POWER = BUILDER
            .comment(
                    "Blood ball power, 1-10. Sets both the blast radius and the damage.",
                    "血球威力，1-10。同时决定爆炸半径和伤害。"
            )
            .defineInRange("thousandEyes.ballPower", 4, 1, 10);

    /**
     * At 0.04 a second, a victim needs 25 seconds on a sigil to fall from full health, which is
     * longer than the default 400-tick domain.
     */
    private static final ForgeConfigSpec.DoubleValue SIGIL_DAMAGE_PERCENT = BUILDER
            .comment(
                    "Fraction of its own max health that anything standing on a sigil loses each second. 0.04 = 4%.",
                    "Scaled to the victim, so a sigil threatens a zombie and a boss alike.",
                    "站在血法阵上的生物每秒损失自身最大生命的比例。0.04 = 4%。",
                    "按受害者自身缩放，所以法阵对僵尸和对 boss 一样有威胁。"
            )
            .defineInRange("thousandEyes.sigilDamagePercent", 0.04, 0.0, 1.0);

    private static final ForgeConfigSpec.BooleanValue SIGIL_FLAMES = BUILDER
            .comment(
                    "Whether the sigils spout blood-red flames. Purely visual — they burn whoever stands on them either way.",
                    "法阵是否喷血色火焰。纯渲染 —— 不管开不开，法阵照旧烧站在上面的人。"
            )
            .define("thousandEyes.sigilFlames", true);

    /**
     * 0 turns the per-kill heal off. The 1000 ceiling is above the default 300 max health, so at
     * that setting a single kill could more than refill it.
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

    private static final ForgeConfigSpec.DoubleValue WARLOCK_MAX_HEALTH = BUILDER
            .comment(
                    "The corpse warlock's max health. Forced through by overriding getMaxHealth(), so EEEAB's own 150",
                    "is ignored entirely and a change takes effect immediately.",
                    "尸体术士的最大生命。靠覆写 getMaxHealth() 强制生效，",
                    "所以 EEEAB 自己的 150 被完全忽略，改完立刻生效。"
            )
            .defineInRange("warlock.maxHealth", 300.0, 1.0, 100000.0);

    private static final ForgeConfigSpec.DoubleValue DAMAGE_MULTIPLIER = BUILDER
            .comment(
                    "Scales the warlock's melee attack attribute. This mod's skills do not go through it;",
                    "their damage is scaled by the outgoingDamageMultiplier* options below.",
                    "缩放术士的近战攻击属性。本模组的技能不走这里；",
                    "技能的出伤由下面的 outgoingDamageMultiplier* 缩放。"
            )
            .defineInRange("warlock.damageMultiplier", 1.0, 0.1, 100.0);

    /**
     * The two modes start from different maxima, 300 here by default and 150 when off. That moves
     * the half-health line used by both reductions and by outgoingDamageMultiplierHigh from 150 to
     * 75.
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
     * With the default 20 cap and 20-tick window, the warlock loses at most 20 health a second, so
     * 300 health lasts at least 15 seconds under sustained fire.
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
     * At 0 there is no window, so the cap still limits each hit but not how many land per second.
     */
    private static final ForgeConfigSpec.IntValue INVULNERABILITY_TICKS = BUILDER
            .comment(
                    "How long the warlock is invulnerable after one capped hit, in ticks. 20 ticks = 1 second.",
                    "Healing is never blocked by it.",
                    "受一次限伤之后术士无敌多久（tick）。20 tick = 1 秒。回血永远不受这个阻挡。"
            )
            .defineInRange("warlock.invulnerabilityTicks", 20, 0, 12000);

    /**
     * At the defaults, a 30-point hit above half becomes 15 and passes under the 20 cap, while a
     * 100-point hit becomes 50 and is cut to 20. The 0.95 ceiling means at least 5% of any hit
     * always gets through.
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
     * The 0.8 default turns a 100-point hit into 20, exactly the default cap, so below half the
     * cap only bites on hits larger than 100.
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
     * Keyed to the same half-health line as the two reductions, so changing warlock.maxHealth or
     * customHealth moves where this multiplier stops applying.
     */
    private static final ForgeConfigSpec.DoubleValue OUTGOING_HIGH = BUILDER
            .comment(
                    "Multiplier on all damage the warlock deals while above half health.",
                    "At 300 max health, that is the first 150 points.",
                    "术士在半血以上时，其造成的全部伤害的倍率。",
                    "最大生命 300 时，也就是前 150 点那一截。"
            )
            .defineInRange("warlock.outgoingDamageMultiplierHigh", 2.0, 0.0, 1000.0);

}
