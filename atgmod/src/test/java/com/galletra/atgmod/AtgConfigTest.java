/*
 * These tests check two parts of AtgConfig. The first writes a partial TOML file into a temporary
 * game directory and checks that the listed keys reach the static fields, that the other keys keep
 * their defaults, and that the file is rewritten with every key and its comment. The second checks
 * that scaledCooldown adds random jitter to a base tick count, multiplies the result by
 * cooldownMultiplier and never returns less than one tick. It changes a static field, so it
 * restores the saved value in a finally block for any test that runs later.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.server.console.ServerConsole;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AtgConfigTest {
    @TempDir
    Path gameDir;

    @Test
    void aChangedFileReachesTheFieldsAndIsCompletedWithEveryKey() throws IOException {
        // Only three keys in two sections are written, so each other key can only come from its
        // default. The rewrite then has to add those missing keys to the file.
        Path file = gameDir.resolve("config/atgmod-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[warlock]\ncooldownMultiplier = 2.0\nmaxHealth = 450.0\n"
                + "[general]\nenableWarlockSkills = false\n");
        // The fields are read as soon as the ServerConsole constructor returns, so the config file
        // must already be loaded by then.
        new ServerConsole(true, gameDir);

        assertEquals(2.0, AtgConfig.cooldownMultiplier);
        // The maxHealth key in the [warlock] section lands in warlockMaxHealth as a float.
        assertEquals(450.0F, AtgConfig.warlockMaxHealth);
        assertEquals(false, AtgConfig.enableWarlockSkills);
        // Untouched keys keep their defaults, and the file now holds them with their comments.
        assertEquals(20.0F, AtgConfig.damageCapPerHit);
        String written = Files.readString(file);
        assertTrue(written.contains("cooldownMultiplier = 2.0"));
        assertTrue(written.contains("#Master switch for the corpse warlock's beast-fighting skills."), written);
        assertTrue(written.contains("stormPhaseTornadoTicks = 300"));
        assertTrue(written.contains("resistanceAmplifier = 0"));
    }

    @Test
    void scaledCooldownJittersTheBaseThenScalesIt() {
        double saved = AtgConfig.cooldownMultiplier;
        try {
            AtgConfig.cooldownMultiplier = 2.0;
            // With zero jitter the result is exact: 100 × 2.0 = 200.
            assertEquals(200, AtgConfig.scaledCooldown(100, 0));
            int low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
            for (int i = 0; i < 2000; i++) {
                // A base of 900 ± 180 gives 720 to 1080 ticks, and doubling gives 1440 to 2160.
                // Over 2000 draws the spread must exceed 400 ticks, which shows the jitter is
                // random and not a fixed offset.
                int ticks = AtgConfig.scaledCooldown(900, 180);
                low = Math.min(low, ticks);
                high = Math.max(high, ticks);
            }
            assertTrue(low >= 1440 && high <= 2160 && high - low > 400, low + ".." + high);
            // Never below one tick, however small the multiplier.
            AtgConfig.cooldownMultiplier = 0.05;
            // 5 × 0.05 = 0.25 ticks, which is below one, so the one-tick floor is what returns 1.
            assertEquals(1, AtgConfig.scaledCooldown(5, 0));
        } finally {
            AtgConfig.cooldownMultiplier = saved;
        }
    }
}
