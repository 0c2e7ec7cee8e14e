package com.galletra.atgmod;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * Every value below is defined through this one builder during static initialisation, which
     * runs in textual order. The builder therefore has to stay declared above them, or it is still
     * null when the first define runs. The order of the definitions is also the order the keys
     * appear in the file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each radius is checked only against 0..32 on its own, so nothing here requires the minimum
     * to stay at or below the maximum.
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
     * Same 0..32 range as the minimum. The defaults leave a five-block spread, from 4.5 out to
     * 9.5.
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
     * The dotted paths place each value in a table named by its prefix, here bossEffects and
     * elsewhere guardian. Renaming a key leaves any saved value under the old name, and the new
     * key starts from its default.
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
     * Forge's defineList treats an empty list as invalid and falls back to the default, so this
     * list cannot be emptied to shut every namespace out. Each element must also be a String to
     * pass the validator.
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
     * Unlike the namespace list, defineListAllowEmpty accepts an empty list, and empty is the
     * default here. Elements must still be Strings to pass validation.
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
     * The range runs from 0 to 12000 ticks, which is ten minutes at 20 ticks a second.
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
     * Checked only against 0..100000, like the ordinary cap. Nothing keeps it at or below
     * guardian.damageCapPerHit.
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
     * Same 0..12000 range as the ordinary window, so the doubling exists only in the defaults.
     * Nothing stops this being set below guardian.invulnerabilityTicks.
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
     * Bounded to 0..20, so the total can be raised to twenty times a victim's health but no
     * further.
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
     * With the 3.0 default total, any non-player victim under 40 health is governed by this floor
     * rather than by the multiple: 3 × 40 = 120.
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
     * The floor of 20 keeps at least one second between judgements. The ceiling of 72000 is one
     * hour at 20 ticks a second.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_JUDGMENT_COOLDOWN = BUILDER
            .comment(
                    "Ticks between judgements. 2400 is two minutes: this is the move a fight is built",
                    "around, not one it repeats.",
                    "两次终末天罚之间的冷却 tick。2400 是两分钟：这一招是用来定义一场仗的，",
                    "不是拿来重复的。")
            .defineInRange("guardian.finalJudgmentCooldownTicks", 2400, 20, 72000);

}
