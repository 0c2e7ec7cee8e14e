/*
 * Drives the immortal boss through console lines and checks nine behaviours: the stage switch,
 * stage-two goals, katana strikes, world slash, domain, berserk, damage rules, adaptation and the
 * data-pack damage types. LoadedGame supplies the console, the level and the helpers. Each test
 * gets its x origin from ownArea, and clearAndRestore runs after it to discard every non-player,
 * turn back on the game rule that job 4 switches off, and put the config back. HURTS and DEATHS
 * gather events from the Forge bus for the whole class, so a test that reads them clears them
 * first.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityGuardianBlade;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.galletra.atgmod.entity.EntityAtgDomain;
import com.galletra.atgmod.entity.EntityAtgWorldSlash;
import com.galletra.atgmod.immortal.ImmortalBerserk;
import com.galletra.atgmod.immortal.ImmortalStageAccess;
import com.galletra.atgmod.immortal.RageSkills;
import com.galletra.atgmod.immortal.SwordSkills;
import com.galletra.atgmod.immortal.UltimateSkills;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The immortal's nine jobs, driven as the console drives them. Every test works in its own
 * stretch of the flat world with its own player; the config fields are put back after each test.
 */
class ImmortalJobsTest extends LoadedGame {
    /**
     * Filled by the listener that load adds and never emptied between tests, so job 7 clears it
     * just before the hit whose events it inspects.
     */
    static final List<LivingHurtEvent> HURTS = new ArrayList<>();
    /**
     * Holds every death posted since load; job 9 clears it before its world slash and then picks
     * its victim's event by entity.
     */
    static final List<LivingDeathEvent> DEATHS = new ArrayList<>();
    /**
     * Static, so the increment in ownArea carries across the fresh instance JUnit makes for each
     * test.
     */
    static int area;
    /**
     * Origin of this test's area, area times 1000. Tests that need a second or third setup shift
     * it by 250, which keeps them inside their own thousand-block stretch.
     */
    double x;
    /**
     * The player name P plus the area number, so every test joins a player no earlier test used.
     */
    String name;

    /**
     * JUnit runs the superclass's start before this, so console already exists when Client joins.
     */
    @BeforeAll
    static void load() {
        console.run("join Client 0 64 0");                     // the player the in-process client plays as
        // Added once per class and never removed, so both lists keep growing across tests.
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, HURTS::add);
        MinecraftForge.EVENT_BUS.addListener(LivingDeathEvent.class, DEATHS::add);
    }

    @BeforeEach
    void ownArea() {
        // Pre-increment makes the first test area 1 at x 1000, well away from Client at x 0.
        x = ++area * 1000;
        name = "P" + area;
    }

    @AfterEach
    void clearAndRestore() throws IllegalAccessException {
        // Players are kept, so Client and earlier joiners stay. One tick then passes before the
        // next test starts looking up entities with near.
        discardAllBut(e -> e instanceof Player);
        console.run("tick 1");
        // Sets back to true the game rule that job 4 turns off before its third setup.
        level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(true);
        restoreConfig();
    }

    static EntityImmortalBoss immortal(double x, double z) {
        return summon("eeeabsmobs:immortal", EntityImmortalBoss.class, x, z);
    }

    /** A zombie with that much health (its max health raised to it). */
    static Zombie zombie(double x, double z, float health) {
        Zombie zombie = summon("minecraft:zombie", Zombie.class, x, z);
        zombie.m_21051_(Attributes.f_22276_).m_22100_(health);
        zombie.m_21153_(health);
        return zombie;
    }

    /** A player joins there, tough enough (1024 health) to survive the katana while the test watches. */
    ServerPlayer join(double x, double z) {
        // The static join from LoadedGame, called with this test's name; this overload only adds
        // the 1024 health.
        ServerPlayer player = join(name, x, z);
        player.m_21051_(Attributes.f_22276_).m_22100_(1024);
        player.m_21153_(1024);
        return player;
    }

    /**
     * Forces STAGE2 through the accessor interface the boss is cast to, so the test does not wait
     * through the switch animation that job 1 covers.
     */
    static void stageTwo(EntityImmortalBoss boss) {
        ((ImmortalStageAccess) boss).atg$setStage(ImmortalStage.STAGE2);
    }

    static boolean berserk(EntityImmortalBoss boss) {
        return ImmortalBerserk.isActive(boss);
    }

    @Test
    void job1SwitchesToStageTwoAtTheThresholdOnce() {
        join(x, -30);
        EntityImmortalBoss boss = immortal(x, 0);
        console.run("tick 2");
        // One above the half-way value set next, so the three ticks that follow must leave the
        // boss idle.
        boss.m_21153_(201);
        console.run("tick 3");
        assertTrue(boss.isNoAnimation());
        boss.m_21153_(200);                                     // exactly half: the switch starts
        console.run("tick 1");
        // The switch animation starts on the first tick at 200, and the stage reads STAGE2 one
        // tick later.
        assertEquals(EntityImmortalBoss.SWITCH_STAGE_ANIMATION, boss.getAnimation());
        console.run("tick 1");
        assertEquals(ImmortalStage.STAGE2, boss.getStage());
        assertEquals(300.0, boss.m_21133_(Attributes.f_22276_), 1e-9);
        assertEquals(18.0, boss.m_21133_(Attributes.f_22284_), 1e-9);
        assertEquals(26.0, boss.m_21133_(Attributes.f_22281_), 1e-9);
        assertFalse(boss.isHoldKatana());
        // The katana appears partway through the switch, at animation tick 60 or later and within
        // 70 ticks; the animation then ends within 50 more.
        tickUntil(boss::isHoldKatana, 70);
        assertTrue(boss.getAnimationTick() >= 60);
        tickUntil(boss::isNoAnimation, 50);
        assertEquals(300.0F, boss.m_21223_());                  // refilled through RawHealth
        // Twenty more idle ticks show that the 300 max stays once the animation is over.
        console.run("tick 20");
        assertEquals(300.0, boss.m_21133_(Attributes.f_22276_), 1e-9);
        // The animation table after the mod's skills are added must have 44 entries with the
        // switch at index 25. Each added skill's indexOf equalling its lastIndexOf proves it
        // appears only once.
        List<Animation> table = List.of(boss.getAnimations());
        assertEquals(44, table.size());
        assertEquals(25, table.indexOf(EntityImmortalBoss.SWITCH_STAGE_ANIMATION));
        for (Animation[] added : new Animation[][]{SwordSkills.ALL, RageSkills.ALL, UltimateSkills.ALL}) {
            for (Animation animation : added) assertEquals(table.lastIndexOf(animation), table.indexOf(animation));
        }
    }

    @Test
    void job2StageTwoAddsEachSkillOnceAndCoolsTheMelee() {
        join(x, -40);
        EntityImmortalBoss boss = immortal(x, 0);
        stageTwo(boss);
        // With the stage forced, 30 ticks are enough for the boss to hold the katana and for the
        // stage-two goals to be in place.
        console.run("tick 30");
        assertTrue(boss.isHoldKatana());
        // Keys each goal by its class's simple name plus form(), so two forms of one skill class
        // are separate keys and a duplicated goal pushes its count to 2.
        Map<String, Long> goals = boss.f_21345_.m_148105_().stream().map(g -> g.m_26015_())
                .collect(Collectors.groupingBy(g -> g.getClass().getSimpleName() + formOf(g), Collectors.counting()));
        // Sixteen distinct keys, each counted once, means no goal was added twice.
        assertEquals(16, goals.size());
        assertTrue(goals.values().stream().allMatch(n -> n == 1), goals::toString);
        assertTrue(goals.keySet().containsAll(List.of("ThrustSkillDASH", "SlashSkillWHIRL", "CleaveSkillDOUBLE",
                "WorldSlashSkill", "DomainSkill", "RageSkill")), goals::toString);
        // Both melee animations carry cooldowns above a million ticks once stage two is set.
        assertTrue(boss.getCooldownManager().getCD(EntityImmortalBoss.PUNCH_RIGHT_ANIMATION) > 1_000_000);
        assertTrue(boss.getCooldownManager().getCD(EntityImmortalBoss.ATTRACT_ANIMATION) > 1_000_000);
    }

    /**
     * Returns the goal's public form() value as text, such as DASH for the thrust goal. A goal
     * without that method gives an empty string, so its key is the bare class name, as with
     * RageSkill.
     */
    static String formOf(Object goal) {
        try {
            return String.valueOf(goal.getClass().getMethod("form").invoke(goal));
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    @Test
    void job3KatanaStrikesInFrontNotBehind() {
        // The player stands 12 blocks in front, one zombie sits 1.5 blocks off that line near the
        // player, and another sits 12 blocks on the far side, where it must stay untouched.
        ServerPlayer player = join(x, -12);
        EntityImmortalBoss boss = immortal(x, 0);
        Zombie dashed = zombie(x + 1.5, -12, 20);
        Zombie behind = zombie(x, 12, 20);
        stageTwo(boss);
        tickUntil(() -> dashed.m_21223_() < 20, 360);          // the dash thrust, ahead of the boss
        assertEquals(SwordSkills.DASH_THRUST, boss.getAnimation());
        // The dash has carried the boss past z -9, most of the way to the player at -12.
        assertTrue(boss.m_20189_() < -9);
        // Waits for guardian blades within 20 blocks of (x, -10).
        tickUntil(() -> !near(EntityGuardianBlade.class, x, -10, 20).isEmpty(), 120);
        // The vector from boss to player; each blade's motion must point the same way, which is
        // what the positive check against it tests.
        Vec3 ahead = player.m_20182_().m_82546_(boss.m_20182_());
        List<EntityGuardianBlade> blades = near(EntityGuardianBlade.class, x, -10, 20);
        for (EntityGuardianBlade blade : blades) {
            assertTrue(blade.m_20184_().m_82526_(ahead) > 0, "the cleave's blade flies ahead");
        }
        // A point further along the first blade's flight, its motion taken eight times. A fresh
        // zombie there must be hurt within 20 ticks, beyond the cleave's reach.
        Vec3 path = blades.get(0).m_20182_().m_82549_(blades.get(0).m_20184_().m_82490_(8));
        Zombie met = zombie(path.f_82479_, path.f_82481_, 20);
        tickUntil(() -> met.m_21223_() < 20, 20);              // met by the blade, beyond the cleave's reach
        assertEquals(20.0F, behind.m_21223_());
    }

    @Test
    void job4WorldSlashCutsOnceKnocksBackAndDigs() {
        ServerPlayer player = join(x, -40);
        EntityImmortalBoss boss = immortal(x, 0);
        // The weak zombie must die, the tough one must survive a single cut, and the one behind
        // the boss must stay whole.
        Zombie weak = zombie(x + 5, -20, 20);
        Zombie tough = zombie(x - 5, -25, 300);
        Zombie behind = zombie(x, 20, 20);
        console.run("tick 2");
        // Even with the boss still in stage one, the command reports it 40 blocks away, moves it
        // to stage two and starts the world slash animation.
        assertTrue(run("as " + name + " atgworldslash").contains("[atgmod] world slash, swung by the immortal 40 blocks away"));
        assertEquals(ImmortalStage.STAGE2, boss.getStage());
        assertEquals(UltimateSkills.WORLD_SLASH, boss.getAnimation());
        // The slash entity must appear within 10 blocks of the boss's spot within 45 ticks.
        tickUntil(() -> !near(EntityAtgWorldSlash.class, x, 0, 10).isEmpty(), 45);
        console.run("tick 30");
        assertTrue(weak.m_21224_());
        assertEquals(100.0F, tough.m_21223_());                 // (300 - 100) x 0.5, cut once
        // The tough zombie and the player have both been pushed further from the boss than their
        // starting z of -25 and -40.
        assertTrue(tough.m_20189_() < -25 && player.m_20189_() < -40);
        assertEquals(1024.0F, player.m_21223_());               // a player is thrown, not cut
        assertEquals(20.0F, behind.m_21223_());
        // The trench: at z -30, between boss and player, the surface block is gone, while behind
        // the boss at z 10 the grass stays.
        assertEquals("air", block(x, 63, -30));
        assertEquals("grass_block", block(x, 63, 10));

        x += 250;                                               // by its skill (the domain off, so it comes first)
        // With the domain off, the boss's own first ultimate in stage two must be the world slash,
        // within 560 ticks. The R player at z -30 gives it a target.
        AtgConfig.enableDomainExpansion = false;
        console.run("join R" + area + " " + x + " 64 -30");
        stageTwo(immortal(x, 0));
        tickUntil(() -> !near(EntityAtgWorldSlash.class, x, 0, 10).isEmpty(), 560);

        x += 250;                                               // no immortal within 64 blocks
        // The game rule that clearAndRestore sets back to true; with it off, the cut below must
        // leave no trench.
        level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false);
        console.run("join Q" + area + " " + x + " 64 0");
        Zombie ahead = zombie(x, 20, 20);
        assertTrue(run("as Q" + area + " atgworldslash").contains("no immortal in range; threw the cut from your own eyes"));
        // The cut appears within a block of z 3, just ahead of the player, at height 64 + 1.8 ×
        // 0.85 = 65.53, which is 1.53 above the feet.
        EntityAtgWorldSlash thrown = near(EntityAtgWorldSlash.class, x, 3, 1).get(0);
        assertEquals(64 + 1.8 * 0.85, thrown.m_20186_(), 1e-6);
        console.run("tick 10");
        // The zombie 20 blocks ahead dies within 10 ticks.
        assertTrue(ahead.m_21224_());
        assertEquals("grass_block", block(x, 63, 20));            // mobGriefing off: no trench
    }

    @Test
    void job5DomainCutsNonPlayersSweepsAndHoldsTheBoss() {
        // Lets terrain work go up to 32768 blocks a tick, so the sweep checked below can finish
        // inside the 20-tick wait; restoreConfig puts the old value back.
        AtgConfig.terrainBlocksPerTick = 32768;
        ServerPlayer player = join(x, -10);
        EntityImmortalBoss boss = immortal(x, 0);
        Zombie inside = zombie(x + 8, 8, 100);
        // A block two above the ground at y 64 that the domain must clear, while the ground block
        // at y 63 beneath it stays.
        level.m_7731_(new BlockPos((int) x + 3, 66, 3), Blocks.f_50069_.m_49966_(), 3);
        console.run("tick 2");
        assertTrue(run("as " + name + " atgdomain").contains("[atgmod] domain expansion, cast by the immortal 10 blocks away"));
        assertEquals(UltimateSkills.DOMAIN, boss.getAnimation());
        tickUntil(() -> !near(EntityAtgDomain.class, x, 0, 1).isEmpty(), 40);
        // Health and yaw are taken once the domain exists; the hold must keep both.
        float health = boss.m_21223_();
        float yaw = boss.f_20883_;
        console.run("tick 20");
        // Non-players inside lose health while the player keeps all 1024.
        assertTrue(inside.m_21223_() < 100 && player.m_21223_() == 1024.0F);
        assertEquals("air", block(x + 3, 66, 3));                 // swept
        assertEquals("grass_block", block(x + 3, 63, 3));         // only above the feet
        // A 50-point player hit, a direct drop of 100 and the player moved to x + 10; two ticks
        // later the boss is back at the recorded health, faces the same way and is in DOMAIN_HOLD.
        hit(boss, level.m_269111_().m_269075_(player), 50);
        boss.m_21153_(health - 100);
        player.m_6034_(x + 10, 64, 0);
        console.run("tick 2");
        assertEquals(health, boss.m_21223_());
        assertEquals(yaw, boss.f_20883_);
        assertEquals(UltimateSkills.DOMAIN_HOLD, boss.getAnimation());

        x += 250;                                               // by its skill
        console.run("join R" + area + " " + x + " 64 -30");
        stageTwo(immortal(x, 0));
        tickUntil(() -> !near(EntityAtgDomain.class, x, 0, 1).isEmpty(), 480);

        x += 250;                                               // no immortal within 64 blocks
        console.run("join Q" + area + " " + x + " 64 0");
        Zombie caught = zombie(x + 5, 5, 100);
        // With no immortal within 64 blocks, the command opens one domain over the player, and the
        // zombie five blocks away is hurt within 10 ticks.
        assertTrue(run("as Q" + area + " atgdomain").contains("no immortal in range; opened a 40 block domain over you instead"));
        console.run("tick 10");
        assertTrue(caught.m_21223_() < 100);
        assertEquals(1, near(EntityAtgDomain.class, x, 0, 1).size());
    }

    @Test
    void job6BerserkBySkillAndCommandShovesAndQueuesTheVoid() {
        // Run 500 blocks off, before this test's boss is summoned, so there is no immortal nearby.
        assertTrue(run("join Q" + area + " " + (x + 500) + " 64 0", "as Q" + area + " atgberserk")
                .contains("[atgmod] no immortal within 64 blocks"));
        join(x, -20);
        EntityImmortalBoss byCommand = immortal(x, 0);
        assertTrue(run("as " + name + " atgberserk").contains("[atgmod] berserk started on"));
        console.player("Client").m_6034_(x, 64, -70);           // in range of the messages, out of the boss's sight
        // Shockwave messages delivered so far; berserk must add exactly three over the next 51
        // ticks.
        int waves = SimpleChannel.deliveredCounts().getOrDefault("AtgShockwaveMessage", 0);
        Zombie shoved = zombie(x + 4, 0, 1000);
        console.run("tick 31");
        assertTrue(berserk(byCommand));
        // The zombie started 4 blocks out and must end past x + 4.5, shoved by the berserk start.
        assertTrue(shoved.m_20185_() > x + 4.5);
        console.run("tick 20");
        assertEquals(waves + 3, SimpleChannel.deliveredCounts().get("AtgShockwaveMessage"));

        byCommand.m_7327_(shoved);                              // 20, doubled in the first stage,
        console.run("tick 1");                                  // then 5% void (its hit doubled too) and a 5% cut
        // 1000 − 40 − 100 − 50 leaves 810.
        assertEquals(1000 - 40 - 100 - 50, shoved.m_21223_(), 1e-3);
        // Runs the whole configured duration, after which berserk must be over.
        console.run("tick " + AtgConfig.immortalBerserkDuration);
        assertFalse(berserk(byCommand));

        EntityImmortalBoss bySkill = immortal(x + 30, 0);        // RageSkill, 40 ticks after it sees the player
        tickUntil(() -> bySkill.getAnimation() == RageSkills.RAGE_START, 60);
        tickUntil(() -> berserk(bySkill), 40);
    }

    @Test
    void job7CombatRulesVoidLifestealAndUndying() {
        ServerPlayer player = join(x, -40);
        EntityImmortalBoss boss = immortal(x, 0);
        Zombie zombie = zombie(x + 5, 0, 1000);
        console.run("tick 2");
        // A 10-point player hit in stage one takes 7, so the 400 starting health becomes 393.
        hit(boss, level.m_269111_().m_269075_(player), 10);
        assertEquals(393.0F, boss.m_21223_(), 1e-3);              // stage one takes 30% less
        // The boss's 10 becomes 20 against the zombie, so 1000 becomes 980.
        hit(zombie, level.m_269111_().m_269333_(boss), 10);
        assertEquals(980.0F, zombie.m_21223_(), 1e-3);            // and deals double

        stageTwo(boss);
        console.run("tick 1");
        // In stage two the boss takes 10 × 0.4 = 4, so 393 becomes 389.
        hit(boss, level.m_269111_().m_269333_(zombie), 10);
        assertEquals(389.0F, boss.m_21223_(), 1e-3);              // stage two: 60% less
        // The boss deals 40, so 980 becomes 940, and the boss's own health is unchanged because
        // berserk is off.
        hit(zombie, level.m_269111_().m_269333_(boss), 10);
        assertEquals(940.0F, zombie.m_21223_(), 1e-3);            // four times; no lifesteal without berserk
        assertEquals(389.0F, boss.m_21223_(), 1e-3);
        HURTS.clear();
        // The same source that LoadedGame.generic returns, yet the captured hurt event carries
        // immortal_void, and a 4-point loss takes the boss from 389 to 385.
        hit(boss, level.m_269111_().m_269341_(), 10);            // the void, with no one behind it
        assertTrue(HURTS.stream().anyMatch(e -> e.getEntity() == boss && e.getSource().m_276093_(AtgDamageTypes.IMMORTAL_VOID)));
        assertEquals(385.0F, boss.m_21223_(), 1e-3);              // immortal_void passes the hurt gate

        // Berserk is opened directly and health set to a round 300; the boss's 40-point hit gives
        // back 20, reaching 320.
        ImmortalBerserk.open(boss);
        boss.m_21153_(300);
        hit(zombie, level.m_269111_().m_269333_(boss), 10);
        assertEquals(320.0F, boss.m_21223_(), 1e-3);              // drank half of 40
        boss.m_21153_(0);                                        // undying window from the first stage-two tick
        assertEquals(1.0F, boss.m_21223_());                     // (NoAI refused: MixinsAppliedTest)
    }

    @Test
    void job8AdaptationSurvivesAnimationsWhileTheOptionIsOn() {
        join(x, -40);
        EntityImmortalBoss kept = immortal(x, 0);
        // Both bosses are hit after this change, so the value at each boss's summon decides its
        // behaviour: kept was summoned with the loaded value, wiped with false.
        AtgConfig.immortalAdaptationKeep = false;
        EntityImmortalBoss wiped = immortal(x + 20, 0);
        console.run("tick 2");
        for (EntityImmortalBoss boss : List.of(kept, wiped)) {
            DamageSource source = level.m_269111_().m_269075_(console.player(name));
            for (int i = 0; i < 3; i++) hit(boss, source, 10);    // 7, 6.65, 6.3
            boss.playAnimation(EntityImmortalBoss.PUNCH_LEFT_ANIMATION);
            float before = boss.m_21223_();
            hit(boss, source, 10);
            // The fourth hit follows PUNCH_LEFT. Kept takes 5.95, the next step down after 7, 6.65
            // and 6.3; wiped takes 7 again, its adaptation cleared by the animation.
            assertEquals(boss == kept ? 5.95F : 7.0F, before - boss.m_21223_(), 1e-3);
        }
    }

    @Test
    void job9DamageTypesComeFromTheDataPackWithTagsAndDeathMessages() {
        join(x, -40);
        immortal(x, 0);
        Zombie victim = zombie(x, -20, 20);
        DEATHS.clear();
        // The player's world slash kills the zombie 20 blocks ahead within 60 ticks, and its death
        // event must carry the mod's world slash type.
        run("as " + name + " atgworldslash", "tick 60");
        DamageSource cut = DEATHS.stream().filter(e -> e.getEntity() == victim).findFirst().orElseThrow().getSource();
        assertTrue(cut.m_276093_(AtgDamageTypes.WORLD_SLASH));
        var types = level.m_9598_().m_175515_(Registries.f_268580_);
        for (ResourceKey<DamageType> key : List.of(AtgDamageTypes.IMMORTAL_VOID, AtgDamageTypes.WORLD_SLASH, AtgDamageTypes.DOMAIN_EXPANSION)) {
            // Each of the three types must give the message id atgmod plus its path, and
            // translations for the plain and .player death keys, where text equal to its key means
            // none was found. Both minecraft bypass tags apply to every type but the world slash.
            DamageSource source = new DamageSource(types.m_246971_(key), null, null);
            assertEquals("atgmod." + key.m_135782_().m_135815_(), source.m_19385_());
            for (String death : List.of("death.attack." + source.m_19385_(), "death.attack." + source.m_19385_() + ".player")) {
                assertNotEquals(death, Component.m_237115_(death).getString());
            }
            for (String tag : List.of("bypasses_armor", "bypasses_resistance")) {
                assertEquals(key != AtgDamageTypes.WORLD_SLASH, source.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(tag))));
            }
        }
        // A key the data pack never defines cannot be looked up and throws.
        assertThrows(IllegalStateException.class, () -> types.m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                ResourceLocation.fromNamespaceAndPath(AtgMod.MODID, "no_such_cut"))));
    }
}
