package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {
    /**
     * Each field below is a static initializer that reads this builder, so it must stay declared
     * first. The order of the define calls is also the order of the keys in the generated file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The upper bound of 3 matches the top tier named in the comment. Widening it would allow a
     * tier the comment says does not exist.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_REQUIRES_LEVEL = AtgConfig.BUILDER
            .comment(
                "The charge tier the guardian must be at to cast it, on the scale guardianChargeLevel*",
                "defines. Three is the top of the meter — the circle of lightning on the ground.",
                "起手所需的充能等级（尺度见 guardianChargeLevel* 那几个键）。",
                "三是充能顶端 —— 地上那圈一直喷电的法阵。"
            )
            .defineInRange("guardian.finalJudgmentRequiresLevel", 3, 0, 3);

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
     * Sprinting covers about 5.6 blocks a second, or roughly 28 blocks in five seconds. That is
     * why the default of 30 sits just past what a player can outrun. The wall's comment also says
     * thirty, but that is plain text and does not follow this key.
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
     * This is a multiple of the victim's maximum health, not a hit-point figure. At the default of
     * 2, a player with 20 maximum health takes 40 across the storm. With the default twenty beats,
     * that averages 2 a beat, with the early beats lighter and the late ones heavier.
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
     * The bounds are 1 to 100 ticks. With the hundred-tick storm the comment describes, 100 leaves
     * a single beat and 1 gives a hundred.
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
     * The floor is 2, not 1, so 2 is the densest sky this key allows. Fifty-one is 100 / 2 + 1,
     * which counts a strike at both the first and last tick.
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

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_SKY = AtgConfig.BUILDER
            .comment(
                "How dark the sky goes, 0 to 1, on top of what the thunderstorm already does. One is as",
                "dark as the rain lie can make it.",
                "天色压暗的程度（0~1），叠在雷暴那套之上。1 就是\"撒谎下雨\"能达到的最暗。"
            )
            .defineInRange("guardian.finalJudgmentSky", 1.0D, 0.0D, 1.0D);

    /**
     * The default of 48 is three times sixteen. The magnitude is the next key. With six or seven
     * shakes alive at once, 0.04 sums to about 0.24 to 0.28. At around 0.15, seven shakes would
     * reach the client's clamp of 1.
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
     * Its comment only points "above", so this key has to stay defined directly after the radius
     * to keep that pointer true in the file.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_JUDGMENT_SHAKE = AtgConfig.BUILDER
            .comment("The magnitude half of the pair above.", "上面那对里的\"强度\"。")
            .defineInRange("guardian.finalJudgmentShake", 0.04D, 0.0D, 1.0D);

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
     * The default of 60 is twice the default radius of 30 by number only. Changing the radius
     * leaves this value where it is.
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
     * The range runs to 2, so the wall can be pushed brighter than the tuned 1 as well as fainter.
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
     * The range stops at 0xFFFFFF, so there is no alpha byte; transparency comes from the key
     * above. The value is an integer, so the file shows it in decimal, 14936300 for the default.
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
     * Per its comment, turning this off does not take the storm away from a guardian that has
     * already been through the phase.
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

}
