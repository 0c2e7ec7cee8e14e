package com.galletra.atgmod.arena;

import com.galletra.atgmod.AtgBlocks;
import com.galletra.atgmod.AtgConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Builds a {@link ArenaTheme themed arena} around its centre: clears the interior, lays a bedrock
 * layer, the theme's ground and growth columns, a quartz wall ring and the theme's features.
 *
 * <p>The whole arena is first assembled into one {@linkplain ArenaQueue ordered queue of final block
 * states}, which {@link #tick} then places in budgeted slices.</p>
 */
public final class ArenaBuilder {
    /** Wall thickness in blocks. */
    public static final int WALL_THICKNESS = 3;
    /** Depth below the floor of the bedrock layer. */
    public static final int BEDROCK_DEPTH = 3;

    /** World flags for block placement: update neighbours and notify clients. */
    private static final int FLAGS = 3;
    /** Distance within which players receive the dust particles. */
    private static final double EFFECT_RANGE = 192.0;

    private final ServerLevel level;
    private final ArenaTheme theme;
    private final BlockPos centre;
    private final int floorY;
    private final int innerRadius;
    private final int outerRadius;
    private final int wallTop;

    // The finished build, drained in block-budgeted slices.
    private final long[] positions;
    private final BlockState[] states;
    private final int size;
    private int cursor;
    private int structureBlocks;

    // A dust bloom that travels with the placement front.
    private boolean placedSomething;
    private int frontX;
    private int frontY;
    private int frontZ;

    /** Inner radius: the enclosed floor the fight happens inside. */
    public static int innerRadius(ArenaTheme theme) {
        // The radius is never below 4. A diameter of 5 gives 4; a diameter of 20 gives 10.
        return Math.max(4, theme.diameter() / 2);
    }

    /** Outer radius: the wall's outer face. */
    public static int outerRadius(ArenaTheme theme) {
        // For example, an inner radius of 4 gives an outer radius of 7.
        return innerRadius(theme) + WALL_THICKNESS;
    }

    ArenaBuilder(ServerLevel level, BlockPos centre, ArenaTheme theme) {
        this.level = level;
        this.theme = theme;
        this.centre = centre.m_7949_();
        this.floorY = centre.m_123342_();
        this.innerRadius = innerRadius(theme);
        this.outerRadius = outerRadius(theme);
        // The wall top is at least two blocks above the floor, even when wallHeight is 0 or
        // negative.
        this.wallTop = floorY + Math.max(2, theme.wallHeight());

        // Cleared blocks are placed first, top-down, followed by ground, growth and features.
        ArenaQueue cleared = new ArenaQueue();
        ArenaQueue ground = new ArenaQueue();
        ArenaQueue growth = new ArenaQueue();
        ArenaQueue features = new ArenaQueue();

        addClear(cleared);
        // Queue order is placement order, and a later entry overwrites an earlier one at the same
        // position. Features therefore win over ground and walls.
        cleared.sortByHeightDescending(floorY + 1, wallTop);
        addBedrock(ground);
        addColumns(ground, growth);
        addWalls(ground);
        // Features use their own queue, so structureBlocks counts only feature blocks.
        addFeatures(features);

        cleared.append(ground);
        cleared.append(growth);
        cleared.append(features);
        this.positions = cleared.positions();
        this.states = cleared.states();
        this.size = cleared.size();
    }

    ServerLevel level() {
        return level;
    }

    ArenaTheme theme() {
        return theme;
    }

    BlockPos centre() {
        return centre;
    }

    public int size() {
        return size;
    }

    public int structureBlocks() {
        return structureBlocks;
    }

    // === Terrain ===============================================================================

    /** Queues air for every removable block above the floor, up to the wall top, inside the inner radius. */
    private void addClear(ArenaQueue queue) {
        int r = innerRadius;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dz = -r; dz <= r; dz++) {
            for (int dx = -r; dx <= r; dx++) {
                // This keeps the disc dx²+dz² ≤ r². With r = 4, the offset (3,3) gives 18 and is
                // dropped.
                if (dx * dx + dz * dz > r * r) {
                    continue;
                }
                int x = centre.m_123341_() + dx;
                int z = centre.m_123343_() + dz;
                // Only clear columns whose chunk is loaded.
                if (!level.m_7232_(x >> 4, z >> 4)) {
                    continue;
                }
                // Start at the topmost block, capped at the wall top.
                int top = Math.min(level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) - 1, wallTop);
                // The floor layer itself is never cleared; only blocks strictly above floorY are.
                for (int y = top; y > floorY; y--) {
                    pos.m_122178_(x, y, z);
                    BlockState state = level.m_8055_(pos);
                    // Air and unbreakable blocks stay, except tough quartz, which is always cleared.
                    if (state.m_60795_() || (state.m_60800_(level, pos) < 0.0F && !state.m_60713_(AtgBlocks.TOUGH_QUARTZ.get()))) {
                        continue;
                    }
                    queue.add(pos, Blocks.f_50016_.m_49966_());
                }
            }
        }
    }

    /** A bedrock disc under the floor and wall, {@link #BEDROCK_DEPTH} blocks below the floor. */
    private void addBedrock(ArenaQueue queue) {
        int r = outerRadius;
        // This is a single layer at floorY-3, directly under the deepest ground and wall blocks at
        // floorY-2.
        int y = floorY - BEDROCK_DEPTH;
        for (int dz = -r; dz <= r; dz++) {
            for (int dx = -r; dx <= r; dx++) {
                if (dx * dx + dz * dz <= r * r) {
                    queue.add(centre.m_123341_() + dx, y, centre.m_123343_() + dz, Blocks.f_50752_.m_49966_());
                }
            }
        }
    }

    /**
     * Lets the theme describe the ground and growth of every column inside the inner radius, queueing
     * the ground blocks into {@code queue} and the growth above them into {@code growth}. One column
     * object is reused across the loop.
     */
    private void addColumns(ArenaQueue queue, ArenaQueue growth) {
        // The one column object is reused, so describe must set every field on each call.
        RandomSource random = level.m_213780_();
        ArenaColumn column = new ArenaColumn();
        int r = innerRadius;
        for (int dz = -r; dz <= r; dz++) {
            for (int dx = -r; dx <= r; dx++) {
                if (dx * dx + dz * dz > r * r) {
                    continue;
                }
                column.at(dx, dz, r);
                theme.describe(column, random);
                int x = centre.m_123341_() + dx;
                int z = centre.m_123343_() + dz;
                // Unsunk columns get three ground blocks from the floor down; sunk ones two, one lower.
                if (column.sink == 0) {
                    queue.add(x, floorY, z, column.ground[0]);
                    queue.add(x, floorY - 1, z, column.ground[1]);
                    queue.add(x, floorY - 2, z, column.ground[2]);
                } else {
                    queue.add(x, floorY - 1, z, column.ground[0]);
                    queue.add(x, floorY - 2, z, column.ground[1]);
                }
                // Growth starts just above the floor, lowered by the column's sink.
                int base = floorY + 1 - column.sink;
                for (int i = 0; i < column.growth.length; i++) {
                    growth.add(x, base + i, z, column.growth[i]);
                }
            }
        }
    }

    // === The pale shell ===========================================================================

    /**
     * The quartz wall ring between the inner and outer radius, from two blocks below the floor up to
     * the wall top. Each course is queued in a sweep around the centre; the outermost ring uses tough
     * quartz, the rest the course's quartz block.
     */
    private void addWalls(ArenaQueue queue) {
        BlockState shell = AtgBlocks.TOUGH_QUARTZ.get().m_49966_();
        // A block is shell when dx²+dz² > (outer-1)². With outer 7, that means a distance² from 37
        // to 49.
        int shellDistance2 = (outerRadius - 1) * (outerRadius - 1);

        List<BlockPos> course = new ArrayList<>();
        for (int y = floorY - 2; y <= wallTop; y++) {
            course.clear();
            for (int dz = -outerRadius; dz <= outerRadius; dz++) {
                for (int dx = -outerRadius; dx <= outerRadius; dx++) {
                    int distance2 = dx * dx + dz * dz;
                    // Everything inside or on the inner circle stays open, and the ring between
                    // the two radii is the wall.
                    if (distance2 <= innerRadius * innerRadius || distance2 > outerRadius * outerRadius) {
                        continue; // not on the wall
                    }
                    course.add(new BlockPos(centre.m_123341_() + dx, y, centre.m_123343_() + dz));
                }
            }
            // Sort by angle around the centre so the course is placed as a sweep around the ring.
            course.sort(Comparator.comparingDouble(pos ->
                    pseudoAngle(pos.m_123341_() - centre.m_123341_(), pos.m_123343_() - centre.m_123343_())));
            BlockState state = quartzFor(y);
            for (BlockPos pos : course) {
                int dx = pos.m_123341_() - centre.m_123341_();
                int dz = pos.m_123343_() - centre.m_123343_();
                // The outermost ring is the tough shell; the rest uses the course's block.
                boolean outer = dx * dx + dz * dz > shellDistance2;
                queue.add(pos, outer ? shell : state);
            }
        }
    }

    /** Monotonic clockwise pseudo-angle in [-1, 3] (+z is south; starts due north). Rank only. */
    private static double pseudoAngle(int dx, int dz) {
        // The result runs north -1, east 0, south 1, west 2, and rises toward 3 as it comes back
        // to north.
        double sum = Math.abs(dx) + Math.abs(dz);
        double value = sum == 0.0D ? 0.0D : dz / sum; // [-1, 1]
        return dx < 0 ? 2.0D - value : value;
    }

    private BlockState quartzFor(int y) {
        // The top and bottom courses use one block, every fourth course another, the rest a third.
        if (y == wallTop || y == floorY - 2) {
            return Blocks.f_50282_.m_49966_();
        }
        // floorMod keeps this correct below the floor: floorY-4 matches, and floorY-1 gives 3.
        if (Math.floorMod(y - floorY, 4) == 0) {
            return Blocks.f_50472_.m_49966_();
        }
        return Blocks.f_50333_.m_49966_();
    }

    // === Placement --------------------------------------------------------------------------

    /**
     * Places up to the configured number of queued blocks, skipping unloaded positions, and emits
     * dust at the most recently placed one.
     *
     * @return {@code true} while blocks remain.
     */
    boolean tick() {
        // The budget is at least one block, so the build always finishes even if the config is
        // zero or negative.
        int budget = Math.max(1, AtgConfig.terrainBlocksPerTick);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // The cursor also advances past unloaded positions, and those positions are never retried.
        for (int i = 0; i < budget && cursor < size; i++, cursor++) {
            long packed = positions[cursor];
            int x = BlockPos.m_121983_(packed);
            int y = BlockPos.m_122008_(packed);
            int z = BlockPos.m_122015_(packed);
            pos.m_122178_(x, y, z);
            if (level.m_46805_(pos)) {
                level.m_7731_(pos, states[cursor], FLAGS);
                placedSomething = true;
                frontX = x;
                frontY = y;
                frontZ = z;
            }
        }
        // Once anything has been placed, dust is sent every tick at the last placed block, even on
        // ticks that place nothing.
        emitDust();
        return cursor < size;
    }

    // === Features ============================================================================

    /** Queues the theme's features and records how many blocks they add. */
    private void addFeatures(ArenaQueue queue) {
        theme.features(new ArenaFeatures(queue, centre, floorY, innerRadius), level.m_213780_());
        structureBlocks = queue.size();
    }

    /** Sends the theme's dust particles at the placement front to players in range. */
    private void emitDust() {
        if (!placedSomething) {
            return;
        }
        double x = frontX + 0.5D;
        double y = frontY + 1.0D;
        double z = frontZ + 0.5D;
        for (ServerPlayer player : level.m_6907_()) {
            // This compares squared distances, so 192 blocks becomes 36864.
            if (player.m_20275_(x, y, z) > EFFECT_RANGE * EFFECT_RANGE) {
                continue;
            }
            level.m_8624_(player, theme.dust(), true, x, y, z, 3, 1.4D, 0.5D, 1.4D, 0.01D);
        }
    }
}
