/*
 * Drives the corpse warlock changes through a live server: skill goals and attack scaling, damage
 * around the half-health line, and the custom health pool with its per-hit cap and damage window.
 * It also covers the blood rain, blood surge, thousand eyes and necro ritual skills, then the boss
 * bar and the crimson ray widths. Each test gets its own 1000-block strip along x from a shared
 * counter, keeping each test's entities apart from the others'. Before each test every skill is
 * off and cooldowns are cut to 5%; after it, every non-player entity is discarded, the local
 * player is sent back and healed, and the config is restored. Skill tests wait on the warlock's
 * animation, its ticks or manager state with tickUntil, then read health, effects, nearby entities
 * and delivered message counts.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.eeeab.eeeabsmobs.client.gui.BossBarRegistry;
import com.eeeab.eeeabsmobs.client.render.entity.effect.RenderCrimsonRay;
import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;
import com.eeeab.eeeabsmobs.sever.entity.ModBossInfoServer;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonRay;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityElectromagnetic;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityTelegraph;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityBloodBall;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpse;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.galletra.atgmod.entity.EntityAtgBloodDomain;
import com.galletra.atgmod.entity.EntityAtgNecroOrb;
import com.galletra.atgmod.entity.EntityTestIronGolem;
import com.galletra.atgmod.warlock.BloodDomainManager;
import com.galletra.atgmod.warlock.BloodRainManager;
import com.galletra.atgmod.warlock.NecroRitualManager;
import com.galletra.atgmod.warlock.SigilLayout;
import com.galletra.atgmod.warlock.WarlockHealth;
import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The corpse warlock's eight jobs, each driven as the console drives it. Every test works
 * in its own stretch of the flat world, with only the skill it looks at switched on and short
 * cooldowns; the config fields are put back after each test.
 */
class WarlockJobsTest extends LoadedGame {
    /**
     * Counts the tests run so far and is never reset, so each test's x is distinct.
     */
    static int area;
    /** The player the in-process client plays as: messages reach the client only through it. */
    static ServerPlayer local;
    /**
     * This test's strip: 1000 for the first test run, 2000 for the second, and so on.
     */
    double x;

    @BeforeAll
    static void load() {
        // Parked at x -100000, far from every strip, until a test moves it in.
        local = join("Local", -100000, 0);
    }

    @BeforeEach
    void onlyShortCooldownsAndNoSkill() {
        x = ++area * 1000;
        // Every cooldown the multiplier applies to becomes a twentieth of its length, so skills
        // come round quickly.
        AtgConfig.cooldownMultiplier = 0.05;
        AtgConfig.enableBloodRain = AtgConfig.enableBloodSurge = false;
        AtgConfig.enableThousandEyes = AtgConfig.enableNecroRitual = false;
    }

    @AfterEach
    void clearAndRestore() throws IllegalAccessException {
        // Players stay, so the joined ones and local carry into later tests; everything else
        // summoned goes.
        discardAllBut(e -> e instanceof Player);
        local.m_6034_(-100000, 64, 0);
        // Back to 20 health, since the blood rain test leaves it at 1.
        local.m_21153_(20);
        console.run("tick 1");
        restoreConfig();
    }

    static EntityCorpseWarlock warlock(double x, double z) {
        return summon("eeeabsmobs:corpse_warlock", EntityCorpseWarlock.class, x, z);
    }

    static ServerPlayer local(double x, double z) {
        // Always placed at y 64; tests that need the client to receive messages use this player
        // instead of a new one from join.
        local.m_6034_(x, 64, z);
        return local;
    }

    @Test
    void job1SkillInjectorAddsEachSkillOnceAndScalesAttack() {
        AtgConfig.damageMultiplier = 1.5;
        EntityCorpseWarlock warlock = warlock(x, 0);
        console.run("tick 3");
        // Goals are grouped by the class of the goal each wraps and counted, so an injector that
        // ran twice on one warlock would show 2 for a skill.
        Map<String, Long> skills = warlock.f_21345_.m_148105_().stream()
                .collect(Collectors.groupingBy(g -> g.m_26015_().getClass().getSimpleName(), Collectors.counting()));
        assertEquals(Map.of("BloodRainSkill", 1L, "BloodSurgeSkill", 1L, "ThousandEyesSkill", 1L, "NecroRitualSkill", 1L), skills);
        // The base attack of 10 times 1.5.
        assertEquals(15.0, warlock.m_21133_(Attributes.f_22281_), 1e-9);
        AtgConfig.damageMultiplier = 2.0;
        console.run("tick 1");
        // 10 × 2 = 20, not 15 × 2 = 30: the scaling is recomputed from the base, not stacked on
        // the previous value.
        assertEquals(20.0, warlock.m_21133_(Attributes.f_22281_), 1e-9);

        AtgConfig.enableWarlockSkills = false;
        EntityCorpseWarlock off = warlock(x, 20);
        console.run("tick 3");
        // With the layer off, the warlock spawned now has no goals at all and keeps its base 10.
        assertTrue(off.f_21345_.m_148105_().isEmpty());
        assertEquals(10.0, off.m_21133_(Attributes.f_22281_), 1e-9);
    }

    @Test
    void job2CombatHandlerScalesDamageAtTheHalfHealthLine() {
        // No invulnerability ticks, so the back-to-back hits below all land.
        AtgConfig.invulnerabilityTicks = 0;
        EntityCorpseWarlock warlock = warlock(x, 0);
        Zombie zombie = summon("minecraft:zombie", Zombie.class, x + 5, 0);
        hit(warlock, generic(), 10);
        // The default pool is 300, so its half line is 150; 10 with 50% off takes 5.
        assertEquals(295.0F, warlock.m_21223_(), 1e-4);   // above half: 50% off
        WarlockHealth.set(warlock, 150);
        hit(warlock, generic(), 10);
        // 150 counts as at half: 10 × 0.2 = 2 is taken.
        assertEquals(148.0F, warlock.m_21223_(), 1e-4);   // at half: 80% off
        // A mob-attack source from the warlock, so its outgoing multiplier applies: 1 × 4 = 4 off
        // the zombie's 20.
        hit(zombie, level.m_269111_().m_269333_(warlock), 1);
        assertEquals(16.0F, zombie.m_21223_(), 1e-4);     // at half: dealt x4
        WarlockHealth.set(warlock, 300);
        hit(zombie, level.m_269111_().m_269333_(warlock), 1);
        assertEquals(14.0F, zombie.m_21223_(), 1e-4);     // above half: dealt x2
        AtgConfig.enableWarlockSkills = false;
        hit(warlock, generic(), 10);
        assertEquals(290.0F, warlock.m_21223_(), 1e-4);   // the layer switched off: all 10
    }

    @Test
    void job3CustomHealthPoolCapsWindowsAndDies() {
        AtgConfig.warlockMaxHealth = 500;
        EntityCorpseWarlock warlock = warlock(x, 0);
        // The configured 500 replaces the warlock's maximum, and it spawns full.
        assertEquals(500.0F, warlock.m_21233_());
        assertEquals(500.0F, warlock.m_21223_());
        hit(warlock, generic(), 100);                    // 50 after the reduction, capped at 20
        assertEquals(480.0F, warlock.m_21223_());
        console.run("tick 5");
        hit(warlock, generic(), 100);                    // inside the 20-tick window: dropped
        assertEquals(480.0F, warlock.m_21223_());
        console.run("tick 20");
        AtgConfig.damageCapPerHit = 1000;
        // 1000 halved by the above-half reduction is 500, more than the 480 left, so the pool
        // reaches 0.
        hit(warlock, generic(), 1000);
        assertEquals(0.0F, WarlockHealth.get(warlock));
        assertTrue(warlock.m_21224_());
        // Removed once 20 ticks have passed since death.
        console.run("tick 20");
        assertTrue(warlock.m_213877_());
    }

    @Test
    void job3OffFallbackCapsAndWindowsVanillaHealth() {
        // Without the custom pool, the cap and the window still gate vanilla health.
        AtgConfig.warlockCustomHealth = false;
        EntityCorpseWarlock warlock = warlock(x, 0);
        console.run("tick 1");
        assertEquals(150.0F, warlock.m_21233_());      // EEEAB's own maximum
        hit(warlock, generic(), 100);
        // 100 is halved to 50 and capped at 20: 150 - 20.
        assertEquals(130.0F, warlock.m_21223_());
        console.run("tick 5");
        hit(warlock, generic(), 100);
        assertEquals(130.0F, warlock.m_21223_());
        console.run("tick 20");
        warlock.m_21153_(75);                            // a direct write is not gated; the line is now 75
        hit(warlock, generic(), 10);
        // 75 is half of 150, so 10 loses 80% and 2 is taken.
        assertEquals(73.0F, warlock.m_21223_(), 1e-4);
    }

    @Test
    void job4BloodRainTelegraphsRainsRaysAndBlasts() {
        AtgConfig.enableBloodRain = true;
        AtgConfig.bloodRainRadius = 256;                  // rays spread wide of the two we weigh
        AtgConfig.bloodRainDurationTicks = 20;
        AtgConfig.bloodRainPlayerDamagePercent = 0.025F;
        ServerPlayer player = local(x - 20, 0);
        EntityCorpseWarlock warlock = warlock(x, 0);
        Zombie zombie = summon("minecraft:zombie", Zombie.class, x + 20, 0);
        // Baseline of rain messages, so exactly one new one is expected by the cast's tick 40.
        int rains = delivered("AtgRainMessage");
        tickUntil(() -> warlock.getAnimation() == EntityCorpseWarlock.ROBUST_ANIMATION, 60);
        console.run("tick 1");
        assertEquals(1, near(EntityTelegraph.class, x, 0, 1).size());
        tickUntil(() -> warlock.getAnimationTick() == 40, 40);
        assertEquals(rains + 1, delivered("AtgRainMessage"));
        console.run("tick 30");                           // the 20-tick rain has bitten ten times
        // Ten bites of 0.2 take the zombie from 20 to 18; the player's ten bites of 0.5 take it to
        // 15.
        assertEquals(18.0F, zombie.m_21223_(), 1e-3);     // 1% of 20 a bite
        assertEquals(15.0F, player.m_21223_(), 1e-3);     // the player's 2.5% share
        MobEffectInstance weakness = player.m_21124_(MobEffects.f_19613_);
        // Amplifier 1, that is, Weakness II.
        assertEquals(1, weakness.m_19564_());
        assertFalse(near(EntityCrimsonRay.PreAttack.class, player.m_20185_(), 0, 200).isEmpty());
        tickUntil(() -> warlock.getAnimationTick() == 96, 60);
        console.run("tick 2");
        assertEquals(1.0F, player.m_21223_(), 1e-3);      // the closing blast's plain 14, not doubled
    }

    @Test
    void bloodRainSparesTheCovered() {
        EntityCorpseWarlock warlock = warlock(x, 0);
        Zombie open = summon("minecraft:zombie", Zombie.class, x + 4, 0);
        Zombie covered = summon("minecraft:zombie", Zombie.class, x - 4, 0);
        // A block at y 70 over the covered zombie; flag 3 updates neighbours and sends the change
        // to clients.
        level.m_7731_(new BlockPos((int) x - 4, 70, 0), Blocks.f_50069_.m_49966_(), 3);
        // Opened directly, without the skill goal, which stays off in this test.
        BloodRainManager.open(warlock);
        console.run("tick 10");
        // Ten ticks give five bites of 0.2, one every two ticks as in the longer rain test.
        assertEquals(19.0F, open.m_21223_(), 1e-3);
        assertEquals(20.0F, covered.m_21223_());
        // The caster is not hurt by its own rain.
        assertEquals(300.0F, warlock.m_21223_());
    }

    @Test
    void job5BloodSurgeSendsSixWavesOnTickFive() {
        AtgConfig.enableBloodSurge = true;
        // A target 30 blocks west gives the warlock someone to attack.
        join("Surge", x - 30, 0);
        EntityCorpseWarlock warlock = warlock(x, 0);
        tickUntil(() -> warlock.getAnimation() == EntityCorpseWarlock.ATTACK_ANIMATION
                && warlock.getAnimationTick() == 5, 40);  // it has played ticks 0 to 4
        assertTrue(near(EntityElectromagnetic.class, x, 0, 20).isEmpty());
        console.run("tick 1");
        // Each wave's heading is taken from its velocity as a Minecraft yaw, atan2 of -x and z,
        // then folded into 0 to 360 and rounded.
        List<Double> yaws = near(EntityElectromagnetic.class, x, 0, 2).stream()
                .map(e -> Math.toDegrees(Math.atan2(-e.m_20184_().f_82479_, e.m_20184_().f_82481_)))
                .map(d -> (double) Math.round((d + 360) % 360)).sorted().toList();
        assertEquals(List.of(30.0, 90.0, 150.0, 210.0, 270.0, 330.0), yaws);
    }

    @Test
    void job6ThousandEyesOpensTheDomainAndFeedsOnDeaths() {
        AtgConfig.enableThousandEyes = true;
        local(x - 36, 0);                                 // outside the 32-block field, in reach
        EntityCorpseWarlock warlock = warlock(x, 0);
        tickUntil(() -> BloodDomainManager.hasDomain(warlock), 80);
        EntityAtgBloodDomain field = near(EntityAtgBloodDomain.class, x, 0, 1).get(0);
        assertEquals(32.0F, field.getRadius());
        assertEquals(400, field.getLife());
        // The sigils are rebuilt here from the field's seed, centre and radius, so the test relies
        // on the layout giving the same sigils for the same seed.
        SigilLayout.Sigil sigil = SigilLayout.layout(field.getSeed(), x, 0, 32).get(0);
        Zombie onSigil = summon("minecraft:zombie", Zombie.class, sigil.x(), sigil.z());
        int eyes = delivered("AtgEffectMessage");
        console.run("tick 20");
        // Ten eye messages in 20 ticks, one every two.
        assertEquals(eyes + 10, delivered("AtgEffectMessage"));
        assertEquals(19.2F, onSigil.m_21223_(), 1e-3);   // 4% of 20 on a sigil
        assertEquals(1, onSigil.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, onSigil.m_21124_(MobEffects.f_19613_).m_19564_());
        int streams = delivered("AtgStreamMessage");
        tickUntil(() -> !near(EntityBloodBall.class, x, 0, 40).isEmpty(), 80);
        assertTrue(delivered("AtgStreamMessage") >= streams + 3);

        // Set below the maximum so that a heal shows.
        WarlockHealth.set(warlock, 200);
        Zombie inside = summon("minecraft:zombie", Zombie.class, x + 3, 3);
        Zombie outside = summon("minecraft:zombie", Zombie.class, x + 40, 0);
        // A death 40 blocks out, beyond the 32-block radius, heals nothing.
        hit(outside, generic(), 100);
        assertEquals(200.0F, warlock.m_21223_());
        hit(inside, generic(), 100);
        // A death inside the field heals the warlock by 10.
        assertEquals(210.0F, warlock.m_21223_());
    }

    @Test
    void job7NecroRitualGathersSlamsAndDigs() {
        AtgConfig.enableNecroRitual = true;
        // Two corpses are enough to reach the size cap of 3.
        AtgConfig.ritualCorpsesToMax = 2;
        AtgConfig.ritualMaxSize = 3.0;
        AtgConfig.ritualImpactDamage = 5;
        AtgConfig.ritualCraterRadius = 3;
        // The ritual's target, a separate player at the strip's centre, with a zombie 2 blocks
        // east of it.
        ServerPlayer player = join("Ritual", x, 0);
        Zombie bystander = summon("minecraft:zombie", Zombie.class, x + 2, 0);
        EntityCorpseWarlock warlock = warlock(x + 20, 0);
        tickUntil(() -> NecroRitualManager.hasRitual(warlock), 80);
        EntityAtgNecroOrb orb = near(EntityAtgNecroOrb.class, x, 0, 1).get(0);
        assertEquals(90.0, orb.m_20186_());               // 26 above the target
        tickUntil(() -> orb.getState() == EntityAtgNecroOrb.STATE_CHARGING, 400);
        assertEquals(3.0F, orb.getSize());               // two corpses, one each
        // The gathered corpses are gone once charging starts.
        assertTrue(near(EntityCorpse.class, x, 0, 20).isEmpty());
        tickUntil(() -> orb.getState() == EntityAtgNecroOrb.STATE_BURST, 120);
        assertFalse(player.m_6084_());                    // twice a player's 20
        // The bystander takes the 5 impact damage: 20 - 5.
        assertEquals(15.0F, bystander.m_21223_());
        console.run("tick 1");
        // From y 65, block (x, 63, 0) is 2 away, inside radius 3, while (x, 63, 4) is √20 ≈ 4.5
        // away and stays.
        assertTrue(level.m_8055_(new BlockPos((int) x, 63, 0)).m_60795_());   // a ball of 3 round y 65
        assertFalse(level.m_8055_(new BlockPos((int) x, 63, 4)).m_60795_());
    }

    @Test
    void job7AtgRitualAimsAtTheNearestElseADummy() {
        AtgConfig.enableNecroRitual = true;
        AtgConfig.ritualCorpsesToMax = 2;
        AtgConfig.ritualImpactDamage = 5;
        AtgConfig.ritualCraterRadius = 0;
        join("Caller", x, 0);
        // The only candidate target, 10 east and 20 south of the caller.
        EntityTestIronGolem golem = summon("atgmod:test_iron_golem", EntityTestIronGolem.class, x + 10, 20);
        // Run as Caller; the reply must name an aimed-at target and must not carry the dummy note.
        String raised = command("as Caller atgritual");
        assertTrue(raised.contains("ritual raised, aimed at ") && !raised.contains("(spawned dummy)"), raised);
        EntityAtgNecroOrb orb = near(EntityAtgNecroOrb.class, x + 10, 20, 1).get(0);
        tickUntil(() -> orb.getState() == EntityAtgNecroOrb.STATE_BURST, 500);
        assertEquals(19.5F, golem.m_21223_(), 1e-3);      // (200 - 5) less the full 90% cut

        // Far from every other entity, so no target exists and a dummy is spawned.
        join("Alone", x + 500, 0);
        assertTrue(command("as Alone atgritual").contains("(spawned dummy)"));
        // Found at z 14 from a player joined at z 0.
        Zombie dummy = near(Zombie.class, x + 500, 14, 0.5).get(0);   // 14 blocks ahead
        assertEquals(1, near(EntityAtgNecroOrb.class, dummy.m_20185_(), dummy.m_20189_(), 1).size());
    }

    static String command(String line) {
        return run(line);
    }

    /** The crimson ray's renderer, built as the client builds it, showing the widths it was given. */
    static final class Ray extends RenderCrimsonRay {
        Ray() {
            super(new EntityRendererProvider.Context());
        }

        float[] widths() {
            // Exposes the two protected radii the renderer holds.
            return new float[] {quadRadius, beamRadius};
        }
    }

    @Test
    void job8BossBarAndCrimsonRayTakeTheirValues() throws ReflectiveOperationException {
        EntityCorpseWarlock warlock = warlock(x, 0);
        WarlockHealth.set(warlock, 75);
        console.run("tick 1");
        // bossInfo is private on EEEABMobEntity, so it is read by reflection.
        Field field = EEEABMobEntity.class.getDeclaredField("bossInfo");
        field.setAccessible(true);
        ModBossInfoServer bar = (ModBossInfoServer) field.get(warlock);
        assertEquals(Component.m_237115_("bossbar.atgmod.corpse_warlock").getString(), bar.m_18861_().getString());
        // 75 of the warlock's 300 gives progress 0.25, so after one tick the bar follows the
        // custom pool.
        assertEquals(0.25F, bar.m_142717_());
        assertEquals(ChatFormatting.DARK_RED, BossBarRegistry.getConfig(
                ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "corpse_warlock")).textColor());

        // Set before the renderer is built, which is when the test reads its widths.
        AtgConfig.crimsonRayScale = 5.0;
        float[] widths = new Ray().widths();
        assertEquals(6.0F, widths[0], 1e-5);               // 1.2 and 0.4, five times over
        assertEquals(2.0F, widths[1], 1e-5);
    }
}
