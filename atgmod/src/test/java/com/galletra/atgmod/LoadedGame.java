/*
 * Starts one server console per test class in a JUnit temporary directory, and records every
 * non-final public field of AtgConfig so restoreConfig can write them back after tests change
 * them. Subclasses drive the game through console lines such as join, summon and tick. The helpers
 * find entities in a column around a point, wait tick by tick for a condition, land hits back to
 * back and capture what commands print. console and level are static and shared by every test in a
 * class, so anything left in the world carries over unless a test discards it.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.console.ServerConsole;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * The game the loader joins the mod to, once per test class (each runs in its own JVM), with the
 * helpers the tests drive it by. AtgConfig's fields as loaded are kept in CONFIG for restoreConfig.
 */
abstract class LoadedGame {
    /**
     * JUnit makes this directory before start runs, and it serves as the game folder.
     */
    @TempDir
    static Path gameDir;
    static ServerConsole console;
    static ServerLevel level;
    static final Map<Field, Object> CONFIG = new HashMap<>();

    @BeforeAll
    static void start() throws IllegalAccessException {
        console = new ServerConsole(true, gameDir);
        level = console.level();
        // getFields gives only public fields. Finals are skipped because they cannot be written
        // back, and the rest are read before any test edits them.
        for (Field field : AtgConfig.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) CONFIG.put(field, field.get(null));
        }
    }

    static void restoreConfig() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : CONFIG.entrySet()) entry.getKey().set(null, entry.getValue());
    }

    /** Discards every entity but those kept. */
    static void discardAllBut(Predicate<Entity> kept) {
        // Gathers the entities into a list first, so none is discarded while the level's own
        // collection is being walked.
        List<Entity> left = new ArrayList<>();
        level.m_8583_().forEach(left::add);
        left.stream().filter(kept.negate()).forEach(Entity::m_146870_);
    }

    static ServerPlayer join(String name, double x, double z) {
        console.run("join " + name + " " + x + " 64 " + z);
        return console.player(name);
    }

    static <T extends Entity> List<T> near(Class<T> type, double x, double z, double r) {
        // The box spans heights -64 to 320, so only x and z select, with r as a half-width.
        return level.m_45976_(type, new AABB(x - r, -64, z - r, x + r, 320, z + r));
    }

    static <T extends Entity> T summon(String id, Class<T> type, double x, double z) {
        console.run("summon " + id + " " + x + " 64 " + z);
        // Takes the match with the largest m_19879_ value among entities within half a block, and
        // fails the test if the summon left nothing there.
        return near(type, x, z, 0.5).stream().max(Comparator.comparingInt(Entity::m_19879_)).orElseThrow();
    }

    /** The entity the level added last. */
    static Entity newest() {
        Entity last = null;
        // Walks the whole level and returns null when it holds no entities.
        for (Entity entity : level.m_8583_()) last = entity;
        return last;
    }

    static void tickUntil(BooleanSupplier done, int most) {
        // The condition is checked before each tick, so one already true costs no ticks; the final
        // assert names the limit when it fails.
        for (int i = 0; i < most && !done.getAsBoolean(); i++) console.run("tick 1");
        assertTrue(done.getAsBoolean(), "not reached within " + most + " ticks");
    }

    /** A hit past the vanilla invulnerability ticks. */
    static void hit(LivingEntity victim, DamageSource source, float amount) {
        victim.f_19802_ = 0;
        victim.m_6469_(source, amount);
    }

    static DamageSource generic() {
        return level.m_269111_().m_269341_();
    }

    static int delivered(String message) {
        // Zero for a message never delivered.
        return SimpleChannel.deliveredCounts().getOrDefault(message, 0);
    }

    static String block(double x, int y, double z) {
        // The path of the block's registry key, such as air or grass_block, which is the form the
        // tests compare.
        return ForgeRegistries.BLOCKS.getKey(level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).m_135815_();
    }

    /** Runs console lines and answers what they printed (chat and action-bar lines among it). */
    static String run(String... lines) {
        return printed(() -> {
            for (String line : lines) console.run(line);
        });
    }

    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output is captured as UTF-8 with autoflush. The finally restores System.out even if a
        // line throws, and the captured text is then echoed so it still reaches the log.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString(StandardCharsets.UTF_8);
        out.print(printed);
        return printed;
    }
}
