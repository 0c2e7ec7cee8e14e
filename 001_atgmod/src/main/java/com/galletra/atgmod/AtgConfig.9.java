package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {
    /**
     * Static fields initialise in textual order, so this builder must stay above every definition
     * that chains on it. Moved below them, the class would fail to initialise on a null builder.
     * Each define call also adds its entry in this order, which is the order entries appear in the
     * file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Every key under "guardian." lands in one guardian section of the config file. Renaming a key
     * orphans the value a player already set, and the default applies instead.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_ALTITUDE = BUILDER
            .comment("How high above the impact the bolt is drawn from. This is what makes it read as coming",
                     "out of the sky rather than out of the ground.",
                     "雷电从落点上方多高的地方画下来。这一条才让它读起来是从天上下来的，",
                     "而不是从地里冒出来的。")
            .defineInRange("guardian.thunderStormBoltAltitude", 40.0, 8.0, 160.0);

    /**
     * Zero is allowed and gives a storm with no ground arcs.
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
     * With the defaults, a bolt hitting every 2 ticks across its 12-tick window lands about six
     * hits, roughly 24 damage to something that stays in the column.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_DAMAGE = BUILDER
            .comment("Damage per hit of the storm. The bolts damage on an interval rather than once, and",
                     "have the victim's invulnerability window cleared each time, so this is not a figure",
                     "the victim's i-frames get to halve — see thunderStormDamageWindowTicks.",
                     "雷暴每一跳的伤害。雷不是打一下就完，而是按间隔连续打，且每次都清掉受害者的无敌帧，",
                     "所以这个数不会被无敌帧砍半 —— 见 thunderStormDamageWindowTicks。")
            .defineInRange("guardian.thunderStormDamage", 4.0, 0.0, 1000.0);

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
     * An interval longer than the damage window leaves each bolt at most one hit. At the defaults,
     * 12 / 2 gives six.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_DAMAGE_INTERVAL = BUILDER
            .comment("Ticks between hits of the storm. Two is the fastest that still leaves the victim's own",
                     "death and hurt animations able to run.",
                     "两次伤害之间的 tick 数。2 是还能让受害者自己的受伤、死亡动画放得出来的最快值。")
            .defineInRange("guardian.thunderStormDamageIntervalTicks", 2, 1, 100);

    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_DAMAGE_WINDOW = BUILDER
            .comment("How long one bolt keeps damaging for, counted from its own strike.",
                     "一道雷从落下开始持续伤害多久。")
            .defineInRange("guardian.thunderStormDamageWindowTicks", 12, 1, 200);

    /**
     * At twenty ticks a second, the default 100 holds a target for five seconds, and the cap of
     * 1200 for a minute.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_STUN = BUILDER
            .comment("How long a non-player target is held in place. Held by position — put back on the",
                     "spot it was standing on every tick (see StormHold) — and not by EEEAB's stun effect,",
                     "which every EEEAB boss refuses. Players are deliberately never held: the circle is a",
                     "warning they are meant to be able to walk out of.",
                     "非玩家目标被定住多久。定身靠的是位置：每 tick 把它按回原地（见 StormHold），",
                     "而不是 EEEAB 的 stun 效果 —— 那个每个 EEEAB boss 都拒收。",
                     "玩家故意永远不定：那个圈就是给玩家走开的警示。")
            .defineInRange("guardian.thunderStormHoldTicks", 100, 0, 1200);

    /**
     * The range is the rain level's own 0 to 1, and 0 leaves the sky as it is.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_SKY = BUILDER
            .comment("How far the sky is darkened, as a rain level. Vanilla derives the sky colour, the",
                     "clouds, the fog, the sun and the moon from that one number, so this is the whole of",
                     "the effect. 1.0 is a full downpour; 0.9 leaves the light recognisably the arena's.",
                     "天色变暗的程度，按\"雨量\"喂给原版。天空色、云、雾、日月全部由这一个数推出来，",
                     "所以这个值就是全部效果。1.0 等于瓢泼大雨，0.9 还能认出这是竞技场的光。")
            .defineInRange("guardian.thunderStormSkyDarkness", 0.9, 0.0, 1.0);

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_SHAKE_RADIUS = BUILDER
            .comment("How far the shake of each bolt is felt.",
                     "每道雷的震屏能传多远。")
            .defineInRange("guardian.thunderStormShakeRadius", 48.0, 0.0, 256.0);

    /**
     * Five bolts at the default 0.1 sum to 0.5 even when all overlap, half the client's cap. Past
     * 0.2, five overlapping shakes reach the cap and further increases stop showing.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_THUNDER_STORM_SHAKE_MAGNITUDE = BUILDER
            .comment("Peak shake of one bolt. Light on purpose: the client sums every shake in range and",
                     "clamps at 1.0, and this move lands five of them inside three seconds.",
                     "单道雷的震屏峰值。故意做轻：客户端会把范围内的震屏求和并封顶 1.0，",
                     "而这招三秒内要落五道。")
            .defineInRange("guardian.thunderStormShakeMagnitude", 0.1, 0.0, 1.0);

    /**
     * The default 8 plus the 12-tick fade makes each shake last 20 ticks, one second.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_SHAKE_DURATION = BUILDER
            .comment("Ticks the shake is held at full strength.",
                     "震屏保持满强度的 tick 数。")
            .defineInRange("guardian.thunderStormShakeDuration", 8, 0, 200);

    private static final ForgeConfigSpec.IntValue GUARDIAN_THUNDER_STORM_SHAKE_FADE = BUILDER
            .comment("Extra ticks over which it eases out.",
                     "之后用多少个 tick 把震屏缓下去。")
            .defineInRange("guardian.thunderStormShakeFade", 12, 0, 200);

    private static final ForgeConfigSpec.BooleanValue GUARDIAN_WHIRL_ENABLED = BUILDER
            .comment("Turns the guardian's whirlwind on or off. Independent of the charge, the slam and the",
                     "storm: it needs no tier, spends none, and has a cooldown of its own.",
                     "开启无名守卫者的旋风斩。与充能、下砸、雷暴都无关：",
                     "不需要等级、不消耗能量，冷却独立。")
            .define("guardian.whirlEnabled", true);

    /**
     * The lower bound of 20 keeps at least a second between whirls.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_WHIRL_COOLDOWN = BUILDER
            .comment("Ticks between whirlwinds. 320 is sixteen seconds: a brawl move rather than a set piece,",
                     "which is what the guardian reaches for when something is standing next to it.",
                     "两次旋风斩之间的冷却 tick。320 是十六秒：这是贴身缠斗的招，",
                     "不是压轴戏 —— 有东西站在它旁边时它就会掏这个。")
            .defineInRange("guardian.whirlCooldownTicks", 320, 20, 24000);

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_REACH = BUILDER
            .comment("How far away the target may be for the whirl to start. It is a melee spin: the axe",
                     "reaches a little over four blocks, and the guardian walks the rest of the way.",
                     "目标离多远还能起手。这是近身旋斩：斧子够到四格出头，",
                     "剩下那段路守卫者自己会走。")
            .defineInRange("guardian.whirlReach", 7.0, 1.0, 64.0);

    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_RADIUS = BUILDER
            .comment("How far from the guardian the sweeping axe reaches. One hit lands per revolution, so",
                     "this figure is dealt four times over the move.",
                     "横扫的斧子够到离守卫者多远。每一圈结算一次伤害，",
                     "所以这个数值在这一招里会打四下。")
            .defineInRange("guardian.whirlRadius", 5.0, 1.0, 32.0);

    /**
     * At the defaults, four revolutions of 10 come to 40 per whirl against a target that stays
     * within the whirl radius.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_WHIRL_DAMAGE = BUILDER
            .comment("Damage of one revolution. Flat, and dealt four times. Independent of the charge — see",
                     "WhirlSlashStrike for why the hit carries no owner and therefore no multiplier.",
                     "单圈伤害。固定值，一共结算四次。与充能无关 ——",
                     "为什么这一击没有归属、也就拿不到倍率，见 WhirlSlashStrike。")
            .defineInRange("guardian.whirlDamage", 10.0, 0.0, 1000.0);

    private static final ForgeConfigSpec.BooleanValue GUARDIAN_WHIRL_BOLT_ENABLED = BUILDER
            .comment("The whirl's lightning columns: a spiral of them flung out along the blade. Purely",
                     "visual — they are drawn on the client from EEEAB's own surge particles and carry no damage",
                     "of their own, so turning them off changes nothing about the fight.",
                     "旋风斩甩出的雷电柱：沿斧刃方向甩成一条螺旋。纯视觉 ——",
                     "客户端用 EEEAB 自己的电涌粒子画出来，本身不带伤害，关掉不影响战斗。")
            .define("guardian.whirlBoltEnabled", true);

    /**
     * Fifty-one columns at 26.7 degrees cover about 1362 degrees, just under four full turns. A
     * smaller step packs more columns into the same sweep.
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
     * At about 25 degrees of turn per tick, the default 6 keeps roughly 150 degrees of columns lit
     * at once, and the cap of 40 about a thousand.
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
}
