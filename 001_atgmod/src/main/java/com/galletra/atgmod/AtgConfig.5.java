package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {
    /**
     * This must stay the first static field. Static initializers run in textual order, so every
     * field below calls define on this builder while the class loads. If it moved below them, it
     * would still be null at that point and class initialization would fail. The define calls also
     * set the order in which entries appear in the file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each dotted path is split into sections, so every "immortalDomain.*" key lands in one table.
     * The path is also the key a saved file is matched on. Renaming it leaves any value already
     * written under the old name behind, and the new key starts at its default.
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
     * At the defaults, 300 / 2 = 150 damage ticks of 1% each add up to one and a half times the
     * target's max health over the open stretch. The upper bound of 1.0 makes one damage tick
     * worth a whole health bar.
     */
    private static final ForgeConfigSpec.DoubleValue DOMAIN_DAMAGE_PERCENT = AtgConfig.BUILDER
            .comment(
                    "Fraction of its own max health that anything inside the domain loses per damage tick. 0.01 = 1%.",
                    "领域内的生物每个伤害 tick 损失自身最大生命的比例。0.01 = 1%。")
            .defineInRange("immortalDomain.damagePercent", 0.01, 0.0, 1.0);

    /**
     * The minimum of 1 means a hit on every tick, and a gap of zero cannot be entered. Halving
     * this doubles the total from the worked figure above without touching the per-hit percentage.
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
     * This setting only decides whether blocks go. Damage and interval are read from their own
     * entries whichever way it is set.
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
     * 1800 ticks is 90 seconds. The range runs from 5 seconds (100) to 40 minutes (48000).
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
     * The lower bound is 0, so a zero-length window is accepted even while the switch above stays
     * on. 900 ticks is 45 seconds.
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
     * True means the guard is on and NoAI is refused. It does not mean the immortal runs without
     * AI. Reading the key name the other way inverts the setting.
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
     * This fraction applies to the damage that actually came off the target. At 0.5, a hit that
     * removes 8 health heals 4. At 1.0, every point removed comes back as health.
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
}
