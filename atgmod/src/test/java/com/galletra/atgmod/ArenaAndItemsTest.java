/*
 * Tests the arena wands, the three test swords, the test golem and its spawn egg, tough quartz,
 * and the translation and model resources against the loaded game inherited from LoadedGame. Each
 * test drives that game through run commands such as join, use, summon, attack and tick, then
 * asserts on the text those commands print and on the blocks and entities left behind. The sword
 * tests stand thousands of blocks apart, so each 40-block search finds only its own test's
 * entities. The spawn egg test changes shared AtgConfig fields and restores them in a finally
 * block, so later tests read the configured values.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galletra.atgmod.arena.ArenaManager;
import com.galletra.atgmod.arena.ArenaTheme;
import com.galletra.atgmod.entity.EntityTestIronGolem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The arena wands, the three test swords, the test golem, tough quartz and the resources. */
class ArenaAndItemsTest extends LoadedGame {
    /**
     * Places a block in the shared level. The block(x, y, z) calls used in the checks are a
     * separate helper that returns a bare name such as "bedrock".
     */
    private static void set(int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /**
     * Takes a full id with its namespace, unlike item, which always prefixes AtgMod.MODID.
     */
    private static Block block(String id) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
    }

    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(AtgMod.MODID, path));
    }

    /**
     * Reads the entity id out of the text a summon command prints, so "... (id 42)" gives 42, then
     * looks that id up in the level. The find assertion fails with the printed text if no id
     * appears, and the cast assumes the entity is living.
     */
    private static LivingEntity summoned(String printed) {
        Matcher id = Pattern.compile("\\(id (\\d+)\\)").matcher(printed);
        assertTrue(id.find(), printed);
        return (LivingEntity) level.m_6815_(Integer.parseInt(id.group(1)));
    }

    @Test
    void arenaWandsBuildPlainsThenGrandOverManyTicks() {
        // Far joins 500 blocks away so the test can check that the finish message reaches only the
        // wand user.
        run("join Steve 0 64 0", "join Far 0 64 500");
        set(5, 70, 5, block("minecraft:stone"));          // inside: cleared
        set(6, 70, 6, block("minecraft:bedrock"));        // inside but unbreakable: stays
        set(7, 66, 7, AtgBlocks.TOUGH_QUARTZ.get());      // unbreakable, yet always cleared
        set(60, 70, 0, block("minecraft:stone"));         // outside the wall: untouched
        // Runs three uses in one call. The first plains use starts a build. The grand use 1000
        // blocks away is refused because a build is already running in this world. The repeated
        // plains use then hits the wand's cooldown.
        String started = run("use Steve atgmod:arena_wand_plains 0 63 0",
                "use Steve atgmod:arena_wand_grand 0 63 1000", "use Steve atgmod:arena_wand_plains 0 63 0");
        assertTrue(started.contains("[actionbar Steve] Building an arena 96 blocks across..."), started);
        assertTrue(started.contains("[actionbar Steve] An arena is already being built in this world"), started);
        assertTrue(started.contains("atgmod:arena_wand_plains is cooling down"), started);

        // One tick: the two blocks to clear, then the rest of the budget on the bedrock disc.
        run("tick 1");
        // r is the floor radius of the 96-block plains arena, and outer is the wall's outer
        // radius. Only columns with dx² + dz² ≤ 51² = 2601 on layer 60 are counted.
        int r = 48, outer = 51, bedrock = 0;
        for (int dx = -outer; dx <= outer; dx++) {
            for (int dz = -outer; dz <= outer; dz++) {
                if (dx * dx + dz * dz <= outer * outer && block(dx, 60, dz).equals("bedrock")) bedrock++;
            }
        }
        assertEquals(AtgConfig.terrainBlocksPerTick - 2, bedrock);
        assertEquals("air", block(5, 70, 5));

        String done = run("tick 30");
        assertTrue(done.contains("[chat Steve] The Plains arena is finished."), done);
        assertFalse(done.contains("[chat Far]"), done);
        // The scan runs one block past the wall, so the ring just outside is checked to be air at
        // y 64; for example, (52, 0) gives d2 = 2704 > 2601.
        for (int dx = -outer - 1; dx <= outer + 1; dx++) {
            for (int dz = -outer - 1; dz <= outer + 1; dz++) {
                int d2 = dx * dx + dz * dz;
                String at = dx + "," + dz;
                if (d2 > outer * outer) {
                    assertEquals("air", block(dx, 64, dz), at);
                    continue;
                }
                assertEquals("bedrock", block(dx, 60, dz), at);
                // d2 ≤ 48² = 2304 is the floor: grass on top at 63, dirt at 61, and open air up to
                // 79.
                if (d2 <= r * r) {
                    assertEquals("grass_block", block(dx, 63, dz), at);
                    assertEquals("dirt", block(dx, 61, dz), at);
                    assertEquals("air", block(dx, 79, dz), at);
                    continue;
                }
                for (int y = 61; y <= 79; y++) {
                    String wall = block(dx, y, dz);
                    // Only the outermost wall ring, d2 > 50² = 2500, is tough quartz, and the rest
                    // of the wall is another quartz block. For example, (51, 0) gives 2601 and
                    // tough quartz, while (49, 0) gives 2401 and ordinary quartz.
                    if (d2 > (outer - 1) * (outer - 1)) assertEquals("tough_quartz", wall, at + "," + y);
                    else assertTrue(wall.contains("quartz") && !wall.equals("tough_quartz"), at + "," + y + " " + wall);
                }
                // The wall stops at 79, so y 80 is air above every wall column.
                assertEquals("air", block(dx, 80, dz), at);
            }
        }
        assertEquals("bedrock", block(6, 70, 6));
        assertEquals("air", block(7, 66, 7));
        assertEquals("stone", block(60, 70, 0));

        // The grand arena: its wall, each quadrant's ground, and a structure of each quadrant's kind.
        assertTrue(run("use Steve atgmod:arena_wand_grand 0 63 1000").contains("192 blocks across"));
        // After the grand build runs for 100 ticks, the plains wand cooldown set at the start of
        // this test has also ended.
        run("tick 100");
        assertFalse(console.player("Steve").m_36335_().m_41519_(item("arena_wand_plains")), "cooldown ended");
        // The grand wall is checked on the centre line: x 99 is tough quartz, x 97 just inside it
        // is another quartz, and (0, 88, 1000) over the centre is open air.
        assertEquals("tough_quartz", block(99, 87, 1000));
        assertTrue(block(97, 87, 1000).contains("quartz") && block(0, 88, 1000).equals("air"));
        String[] ground = {"sand", "snow_block", "grass_block", "grass_block"};
        String[] structure = {"sandstone", "spruce_log", "jungle_log", "oak_planks"};
        for (int q = 0; q < 4; q++) {
            // sx and sz give each quadrant's signs: q 0 is +x −z, q 1 is −x −z, q 2 is −x +z and q
            // 3 is +x +z. These match the ground and structure arrays index by index.
            int sx = q == 0 || q == 3 ? 1 : -1, sz = q < 2 ? -1 : 1;
            int columns = 0, matching = 0;
            boolean built = false;
            // Samples a quarter disc of radius 90, with a and b starting at 10 so the strip along
            // each axis is skipped. Ground must cover more than 80% of those columns at y 63. The
            // first structure block found anywhere from y 64 to 80 sets built, and after that the
            // height scan no longer runs.
            for (int a = 10; a <= 90; a++) {
                for (int b = 10; b <= 90; b++) {
                    if (a * a + b * b > 90 * 90) continue;
                    columns++;
                    if (block(sx * a, 63, 1000 + sz * b).equals(ground[q])) matching++;
                    for (int y = 64; y <= 80 && !built; y++) built = block(sx * a, y, 1000 + sz * b).equals(structure[q]);
                }
            }
            assertTrue(matching > columns * 0.8, "quadrant " + q + ": " + matching + " of " + columns);
            assertTrue(built, "quadrant " + q + " has its " + structure[q]);
        }
    }

    @Test
    void wandRefusalsStartNothingAndLeaveNoCooldown() {
        // Refused stands at z −5000, away from the other tests' arenas.
        run("join Refused 0 64 -5000");
        Item wand = item("arena_wand_desert");
        // Both uses are refused for height, one at y 304 and one at −62. split with limit −1 keeps
        // a trailing empty piece, so length − 1 counts both messages.
        String printed = run("use Refused atgmod:arena_wand_desert 0 304 -5000",
                "use Refused atgmod:arena_wand_desert 0 -62 -5000");
        assertEquals(2, printed.split("The arena does not fit between the bottom of the world", -1).length - 1, printed);

        BlockPos on = new BlockPos(0, 63, -5000);
        // Calls the wand's use-on method directly with a hit on the north face, so the refusal
        // comes from the face check and no cooldown may follow it.
        String face = printed(() -> wand.m_6225_(new UseOnContext(console.player("Refused"), InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 63.5, -5000.0), Direction.NORTH, on, false))));
        assertEquals("[actionbar Refused] Use the wand on the top face of a block.", face.trim());
        assertFalse(console.player("Refused").m_36335_().m_41519_(wand));

        // Chunks that reach into the radius must be loaded, whichever side of zero they lie;
        // a corner chunk wholly outside the circle is not asked about.
        BlockPos centre = new BlockPos(0, 63, 0);
        // The plains wall reaches x 51 and −51. Chunk 3 spans x 48 to 63 and chunk −4 spans −64 to
        // −49, so either one missing stops the start. The nearest corner of chunk (3, 3) is (48,
        // 48), about 67.9 blocks out, so the build starts even though that chunk is missing.
        assertEquals(ArenaManager.Result.CHUNKS_NOT_LOADED, ArenaManager.start(missing(3, 0), centre, ArenaTheme.PLAINS));
        assertEquals(ArenaManager.Result.CHUNKS_NOT_LOADED, ArenaManager.start(missing(-4, 0), centre, ArenaTheme.PLAINS));
        assertEquals(ArenaManager.Result.STARTED, ArenaManager.start(missing(3, 3), centre, ArenaTheme.PLAINS));
        run("tick 30");
    }

    /** A level with one chunk not loaded. */
    private static ServerLevel missing(int chunkX, int chunkZ) {
        // Overrides m_7232_ to return false only for the given chunk pair and true for every other
        // pair.
        return new ServerLevel(1L) {
            @Override
            public boolean m_7232_(int x, int z) {
                return x != chunkX || z != chunkZ;
            }
        };
    }

    @Test
    void woodenSwordTakesATenthFromEachLivingEntityInRange() {
        // Lonely stands 600 blocks away, to produce the empty-range message.
        run("join Wood 2000 64 0", "join Lonely 2000 64 600");
        LivingEntity nearGolem = summoned(run("summon atgmod:test_iron_golem 2003 64 0"));
        LivingEntity farGolem = summoned(run("summon atgmod:test_iron_golem 2045 64 0"));
        String printed = run("use Wood atgmod:test_wooden_sword", "use Lonely atgmod:test_wooden_sword");
        // A tenth of the 200 max health is 20, giving 200.0 -> 180.0. The golem 45 blocks away is
        // past the 40-block range, and the user's own health stays at 20.
        assertTrue(printed.contains("[chat Wood] Test Iron Golem: 200.0 -> 180.0 (max 200.0)"), printed);
        assertTrue(printed.contains("[chat Lonely] No living entity within 40 blocks"), printed);
        assertEquals(180.0F, nearGolem.m_21223_());
        assertEquals(200.0F, farGolem.m_21223_());
        assertEquals(20.0F, console.player("Wood").m_21223_());
    }

    @Test
    void stoneSwordRemovesEveryOtherEntityInRange() {
        run("join Stone 3000 64 0");
        LivingEntity golem = summoned(run("summon atgmod:test_iron_golem 3003 64 0"));
        LivingEntity farGolem = summoned(run("summon atgmod:test_iron_golem 3050 64 0"));
        // The orb is created directly from its entity type and placed a few blocks from the
        // player, so the sword must remove a non-living entity as well.
        Entity orb = AtgEntities.NECRO_ORB.get().m_20615_(level);
        orb.m_7678_(3000, 66, 3, 0, 0);
        level.m_7967_(orb);
        String printed = run("use Stone atgmod:test_stone_sword");
        assertTrue(printed.contains("[chat Stone] Removed Test Iron Golem (200.0 health)"), printed);
        // The trailing newline checks that the orb's line ends right after its name, with no
        // health figure like the golem's line has.
        assertTrue(printed.contains("[chat Stone] Removed Necro Orb\n"), printed);
        assertTrue(golem.m_213877_() && orb.m_213877_());
        assertFalse(farGolem.m_213877_() || console.player("Stone").m_213877_());
    }

    @Test
    void readoutsStopAtEightLinesYetEveryTargetIsTaken() {
        run("join Crowd 4000 64 0");
        // Nine golems at x 4002 to 4010 give one more target than the eight lines a readout
        // prints.
        for (int i = 0; i < 9; i++) run("summon atgmod:test_iron_golem " + (4002 + i) + " 64 2");
        String hit = run("use Crowd atgmod:test_wooden_sword");
        assertEquals(8, hit.split("Test Iron Golem: 200.0 -> 180.0", -1).length - 1, hit);
        assertTrue(hit.contains("[chat Crowd] ...and 1 more hit"), hit);
        // All nine golems must have lost their 20 health, not just the eight that were printed.
        assertTrue(near(EntityTestIronGolem.class, 4005, 2, 10).stream().allMatch(g -> g.m_21223_() == 180.0F));
        String removed = run("use Crowd atgmod:test_stone_sword");
        assertEquals(8, removed.split("Removed Test Iron Golem", -1).length - 1, removed);
        assertTrue(removed.contains("[chat Crowd] ...and 1 more removed"), removed);
        assertTrue(near(EntityTestIronGolem.class, 4005, 2, 10).isEmpty());
    }

    @Test
    void ironSwordStrikesTakeAFifthInsteadOfTheHitAndFiveKill() {
        run("join Iron 5000 64 0");
        LivingEntity golem = summoned(run("summon atgmod:test_iron_golem 5002 64 0"));
        for (int strike = 1; strike <= 5; strike++) {
            String printed = run("attack Iron atgmod:test_iron_sword " + golem.m_19879_());
            // Each strike takes 40, a fifth of 200: strike 2 goes 160.0 -> 120.0, and strike 5
            // reaches 0. Float concatenation prints these numbers with one decimal, matching the
            // chat line.
            float after = 200.0F - 40.0F * strike;
            assertEquals(after, golem.m_21223_(), "strike " + strike);
            assertTrue(printed.contains("[chat Iron] Test Iron Golem: " + (after + 40.0F) + " -> " + after
                    + " (20% of max health a strike)"), printed);
        }
        assertTrue(golem.m_21224_());
        run("tick 20");
        assertTrue(golem.m_213877_());
    }

    @Test
    void spawnEggGolemHasItsAttributesAndKeepsItsEffectsAtTheConfiguredLevels() {
        // The egg is used on the block at (6000, 63, 3), and one tick runs before the search.
        run("join Egg 6000 64 0", "use Egg atgmod:test_iron_golem_spawn_egg 6000 63 3", "tick 1");
        List<EntityTestIronGolem> golems = near(EntityTestIronGolem.class, 6000, 3, 2);
        assertEquals(1, golems.size());
        EntityTestIronGolem golem = golems.get(0);
        // The golem stands centred on the block above the clicked one: 6000 + 0.5, 63 + 1, 3 +
        // 0.5.
        assertEquals(new Vec3(6000.5, 64, 3.5), golem.m_20182_());
        assertEquals(200.0F, golem.m_21233_());
        assertEquals(20.0, golem.m_21133_(Attributes.f_22284_));
        assertEquals(1.0, golem.m_21133_(Attributes.f_22278_));
        assertEquals(0.0, golem.m_21133_(Attributes.f_22281_));
        assertEquals(AtgConfig.testGolemResistance, golem.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(AtgConfig.testGolemRegeneration, golem.m_21124_(MobEffects.f_19605_).m_19564_());
        // The original levels are saved here so the finally block can restore them even when an
        // assertion fails.
        int resistance = AtgConfig.testGolemResistance, regeneration = AtgConfig.testGolemRegeneration;
        try {
            // A config change reaches the standing golem on its next tick, up and back down.
            AtgConfig.testGolemResistance = 3;
            AtgConfig.testGolemRegeneration = 2;
            run("tick 1");
            assertEquals(3, golem.m_21124_(MobEffects.f_19606_).m_19564_());
            assertEquals(2, golem.m_21124_(MobEffects.f_19605_).m_19564_());
            AtgConfig.testGolemResistance = 1;
            AtgConfig.testGolemRegeneration = 0;
            run("tick 1");
            assertEquals(1, golem.m_21124_(MobEffects.f_19606_).m_19564_());
            assertEquals(0, golem.m_21124_(MobEffects.f_19605_).m_19564_());
        } finally {
            AtgConfig.testGolemResistance = resistance;
            AtgConfig.testGolemRegeneration = regeneration;
        }
    }

    @Test
    void toughQuartzIsUnbreakableAndBlastResistant() {
        BlockState state = AtgBlocks.TOUGH_QUARTZ.get().m_49966_();
        // The test's two properties are checked as a negative result at the origin and an exact
        // 1200.
        assertTrue(state.m_60800_(level, new BlockPos(0, 0, 0)) < 0.0F);
        assertEquals(1200.0F, state.m_60734_().m_7325_());
    }

    @Test
    void everyNameMessageAndTooltipIsTranslatedAndEveryItemHasItsModel() throws IOException {
        // The list starts with four keys that no registry entry covers. The mod's items, blocks
        // and entity types follow, then every Result that has a message key.
        List<String> keys = new ArrayList<>(List.of("itemGroup.atgmod",
                "bossbar.atgmod.corpse_warlock", "bossbar.atgmod.immortal", "bossbar.atgmod.guardian"));
        ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals(AtgMod.MODID))
                .forEach(k -> keys.add("item.atgmod." + k.m_135815_()));
        ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.m_135827_().equals(AtgMod.MODID))
                .forEach(k -> keys.add("block.atgmod." + k.m_135815_()));
        ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(AtgMod.MODID))
                .forEach(k -> keys.add("entity.atgmod." + k.m_135815_()));
        for (ArenaManager.Result result : ArenaManager.Result.values()) {
            if (result.messageKey() != null) keys.add(result.messageKey());
        }
        // The sum 4 + 11 + 1 + 6 + 3 = 25 must match, so adding or removing a registration or a
        // message key changes it.
        assertEquals(4 + 11 + 1 + 6 + 3, keys.size());
        // A key passes only if its translated text differs from the key itself.
        for (String key : keys) assertNotEquals(key, Component.m_237115_(key).getString());
        assertEquals("ATG Mod", AtgItems.TAB.get().m_40786_().getString());

        List<Component> tooltip = new ArrayList<>();
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            if (!id.m_135827_().equals(AtgMod.MODID)) continue;
            Item item = ForgeRegistries.ITEMS.getValue(id);
            // Every mod item appends its tooltip lines to one shared list, so 7 × 2 + 3 = 17
            // counts the lines across all items.
            item.m_7373_(new ItemStack(item), level, tooltip, () -> false);
            // Each item's model file must exist, and every atgmod texture it names, such as
            // item/wand, must exist as a png under textures.
            String model = resource("assets/atgmod/models/item/" + id.m_135815_() + ".json");
            for (String texture : references(model)) assertNotNull(resource("assets/atgmod/textures/" + texture + ".png"), texture);
        }
        assertEquals(7 * 2 + 3, tooltip.size());
        // No tooltip line may still show a raw atgmod. key.
        for (Component line : tooltip) assertFalse(line.getString().contains("atgmod."), line.getString());
        assertTrue(tooltip.stream().anyMatch(line -> line.getString().equals("Grand arena: 192 blocks across, walls 24 blocks high")));

        // Tough quartz is followed through two levels: from its blockstate to its models, then
        // from each model to its textures.
        for (String model : references(resource("assets/atgmod/blockstates/tough_quartz.json"))) {
            for (String texture : references(resource("assets/atgmod/models/" + model + ".json"))) {
                assertNotNull(resource("assets/atgmod/textures/" + texture + ".png"), texture);
            }
        }
    }

    private static String resource(String path) throws IOException {
        // A missing resource fails the test with its path instead of returning null. The stream is
        // read as UTF-8 and then closed.
        try (InputStream in = ArenaAndItemsTest.class.getClassLoader().getResourceAsStream(path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The "atgmod:..." paths a model or blockstate file refers to. */
    private static Set<String> references(String json) {
        // The TreeSet drops repeats, so a texture named twice is checked once. The pattern takes
        // only quoted lowercase paths with underscores and slashes; for example,
        // "atgmod:block/tough_quartz" gives block/tough_quartz.
        Set<String> found = new TreeSet<>();
        Matcher m = Pattern.compile("\"atgmod:([a-z_/]+)\"").matcher(json);
        while (m.find()) found.add(m.group(1));
        return found;
    }
}
