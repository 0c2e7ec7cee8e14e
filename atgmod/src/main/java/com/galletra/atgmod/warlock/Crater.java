package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Carves a ball of terrain out around a centre, a limited number of blocks per tick, innermost
 * shells first.
 */
public final class Crater {
    /** Blocks with an explosion resistance at or above this are left standing. */
    private static final float PROTECTED_RESISTANCE = 1200.0F;

    /** Block update flags used when carving: notify neighbours and send to clients. */
    private static final int CARVE_FLAGS = 3;

    private final ServerLevel level;
    /**
     * Packed positions grouped by shell, innermost first. cursor is the next index tick() will
     * carve.
     */
    private final long[] positions;
    private final int perTick;
    private int cursor;

    public Crater(ServerLevel level, Vec3 centre, double radius) {
        this.level = level;
        // Clamped to at least one so each tick() makes progress even if the setting is zero or
        // negative.
        this.perTick = Math.max(1, AtgConfig.terrainBlocksPerTick);

        int r = Mth.m_14165_(radius);
        int ox = Mth.m_14107_(centre.f_82479_);
        int oy = Mth.m_14107_(centre.f_82480_);
        int oz = Mth.m_14107_(centre.f_82481_);

        // --- Pass 1: size the shells.  A counting sort, so no List<Long> has to be boxed.
        int[] shellCount = new int[r + 2];
        int minY = level.m_141937_();
        int maxY = level.m_151558_() - 1;
        for (int dy = -r; dy <= r; dy++) {
            int y = oy + dy;
            // Layers outside the world's build height are skipped in both passes; maxY is the top
            // buildable layer.
            if (y < minY || y > maxY) continue;
            for (int dz = -r; dz <= r; dz++) {
                for (int dx = -r; dx <= r; dx++) {
                    double dist = Math.sqrt(dx * (double) dx + dy * (double) dy + dz * (double) dz);
                    // A cell exactly at radius is kept.
                    if (dist > radius) continue;
                    // The shell index is the distance rounded down. A cell at offset (2, 2, 0) is
                    // 2.83 away and goes in shell 2.
                    if (carvable(ox + dx, y, oz + dz)) shellCount[(int) dist]++;
                }
            }
        }
        int[] shellStart = new int[r + 2];
        int total = 0;
        // Prefix sum: shell counts 1, 6, 12 give starts 0, 1, 7 and a total of 19.
        for (int d = 0; d <= r; d++) {
            shellStart[d] = total;
            total += shellCount[d];
        }
        // With no carvable cells this is empty, and tick() reports nothing left on its first call.
        this.positions = new long[total];

        // --- Pass 2: file each cell into its shell, packed as a long.
        int[] cursor = new int[r + 1];
        for (int dy = -r; dy <= r; dy++) {
            int y = oy + dy;
            if (y < minY || y > maxY) continue;
            for (int dz = -r; dz <= r; dz++) {
                for (int dx = -r; dx <= r; dx++) {
                    double dist = Math.sqrt(dx * (double) dx + dy * (double) dy + dz * (double) dz);
                    if (dist > radius) continue;
                    if (!carvable(ox + dx, y, oz + dz)) continue;
                    int shell = (int) dist;
                    this.positions[shellStart[shell] + cursor[shell]++] =
                            new BlockPos(ox + dx, y, oz + dz).m_121878_();
                }
            }
        }
    }

    /**
     * Used by both the counting pass and the filing pass, so the two cannot disagree — a
     * disagreement would index past a shell's range.
     *
     * @return whether the cell is worth carving at all — loaded, not air, and blastable
     */
    private boolean carvable(int bx, int by, int bz) {
        BlockPos pos = new BlockPos(bx, by, bz);
        if (!this.level.m_46805_(pos)) return false;
        BlockState state = this.level.m_8055_(pos);
        return !state.m_60795_() && blastable(state, pos);
    }

    private boolean blastable(BlockState state, BlockPos pos) {
        float hardness = state.m_60800_(this.level, pos);
        if (hardness < 0.0F) return false; // unbreakable
        return state.m_60734_().m_7325_() < PROTECTED_RESISTANCE;
    }

    /** Carves the next batch of blocks; returns whether any are left. */
    boolean tick() {
        // Cells are not re-checked here, so whatever stands in a listed cell is replaced. Unloaded
        // cells are skipped for good but still use up the per-tick budget.
        int i = 0;
        while (i < this.perTick && this.cursor < this.positions.length) {
            BlockPos pos = BlockPos.m_122022_(this.positions[this.cursor]);
            if (this.level.m_46805_(pos)) {
                this.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), CARVE_FLAGS);
            }
            i++;
            this.cursor++;
        }
        return this.cursor < this.positions.length;
    }
}
