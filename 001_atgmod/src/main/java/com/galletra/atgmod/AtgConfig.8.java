package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * Config entries for the guardian: its cast guard, the charge's top-tier hold, and the
 * thunder smash and thunder storm abilities, all declared on the shared builder.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * This builder must be created before the static block runs, because static initializers
     * execute in textual order. Moving it below the block would leave it null when the first
     * define is called.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Every static final field here must be assigned exactly once in the static block below, or
     * the class does not compile.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CAST_DAMAGE_REDUCTION;
    private static final ForgeConfigSpec.IntValue    GUARDIAN_TIER_THREE_HOLD;

    // ---- Guardian: Thunder Smash ----

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_HIT_DAMAGE;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_MAX_HEALTH_PCT;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_HIT_RADIUS;

    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SURGE_LAYERS;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_SURGE_RADIUS;
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SURGE_COUNT;

    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_BOLT_COUNT;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_BOLT_LENGTH;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_BOLT_DAMAGE;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_BOLT_HIT_RADIUS;

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_SHAKE_RADIUS;
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_SMASH_SHAKE_MAGNITUDE;
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SHAKE_DURATION;
    private static final ForgeConfigSpec.IntValue    GUARDIAN_THUNDER_SMASH_SHAKE_FADE;

    // ---- Guardian: Thunder Storm ----

    private static final ForgeConfigSpec.BooleanValue GUARDIAN_THUNDER_STORM_ENABLED;
    private static final ForgeConfigSpec.IntValue     GUARDIAN_THUNDER_STORM_COOLDOWN;
    private static final ForgeConfigSpec.DoubleValue  GUARDIAN_THUNDER_STORM_REACH;
    private static final ForgeConfigSpec.DoubleValue  GUARDIAN_THUNDER_STORM_WARNING_RADIUS;
    private static final ForgeConfigSpec.IntValue     GUARDIAN_THUNDER_STORM_BOLTS;
    private static final ForgeConfigSpec.IntValue     GUARDIAN_THUNDER_STORM_BOLT_INTERVAL;

    // ================================================================
    // AEONIC GUARDIAN
    // 无名守护者
    // ================================================================

    static {
        // A value of 0.80 lets a fifth of each blow through this multiplier, and the 0.95 ceiling
        // means at least five percent always passes it. Because ForgeConfigSpec splits keys on
        // dots, every key here lands in a "guardian" section of the file.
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

        // Four hundred ticks is twenty seconds at twenty ticks per second, and the 24000 ceiling
        // is twenty minutes. Renaming the key makes Forge treat an existing file's value as absent
        // and write the default back.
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

        // This is a fraction, not a percent. Against a 20 health target, 0.15 adds 3 to the flat
        // 15 for 18 in total, and the 10.0 ceiling allows up to ten times maximum health.
        GUARDIAN_THUNDER_SMASH_MAX_HEALTH_PCT = BUILDER
                .comment("Damage added on top of that, as a fraction of the target's maximum health.",
                        "0.15 = fifteen percent. This is added, not a multiplier.",
                        "在上面那段之外追加的伤害，按目标最大生命值的比例算。0.15 = 百分之十五。",
                        "是相加，不是倍率。")
                .defineInRange("guardian.thunderSmashMaxHealthPct", 0.15, 0.0, 10.0);

        // Zero is allowed, in which case the axe's own blow reaches nobody.
        GUARDIAN_THUNDER_SMASH_HIT_RADIUS = BUILDER
                .comment("How far from the guardian the axe's own blow reaches.",
                        "斧头这一下能打到离守卫者多远。")
                .defineInRange("guardian.thunderSmashHitRadius", 4.0, 0.0, 32.0);

        // The floor of 1 ensures at least one ring always fires.
        GUARDIAN_THUNDER_SMASH_SURGE_LAYERS = BUILDER
                .comment("How many concentric rings of ground spikes walk out from the impact. EEEAB's own",
                        "thrown axe uses four; this move exists to outdo it.",
                        "从落点向外一圈圈炸开的地面电涌有几环。EEEAB 自己的投掷战斧是四环，",
                        "这招存在的意义就是超过它。")
                .defineInRange("guardian.thunderSmashSurgeLayers", 6, 1, 16);

        // The spacing of the inner rings follows from this radius and the layer count, so changing
        // either one moves every ring.
        GUARDIAN_THUNDER_SMASH_SURGE_RADIUS = BUILDER
                .comment("Radius of the outermost ring. The inner ones are spaced evenly between the feet and",
                        "this figure.",
                        "最外一环的半径。内圈在脚下到这个半径之间均匀分布。")
                .defineInRange("guardian.thunderSmashSurgeRadius", 9.0, 1.0, 32.0);

        GUARDIAN_THUNDER_SMASH_SURGE_COUNT = BUILDER
                .comment("Spikes in the outermost ring. The inner rings scale down from here.",
                        "最外一环的电涌数量。内圈按比例递减。")
                .defineInRange("guardian.thunderSmashSurgeCount", 18, 1, 256);

        // Zero is allowed and switches the arcs off while the surge still fires.
        GUARDIAN_THUNDER_SMASH_BOLT_COUNT = BUILDER
                .comment("Arcs thrown out along the ground, drawn at this mod's ninety-six block radius rather",
                        "than at the ground spikes' short one — this is the half of the effect that is visible",
                        "from across an arena.",
                        "沿地面向外甩出的电弧条数。它走本模组自己的 96 格半径，而不是地面电涌那点短距离 ——",
                        "竞技场另一头能看见的就是这一半。")
                .defineInRange("guardian.thunderSmashBoltCount", 12, 0, 64);

        // At the default of 8, each arc lands between 5.6 and 10.4 blocks.
        GUARDIAN_THUNDER_SMASH_BOLT_LENGTH = BUILDER
                .comment("Nominal reach of those arcs. Each lands somewhere between seventy and one hundred",
                        "and thirty percent of this.",
                        "那些电弧的名义长度。每一条会落在它的七成到一倍三之间。")
                .defineInRange("guardian.thunderSmashBoltLength", 8.0, 1.0, 48.0);

        GUARDIAN_THUNDER_SMASH_BOLT_DAMAGE = BUILDER
                .comment("Damage each arc deals where it lands.",
                        "每条电弧落地处造成的伤害。")
                .defineInRange("guardian.thunderSmashBoltDamage", 8.0, 0.0, 1000.0);

        // Zero is allowed and leaves arcs purely visual at their landing points.
        GUARDIAN_THUNDER_SMASH_BOLT_HIT_RADIUS = BUILDER
                .comment("Radius of each arc's landing. Deliberately small: the arcs are spread over a wide",
                        "area and a wide hit radius each would make distance irrelevant.",
                        "每条电弧落点的伤害半径。故意做小：电弧铺得很开，",
                        "每条再给大半径的话站在哪里就都一样了。")
                .defineInRange("guardian.thunderSmashBoltHitRadius", 2.5, 0.0, 16.0);

        // Zero is allowed and stops the shake from reaching anyone.
        GUARDIAN_THUNDER_SMASH_SHAKE_RADIUS = BUILDER
                .comment("How far the screen shake is felt. EEEAB's thrown axe uses thirty.",
                        "震屏能传多远。EEEAB 的投掷战斧用的是三十。")
                .defineInRange("guardian.thunderSmashShakeRadius", 48.0, 0.0, 256.0);

        // The range stops at 1.0, the same ceiling the client clamps the summed shake to.
        GUARDIAN_THUNDER_SMASH_SHAKE_MAGNITUDE = BUILDER
                .comment("Peak shake. EEEAB's thrown axe uses 0.15; the client sums every shake in range and",
                        "clamps at 1.0, so a party of guardians slamming at once will saturate.",
                        "震屏峰值。EEEAB 的投掷战斧是 0.15。客户端会把范围内的震屏求和并封顶在 1.0，",
                        "所以一群守卫者同时砸下来会拉满。")
                .defineInRange("guardian.thunderSmashShakeMagnitude", 0.35, 0.0, 1.0);

        // Together with the fade, the default shake lasts 12 + 10 = 22 ticks, a little over a
        // second.
        GUARDIAN_THUNDER_SMASH_SHAKE_DURATION = BUILDER
                .comment("Ticks the shake is held at full strength.",
                        "震屏保持满强度的 tick 数。")
                .defineInRange("guardian.thunderSmashShakeDuration", 12, 0, 200);

        // Zero ends the shake abruptly after its full strength hold.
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

        // The floor of 20 ticks keeps storms at least one second apart. The default of 600 is
        // thirty seconds.
        GUARDIAN_THUNDER_STORM_COOLDOWN = BUILDER
                .comment("Ticks between thunderstorms. 600 is thirty seconds — deliberately the longest cooldown",
                        "in the kit, because this is the one move that takes the sky away from everyone.",
                        "两次雷暴之间的冷却 tick。600 是三十秒 —— 故意做成整套里最长的，",
                        "因为这是唯一一个会把天从所有人头上拿走的招。")
                .defineInRange("guardian.thunderStormCooldownTicks", 600, 20, 24000);

        // With the defaults, a reach of 24 is six times the 4 block warning radius.
        GUARDIAN_THUNDER_STORM_REACH = BUILDER
                .comment("How far away the target may be for the storm to start. Wider than the strike itself:",
                        "the guardian has a second of wind-up in which the target may close or be closed on.",
                        "目标离多远还能起手。比打击半径宽：守卫者有一秒的蓄力，",
                        "这段时间里目标可能靠过来、也可能被拉过来。")
                .defineInRange("guardian.thunderStormReach", 24.0, 1.0, 128.0);

        // The floor of 0.5 keeps the warning circle and the landing area from collapsing to a
        // point.
        GUARDIAN_THUNDER_STORM_WARNING_RADIUS = BUILDER
                .comment("Radius of the red circle marked on the ground under the target, and the radius the",
                        "bolts land in. The warning is the only thing a player is owed before the sky opens.",
                        "目标脚下那个红色警示圈的半径，也是每道雷的落点范围。",
                        "天开之前，玩家能拿到的只有这个警示。")
                .defineInRange("guardian.thunderStormWarningRadius", 4.0, 0.5, 32.0);

        // With the defaults, five bolts twelve ticks apart span 48 ticks from the first to the
        // last. Raising either value lengthens that span against a fixed animation, and later
        // bolts fall away as the comment describes.
        GUARDIAN_THUNDER_STORM_BOLTS = BUILDER
                .comment("How many bolts fall. Each is a separate strike with its own arcs, dust and shake.",
                        "Clamped by the animation: a bolt whose tick falls after the animation ends never fires.",
                        "一共落几道雷。每道都是独立的一击，各自带电弧、尘土和震屏。",
                        "会被动画长度截断：tick 落在动画结束之后的那些不会发生。")
                .defineInRange("guardian.thunderStormBolts", 5, 1, 16);

        // Twelve ticks is 0.6 seconds. The floor of 2 keeps bolts on separate ticks.
        GUARDIAN_THUNDER_STORM_BOLT_INTERVAL = BUILDER
                .comment("Ticks between bolts. Twelve is roughly two thirds of a second apart, which is fast",
                        "enough to read as one storm rather than as separate casts.",
                        "两道雷之间隔多少 tick。12 大约三分之二秒，快到能读成一场雷暴，",
                        "而不是几次独立的施法。")
                .defineInRange("guardian.thunderStormBoltIntervalTicks", 12, 2, 200);
    }
}
