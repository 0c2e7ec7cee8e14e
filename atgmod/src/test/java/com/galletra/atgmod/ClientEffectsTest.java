/*
 * These tests run server-side setup and then ask the in-process client for a frame. For each
 * effect they check either that the expected drawer counted vertices or that the client level
 * received particles with a given id. Before each test a static x moves 1000 blocks on and Steve
 * is moved there, so each test's entities are far from the last test's. After each test every
 * entity but Steve is discarded and 40 ticks run. A frame maps each drawer's name to named vertex
 * counts, and the drawn helper reduces that to one total per drawer.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import com.eeeab.eeeabsmobs.client.gui.BossBarRegistry;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.galletra.atgmod.warlock.BloodDomainManager;
import com.galletra.atgmod.warlock.BloodRainManager;
import com.galletra.atgmod.warlock.NecroRitualManager;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each client job drawn by the in-process client's frame. Each test runs 1000 blocks from
 * the last; the client plays as Steve, 50 blocks off (out of the bosses' reach), and a fresh decoy
 * player by the boss is its target.
 */
class ClientEffectsTest extends LoadedGame {
    /**
     * Steve joins once for the whole class at z −50 and is reused, so every cleanup keeps him.
     */
    static ServerPlayer steve;
    /**
     * This counter names each decoy uniquely (Decoy1, Decoy2, …). The warlock test uses it to look
     * up the decoy that joined last.
     */
    static int decoys;
    /**
     * x starts at 0, so the first test runs at x 1000.
     */
    static double x;

    @BeforeAll
    static void load() {
        steve = join("Steve", 0, -50);
    }

    @BeforeEach
    void moveOn() {
        x += 1000;
        // Steve is moved before anything is summoned, so each test's bosses, decoys and particles
        // sit 50 blocks from him at the new x.
        steve.m_7678_(x, 64, -50, 0, 0);
    }

    @AfterEach
    void clear() {
        // Only Steve survives the cleanup, because he is static and the next test moves him again.
        discardAllBut(e -> e == steve);
        console.run("tick 40");
    }

    static <T extends Entity> T summon(String type, Class<T> as, double offset) {
        // The decoy joins at z 0 before the boss, and the counter is incremented first, so the
        // first decoy is Decoy1.
        console.run("join Decoy" + ++decoys + " " + x + " 64 0");
        console.run("summon " + type + " " + (x + offset) + " 64 0");
        // The boss is the last thing spawned, after the decoy, so newest returns it. The cast
        // fails with an exception if it has another class.
        return as.cast(newest());
    }

    /** Vertices the frame counted for the first drawer whose name contains that text (0 if none drew). */
    static int drawn(Map<String, Map<String, Integer>> frame, String drawer) {
        // The drawer name is matched by substring, so a key such as "particles atgmod:blood_spark"
        // matches any drawer containing that text. The matched drawer's named counts are summed
        // into one total.
        return frame.entrySet().stream().filter(e -> e.getKey().contains(drawer)).findFirst()
                .map(e -> e.getValue().values().stream().mapToInt(Integer::intValue).sum()).orElse(0);
    }

    static long clientParticles(String id) {
        // This counts every send with exactly this id that the client level recorded so far. The
        // count is cumulative, so callers test for any sends at all or compare against a count
        // taken earlier.
        return Minecraft.m_91087_().f_91073_.particlesSent.stream().filter(p -> p.id().equals(id)).count();
    }

    @Test
    void setupRegistersTheSixRenderersBothParticleProvidersAndTheWarlockBar() throws ReflectiveOperationException {
        // One entity of each of six types is created on the server level, 4 blocks along x from
        // Steve's column.
        for (RegistryObject<? extends EntityType<?>> type : List.of(AtgEntities.BLOOD_DOMAIN, AtgEntities.NECRO_ORB,
                AtgEntities.WORLD_SLASH, AtgEntities.DOMAIN, AtgEntities.GUARDIAN_STORM, AtgEntities.TEST_IRON_GOLEM)) {
            Entity entity = type.get().m_20615_(level);
            entity.m_7678_(x + 4, 64, 0, 0, 0);
            level.m_7967_(entity);
        }
        Level client = Minecraft.m_91087_().f_91073_;
        // Both particles are spawned straight into the client level at z −46, 4 blocks from Steve,
        // so they fall within the frame.
        client.m_7106_(AtGParticles.BLOOD_SPARK.get(), x + 1, 65, -46, 0, 0, 0);
        client.m_7106_(AtGParticles.BLOOD_FLAME.get(), x + 1, 65, -46, 0, 0.05, 0);
        Map<String, Map<String, Integer>> frame = console.frame();
        for (String renderer : new String[]{"atgmod:blood_domain RenderAtgBloodDomain", "atgmod:necro_orb RenderAtgNecroOrb",
                "atgmod:world_slash RenderAtgWorldSlash", "atgmod:domain RenderAtgDomain",
                "atgmod:guardian_storm RenderAtgNoop", "atgmod:test_iron_golem IronGolemRenderer"}) {
            // Each drawer key must end with the entity type id followed by the renderer's class
            // name. This checks that each type is bound to the named renderer, including a no-op
            // renderer for the guardian storm.
            assertTrue(frame.keySet().stream().anyMatch(drawer -> drawer.endsWith(renderer)), renderer);
        }
        // Only the golem has to produce vertices here. The other five are checked only for which
        // renderer they are bound to.
        assertTrue(drawn(frame, "atgmod:test_iron_golem") > 0);
        // Each particle spawned above accounts for 4 vertices, one quad.
        assertEquals(4, drawn(frame, "particles atgmod:blood_spark"));
        assertEquals(4, drawn(frame, "particles atgmod:blood_flame"));
        // A spark is built through the client's particle engine with an x velocity of 0.25. One
        // call to m_5989_ should move the private field f_107212_, read by reflection, from x + 1
        // to x + 1.25.
        Particle spark = Minecraft.m_91087_().f_91061_.m_107370_(AtGParticles.BLOOD_SPARK.get(), x + 1, 65, -46, 0.25, 0, 0);
        spark.m_5989_();
        Field sparkX = Particle.class.getDeclaredField("f_107212_");
        sparkX.setAccessible(true);
        assertEquals(x + 1.25, sparkX.getDouble(spark), 1e-9, "a spark moves by its velocity");
        // The warlock's boss bar config is looked up by the eeeabsmobs:corpse_warlock id and must
        // carry dark red text.
        assertEquals(ChatFormatting.DARK_RED,
                BossBarRegistry.getConfig(new ResourceLocation("eeeabsmobs", "corpse_warlock")).textColor());
    }

    @Test
    void warlockDomainStreamsFlamesOrbRainAndEyesAreDrawn() {
        // The warlock stands at x + 6 on z 0, beside its decoy and 50 blocks from Steve.
        EntityCorpseWarlock warlock = summon("eeeabsmobs:corpse_warlock", EntityCorpseWarlock.class, 6);
        BloodDomainManager.open(warlock);
        BloodRainManager.open(warlock);
        // The ritual is aimed at the decoy that joined for this warlock, found by the current
        // counter value.
        NecroRitualManager.open(warlock, console.player("Decoy" + decoys));
        // 60 ticks pass after opening the domain, the rain and the ritual, before the frame is
        // captured.
        console.run("tick 60");
        Map<String, Map<String, Integer>> frame = console.frame();
        Map<String, Integer> domain = frame.entrySet().stream().filter(e -> e.getKey().contains("RenderAtgBloodDomain"))
                .findFirst().orElseThrow().getValue();
        // getOrDefault turns a missing entry into 0, so an absent shell or glow fails the
        // assertion instead of throwing. Both layers must count vertices.
        assertTrue(domain.getOrDefault("atgmod_blood_shell", 0) > 0 && domain.getOrDefault("atgmod_blood_glow", 0) > 0);
        assertTrue(domain.getOrDefault("lightning", 0) > 0, "the domain's blood streams");
        assertTrue(drawn(frame, "particles atgmod:blood_flame") > 0);
        assertTrue(drawn(frame, "RenderAtgNecroOrb") > 0);
        assertTrue(drawn(frame, "ClientBloodRain.onRenderLevel") > 0);
        assertTrue(Minecraft.m_91087_().f_91073_.m_46722_(0.0F) > 0.0F, "the overcast sky");
        assertTrue(clientParticles("eeeabsmobs:crimson_eye") > 0);
    }

    @Test
    void immortalSlashDomainTrailPhantomAndShockwaveAreDrawn() {
        // The test only needs the immortal to be present, so it is summoned as a plain Entity at x
        // + 8.
        summon("eeeabsmobs:immortal", Entity.class, 8);
        console.run("tick 1");
        console.run("as Steve atgberserk");
        // After the berserk command, 60 ticks pass before the frame is checked for the rage
        // phantom layer and for the dust particles of the shockwave.
        console.run("tick 60");
        Map<String, Map<String, Integer>> rage = console.frame();
        // The "> " prefix picks out the drawer whose name carries the layer class after that
        // marker.
        assertTrue(drawn(rage, "> LayerRagePhantom") > 0);
        assertTrue(clientParticles("eeeabsmobs:dust") > 0, "the rage shockwave's rings");
        console.run("as Steve atgworldslash");
        // 44 ticks after the world slash, the frame must show both the slash entity and the blade
        // trail layer.
        console.run("tick 44");
        Map<String, Map<String, Integer>> slash = console.frame();
        assertTrue(drawn(slash, "RenderAtgWorldSlash") > 0);
        assertTrue(drawn(slash, "> LayerBladeTrail") > 0, "the trail follows the katana poses");
        // A 60-tick gap separates the slash from the domain command. The domain is then checked in
        // a frame taken 60 ticks after that command.
        console.run("tick 60");
        console.run("as Steve atgdomain");
        console.run("tick 60");
        assertTrue(drawn(console.frame(), "RenderAtgDomain") > 0);
    }

    @Test
    void guardianRingsStormSmashWhirlJudgmentRitualAndTornadoAreDrawn() {
        // The guardian stands at x + 10 on z 0, 50 blocks from Steve.
        summon("eeeabsmobs:nameless_guardian", Entity.class, 10);
        console.run("tick 1");
        // Charge energy is clamped at 24, so asking for 1000 sets the top tier. Twelve ticks later
        // the charge arcs and sigil must be drawn.
        console.run("as Steve atgcharge 1000");
        console.run("tick 12");
        Map<String, Map<String, Integer>> charge = console.frame();
        assertTrue(drawn(charge, "arcs from GuardianChargeFx") > 0);
        assertTrue(drawn(charge, "GuardianSigilFx.onRenderLevel") > 0);
        console.run("as Steve atgthunder storm");
        console.run("tick 3");
        // Three ticks into the storm the warning ring is drawn. The client level's m_46661_ value
        // at partial tick 0 must be above zero.
        Map<String, Map<String, Integer>> warning = console.frame();
        assertTrue(drawn(warning, "GuardianStormFx.onRenderLevel") > 0);
        assertTrue(Minecraft.m_91087_().f_91073_.m_46661_(0.0F) > 0.0F, "the darker sky");
        console.run("tick 30");
        // Thirty ticks later the storm's arcs must be drawn and the ring must report no vertices
        // at all.
        Map<String, Map<String, Integer>> storm = console.frame();
        assertTrue(drawn(storm, "arcs from GuardianStormFx") > 0);
        assertEquals(0, drawn(storm, "GuardianStormFx.onRenderLevel"), "the warning ring expires after its charge");
        console.run("tick 40");
        console.run("as Steve atgthunder");
        console.run("tick 30");
        // The plain atgthunder command is the thunder smash, checked by its arcs 30 ticks after
        // the cast.
        assertTrue(drawn(console.frame(), "arcs from GuardianThunderFx") > 0);
        console.run("tick 50");
        console.run("as Steve atgthunder whirl");
        // The surge count is taken before the whirl's 40 ticks, so only surges sent during the
        // whirl can raise it.
        long surges = clientParticles("eeeabsmobs:surge");
        console.run("tick 40");
        assertTrue(clientParticles("eeeabsmobs:surge") > surges, "whirl bolts placed along the posed spin");
        console.run("tick 40");
        console.run("as Steve atgthunder judgment");
        console.run("tick 30");
        Map<String, Map<String, Integer>> judgment = console.frame();
        // Thirty ticks into the judgment, the frame must show both its ring drawer and its arcs.
        assertTrue(drawn(judgment, "GuardianJudgmentFx.onRenderLevel") > 0);
        assertTrue(drawn(judgment, "arcs from GuardianJudgmentFx") > 0);
        console.run("tick 80");
        console.run("as Steve atgthunder phase");
        console.run("tick 60");
        Map<String, Map<String, Integer>> phase = console.frame();
        // Sixty ticks into the phase, the frame must show the tornado and the ritual's arcs.
        assertTrue(drawn(phase, "GuardianTornadoFx.onRenderLevel") > 0);
        assertTrue(drawn(phase, "arcs from GuardianRitualFx") > 0);
    }
}
