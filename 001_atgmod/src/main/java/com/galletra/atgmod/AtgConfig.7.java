package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * The class subscribes on the MOD bus, so any handlers added here receive mod lifecycle and config
 * events rather than in-game ones.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * This is declared above every value because static fields are initialized in textual order.
     * Each value below chains on this builder, so moving it lower would leave it null when the
     * class loads. The entries are registered in the order the definitions appear.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL2 = BUILDER
        .comment("Energy needed for tier two: the foot ring thickens and a second, diagonal band of",
            "arcs climbs the body. Also the level the meter falls back to when tier three expires.",
            "二级充能所需的能量：脚下那圈加密，另有一圈斜向电弧沿身体攀升。",
            "三级充能到期后能量也回落到这个值。")
        .defineInRange("guardian.chargeLevel2", 12, 1, 1000);
    /**
     * Each range is checked on its own, so only the defaults (12 and 24) keep chargeLevel2 below
     * chargeLevel3.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL3 = BUILDER
        .comment("Energy needed for tier three, and the meter's cap: the guardian heals at once and",
            "opens a circle on the ground that pours lightning upward and burns what stands in it.",
            "三级充能所需的能量，同时也是能量上限：守卫者立刻回血，脚下张开一座法阵，",
            "向上奔涌电弧并灼烧站在里面的东西。")
        .defineInRange("guardian.chargeLevel3", 24, 1, 1000);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_REDUCTION1 = BUILDER
        .comment("Fraction of incoming damage removed at tier one. 0.30 = thirty percent.",
            "一级充能的减伤比例。0.30 = 百分之三十。")
        .defineInRange("guardian.chargeReduction1", 0.30, 0.0, 0.95);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_REDUCTION2 = BUILDER
        .comment("Fraction of incoming damage removed at tier two.",
            "二级充能的减伤比例。")
        .defineInRange("guardian.chargeReduction2", 0.60, 0.0, 0.95);
    /**
     * None of the three reductions can exceed 0.95, so no tier blocks every point of damage. At
     * the default 0.90, a 100-point hit lands as 10.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_REDUCTION3 = BUILDER
        .comment("Fraction of incoming damage removed at tier three.",
            "三级充能的减伤比例。")
        .defineInRange("guardian.chargeReduction3", 0.90, 0.0, 0.95);
    /**
     * Each tier's multiplier is ranged separately from 0.0 to 100.0. At 0.0 the guardian deals no
     * outgoing damage at that tier.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_DAMAGE1 = BUILDER
        .comment("Outgoing damage multiplier at tier one.",
            "一级充能的增伤倍率。")
        .defineInRange("guardian.chargeDamage1", 2.0, 0.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_DAMAGE2 = BUILDER
        .comment("Outgoing damage multiplier at tier two.",
            "二级充能的增伤倍率。")
        .defineInRange("guardian.chargeDamage2", 4.0, 0.0, 100.0);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_DAMAGE3 = BUILDER
        .comment("Outgoing damage multiplier at tier three.",
            "三级充能的增伤倍率。")
        .defineInRange("guardian.chargeDamage3", 6.0, 0.0, 100.0);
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
     * The 20-tick floor keeps tier three up for at least one second.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL3_TICKS = BUILDER
        .comment("How long tier three holds before it falls back to tier two. 240 = twelve seconds.",
            "三级充能维持多久才回落到二级。240 = 十二秒。")
        .defineInRange("guardian.chargeLevel3Ticks", 240, 20, 24000);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_CIRCLE_RADIUS = BUILDER
        .comment("Radius of the tier-three circle, in blocks.",
            "三级法阵的半径（格）。")
        .defineInRange("guardian.chargeCircleRadius", 4.0, 0.5, 32.0);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_CIRCLE_HEIGHT = BUILDER
        .comment("How tall the tier-three circle's damaging column is, and how far its arcs reach up.",
            "三级法阵伤害柱的高度，也是它向上喷涌的电弧能窜多高。")
        .defineInRange("guardian.chargeCircleHeight", 3.0, 0.0, 32.0);
    /**
     * With the default 20-tick interval and the 240-tick tier three, a target that stays in the
     * circle the whole time takes up to twelve beats. That is 12 × 7 = 84 damage.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_CIRCLE_DAMAGE = BUILDER
        .comment("Magic damage each beat of the circle deals. Deliberately source-less, so this is the",
            "number that lands rather than one the guardian's own multiplier gets hold of.",
            "法阵每一拍造成的魔法伤害。刻意不带归属，所以打出来的就是这个数，",
            "而不是先被守卫者自己的增伤倍率乘一遍。")
        .defineInRange("guardian.chargeCircleDamage", 7.0, 0.0, 100000.0);
    /**
     * The floor of 1 allows a beat every tick. At that setting the default 7 damage can land 240
     * times in one tier three, which is 1680 in total.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_CIRCLE_INTERVAL = BUILDER
        .comment("Ticks between two beats of the circle. 20 is the design's one second.",
            "法阵两拍之间隔多少 tick。20 就是设计里的一秒。")
        .defineInRange("guardian.chargeCircleIntervalTicks", 20, 1, 200);
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_CHARGE_RING_SCALE = BUILDER
        .comment("Scales the radius of the bands that encircle the guardian. Their base size is taken",
            "from its hitbox — 2.245 wide — so that they orbit outside the model instead of",
            "sitting on it; turn this up for a wider halo, down to bring them in.",
            "环绕守卫者的那两圈电弧的半径倍率。基准尺寸取自它的碰撞箱（宽 2.245），",
            "为的是绕在模型外面而不是贴在上面；调大得到更宽的光环，调小则收到身边。")
        .defineInRange("guardian.chargeRingScale", 1.0, 0.2, 3.0);
    /**
     * The default 10479871 is 0x9FE8FF: red 159, green 232, blue 255. The upper bound 16777215 is
     * 0xFFFFFF, so no alpha byte can be stored.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_ARC_COLOUR = BUILDER
        .comment("Colour of every charge arc, as 0xRRGGBB. The bolts are lit geometry with no texture,",
            "so this value is the whole of their colour.",
            "所有充能电弧的颜色，写作 0xRRGGBB。电弧是没有贴图的发光几何，",
            "所以这个数就是它全部的配色。")
        .defineInRange("guardian.arcColour", 10479871, 0, 16777215);
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_THUNDER_SMASH_ENABLED = BUILDER
        .comment("Turns the guardian's overhead axe slam on or off. Independent of the charge:",
            "the move neither needs a tier nor spends one.",
            "开启无名守卫者的举斧下砸技能。与充能无关：这招既不需要等级也不消耗能量。")
        .define("guardian.thunderSmashEnabled", true);
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_SMASH_COOLDOWN = BUILDER
        .comment("Ticks between uses of the slam. 320 is sixteen seconds — the longest cooldown in",
            "the guardian's kit, which is what a move this loud should have.",
            "两次下砸之间的冷却 tick。320 是十六秒 —— 守卫者所有招式里最长的一个，",
            "动静这么大的招应该如此。")
        .defineInRange("guardian.thunderSmashCooldownTicks", 320, 20, 24000);
    /**
     * The default of 80 ticks is four seconds between one animation start and the next move this
     * mod may begin.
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
     * Zero is allowed and multiplies the figure away. These four moves then heal nothing, even
     * while the gap is still enabled.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_SKILL_LIFESTEAL_MULTIPLIER = BUILDER
        .comment("Multiplier on that figure. One is exactly what EEEAB's own attacks take, which is why",
            "it defaults there. EEEAB's equivalent knob is suckBloodMultiplier in its own config;",
            "this one is this mod's, for these four moves.",
            "吸血量倍率。1.0 就是 EEEAB 自己攻击的数值（所以默认是它）。",
            "EEEAB 那边对应的旋钮是它配置里的 suckBloodMultiplier；这个键是本模组给这四招用的。")
        .defineInRange("guardian.skillLifestealMultiplier", 1.0, 0.0, 10.0);
}
