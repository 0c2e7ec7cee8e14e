package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod id must match the one the mod declares for Forge to attach this class to that mod's
 * event bus.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {
    /**
     * Declared before every value because static fields initialise top to bottom and each define
     * below appends to this builder. Moved lower, the earlier defines would see it still null and
     * class loading would fail. The order of the defines is also the order of the entries in the
     * config file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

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
     * The floor of 1.0 means the orb never ends smaller than it started. At exactly 1.0 each
     * corpse adds nothing, since the growth per corpse is (1 - 1) / corpsesToMax.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_MAX_SIZE = BUILDER
            .comment(
                    "How many times its starting radius the orb can grow to before it lands. The spec asked for ten.",
                    "血球在落地前能长到初始半径的多少倍。需求里写的是十倍。"
            )
            .defineInRange("necroRitual.maxSizeMultiplier", 10.0, 1.0, 60.0);

    /**
     * With the defaults, each corpse adds (10 - 1) / 10 = 0.9 of the starting radius, so ten
     * corpses reach 10×. The lower bound of 1 keeps the divisor from ever being zero.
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
     * Bounded at 0..100000. At 0 the impact deals no void damage, though players still take their
     * explosion.
     */
    private static final ForgeConfigSpec.DoubleValue RITUAL_IMPACT_DAMAGE = BUILDER
            .comment(
                    "Void damage dealt at the impact. Unattributed, so this mod's damage multipliers do not scale it.",
                    "Does not apply to players — see necroRitual.playerExplosionMultiplier.",
                    "落点造成的虚空伤害。无归属，所以本模组的出伤倍率不缩放它。"
            )
            .defineInRange("necroRitual.impactDamage", 100.0, 0.0, 100_000.0);

    /**
     * A player with 20 max health takes 40 before reductions at the default 2.0 and must shed more
     * than 20 of it to live. At 0 players take no explosion damage at all.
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
     * All three cut fractions are held to 0..1, so a cut never takes more than the health that is
     * left. Nothing here keeps low ≤ half ≤ full; each is bounded on its own.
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
     * 0.7 leaves 30% of the remaining health.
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
     * 0.5 leaves half of the remaining health.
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
     * Measured in blocks from the impact point, 1 to 64.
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
     * Capped at 48 so the per-landing memory and sort stay within the cost described above.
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
     * The lower bound of 0.01 keeps the switch reachable before death. At the default 0.5 and 400
     * max health, the katana comes out at 200 health.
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
     * The 0..1 range means this can only damp shake, never amplify it. At the default 0.4, a
     * second-stage heavy blow summing about 0.7 comes out near 0.28, roughly 7 degrees instead of
     * about 17.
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
}
