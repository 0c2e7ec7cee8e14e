/*
 * Removes blocks inside a sphere, but only from the centre's block row upward, spread over many
 * ticks. The constructor fixes a box clipped to the level's height range, and a cursor walks it
 * layer by layer. Each tick call scans at most 32,000 positions and carves at most
 * terrainBlocksPerTick of them. It returns true until the box is finished.
 */
package com.galletra.atgmod.immortal.domain;

import com.galletra.atgmod.AtgConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class DomainSweep {

    private static final float HARDNESS_LIMIT = Blocks.f_50080_.m_155943_();
    private static final int CARVE_FLAGS = 3;

    private final ServerLevel level;
    private final double centreX;
    private final double centreY;
    private final double centreZ;
    private final double radiusSqr;

    private final int floorY;
    private final int minX;
    private final int minZ;
    private final int sizeX;
    private final int sizeZ;
    private final int sizeY;
    private final int blocksPerTick;
    private final int scanPerTick;
    private final long perLayer;
    /**
     * Linear index into the box. It persists across tick calls and only grows.
     */
    private long cursor;
    private final long total;

    public DomainSweep(ServerLevel level, Vec3 centre, double radius) {
        this.level = level;
        this.centreX = centre.f_82479_;
        this.centreY = centre.f_82480_;
        this.centreZ = centre.f_82481_;
        this.radiusSqr = radius * radius;

        this.floorY = Math.max(Mth.m_14107_(centre.f_82480_), level.m_141937_());
        int r = Mth.m_14165_(radius);
        this.minX = Mth.m_14107_(centre.f_82479_) - r;
        this.minZ = Mth.m_14107_(centre.f_82481_) - r;
        this.sizeX = 2 * r + 1;
        this.sizeZ = 2 * r + 1;
        int topY = Math.min(Mth.m_14107_(centre.f_82480_ + radius), level.m_151558_() - 1);
        // Example: radius 10 at y 64.3 gives floorY 64, topY 74 and sizeY 11. With r of 10 each
        // layer is 21 by 21, so perLayer is 441 and total is 4851. When topY falls below floorY,
        // sizeY is 0, so total is 0 and the first tick returns false.
        this.sizeY = Math.max(0, topY - floorY + 1);

        this.perLayer = (long) sizeX * sizeZ;
        this.total = perLayer * sizeY;

        this.blocksPerTick = Math.max(1, AtgConfig.terrainBlocksPerTick);
        this.scanPerTick = Math.max(1, 32_000);
    }

    public boolean tick() {
        // When m_46207_ reports the f_46132_ game rule false, this returns false without moving
        // the cursor.
        if (!level.m_46469_().m_46207_(GameRules.f_46132_)) return false;

        long end = Math.min(total, cursor + scanPerTick);
        // The budget counts only carved blocks, so skipped positions use the scan allowance but
        // not the budget.
        int budget = blocksPerTick;

        while (cursor < end && budget > 0) {
            long index = cursor++;
            // Example: index 500 with perLayer 441 and sizeX 21 gives layer 1 and within 59, so z
            // is 2 and x is 17.
            int layer = (int) (index / perLayer);
            long within = index % perLayer;
            int z = (int) (within / sizeX);
            int x = (int) (within % sizeX);

            int worldX = minX + x;
            int worldY = floorY + layer;
            int worldZ = minZ + z;

            double dx = worldX + 0.5 - centreX;
            double dy = worldY + 0.5 - centreY;
            double dz = worldZ + 0.5 - centreZ;
            // Distance is measured from the block's centre, so a block is carved only if its
            // middle lies within the radius.
            if (dx * dx + dy * dy + dz * dz > radiusSqr) continue;

            BlockPos pos = new BlockPos(worldX, worldY, worldZ);
            if (!level.m_46805_(pos)) continue;

            BlockState state = level.m_8055_(pos);
            if (state.m_60795_() || !breakable(state, pos)) continue;

            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), CARVE_FLAGS);
            budget--;
        }
        return cursor < total;
    }

    private boolean breakable(BlockState state, BlockPos pos) {
        float hardness = state.m_60800_(level, pos);
        // Negative hardness is excluded, and any block at least as hard as Blocks.f_50080_ stays.
        return hardness >= 0.0F && hardness < HARDNESS_LIMIT;
    }
}
