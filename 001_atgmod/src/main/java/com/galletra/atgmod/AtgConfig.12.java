package com.galletra.atgmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

/**
 * Storm phase settings for the guardian. Every field is a static final assigned exactly once in
 * the static block below. Adding a setting means declaring the field and defining it there on the
 * same builder.
 */
@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AtgConfig {
    /**
     * Every storm phase value is registered on this one builder. They are registered in the order
     * of the static block, which is also the order they appear in the file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Storm phase
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_ALPHA;
    /**
     * The colour is stored as a plain int capped at 0xFFFFFF, so it holds no alpha byte. The
     * default 0xE3E8EC splits into red 227, green 232 and blue 236.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_COLOUR;
    /**
     * Zero is both the default and the minimum, so the storm can be pinned on the guardian but
     * never given a negative radius. 32 blocks is the widest circle it can run.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_ORBIT;
    /**
     * Speed along the orbit is the circumference, 2πr, divided by this period in seconds. At
     * radius 14 and 480 ticks that is about 88 blocks in 24 seconds, roughly 3.7 blocks a second.
     * At 240 ticks on radius 5 it is about 31 blocks in 12 seconds, roughly 2.6. While the radius
     * is zero, this value moves nothing.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_ORBIT_TICKS;
    /**
     * Both ends of 0 to 1 are accepted, and the default already sits at the top.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_SKY;

    /**
     * With the orbit at its default of zero, the tornado's centre is the guardian's own position.
     * In that case the 22 blocks is effectively measured from him.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_SLOW_RADIUS;
    /**
     * The amplifier counts from zero, so the potion level is one higher. The default of 2 is
     * Slowness III, which at 15% per level is a 45% cut. The ceiling of 4 is Slowness V, a 75%
     * cut.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_SLOW_AMPLIFIER;
    /**
     * The minimum of 1 means this interval can never be zero, so it always works as a period.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_SLOW_INTERVAL;
    /**
     * The duration ranges up to 1200 ticks, a minute, while the interval stops at 200. That leaves
     * room for the lingering slow to outlast every allowed pulse.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_SLOW_DURATION;
    /**
     * This is a plain switch with no range. The creative and spectator exclusion described in its
     * comment has no key of its own.
     */
    private static final ForgeConfigSpec.BooleanValue GUARDIAN_STORM_PHASE_PLAYERS;

    /**
     * Zero is inside this range as the off switch, while the slow interval starts at 1. Anything
     * that uses this value as a period has to check for zero before dividing by it or taking a
     * remainder.
     */
    private static final ForgeConfigSpec.IntValue GUARDIAN_STORM_PHASE_LIGHTNING_INTERVAL;
    /**
     * Both this radius and the slow radius are measured from the tornado's centre. At the
     * defaults, 20 against 22, every ambient bolt lands inside the slowed ground.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_LIGHTNING_RADIUS;

    private static final ForgeConfigSpec.BooleanValue GUARDIAN_STORM_PHASE_AMBIENCE;
    /**
     * This value scales a broadcast radius rather than a loudness. The default wind reach of about
     * 130 blocks becomes about 390 at the maximum of 3.0.
     */
    private static final ForgeConfigSpec.DoubleValue GUARDIAN_STORM_PHASE_AMBIENCE_VOLUME;

    static {
        // Each key string is the dotted path written into the config file, so all of these land in
        // one guardian section. Renaming a key means a value already set under the old name no
        // longer reaches this field. Each comment call attaches only to the define that follows
        // it.
        GUARDIAN_STORM_PHASE_ALPHA = BUILDER
                .comment("Overall alpha of the tornado, as a multiplier on the sheets' own values. It is a",
                        "hundred times the size of the wall on the judgement's rim and it is up for the whole",
                        "fight rather than for five seconds, so if the frame rate suffers this is the knob to",
                        "turn first - the same advice the wall carries, for the same reason: making it fainter",
                        "is cheaper than removing a sheet, which changes the shape instead of the weight.",
                        "\u9f99\u5377\u98ce\u7684\u6574\u4f53 alpha\uff0c\u4f5c\u4e3a\u5404\u5c42\u53d6\u503c\u7684\u500d\u6570\u3002\u5b83\u6bd4\u5929\u7f5a\u5916\u5708\u90a3\u9053\u5899\u5927\u5f97\u591a\uff0c\u800c\u4e14\u662f\u6574\u573a\u90fd\u5728\u7684\u3001",
                        "\u4e0d\u662f\u4e94\u79d2\u3002\u5e27\u7387\u5403\u7d27\u65f6\u5148\u62e7\u5b83 \u2014\u2014 \u548c\u5899\u90a3\u6761\u4e00\u6837\u7684\u9053\u7406\uff1a",
                        "\u53d8\u6de1\u6bd4\u62bd\u5c42\u4fbf\u5b9c\uff0c\u62bd\u5c42\u6539\u7684\u662f\u5f62\u72b6\u3002")
                .defineInRange("guardian.stormPhaseTornadoAlpha", 1.0, 0.0, 2.0);

        // The colour is defined with the int form of the range, so the hex literals are ordinary
        // ints and the file stores a decimal number.
        GUARDIAN_STORM_PHASE_COLOUR = BUILDER
                .comment("Colour of the tornado, as 0xRRGGBB. Defaults to the judgement's wall grey rather than",
                        "to guardian.arcColour, for the reason that key gives: this is weather, not electricity.",
                        "It is its own key rather than a shared one because a tornado is the thing that owns the",
                        "sky during this phase, where the wall is only the edge of somebody else's move.",
                        "\u9f99\u5377\u98ce\u7684\u989c\u8272\uff0c\u5199\u4f5c 0xRRGGBB\u3002\u9ed8\u8ba4\u53d6\u5929\u7f5a\u90a3\u9053\u5899\u7684\u7070\u767d\uff0c\u800c\u4e0d\u662f guardian.arcColour\uff0c",
                        "\u7406\u7531\u548c\u90a3\u4e2a\u952e\u4e0a\u5199\u7684\u4e00\u6837\uff1a\u8fd9\u662f\u5929\u6c14\uff0c\u4e0d\u662f\u7535\u3002",
                        "\u5355\u72ec\u4e00\u4e2a\u952e\u800c\u4e0d\u662f\u5171\u7528\uff1a\u9636\u6bb5\u671f\u95f4\u9f99\u5377\u98ce\u662f\u5929\u7a7a\u7684\u4e3b\u4eba\uff0c",
                        "\u800c\u90a3\u9053\u5899\u53ea\u662f\u522b\u7684\u4e00\u62db\u7684\u8fb9\u754c\u3002")
                .defineInRange("guardian.stormPhaseColour", 0xE3E8EC, 0, 0xFFFFFF);

        // Raising this radius pairs with the period below, since the same period over a wider
        // circle means a faster circuit.
        GUARDIAN_STORM_PHASE_ORBIT = BUILDER
                .comment("How far from the guardian the tornado's centre circles, in blocks. Zero puts the storm on",
                        "him and keeps it there - a thing he wears rather than a thing that walks beside him.",
                        "Zero is the default and that was a decision, not a leftover. A funnel that circles a",
                        "guardian is a second object on the field: the eye reads the two of them separately and",
                        "the fight acquires a left and a right. A funnel built on his own centre reads as one",
                        "object, which is what a phase that never ends should be. Raising this restores the orbit,",
                        "and the storm's centre will walk out to it as the wind gathers.",
                        "\u9f99\u5377\u98ce\u4e2d\u5fc3\u7ed5\u5b88\u536b\u8005\u8f6c\u5708\u7684\u8f68\u9053\u534a\u5f84\uff08\u683c\uff09\u30020 = \u5957\u5728\u4ed6\u8eab\u4e0a\u4e0d\u52a8\uff0c\u662f\"\u4ed6\u7a7f\u7684\u4e1c\u897f\"",
                        "\u800c\u4e0d\u662f\"\u5728\u4ed6\u65c1\u8fb9\u8d70\u7684\u4e1c\u897f\"\u3002",
                        "\u9ed8\u8ba4 0 \u662f\u4e2a\u51b3\u5b9a\u800c\u4e0d\u662f\u6b8b\u7559\uff1a\u7ed5\u7740\u4ed6\u8f6c\u7684\u6f0f\u6597\u5728\u753b\u9762\u4e0a\u662f**\u7b2c\u4e8c\u4e2a\u7269\u4f53**\uff0c",
                        "\u773c\u775b\u4f1a\u628a\u4e24\u8005\u5206\u5f00\u8bfb\uff0c\u4e8e\u662f\u8fd9\u573a\u4ed7\u5c31\u6709\u4e86\u5de6\u53f3\u4e4b\u5206\u3002",
                        "\u5efa\u5728\u4ed6\u81ea\u5df1\u4e2d\u8f74\u4e0a\u7684\u6f0f\u6597\u8bfb\u8d77\u6765\u662f**\u4e00\u4e2a**\u4e1c\u897f \u2014\u2014 \u4e00\u4e2a\u6c38\u4e0d\u7ed3\u675f\u7684\u9636\u6bb5\u672c\u8be5\u5982\u6b64\u3002",
                        "\u8c03\u5927\u5c31\u6062\u590d\u8f68\u9053\uff0c\u98ce\u4f1a\u968f\u7740\u6210\u5f62\u4ece\u4ed6\u8eab\u4e0a\u8d70\u5230\u8f68\u9053\u4e0a\u53bb\u3002")
                .defineInRange("guardian.stormPhaseOrbitRadius", 0.0, 0.0, 32.0);
        // The orbit is a time, not a speed, so it has to move with the radius.
        GUARDIAN_STORM_PHASE_ORBIT_TICKS = BUILDER
                .comment("Ticks for one full circuit of that orbit. It is a time, not a speed, so it has to move",
                        "with the radius: 240 was twelve seconds for a five block orbit, and the same twelve",
                        "seconds on an orbit of fourteen would be nearly three times the pace. 480 keeps it at",
                        "about four blocks a second, slow enough that the tornado reads as wandering rather than",
                        "as being driven on rails.",
                        "\u7ed5\u5b8c\u4e00\u6574\u5708\u8981\u591a\u5c11 tick\u3002\u8fd9\u662f**\u65f6\u95f4**\u4e0d\u662f\u901f\u5ea6\uff0c\u6240\u4ee5\u5fc5\u987b\u8ddf\u7740\u534a\u5f84\u4e00\u8d77\u52a8\uff1a",
                        "240 \u662f\u4e94\u683c\u8f68\u9053\u7684\u5341\u4e8c\u79d2\uff0c\u540c\u6837\u7684\u5341\u4e8c\u79d2\u653e\u5728\u5341\u56db\u683c\u8f68\u9053\u4e0a\u5c31\u662f\u8fd1\u4e09\u500d\u7684\u901f\u5ea6\u3002",
                        "480 \u8ba9\u5b83\u7ef4\u6301\u5728\u7ea6\u6bcf\u79d2\u56db\u683c \u2014\u2014 \u6162\u5230\u8bfb\u8d77\u6765\u50cf\u5728\u6e38\u8d70\uff0c\u800c\u4e0d\u662f\u88ab\u8f68\u9053\u63a8\u7740\u8d70\u3002")
                .defineInRange("guardian.stormPhaseOrbitTicks", 480, 20, 7200);

        GUARDIAN_STORM_PHASE_SKY = BUILDER
                .comment("How dark the sky goes while the phase is running, 0 to 1. One is a full thunderstorm:",
                        "darker than the thunderstorm move's ceiling, because this one never ends. It is a",
                        "permanent change to the sky for as long as the guardian is alive, and it goes back the", "moment it dies.",
                        "\u9636\u6bb5\u671f\u95f4\u5929\u6709\u591a\u6697\uff0c0 \u5230 1\u30021 \u662f\u5b8c\u6574\u7684\u96f7\u66b4\uff1a\u6bd4\"\u96f7\u66b4\"\u90a3\u62db\u7684\u4e0a\u9650\u8fd8\u6df1\uff0c\u56e0\u4e3a\u5b83\u4e0d\u4f1a\u7ed3\u675f\u3002",
                        "\u53ea\u8981\u5b88\u536b\u8005\u6d3b\u7740\uff0c\u8fd9\u5c31\u662f\u5bf9\u5929\u7a7a\u7684\u6c38\u4e45\u6539\u52a8\uff1b\u5b83\u4e00\u6b7b\u5c31\u6062\u590d\u3002")
                .defineInRange("guardian.stormPhaseSky", 1.0, 0.0, 1.0);

        // Measured from the tornado's centre, not the guardian's.
        GUARDIAN_STORM_PHASE_SLOW_RADIUS = BUILDER
                .comment("How far the tornado reaches with its slow, in blocks, measured from the tornado's",
                        "centre rather than the guardian's. Wider than the funnel on purpose: the dust is what",
                        "tells a player where the funnel is, and the slow is what makes being near it matter.",
                        "Read it against the funnel's FOOT and not its top. The slow is measured at ground level,",
                        "where the only part of the funnel standing there is the foot - seven and a half blocks",
                        "out of a top of thirty, so the twenty-two here clears it by a wide margin. Sizing it to",
                        "the top would have a player slowed by weather seventy blocks over their head.",
                        "\u51cf\u901f\u7684\u8303\u56f4\u534a\u5f84\uff08\u683c\uff09\uff0c\u4ece**\u9f99\u5377\u98ce\u4e2d\u5fc3**\u7b97\uff0c\u4e0d\u662f\u4ece\u5b88\u536b\u8005\u7b97\u3002",
                        "\u6545\u610f\u6bd4\u6f0f\u6597\u672c\u8eab\u5bbd\uff1a\u5c18\u544a\u8bc9\u4f60\u6f0f\u6597\u5728\u54ea\uff0c\u51cf\u901f\u624d\u662f\"\u9760\u8fd1\u5b83\u4f1a\u6709\u4ee3\u4ef7\"\u7684\u90a3\u4e00\u534a\u3002",
                        "\u5b83\u8981\u548c stormPhaseTornadoRadius \u4e00\u8d77\u8bfb \u2014\u2014 \u4e00\u4e2a\u662f\u8303\u56f4\u3001\u4e00\u4e2a\u662f\u5c3a\u5bf8\uff0c\u5fc5\u987b\u4e00\u8d77\u52a8\uff1a",
                        "\u5341\u4e8c\u662f\u7167\u7740\u5341\u683c\u7684\u6f0f\u6597\u5b9a\u7684\uff0c\u73b0\u5728\u662f\u4e8c\u5341\u4e8c\u5bf9\u4e8c\u5341\uff0c\u6bd4\u6700\u5916\u5c42\u58f3\u7565\u5bbd\u4e00\u70b9\u3002")
                .defineInRange("guardian.stormPhaseSlowRadius", 22.0, 0.0, 64.0);
        GUARDIAN_STORM_PHASE_SLOW_AMPLIFIER = BUILDER
                .comment("Amplifier of the slow, so two is Slowness III. Vanilla slow is 15% per level, which",
                        "makes three the point where walking away becomes a decision rather than a reflex.",
                        "\u7f13\u6162\u7684\u7b49\u7ea7\uff08amplifier\uff09\uff0c\u6240\u4ee5 2 \u5c31\u662f\u7f13\u6162 III\u3002\u539f\u7248\u6bcf\u7ea7 15%\uff0c",
                        "\u4e09\u7ea7\u6b63\u597d\u662f\"\u8d70\u5f00\u53d8\u6210\u4e00\u4e2a\u6709\u4ee3\u4ef7\u7684\u51b3\u5b9a\"\u7684\u90a3\u4e2a\u4f4d\u7f6e\u3002")
                .defineInRange("guardian.stormPhaseSlowAmplifier", 2, 0, 4);
        GUARDIAN_STORM_PHASE_SLOW_INTERVAL = BUILDER
                .comment("Ticks between applications. Re-applied on a pulse rather than every tick for the",
                        "usual reason - a boss bar's worth of effect packets per tick is not worth the",
                        "difference - and the duration below is longer than this so the effect never blinks.",
                        "\u6bcf\u9694\u591a\u5c11 tick \u65bd\u52a0\u4e00\u6b21\u3002\u8109\u51b2\u5f0f\u800c\u4e0d\u662f\u6bcf tick \u4e00\u6b21\uff0c\u7406\u7531\u540c\u60ef\u4f8b \u2014\u2014",
                        "\u6bcf tick \u4e00\u5305\u836f\u6c34\u6548\u679c\u4e0d\u503c\u5f97\uff1b\u4e0b\u9762\u90a3\u4e2a\u65f6\u957f\u6bd4\u5b83\u957f\uff0c\u6240\u4ee5\u6548\u679c\u4e0d\u4f1a\u95ea\u3002")
                .defineInRange("guardian.stormPhaseSlowIntervalTicks", 20, 1, 200);
        // The slow stays on without a gap only while this duration is longer than the interval
        // above. The two ranges are checked separately, so a pair like 200 and 60 is still
        // accepted. With those values the slow would be off for 140 of every 200 ticks.
        GUARDIAN_STORM_PHASE_SLOW_DURATION = BUILDER
                .comment("How long one application lasts, in ticks, and it is deliberately longer than the",
                        "interval: 60 against 20 means the slow lingers a couple of seconds after leaving, so",
                        "walking out of the funnel is a thing a player does and then feels the end of.",
                        "\u5355\u6b21\u65bd\u52a0\u7684\u6301\u7eed tick \u6570\uff0c**\u6545\u610f\u957f\u4e8e\u95f4\u9694**\uff1a60 \u5bf9 20 \u610f\u5473\u7740\u79bb\u5f00\u4e4b\u540e\u8fd8\u62d6\u4e24\u79d2\uff0c",
                        "\u4e8e\u662f\"\u8d70\u51fa\u53bb\"\u662f\u4e00\u4e2a\u73a9\u5bb6\u505a\u5b8c\u4e86\u624d\u611f\u5230\u7ed3\u675f\u7684\u52a8\u4f5c\u3002")
                .defineInRange("guardian.stormPhaseSlowDurationTicks", 60, 1, 1200);
        GUARDIAN_STORM_PHASE_PLAYERS = BUILDER
                .comment("Whether players are caught by the slow. On by default: the storm is weather and it",
                        "does not know who is standing in it. Creative and spectator players are never",
                        "affected either way \u2014 that exclusion is not configurable, it is how the game is meant", "to behave.",
                        "\u73a9\u5bb6\u662f\u5426\u4e5f\u5403\u51cf\u901f\u3002\u9ed8\u8ba4\u5f00\uff1a\u98ce\u66b4\u662f\u5929\u6c14\uff0c\u5b83\u4e0d\u8ba4\u7ad9\u5728\u91cc\u9762\u7684\u662f\u8c01\u3002",
                        "\u521b\u9020\u4e0e\u65c1\u89c2\u6a21\u5f0f**\u6c38\u8fdc\u4e0d\u53d7\u5f71\u54cd** \u2014\u2014 \u90a3\u6761\u4e0d\u662f\u914d\u7f6e\u9879\uff0c\u662f\u6e38\u620f\u672c\u5c31\u8be5\u6709\u7684\u884c\u4e3a\u3002")
                .define("guardian.stormPhaseAffectsPlayers", true);

        // An interval of zero turns the ambient strikes off.
        GUARDIAN_STORM_PHASE_LIGHTNING_INTERVAL = BUILDER
                .comment("Ticks between the lightning bolts that fall around the tornado. These are purely",
                        "visual - visualOnly bolts skip the fire, the copper, the lightning rod and everything",
                        "else a real strike does, which matters here because a real strike would feed the",
                        "guardian its own thunder - but they still draw and they still rumble.",
                        "Zero turns the ambient strikes off entirely.",
                        "\u9f99\u5377\u98ce\u5468\u56f4\u843d\u96f7\u7684\u95f4\u9694 tick\u3002\u8fd9\u4e9b\u96f7**\u7eaf\u89c6\u89c9** \u2014\u2014 visualOnly \u4f1a\u8df3\u8fc7\u70b9\u706b\u3001\u94dc\u6c27\u5316\u3001\u907f\u96f7\u9488",
                        "\u548c\u771f\u96f7\u7684\u4e00\u5207\u9644\u5e26\u6548\u679c\uff0c\u8fd9\u4e00\u70b9\u5728\u8fd9\u91cc\u5c24\u5176\u91cd\u8981\uff1a\u771f\u96f7\u4f1a\u7ed9\u5b88\u536b\u8005\u5582\u5b83\u81ea\u5df1\u7684\u96f7\u9e23\u3002",
                        "\u4e0d\u8fc7\u5b83\u7167\u6837\u753b\u3001\u7167\u6837\u54cd\u3002",
                        "0 = \u5b8c\u5168\u5173\u6389\u5468\u56f4\u7684\u73af\u5883\u843d\u96f7\u3002")
                .defineInRange("guardian.stormPhaseLightningIntervalTicks", 40, 0, 1200);
        GUARDIAN_STORM_PHASE_LIGHTNING_RADIUS = BUILDER
                .comment("How far from the tornado's centre those bolts are allowed to land, in blocks. Wide",
                        "enough to read as a storm rather than as a decoration on the funnel.",
                        "\u90a3\u4e9b\u843d\u96f7\u843d\u5728\u79bb\u9f99\u5377\u98ce\u4e2d\u5fc3\u591a\u8fdc\u4ee5\u5185\uff08\u683c\uff09\u3002\u591f\u5bbd\u624d\u8bfb\u6210\u4e00\u573a\u98ce\u66b4\uff0c",
                        "\u800c\u4e0d\u662f\u6f0f\u6597\u4e0a\u6302\u7684\u88c5\u9970\u3002")
                .defineInRange("guardian.stormPhaseLightningRadius", 20.0, 0.0, 96.0);
        GUARDIAN_STORM_PHASE_AMBIENCE = BUILDER
                .comment("Whether the tornado makes a noise of its own. Without it the only sound in the phase is",
                        "the vanilla thunder of the ambient bolts, and the wind - the part a player standing in",
                        "the thing should be hearing - is silent.",
                        "\u9f99\u5377\u98ce\u81ea\u5df1\u51fa\u4e0d\u51fa\u58f0\u3002\u5173\u6389\u5b83\uff0c\u6574\u4e2a\u9636\u6bb5\u5c31\u53ea\u5269\u73af\u5883\u843d\u96f7\u81ea\u5e26\u7684\u539f\u7248\u96f7\u58f0\uff0c",
                        "\u800c\u98ce \u2014\u2014 \u7ad9\u5728\u91cc\u9762\u7684\u4eba\u771f\u6b63\u8be5\u542c\u89c1\u7684\u90a3\u4e00\u534a \u2014\u2014 \u662f\u5b8c\u5168\u9759\u97f3\u7684\u3002")
                .define("guardian.stormPhaseAmbience", true);
        // Multiplies a broadcast radius, not a gain.
        GUARDIAN_STORM_PHASE_AMBIENCE_VOLUME = BUILDER
                .comment("How loud that is, as a multiplier. Note that it multiplies a broadcast radius and not a",
                        "gain, the way every sound in this mod does - see EffectKit.sound. At 1.0 the wind carries",
                        "about a hundred and thirty blocks, which is the arena; the layer underneath it carries",
                        "further because a low sound is what tells someone outside the fight that it is happening.",
                        "\u98ce\u58f0\u7684\u97f3\u91cf\u500d\u6570\u3002\u6ce8\u610f\u5b83\u4e58\u7684\u662f**\u5e7f\u64ad\u534a\u5f84**\u800c\u4e0d\u662f\u589e\u76ca\uff08\u672c\u6a21\u7ec4\u6240\u6709\u97f3\u6548\u90fd\u662f\u8fd9\u4e2a\u7ea6\u5b9a\uff0c",
                        "\u89c1 EffectKit.sound\uff09\uff1a1.0 \u65f6\u98ce\u5927\u7ea6\u4f20\u4e00\u767e\u4e09\u5341\u683c\uff0c\u4e5f\u5c31\u662f\u6574\u4e2a\u573a\u5730\uff1b",
                        "\u5e95\u4e0b\u90a3\u5c42\u4f20\u5f97\u66f4\u8fdc\uff0c\u56e0\u4e3a\u8ba9\u573a\u5916\u7684\u4eba\u77e5\u9053\"\u90a3\u8fb9\u5728\u6253\"\u7684\u6b63\u662f\u4f4e\u9891\u3002")
                .defineInRange("guardian.stormPhaseAmbienceVolume", 1.0, 0.0, 3.0);

    }

}
