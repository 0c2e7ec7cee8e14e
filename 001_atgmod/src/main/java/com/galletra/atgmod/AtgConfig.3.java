package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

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
    private static final ForgeConfigSpec.BooleanValue IMMORTAL_PHASE2_TRAIL = BUILDER.comment(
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

}
