package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the class's static handlers on the mod event bus, not the game bus, for the mod id
 * "atgmod". That id has to match the mod's own id, or the handlers are not attached.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * All values share one builder, and static initialisers run top to bottom, so the declaration
     * order here is the order of the keys in the file. A dotted key splits into sections:
     * "arena.diameter" is stored as diameter under an arena section. Renaming a key path moves the
     * value to a new entry rather than carrying over what users had set.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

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
     * Plain on/off switch with no range. A missing or unreadable entry falls back to true.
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
     * Worked numbers at the default 2048 per tick: a 58,000-block crater takes about 29 ticks (1.4
     * s at 20 ticks per second), and the 130,000-block hemisphere about 64 ticks (3.2 s). At the
     * floor of 64, the same crater takes about 907 ticks, roughly 45 s.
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
     * Limited to 4–48 blocks. It is independent of the grand colosseum's wall height, which has
     * its own key.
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
     * Using the wall's own figure of about 1,900 blocks per block of height, going from 24 to the
     * maximum 48 adds roughly 45,600 blocks. That is still well under the diameter's share of the
     * cost.
     */
    private static final ForgeConfigSpec.IntValue GRAND_ARENA_WALL_HEIGHT = BUILDER.comment(
            "Wall height of the grand colosseum, in blocks above the floor.",
            "24 is a height that suits a 192 diameter: 16 at that width looks like a kerb.",
            "The wall is only three thick, so height is cheap (about 1,900 blocks per block of height).",
            "巨型斗兽场的墙高（地面以上格数）。",
            "24 是配得上 192 直径的高：16 在这种宽度下看起来像一圈路缘石。",
            "墙只有 3 格厚，所以加高很便宜（每加一格多约 1900 块）。")
            .defineInRange("grandArena.wallHeight", 24, 4, 48);

    // ===== 无名守卫者 =====

    private static final ForgeConfigSpec.BooleanValue ENABLE_GUARDIAN_SKILLS = BUILDER.comment(
            "Turns on the nameless guardian's charge kit.",
            "开启无名守卫者的充能套件。")
            .define("guardian.enable", true);

    /**
     * This is a separate key from guardian.enable above. Only this one covers charging, so either
     * can be set without touching the other.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_CHARGE_ENABLED = BUILDER.comment(
            "Turns the charge mechanic itself on or off. With it off the guardian never builds",
            "energy and stays at tier zero.",
            "充能机制本身的总开关。关掉后守卫者不再积攒能量，永远停在 0 级。")
            .define("guardian.chargeEnabled", true);

    /**
     * The floor of 1 means a counted blow always adds energy, never zero. The cap at 100 keeps a
     * single gain at or below 100.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_GAIN = BUILDER.comment(
            "Energy added per qualifying blow. A blow counts whether the guardian dealt it or",
            "took it, but only one gain can land per cooldown window.",
            "每次有效打击叠加的能量。守卫者打人和挨打都算，但一个冷却窗口内只有一次能加上。")
            .defineInRange("guardian.chargeGain", 1, 1, 100);

    /**
     * The range runs from 1, which allows a gain every tick, to 200, which means one gain per 10
     * s.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_GAIN_COOLDOWN = BUILDER.comment(
            "Ticks between two energy gains. 20 is the design's one second.",
            "两次叠能量之间隔多少 tick。20 就是设计里的一秒。")
            .defineInRange("guardian.chargeGainCooldownTicks", 20, 1, 200);

    /**
     * With gain 1 and a 20-tick cooldown, reaching 6 takes six gains. The earliest times are ticks
     * 0, 20, 40, 60, 80 and 100, so tier one comes after at least 5 s of steady trading. Raising
     * the gain or shortening the cooldown shortens this in proportion.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_CHARGE_LEVEL1 = BUILDER.comment(
            "Energy needed for tier one: a ring of arcs turns at the feet, and the guardian takes",
            "less and deals more.",
            "一级充能所需的能量：脚下出现一圈环绕的电弧，守卫者减伤加增伤。")
            .defineInRange("guardian.chargeLevel1", 6, 1, 1000);

}
