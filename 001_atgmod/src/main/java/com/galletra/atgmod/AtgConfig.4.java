package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {

    /**
     * Declared first because static fields initialize in textual order. Every value below calls
     * BUILDER while the class initializes, so moving this line after any of them would leave
     * BUILDER null at that point.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The dotted path puts this entry under an immortalBerserk section. Renaming a path leaves the
     * value already saved under the old name unread, so existing files fall back to the default. A
     * value outside 1 to 32 in the file is corrected rather than used.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_BERSERK_SHOCKWAVE_RADIUS = BUILDER
            .comment("Range in blocks of the roar's shove.",
                        "The dust itself is EEEAB's and always looks the same — it is the nameless guardian's own rage",
                        "effect, copied rather than tuned — so this knob pushes bodies, not that ring. The guardian's own",
                        "numbers have the same shape: a small ring of dust and a force that reaches much further.",
                        "\u5486\u54ee\u6380\u98de\u7684\u8303\u56f4\uff08\u683c\uff09\u3002",
                        "\u5c18\u571f\u672c\u8eab\u662f EEEAB \u7684\u3001\u6837\u5b50\u6c38\u8fdc\u662f\u90a3\u6837 \u2014\u2014 \u90a3\u662f\u65e0\u540d\u5b88\u536b\u8005\u81ea\u5df1\u7684\u6012\u6c14\u7279\u6548\uff0c",
                        "\u662f\u590d\u523b\u800c\u4e0d\u662f\u8c03\u53c2 \u2014\u2014 \u6240\u4ee5\u8fd9\u4e2a\u65cb\u94ae\u63a8\u52a8\u7684\u662f\u8eab\u4f53\uff0c\u4e0d\u662f\u90a3\u5708\u5c18\u3002",
                        "\u5b88\u536b\u8005\u81ea\u5df1\u7684\u6570\u503c\u4e5f\u662f\u540c\u6837\u7684\u5f62\u72b6\uff1a\u4e00\u5c0f\u5708\u5c18\uff0c\u548c\u63a8\u5f97\u6bd4\u5b83\u8fdc\u5f97\u591a\u7684\u4e00\u80a1\u529b\u3002")
            .defineInRange("immortalBerserk.shockwaveRadius", 8.0, 1.0, 32.0);

    /**
     * This is a multiplier, so 0 turns the shove off entirely, 10 is the ceiling, and the default
     * 2.2 is just over twice vanilla.
     */
    private static final ForgeConfigSpec.DoubleValue IMMORTAL_BERSERK_KNOCKBACK = BUILDER
            .comment("How hard the shockwave throws things, as a multiplier on vanilla knockback.",
                        "It has to beat the light push the immortal already applies every tick to everything within 1.9",
                        "blocks, or the burst looks like nothing happened.",
                        "\u51b2\u51fb\u6ce2\u6254\u4e1c\u897f\u7684\u529b\u5ea6\uff0c\u4f5c\u4e3a\u539f\u7248\u51fb\u9000\u7684\u500d\u7387\u3002",
                        "\u5b83\u5fc5\u987b\u6253\u5f97\u8fc7\u4e0d\u673d\u8005\u672c\u6765\u5c31\u6bcf tick \u65bd\u52a0\u7ed9\u5468\u56f4 1.9 \u683c\u5185\u6240\u6709\u4e1c\u897f\u7684\u90a3\u80a1\u8f7b\u63a8\uff0c",
                        "\u5426\u5219\u8fd9\u9053\u7206\u53d1\u770b\u8d77\u6765\u5c31\u50cf\u4ec0\u4e48\u90fd\u6ca1\u53d1\u751f\u3002")
            .defineInRange("immortalBerserk.knockbackStrength", 2.2, 0.0, 10.0);

    private static final ForgeConfigSpec.BooleanValue WORLD_SLASH = BUILDER
            .comment("Whether the immortal's second stage gets its ultimate: both katanas crossed, then swept out,",
                        "sending a forty-block slash along its facing.",
                        "Off keeps the thirteen sword techniques and berserk mode as they are.",
                        "\u4e0d\u673d\u8005\u4e8c\u9636\u6bb5\u662f\u5426\u6709\u5b83\u7684\u5927\u62db\uff1a\u53cc\u5200\u4ea4\u53c9\uff0c\u518d\u6a2a\u7529\u51fa\u53bb\uff0c\u671d\u9762\u5411\u653e\u51fa\u4e00\u9053\u6a2a\u8d2f\u56db\u5341\u683c\u7684\u65a9\u51fb\u3002",
                        "\u5173\u6389\u5219\u5341\u4e09\u5f0f\u5200\u6280\u548c\u72c2\u66b4\u6a21\u5f0f\u539f\u6837\u4fdd\u7559\u3002")
            .define("worldSlash.enabled", true);

    /**
     * Width and distance are separate ranges, and nothing here keeps distance above width. At the
     * minimum distance of 8 and the maximum width of 120, the blade is fifteen times longer than
     * its flight.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_WIDTH = BUILDER
            .comment("How long the blade is, in blocks — the visible size of the slash.",
                        "It is the width of the blade leaving the immortal, not its reach: the two are deliberately",
                        "separate numbers, because this is a huge blade flying a long way rather than an ordinary one",
                        "stopping early. Reach is distance below.",
                        "\u5203\u6709\u591a\u957f\uff08\u683c\uff09\u2014\u2014 \u8fd9\u662f\u65a9\u51fb\u770b\u5f97\u89c1\u7684\u5c3a\u5bf8\u3002",
                        "\u5b83\u662f\u79bb\u5f00\u4e0d\u673d\u8005\u7684\u90a3\u9053\u5203\u7684\u5bbd\u5ea6\uff0c\u4e0d\u662f\u5c04\u7a0b\uff1a\u4e24\u8005\u662f\u6545\u610f\u5206\u5f00\u7684\u4e24\u4e2a\u6570\uff0c",
                        "\u56e0\u4e3a\u8fd9\u662f\u4e00\u9053\u5de8\u5927\u7684\u5203\u98de\u5f88\u8fdc\uff0c\u800c\u4e0d\u662f\u4e00\u9053\u666e\u901a\u7684\u5203\u65e9\u65e9\u505c\u4e0b\u3002\u5c04\u7a0b\u89c1 distance\u3002")
            .defineInRange("worldSlash.width", 40.0, 4.0, 120.0);

    /**
     * Read with the flight time below, the defaults mean 120 / 30 = 4 blocks per tick, or 80
     * blocks a second at 20 ticks per second. The ranges allow anything from 8 / 200 = 0.04 up to
     * 512 / 4 = 128 blocks per tick.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_DISTANCE = BUILDER
            .comment("How far the slash flies before it runs out, in blocks.",
                        "Deliberately far beyond the width: a blade that long stopping at its own length reads as a wall",
                        "rather than a cut. The pair (width 40, distance 120) covers the whole arena, so every part of it",
                        "is inside one swing.",
                        "\u65a9\u51fb\u5728\u8017\u5c3d\u524d\u98de\u591a\u8fdc\uff08\u683c\uff09\u3002",
                        "\u6545\u610f\u8fdc\u5927\u4e8e\u5bbd\u5ea6\uff1a\u4e00\u9053\u8fd9\u4e48\u957f\u7684\u5203\u82e5\u5728\u81ea\u5df1\u957f\u5ea6\u7684\u5c3d\u5934\u505c\u4f4f\uff0c\u8bfb\u8d77\u6765\u662f\u4e00\u5835\u5899\u800c\u4e0d\u662f\u4e00\u9053\u65a9\u3002",
                        "\u8fd9\u5bf9\u7ec4\u5408\uff08\u5bbd\u5ea6 40\u3001\u8ddd\u79bb 120\uff09\u8986\u76d6\u6574\u4e2a\u573a\u5730\uff0c\u8ba9\u5b83\u7684\u6bcf\u4e00\u5904\u90fd\u5728\u4e00\u6325\u4e4b\u5185\u3002")
            .defineInRange("worldSlash.distance", 120.0, 8.0, 512.0);

    /**
     * This is an IntValue because it counts whole ticks. The lower bound of 4 is a fifth of a
     * second, and the upper bound of 200 is ten seconds.
     */
    private static final ForgeConfigSpec.IntValue WORLD_SLASH_FLIGHT = BUILDER
            .comment("How many ticks the slash takes to fly the whole way.",
                        "30 is a second and a half: slow enough to watch it go, fast enough to arrive before the target",
                        "moves. Smaller and it is a flash; much larger and even something standing still walks out of it.",
                        "\u65a9\u51fb\u98de\u5b8c\u5168\u7a0b\u8981\u591a\u5c11 tick\u3002",
                        "30 \u662f\u4e00\u79d2\u534a\uff0c\u6162\u5230\u80fd\u770b\u7740\u5b83\u8fc7\u53bb\u3001\u5feb\u5230\u5728\u76ee\u6807\u632a\u7a9d\u4e4b\u524d\u62b5\u8fbe\u3002",
                        "\u66f4\u5c0f\u5c31\u6210\u4e86\u4e00\u95ea\uff1b\u518d\u5927\u5f88\u591a\uff0c\u7ad9\u7740\u4e0d\u52a8\u7684\u4e1c\u897f\u90fd\u80fd\u8d70\u5f00\u3002")
            .defineInRange("worldSlash.flightTicks", 30, 4, 200);

    /**
     * Read with cutFraction, the rule above leaves (now - threshold) * (1 - fraction). At the
     * defaults, 150 becomes 50 * 0.5 = 25 and 1000 becomes 900 * 0.5 = 450. With a threshold of 0,
     * the first half never applies to a living target, and every hit only takes the fraction.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_CUT = BUILDER
            .comment("What the target is left with: at or below the threshold it dies outright; above it, the",
                        "threshold comes off first and half of the rest goes with it.",
                        "  now   40 -> dead        now  150 -> 25",
                        "  now  100 -> dead        now  300 -> 100",
                        "  now 1000 -> 450",
                        "This compares the health the target has left, not its maximum, because the second half of the",
                        "rule is about what survives the first half.",
                        "Players are exempt from all of it and are only thrown — see knockback.",
                        "\u88ab\u51fb\u4e2d\u7684\u76ee\u6807\u6700\u540e\u5269\u591a\u5c11\u8840\uff1a\u7b49\u4e8e\u6216\u4f4e\u4e8e\u9608\u503c\u76f4\u63a5\u6b7b\uff1b",
                        "\u9ad8\u4e8e\u9608\u503c\u5219\u5148\u6263\u6389\u9608\u503c\uff0c\u518d\u628a\u5269\u4e0b\u7684\u62ff\u8d70\u4e00\u534a\u3002",
                        "  \u5f53\u524d   40 -> \u6b7b        \u5f53\u524d  150 -> 25",
                        "  \u5f53\u524d  100 -> \u6b7b        \u5f53\u524d  300 -> 100",
                        "  \u5f53\u524d 1000 -> 450",
                        "\u6bd4\u5bf9\u7684\u662f\u76ee\u6807\u5269\u4e0b\u6765\u7684\u8840\u800c\u4e0d\u662f\u5b83\u7684\u4e0a\u9650\uff0c\u56e0\u4e3a\u89c4\u5219\u7684\u540e\u534a\u6bb5\u8bb2\u7684\u662f\u300c\u6d3b\u8fc7\u524d\u534a\u6bb5\u4e4b\u540e\u8fd8\u5269\u4ec0\u4e48\u300d\u3002",
                        "\u73a9\u5bb6\u5b8c\u5168\u8c41\u514d\u8fd9\u4e00\u5957\uff0c\u53ea\u4f1a\u88ab\u6254\u51fa\u53bb \u2014\u2014 \u89c1 knockback\u3002")
            .defineInRange("worldSlash.killThreshold", 100.0, 0.0, 2000.0);

    /**
     * By the same formula, a fraction of 1 leaves nothing above the threshold, so every non-player
     * target hit loses all its health. A fraction of 0 leaves a target at 1000 with 900.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_CUT_FRACTION = BUILDER
            .comment("How much of what remains above the threshold is taken, as a fraction.",
                        "0.5 is the specified rule. 0 means the slash takes exactly the threshold and no more; 1 takes",
                        "everything above it.",
                        "\u9608\u503c\u4e4b\u4e0a\u5269\u4e0b\u7684\u90e8\u5206\u88ab\u62ff\u8d70\u591a\u5c11\uff0c\u6309\u6bd4\u4f8b\u3002",
                        "0.5 \u5c31\u662f\u89c4\u5b9a\u7684\u89c4\u5219\u30020 \u8868\u793a\u8fd9\u4e00\u5200\u6b63\u597d\u53ea\u62ff\u8d70\u9608\u503c\uff0c1 \u5219\u628a\u9608\u503c\u4e4b\u4e0a\u7684\u4e00\u5207\u90fd\u62ff\u6389\u3002")
            .defineInRange("worldSlash.cutFraction", 0.5, 0.0, 1.0);

    /**
     * This is a double, so fractional depths like the default 2.5 are accepted, and depth is
     * capped at 24.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_TRENCH = BUILDER
            .comment("How many blocks below the blade the slash cuts into the ground. 0 leaves terrain alone.",
                        "The blade flies at the immortal's chest height, so this is what turns a line drawn in the air",
                        "into a trench under it. Both volumes are the same shape by construction — the damage test sits",
                        "slightly lower — so what the ground loses and what stood there lose are the same thing.",
                        "In a world with mobGriefing off the trench is not dug at all, just as creepers do not explode;",
                        "this number only sets how deep the digging goes where it is allowed. To never dig a trench",
                        "whatever the rule says, set it to 0.",
                        "\u65a9\u51fb\u5728\u5203\u4e4b\u4e0b\u6df1\u5165\u5730\u9762\u591a\u5c11\u683c\u30020 \u8868\u793a\u4e0d\u52a8\u5730\u9762\u3002",
                        "\u5203\u662f\u98de\u5728\u4e0d\u673d\u8005\u80f8\u53e3\u9ad8\u5ea6\u7684\uff0c\u6240\u4ee5\u662f\u8fd9\u4e2a\u6570\u628a\u7a7a\u4e2d\u753b\u51fa\u7684\u4e00\u6761\u7ebf\u53d8\u6210\u5730\u9762\u4e0b\u7684\u4e00\u9053\u6c9f\u3002",
                        "\u4e24\u4e2a\u4f53\u79ef\u6309\u6784\u9020\u5c31\u662f\u540c\u4e00\u4e2a\u5f62\u72b6 \u2014\u2014 \u4f24\u5bb3\u5224\u5b9a\u6bd4\u8fd9\u4e2a\u7565\u4f4e\u4e00\u70b9\uff0c",
                        "\u6240\u4ee5\u5730\u9762\u5931\u53bb\u7684\u3001\u548c\u7ad9\u5728\u90a3\u91cc\u7684\u4e1c\u897f\u5931\u53bb\u7684\uff0c\u662f\u540c\u4e00\u4ef6\u4e8b\u3002",
                        "\u5f00\u4e86 mobGriefing \u5173\u95ed\u7684\u4e16\u754c\u91cc\u8fd9\u9053\u6c9f\u5b8c\u5168\u4e0d\u6316\uff0c\u5c31\u50cf\u82e6\u529b\u6015\u4e0d\u4f1a\u70b8\u4e00\u6837\uff1b",
                        "\u8fd9\u4e2a\u6570\u53ea\u51b3\u5b9a\u5141\u8bb8\u6316\u7684\u5730\u65b9\u6316\u591a\u6df1\u3002\u60f3\u300c\u4e0d\u7ba1\u90a3\u6761\u89c4\u5219\u600e\u6837\u90fd\u4e0d\u6316\u6c9f\u300d\uff0c\u5c31\u8bbe\u6210 0\u3002")
            .defineInRange("worldSlash.trenchDepth", 2.5, 0.0, 24.0);

    /**
     * This is its own knob, separate from the berserk knockback above. At 0, bodies stay where
     * they are while the cut still applies to non-players.
     */
    private static final ForgeConfigSpec.DoubleValue WORLD_SLASH_KNOCKBACK = BUILDER
            .comment("How far the slash throws what it passes through, along its own line of flight.",
                        "It applies to players too — they take no damage from it but are pushed all the same.",
                        "\u65a9\u51fb\u6cbf\u81ea\u5df1\u7684\u98de\u884c\u65b9\u5411\uff0c\u628a\u5b83\u7a7f\u8fc7\u7684\u4e1c\u897f\u6254\u591a\u8fdc\u3002",
                        "\u5bf9\u73a9\u5bb6\u540c\u6837\u751f\u6548 \u2014\u2014 \u73a9\u5bb6\u4e0d\u53d7\u5b83\u7684\u4f24\u5bb3\uff0c\u4f46\u7167\u6837\u4f1a\u88ab\u63a8\u5f00\u3002")
            .defineInRange("worldSlash.knockback", 2.5, 0.0, 10.0);

    /**
     * 1200 ticks is 60 seconds at 20 ticks per second. The bounds run from 100, which is 5
     * seconds, to 24000, which is 20 minutes or one in-game day.
     */
    private static final ForgeConfigSpec.IntValue WORLD_SLASH_COOLDOWN = BUILDER
            .comment("Ticks between world slashes, before cooldownMultiplier. A minute by default — long enough that",
                        "it lands once or twice a fight instead of becoming a rotation, which is exactly the line between",
                        "an ultimate and the rest of the kit.",
                        "\u4e24\u6b21\u4e16\u754c\u65a9\u4e4b\u95f4\u9694\u591a\u5c11 tick\uff08\u5728 cooldownMultiplier \u4e4b\u524d\uff09\u3002\u9ed8\u8ba4\u4e00\u5206\u949f \u2014\u2014",
                        "\u957f\u5230\u4e00\u573a\u6218\u6597\u91cc\u53ea\u843d\u4e00\u4e24\u6b21\uff0c\u800c\u4e0d\u662f\u53d8\u6210\u5e38\u89c4\u5faa\u73af\uff0c",
                        "\u8fd9\u6b63\u662f\u300c\u5927\u62db\u300d\u548c\u300c\u6280\u80fd\u8868\u91cc\u5176\u4f59\u4e1c\u897f\u300d\u7684\u5206\u754c\u3002")
            .defineInRange("worldSlash.cooldown", 1200, 100, 24000);

    /**
     * Like worldSlash.enabled, this defaults to true, so a freshly written config file has both
     * techniques on.
     */
    private static final ForgeConfigSpec.BooleanValue DOMAIN_EXPANSION = BUILDER
            .comment("Whether the immortal's second stage gets its last technique: the domain expansion.",
                        "Both katanas spin into a reverse grip and are driven into the ground, the upper hemisphere around",
                        "the immortal fills with cuts, the terrain above its feet is taken with it, and everything caught",
                        "inside keeps taking void damage until the domain closes.",
                        "Second stage only, like the rest of the sword kit, and it has its own long cooldown.",
                        "\u4e0d\u673d\u8005\u4e8c\u9636\u6bb5\u662f\u5426\u6709\u5b83\u6700\u540e\u7684\u5927\u62db\uff1a\u9886\u57df\u5c55\u5f00\u3002",
                        "\u53cc\u5200\u53cd\u624b\u65cb\u5165\u3001\u63d2\u8fdb\u5730\u9762\uff0c\u4e0d\u673d\u8005\u5468\u56f4\u4e0a\u534a\u7403\u5185\u5145\u6ee1\u65a9\u88c2 \u2014\u2014 \u811a\u4e0b\u4ee5\u4e0a\u7684\u5730\u5f62\u88ab\u524a\u6389\uff0c",
                        "\u88ab\u5377\u8fdb\u53bb\u7684\u4e00\u5207\u6301\u7eed\u5403\u865a\u7a7a\u4f24\u5bb3\u76f4\u5230\u9886\u57df\u5173\u95ed\u3002",
                        "\u53ea\u6709\u4e8c\u9636\u6bb5\u80fd\u7528\uff0c\u548c\u5200\u6280\u5176\u4f59\u90e8\u5206\u4e00\u6837\uff0c\u5e76\u4e14\u6709\u81ea\u5df1\u5f88\u957f\u7684\u51b7\u5374\u3002")
            .define("immortalDomain.enabled", true);

    /**
     * A radius of 40 gives a sphere 80 across, and the upper bound of 96 allows one 192 across.
     * The section name immortalDomain differs from the immortalBerserk and worldSlash prefixes, so
     * this entry and the enable flag above sit in their own section of the file.
     */
    private static final ForgeConfigSpec.DoubleValue DOMAIN_RADIUS_IMMORTAL = BUILDER
            .comment("Domain radius in blocks. The spec asked for forty, a sphere eighty across — the whole arena.",
                        "Only its upper half is used: the cuts and the terrain damage both live above the immortal's",
                        "standing height, so the ground under its feet is never taken.",
                        "\u9886\u57df\u534a\u5f84\uff08\u683c\uff09\u3002\u9700\u6c42\u91cc\u5199\u7684\u662f\u56db\u5341\uff0c\u4e5f\u5c31\u662f\u76f4\u5f84\u516b\u5341\u683c\u7684\u7403 \u2014\u2014 \u6574\u4e2a\u573a\u5730\u3002",
                        "\u53ea\u7528\u5b83\u7684\u4e0a\u534a\uff1a\u65a9\u88c2\u548c\u5730\u5f62\u7834\u574f\u90fd\u6d3b\u5728\u4e0d\u673d\u8005\u7ad9\u7acb\u9ad8\u5ea6\u4e4b\u4e0a\uff0c",
                        "\u6240\u4ee5\u5b83\u811a\u4e0b\u7684\u5730\u9762\u6c38\u8fdc\u4e0d\u4f1a\u88ab\u524a\u6389\u3002")
            .defineInRange("immortalDomain.radius", 40.0, 4.0, 96.0);

}
