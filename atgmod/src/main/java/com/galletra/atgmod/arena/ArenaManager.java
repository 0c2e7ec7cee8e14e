/*
 * Starts arena builds and advances them on each server tick. All running builders live in one
 * shared static list: start() adds a builder only after checking that no builder is already
 * running in that level, that the arena fits the world's height limits, and that every chunk it
 * reaches is loaded. The tick handler advances each builder. Once a builder reports it is
 * finished, the handler announces the arena to nearby players and drops that builder from the
 * list.
 */
package com.galletra.atgmod.arena;

import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Owns the running builds. One build per level at a time.
 */
public final class ArenaManager {

    /**
     * Each refusal carries a translation key for the wand's message; STARTED has none.
     */
    public enum Result {
        STARTED(null),
        BUSY("item.atgmod.arena_wand.busy"),
        CHUNKS_NOT_LOADED("item.atgmod.arena_wand.chunks"),
        OUT_OF_WORLD("item.atgmod.arena_wand.bounds");

        private final String messageKey;

        Result(String messageKey) {
            this.messageKey = messageKey;
        }

        /** Translation key for the result, or null when the build started. */
        public String messageKey() {
            return messageKey;
        }
    }

    /** Players within this distance of the centre get the completion message. */
    private static final double ANNOUNCE_RANGE = 192.0;

    /**
     * Shared by start() and the tick handler. The scan in start() keeps it to at most one builder
     * per level.
     */
    private static final List<ArenaBuilder> BUILDERS = new ArrayList<>();

    private ArenaManager() {}

    public static Result start(ServerLevel level, BlockPos centre, ArenaTheme theme) {
        for (ArenaBuilder running : BUILDERS) {
            // Levels are compared by identity, so a second build in the same level is refused
            // until the first one finishes.
            if (running.level() == level) {
                return Result.BUSY;
            }
        }
        // The build runs from BEDROCK_DEPTH below the centre up to the wall height above it. The
        // top must stay strictly below the upper limit, while the bottom may equal the lower one.
        int bottom = centre.m_123342_() - ArenaBuilder.BEDROCK_DEPTH;
        int top = centre.m_123342_() + theme.wallHeight();
        if (bottom < level.m_141937_() || top >= level.m_151558_()) {
            return Result.OUT_OF_WORLD;
        }
        // refuse to build into chunks that are not loaded
        if (!chunksLoaded(level, centre, ArenaBuilder.outerRadius(theme))) {
            return Result.CHUNKS_NOT_LOADED;
        }
        // All checks come first, so a refused request leaves nothing in the list.
        ArenaBuilder builder = new ArenaBuilder(level, centre, theme);
        BUILDERS.add(builder);
        AtgMod.LOGGER.info("[atgmod] arena '{}' at {} {} {}: {} blocks, {} of them structures",
                theme.id(), centre.m_123341_(), centre.m_123342_(), centre.m_123343_(),
                builder.size(), builder.structureBlocks());
        Vec3 at = Vec3.m_82512_(centre);
        EffectKit.sound(level, at, SoundEvents.f_11736_, SoundSource.BLOCKS, 20.0f, 0.7f);
        return Result.STARTED;
    }

    /**
     * Whether every chunk reaching into the arena's radius is loaded. Chunks
     * of the bounding square that lie wholly outside the radius are not
     * checked.
     */
    private static boolean chunksLoaded(ServerLevel level, BlockPos centre, int radius) {
        // Shifting right by 4 floor-divides by 16, so negative coordinates land in the right
        // chunk; x = -1 gives chunk -1.
        int firstX = (centre.m_123341_() - radius) >> 4;
        int lastX = (centre.m_123341_() + radius) >> 4;
        int firstZ = (centre.m_123343_() - radius) >> 4;
        int lastZ = (centre.m_123343_() + radius) >> 4;
        for (int cx = firstX; cx <= lastX; cx++) {
            for (int cz = firstZ; cz <= lastZ; cz++) {
                // the column of this chunk nearest the centre decides
                // whether the chunk reaches into the radius
                int nearestX = Mth.m_14045_(centre.m_123341_(), cx << 4, (cx << 4) + 15);
                int nearestZ = Mth.m_14045_(centre.m_123343_(), cz << 4, (cz << 4) + 15);
                int dx = nearestX - centre.m_123341_();
                int dz = nearestZ - centre.m_123343_();
                if (dx * dx + dz * dz > radius * radius) {
                    continue;
                }
                // A single unloaded chunk inside the radius refuses the whole build.
                if (!level.m_7232_(cx, cz)) {
                    return false;
                }
            }
        }
        return true;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only in the END phase advances each builder once per server tick.
        if (event.phase != TickEvent.Phase.END || BUILDERS.isEmpty()) {
            return;
        }
        Iterator<ArenaBuilder> it = BUILDERS.iterator();
        while (it.hasNext()) {
            ArenaBuilder builder = it.next();
            // Removal goes through the iterator, so the list can shrink while it is being walked.
            if (!builder.tick()) {
                announce(builder);
                it.remove();
            }
        }
    }

    private static void announce(ArenaBuilder builder) {
        ServerLevel level = builder.level();
        Vec3 centre = Vec3.m_82512_(builder.centre());
        Component message = Component.m_237110_("item.atgmod.arena_wand.done",
                Component.m_237115_("item.atgmod.arena_wand.theme." + builder.theme().id()));
        for (ServerPlayer player : level.m_6907_()) {
            // Squared distances are compared, against 192 × 192 = 36864, so no square root is
            // needed.
            if (player.m_20238_(centre) > ANNOUNCE_RANGE * ANNOUNCE_RANGE) {
                continue;
            }
            player.m_5661_(message, false);
        }
        EffectKit.sound(level, centre, SoundEvents.f_11739_, SoundSource.BLOCKS, 20.0f, 1.0f);
    }
}
