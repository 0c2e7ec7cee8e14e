/*
 * These tests check the nameless guardian's added skill goals, charge tiers, damage cap,
 * lifesteal, storm phase and the atgthunder and atgcharge commands. Each test asserts exact
 * health, message, sound and hurt counts at set ticks. The commands are registered once into a
 * private dispatcher by posting RegisterCommandsEvent, then run with Steve as the source at
 * permission level 4, and their replies are collected as strings. A LivingHurtEvent listener
 * records every hurt with its damage source. Any test that changes AtgConfig's static fields
 * restores them in finally, and after each test every entity but Steve is discarded and one tick
 * runs.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.eeeab.animate.server.animation.AnimatedEntity;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntitySurge;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.galletra.atgmod.entity.EntityAtgGuardianStorm;
import com.galletra.atgmod.guardian.FinalJudgmentSkill;
import com.galletra.atgmod.guardian.GuardianCharge;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.galletra.atgmod.guardian.GuardianStormPhase;
import com.galletra.atgmod.guardian.StormHold;
import com.galletra.atgmod.guardian.ThunderSmashSkill;
import com.galletra.atgmod.guardian.ThunderStormSkill;
import com.galletra.atgmod.guardian.WhirlSlashSkill;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The nameless guardian's jobs, each run on a guardian summoned at 0 64 0; Steve commands from 50 blocks. */
class GuardianJobsTest extends LoadedGame {
    /**
     * Steve is shared by every test and is the source of every command, so each guardian must be
     * within his 64-block search.
     */
    static ServerPlayer steve;
    /**
     * This dispatcher is separate from the server's own and holds only what the
     * RegisterCommandsEvent listeners add to it.
     */
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    /** Every hurt: the victim and the damage source it was dealt. */
    static final List<Map.Entry<LivingEntity, DamageSource>> HURTS = new ArrayList<>();
    /**
     * This counter names the extra players P1, P2 and so on, in joining order.
     */
    static int players;

    @BeforeAll
    static void load() {
        // Out of the guardian's 48-block follow range, inside the commands' 64-block search.
        steve = join("Steve", 0, 50);
        // Posting the event fills COMMANDS, so this must run before any call to command.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        // The listener stays on the bus for the whole class and adds to HURTS on every hurt,
        // whichever test caused it.
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class,
                e -> HURTS.add(Map.entry(e.getEntity(), e.getSource())));
    }

    @AfterEach
    void clear() {
        discardAllBut(e -> e == steve);
        // One tick after the discard, before the next test begins.
        tick(1);
    }

    static void tick(int n) {
        console.run("tick " + n);
    }

    static List<String> command(String line) {
        List<String> replies = new ArrayList<>();
        try {
            // Feedback sent to this source is added to replies as plain strings. The source sits
            // at Steve's position with permission level 4 and Steve as its entity.
            COMMANDS.execute(line, new CommandSourceStack(c -> replies.add(c.getString()), level, steve.m_20182_(), 4, steve));
        } catch (CommandSyntaxException e) {
            // A syntax error is added to the replies instead of failing the test, so callers
            // compare one list whatever form the reply takes.
            replies.add(e.getMessage());
        }
        return replies;
    }

    static Entity summon(String type, double x, double z, String nbt) {
        // The NBT text follows the coordinates; an empty string leaves only a trailing space.
        console.run("summon " + type + " " + x + " 64 " + z + " " + nbt);
        return newest();
    }

    static EntityNamelessGuardian guardian(double z, String nbt) {
        // Every guardian stands at x 0, so tests place them apart along z.
        return (EntityNamelessGuardian) summon("eeeabsmobs:nameless_guardian", 0, z, nbt);
    }

    static LivingEntity golem(double x, double z) {
        return (LivingEntity) summon("atgmod:test_iron_golem", x, z, "");
    }

    static ServerPlayer join(double x, double z) {
        // The counter is incremented before use, so the first extra player is P1.
        return join("P" + ++players, x, z);
    }

    /** A hit with no attacker, past the vanilla invulnerability ticks. */
    static void hit(LivingEntity victim, float amount) {
        hit(victim, generic(), amount);
    }

    static long sounds(String id) {
        // Only eeeabsmobs sounds are counted. The count is cumulative, so tests compare against a
        // value taken before the action.
        return level.soundsPlayed.stream().filter(s -> s.id().equals("eeeabsmobs:" + id)).count();
    }

    static boolean is(DamageSource source, String type) {
        // This builds the minecraft:<type> key in the damage type registry and asks the source
        // whether it has that type.
        return source.m_276093_(ResourceKey.<DamageType>m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", type)));
    }

    static String reply(String skill) {
        // A forced skill's reply names the guardian by its translation key.
        return "[ATG] " + skill + " → entity.eeeabsmobs.nameless_guardian";
    }

    @Test
    void injectorAddsEachSkillOnceAndOpeningDelayAndSpacingPaceThem() {
        double multiplier = AtgConfig.cooldownMultiplier;
        int spacing = AtgConfig.guardianSkillSpacing;
        // Thunder smash alone: storm and whirl are off, and the golem stands 8 blocks off.
        AtgConfig.guardianThunderStormEnabled = AtgConfig.guardianWhirlEnabled = false;
        try {
            EntityNamelessGuardian guardian = guardian(0, "");
            LivingEntity golem = golem(8, 0);
            tick(100);
            Map<Class<?>, Integer> priorities = new HashMap<>();
            // merge replaces a repeated class with −1, so a goal added twice breaks the map
            // equality. The three attack skills sit at priority 1 and the judgment at 0.
            for (WrappedGoal goal : guardian.f_21345_.m_148105_()) priorities.merge(goal.m_26015_().getClass(), goal.m_26012_(), (a, b) -> -1);
            assertEquals(Map.of(ThunderSmashSkill.class, 1, ThunderStormSkill.class, 1, WhirlSlashSkill.class, 1,
                    FinalJudgmentSkill.class, 0), priorities);
            // The list must hold exactly four goals, one per skill.
            assertEquals(4, guardian.f_21345_.m_148105_().size());
            // The opening delay, 80 ± 20 ticks × 3, runs from the first target; then its own cooldown
            // shrinks to some 16 ticks and the spacing of 150 ticks from one start to the next paces it.
            AtgConfig.cooldownMultiplier = 3.0;
            // While the target is taken the multiplier is 3, so the opening delay lies between 60
            // × 3 = 180 and 100 × 3 = 300 ticks.
            guardian.m_6710_(golem);
            tick(1);
            // Lowering the multiplier after one tick leaves the opening delay fixed at its tripled
            // value, while later cooldowns become short.
            AtgConfig.cooldownMultiplier = 0.05;
            AtgConfig.guardianSkillSpacing = 150;
            List<Integer> starts = new ArrayList<>();
            // The loop starts at t = 2 because one tick has already run. It stops after 600 ticks
            // or once two starts are seen.
            for (int t = 2; t <= 600 && starts.size() < 2; t++) {
                tick(1);
                // Counting only animation tick 1 records each cast once, however long it plays.
                if (guardian.getAnimation() == GuardianSkills.THUNDER_SMASH && guardian.getAnimationTick() == 1) starts.add(t);
            }
            assertEquals(2, starts.size(), starts.toString());
            assertTrue(starts.get(0) > 180, starts.toString());
            // Although the smash's own cooldown is short, the spacing still keeps the two starts
            // at least 150 ticks apart.
            assertTrue(starts.get(1) - starts.get(0) >= 150, starts.toString());
        } finally {
            AtgConfig.cooldownMultiplier = multiplier;
            AtgConfig.guardianSkillSpacing = spacing;
            AtgConfig.guardianThunderStormEnabled = AtgConfig.guardianWhirlEnabled = true;
        }
    }

    @Test
    void thunderSmashDetonatesOnTick35WithSurgesBoltsAndItsMessage() {
        double length = AtgConfig.guardianThunderSmashBoltLength;
        // The bolts land 21 to 39 blocks out, clear of the victims.
        AtgConfig.guardianThunderSmashBoltLength = 30.0;
        try {
            guardian(0, "");
            // The player at (3, 0) and the golem at (−3, 3) both stand within the 4-block cube
            // around the guardian.
            ServerPlayer player = join(3, 0);
            LivingEntity golem = golem(-3, 3);
            // Delivered message counts are cumulative, so each test takes its own baseline first.
            int messages = delivered("AtgThunderSmashMessage");
            assertEquals(List.of(reply("thunder smash")), command("atgthunder"));
            // After 35 ticks the player is still untouched; the detonation lands on the next tick.
            tick(35);
            assertEquals(20.0F, player.m_21223_());
            tick(1);
            // 15 flat plus 15% of the victim's maximum health, in the 4-block cube.
            assertEquals(20.0F - 18.0F, player.m_21223_(), 1e-4);
            assertEquals(200.0F - 45.0F, golem.m_21223_(), 1e-4);
            // More than 20 surges must lie within 16 blocks of the golem.
            assertTrue(level.m_45976_(EntitySurge.class, golem.m_20191_().m_82400_(16)).size() > 20);
            assertEquals(messages + 1, delivered("AtgThunderSmashMessage"));
        } finally {
            AtgConfig.guardianThunderSmashBoltLength = length;
        }
    }

    @Test
    void thunderStormFixesItsPointOnTheTargetHoldsAMobAndScoresTheColumnFromTick22() {
        EntityNamelessGuardian guardian = guardian(0, "");
        LivingEntity golem = golem(12, 0);
        // The storm's point is fixed on this target, the golem at x 12.
        guardian.m_6710_(golem);
        int messages = delivered("AtgThunderStormMessage");
        assertEquals(List.of(reply("thunder storm")), command("atgthunder storm"));
        tick(1);
        // One tick after the command, StormHold already holds the golem.
        assertTrue(StormHold.holds((Mob) golem));
        assertEquals(messages + 1, delivered("AtgThunderStormMessage"));
        // The golem is moved to x 16, yet 21 ticks later it reads 12 again: the hold keeps it on
        // the fixed point, and it is unharmed before bolt one.
        golem.m_6034_(16.0, 64.0, 0.0);
        tick(21);
        assertEquals(12.0, golem.m_20185_());
        assertEquals(200.0F, golem.m_21223_());
        tick(1);
        // Bolt one falls on tick 22 and the column scores 4 at once, then every 2 ticks to 12 after the fifth bolt.
        assertEquals(200.0F - 4.0F, golem.m_21223_());
        // The second message comes with the first bolt, after the one sent when the storm opened.
        assertEquals(messages + 2, delivered("AtgThunderStormMessage"));
        tick(98);
        // The golem's Regeneration I gives back a point every 50 of its ticks: two here.
        assertEquals(200.0F - 31 * 4.0F + 2.0F, golem.m_21223_());
        assertEquals(messages + 6, delivered("AtgThunderStormMessage"));
    }

    @Test
    void whirlSlashSweepsFourTimesEachForItsDamage() {
        guardian(0, "");
        LivingEntity golem = golem(3, 0);
        assertEquals(List.of(reply("whirl slash")), command("atgthunder whirl"));
        int sweeps = 0;
        for (int t = 0; t < 100; t++) {
            tick(1);
            // A sweep is counted on the loop tick that matches a HIT_TICKS entry, before that
            // tick's health is checked.
            for (int hit : WhirlSlashSkill.HIT_TICKS) if (hit == t) sweeps++;
            // Plus a point the golem's Regeneration I gives back every 50 of its ticks.
            assertEquals(200.0F - 10.0F * sweeps + (t + 1) / 50, golem.m_21223_(), "tick " + t);
        }
        // Exactly four HIT_TICKS entries fall inside the first 100 ticks.
        assertEquals(4, sweeps);
    }

    @Test
    void finalJudgmentWaitsForTierThreeThenPulsesItsTotalAsFireOnPlayersAndVoidOnTheRest() {
        double total = AtgConfig.guardianFinalJudgmentDamageTotal, multiplier = AtgConfig.cooldownMultiplier;
        AtgConfig.guardianFinalJudgmentDamageTotal = 0.5;
        AtgConfig.cooldownMultiplier = 0.05;
        // With the other three skills off, the judgment is the only goal that can play.
        AtgConfig.guardianThunderSmashEnabled = AtgConfig.guardianThunderStormEnabled = AtgConfig.guardianWhirlEnabled = false;
        try {
            EntityNamelessGuardian guardian = guardian(0, "");
            ServerPlayer player = join(10, 0);
            LivingEntity golem = golem(0, 10);
            tick(40);
            // After 40 ticks with no charge the guardian is still idle, so the judgment waits for
            // tier three.
            assertTrue(guardian.isNoAnimation());
            command("atgcharge 24");
            int messages = delivered("AtgJudgmentMessage");
            // Once energy is set to 24, the loop waits up to 40 ticks for the cast to begin.
            for (int t = 0; t < 40 && guardian.getAnimation() != GuardianSkills.FINAL_JUDGMENT; t++) tick(1);
            assertSame(GuardianSkills.FINAL_JUDGMENT, guardian.getAnimation());
            // Clearing here keeps earlier hurts out, so HURTS holds only this cast.
            HURTS.clear();
            tick(140);
            // Half of each victim's maximum health over the 21 pulses.
            assertEquals(20.0F - 10.0F, player.m_21223_(), 1e-3);
            // The golem's Regeneration I gives back a point every 50 of its ticks: two in the cast.
            assertEquals(200.0F - 100.0F + 2.0F, golem.m_21223_(), 1e-3);
            assertTrue(HURTS.stream().allMatch(h -> is(h.getValue(), h.getKey() == player ? "in_fire" : "out_of_world")));
            // 21 pulses × 2 victims = 42 hurts.
            assertEquals(42, HURTS.size());
            // The opening and 51 strikes; the cast spends tier three down to level-2 energy.
            assertEquals(messages + 52, delivered("AtgJudgmentMessage"));
            // Energy 12 is level 2, the level this cast falls back to.
            assertEquals(12, GuardianCharge.of(guardian).energy());
            // The same goal casts again once charged: its pulses again add up to half, not more.
            command("atgcharge 24");
            for (int t = 0; t < 200 && guardian.getAnimation() != GuardianSkills.FINAL_JUDGMENT; t++) tick(1);
            assertSame(GuardianSkills.FINAL_JUDGMENT, guardian.getAnimation());
            // The player's health is reset to 20, so the second cast is measured from full and
            // must again take exactly 10.
            player.m_21153_(20.0F);
            tick(140);
            assertEquals(20.0F - 10.0F, player.m_21223_(), 1e-3);
        } finally {
            AtgConfig.guardianFinalJudgmentDamageTotal = total;
            AtgConfig.cooldownMultiplier = multiplier;
            AtgConfig.guardianThunderSmashEnabled = AtgConfig.guardianThunderStormEnabled = AtgConfig.guardianWhirlEnabled = true;
        }
    }

    @Test
    void lifestealCastGuardAndTheDamageCapWithItsWindowInNormalAndChallengeMode() {
        // A normal guardian at z 0 and a challenge-mode one at z −20, both starting at 500.
        EntityNamelessGuardian normal = guardian(0, ""), challenge = guardian(-20, "{ChallengeMode:1b}");
        LivingEntity golem = golem(3, 0);
        hit(normal, 50);
        hit(challenge, 50);
        // Capped at 25 (challenge 20); a second hit inside the window (20 ticks, challenge 40) is dropped.
        assertEquals(475.0F, normal.m_21223_());
        assertEquals(480.0F, challenge.m_21223_());
        tick(20);
        hit(normal, 50);
        hit(challenge, 50);
        // Twenty ticks on, the normal window has closed, so 25 more gives 450. The challenge
        // guardian is still inside its 40-tick window and stays at 480.
        assertEquals(450.0F, normal.m_21223_());
        assertEquals(480.0F, challenge.m_21223_());
        tick(20);
        hit(challenge, 50);
        // At 40 ticks its window closes too, so 20 more gives 460.
        assertEquals(460.0F, challenge.m_21223_());
        // While it plays its own skill the guardian takes 20% of a hit.
        command("atgthunder whirl");
        hit(normal, 50);
        // 20% of 50 is 10, so 450 becomes 440.
        assertEquals(440.0F, normal.m_21223_());
        tick(21);
        // The first sweep lands on the golem: 14 × 0.15 + 500 × 0.015 − its armour's 1.0 comes back.
        assertEquals(190.0F, golem.m_21223_());
        // The golem lost 10 to the sweep. 2.1 + 7.5 − 1.0 = 8.6 goes back to the guardian: 440 +
        // 8.6 = 448.6.
        assertEquals(448.6F, normal.m_21223_(), 1e-3);
    }

    @Test
    void chargeBuildsFromHitsThroughItsTiersAndTheCommandReportsAndSetsIt() {
        int ticks = AtgConfig.guardianChargeLevel3Ticks, hold = AtgConfig.guardianTierThreeHold;
        AtgConfig.guardianChargeLevel3Ticks = 10;
        // A 10-tick tier three with no hold, so the fall back to tier 2 can be watched within the
        // test.
        AtgConfig.guardianTierThreeHold = 0;
        try {
            // No guardian exists yet, so the lone reply is the not-found message.
            assertEquals("[atgmod] no nameless guardian within 64 blocks", command("atgcharge").get(0));
            EntityNamelessGuardian guardian = guardian(0, "");
            LivingEntity golem = golem(2, 0);
            assertEquals(List.of("[atgmod] guardian energy 0/24, tier 0 (tiers at 6/12/24)"), command("atgcharge"));
            // Six hits of 10, 20 ticks apart, each give one energy and reach the tier-1 mark of 6.
            for (int i = 0; i < 6; i++) {
                hit(guardian, 10);
                tick(20);
            }
            assertEquals(List.of("[atgmod] guardian energy 6/24, tier 1 (tiers at 6/12/24)"), command("atgcharge"));
            assertEquals(6, guardian.getPersistentData().m_128451_("AtgGuardianChargeEnergy"));
            // Tier 1 takes 30% off the hits it takes and doubles the blows it deals.
            hit(guardian, 10);
            // The six hits took 60. The seventh is cut 30%, from 10 to 7, so the total is 67 and
            // the guardian is at 433.
            assertEquals(500.0F - 67.0F, guardian.m_21223_(), 1e-4);
            guardian.m_7327_(golem);
            // One blow from the guardian takes 28 off the golem.
            assertEquals(200.0F - 28.0F, golem.m_21223_());
            int messages = delivered("AtgChargeMessage");
            // Setting energy only stores it; the tier is worked out on the next tick.
            assertEquals(List.of("[atgmod] guardian energy set to 24 (tier resolves on the next tick)"), command("atgcharge 24"));
            tick(1);
            // Tier 3 heals 50 and pulses 7 on what stands within 4 blocks, until its timer runs out.
            assertEquals(3, GuardianCharge.of(guardian).level());
            // Tier three heals 50: 433 + 50 = 483.
            assertEquals(483.0F, guardian.m_21223_(), 1e-4);
            // The golem at 2 blocks takes one pulse of 7.
            assertEquals(200.0F - 28.0F - 7.0F, golem.m_21223_());
            assertEquals(messages + 1, delivered("AtgChargeMessage"));
            tick(10);
            // Ten ticks later, the length of tier three here, the charge stands at level-2 energy
            // 12.
            assertEquals(List.of("[atgmod] guardian energy 12/24, tier 2 (tiers at 6/12/24)"), command("atgcharge"));
        } finally {
            AtgConfig.guardianChargeLevel3Ticks = ticks;
            AtgConfig.guardianTierThreeHold = hold;
        }
    }

    @Test
    void stormPhaseHoldsTheFloorRunsItsRiteThenDiesWithItsCarrier() {
        EntityNamelessGuardian guardian = guardian(0, "");
        // A 1000 hit leaves the guardian at 1 and marks the storm phase as pending instead of
        // killing it.
        hit(guardian, 1000);
        assertEquals(1.0F, guardian.m_21223_());
        assertTrue(GuardianStormPhase.isPending(guardian));
        long thunder = sounds("doomboltaxe_thunder");
        tick(119);
        // The rite opened on the next tick; thunder at its apex (tick 32) and every 30 ticks after.
        assertSame(GuardianSkills.STORM_RITUAL, guardian.getAnimation());
        assertFalse(GuardianStormPhase.isActivated(guardian));
        // Over 119 ticks the rite reaches rite ticks 32, 62 and 92, which makes three thunders.
        assertEquals(thunder + 3, sounds("doomboltaxe_thunder"));
        tick(2);
        // Two ticks later the phase is active, the guardian is back to its full 500, and exactly
        // one storm carrier exists.
        assertTrue(GuardianStormPhase.isActivated(guardian));
        assertEquals(500.0F, guardian.m_21223_());
        List<EntityAtgGuardianStorm> carriers = level.m_45976_(EntityAtgGuardianStorm.class, guardian.m_20191_().m_82400_(64));
        assertEquals(1, carriers.size());
        assertTrue(carriers.get(0).isActive());
        // The cap is turned off so that 1000 can kill; it is switched back on in finally even if
        // the hit throws.
        AtgConfig.guardianDamageCapEnabled = false;
        try {
            hit(guardian, 1000);
        } finally {
            AtgConfig.guardianDamageCapEnabled = true;
        }
        assertTrue(guardian.m_21224_());
        // The carrier is removed together with its guardian.
        assertTrue(carriers.get(0).m_213877_());
        // The commands, on a second guardian nearer to Steve.
        EntityNamelessGuardian second = guardian(10, "");
        assertEquals(List.of("[ATG] 雷暴阶段 → entity.eeeabsmobs.nameless_guardian"), command("atgthunder phase"));
        assertSame(GuardianSkills.STORM_RITUAL, second.getAnimation());
        assertEquals(List.of("[ATG] 雷暴阶段已清除 → entity.eeeabsmobs.nameless_guardian"), command("atgthunder phaseoff"));
        // phaseoff clears the pending mark.
        assertFalse(GuardianStormPhase.isPending(second));
    }

    @Test
    void stormCarrierFollowsSlowsPlayersDropsLightningAndOutlivesItsGuardianOnlyForItsGrace() {
        EntityNamelessGuardian guardian = guardian(0, "");
        ServerPlayer player = join(10, 0);
        command("atgthunder phase");
        tick(32);
        // After 32 ticks the player has no effect yet; on the next tick the storm's first pulse
        // gives it at amplifier 2.
        assertTrue(player.m_21124_(MobEffects.f_19597_) == null);
        tick(1);
        // The storm is called at rite tick 32 and pulses on its first tick.
        assertEquals(2, player.m_21124_(MobEffects.f_19597_).m_19564_());
        // The same pulse drops one lightning bolt within 30 blocks of the guardian, and the player
        // loses no health.
        assertEquals(1, level.m_45976_(LightningBolt.class, guardian.m_20191_().m_82400_(30)).size());
        assertEquals(20.0F, player.m_21223_());
        player.m_146870_();
        tick(100);
        EntityAtgGuardianStorm storm = level.m_45976_(EntityAtgGuardianStorm.class, guardian.m_20191_().m_82400_(64)).get(0);
        guardian.m_6034_(6.0, 64.0, -4.0);
        tick(1);
        // One tick after the guardian moves, the storm stands at the same position.
        assertEquals(guardian.m_20182_(), storm.m_20182_());
        guardian.m_146870_();
        tick(1200);
        // For 1200 ticks after its guardian is removed the storm remains; it is removed on the
        // tick after.
        assertFalse(storm.m_213877_());
        tick(1);
        assertTrue(storm.m_213877_());
    }

    @Test
    void thunderCommandsRunTheForcedSkillToItsEndOrSayNoGuardianIsNear() {
        // With no guardian near, each sub-command gives the same single reply.
        for (String sub : new String[] {"", " storm", " whirl", " judgment", " phase", " phaseoff"}) {
            assertEquals(List.of("[ATG] 64 格内没有无名守卫者。"), command("atgthunder" + sub));
        }
        EntityNamelessGuardian guardian = guardian(0, "");
        // Each row holds a command, the animation it forces, its message name and the messages one
        // full cast sends.
        Object[][] runs = {
                {"atgthunder", GuardianSkills.THUNDER_SMASH, "AtgThunderSmashMessage", 1},
                {"atgthunder storm", GuardianSkills.THUNDER_STORM, "AtgThunderStormMessage", 6},
                {"atgthunder judgment", GuardianSkills.FINAL_JUDGMENT, "AtgJudgmentMessage", 52}};
        for (Object[] run : runs) {
            Animation animation = (Animation) run[1];
            int messages = delivered((String) run[2]);
            command((String) run[0]);
            // One tick before its duration ends the animation is still playing; the next tick
            // returns the guardian to NO_ANIMATION.
            tick(animation.getDuration() - 1);
            assertSame(animation, guardian.getAnimation());
            tick(1);
            assertSame(AnimatedEntity.NO_ANIMATION, guardian.getAnimation());
            assertEquals(messages + (int) run[3], delivered((String) run[2]), (String) run[0]);
        }
        long whooshes = sounds("nameless_guardian_whoosh");
        command("atgthunder whirl");
        tick(GuardianSkills.WHIRL_SLASH.getDuration());
        assertTrue(guardian.isNoAnimation());
        // The whirl plays one whoosh per sweep, four in a full cast.
        assertEquals(whooshes + 4, sounds("nameless_guardian_whoosh"));
    }

    @Test
    void chargeGainsOncePerCooldownClampsTheSetEnergyAndReloadsAnExpiredTierThreeAsLevelTwo() {
        EntityNamelessGuardian guardian = guardian(0, "");
        hit(guardian, 5);
        hit(guardian, 5);
        // Two hits in the same tick add only one energy, since the gain counts once per cooldown.
        assertEquals(1, GuardianCharge.of(guardian).energy());
        command("atgcharge 1000");
        // Asking for 1000 clamps energy to the maximum of 24.
        assertEquals(24, GuardianCharge.of(guardian).energy());
        // A guardian whose saved tier 3 had no time left comes back at level-2 energy.
        EntityNamelessGuardian reloaded = guardian(5, "");
        // The tags are written into the persistent data before GuardianCharge.of is first asked. A
        // saved level 3 with no time left then reads back as energy 12 and level 2.
        reloaded.getPersistentData().m_128405_("AtgGuardianChargeEnergy", 24);
        reloaded.getPersistentData().m_128405_("AtgGuardianChargeLevel", 3);
        assertEquals(12, GuardianCharge.of(reloaded).energy());
        assertEquals(2, GuardianCharge.of(reloaded).level());
    }
}
