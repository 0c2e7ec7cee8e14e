/*
 * Replaces solid blocks with air in a trench between two points. It scans a box around the
 * segment, from from.y down by depth, and keeps only cells inside the rectangle that withinEdge
 * tests. It removes the blocks that blastable allows and stops after a fixed budget.
 */
package com.galletra.atgmod.immortal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class WorldSlashTrench {

    private static final float PROTECTED_RESISTANCE = 1200.0F;

    private static final int CARVE_FLAGS = 3;

    private WorldSlashTrench() {
    }

    public static void carve(ServerLevel level, Vec3 from, Vec3 to,
                             Vec3 direction, double halfWidth, double depth) {
        if (depth <= 0) return;
        if (!level.m_46469_().m_46207_(GameRules.f_46132_)) return;

        // along is direction's x and z turned a quarter turn in the horizontal plane, so it points
        // across the cut: direction (1,0,0) gives (0,0,1).
        Vec3 along = new Vec3(-direction.f_82481_, 0, direction.f_82479_).m_82541_();

        // Padding by halfWidth goes only along along's axes. For direction (1,0,0), x spans
        // exactly from.x to to.x, and z is widened by halfWidth on each side.
        int minX = Mth.m_14107_(Math.min(from.f_82479_, to.f_82479_) - Math.abs(along.f_82479_) * halfWidth);
        int maxX = Mth.m_14165_(Math.max(from.f_82479_, to.f_82479_) + Math.abs(along.f_82479_) * halfWidth);
        int minZ = Mth.m_14107_(Math.min(from.f_82481_, to.f_82481_) - Math.abs(along.f_82481_) * halfWidth);
        int maxZ = Mth.m_14165_(Math.max(from.f_82481_, to.f_82481_) + Math.abs(along.f_82481_) * halfWidth);
        int top = Mth.m_14107_(from.f_82480_);
        int bottom = Mth.m_14107_(from.f_82480_ - depth);

        int minBuild = level.m_141937_();
        // Upper bound on blocks removed per carve
        int budget = Math.max(1, 4096);

        for (int y = bottom; y <= top; y++) {
            if (y < minBuild || y >= level.m_151558_()) continue;
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (!withinEdge(x + 0.5, z + 0.5, from, to, along, halfWidth)) continue;
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!level.m_46805_(pos)) continue;
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_()) continue;
                    if (!blastable(state, pos, level)) continue;
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), CARVE_FLAGS);
                    if (--budget <= 0) return;
                }
            }
        }
    }

    private static boolean withinEdge(double x, double z, Vec3 from, Vec3 to,
                                      Vec3 along, double halfWidth) {
        double cx = (from.f_82479_ + to.f_82479_) * 0.5;
        double cz = (from.f_82481_ + to.f_82481_) * 0.5;
        double dx = x - cx;
        double dz = z - cz;
        double alongDistance = dx * along.f_82479_ + dz * along.f_82481_;
        if (Math.abs(alongDistance) > halfWidth) return false;
        double acrossDistance = Math.abs(dx * -along.f_82481_ + dz * along.f_82479_);
        // Measured from the midpoint of from and to, a cell must lie within halfWidth across the
        // cut. Along the cut it must lie within half of to.m_82554_(from) plus 0.5, and never less
        // than 0.5.
        return acrossDistance <= Math.max(0.5, to.m_82554_(from) * 0.5 + 0.5);
    }

    // Unbreakable blocks and blocks at or above the protected resistance are spared
    private static boolean blastable(BlockState state, BlockPos pos, ServerLevel level) {
        if (state.m_60800_(level, pos) < 0) return false;
        return state.m_60734_().m_7325_() < PROTECTED_RESISTANCE;
    }
}
