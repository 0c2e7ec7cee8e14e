package com.galletra.atgmod.arena;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * The structure builders placed around the arena. Coordinates are local to
 * the arena centre and y = 1 sits on the floor. Blocks outside the dome are
 * dropped by {@link ArenaFeatures}, so nothing here has to guard its own
 * bounds.
 */
public final class ArenaBuilds {

    private ArenaBuilds() {}

    /**
     * Trees: a straight oak, and a spruce that is tall and thin. The logs
     * are set after the leaves so the trunk runs up through the canopy.
     */
    public static void oakTree(ArenaFeatures f, int dx, int dz, RandomSource random) {
        // The logs are laid last, so they overwrite the centre of every leaf layer they pass. With
        // trunk = 5 the leaf layers sit at y = 4 and 5 (half 2), 6 (half 1) and 7 (a cross). The
        // logs run y = 1 to 6, so only the cross stays leaf at the centre.
        int trunk = 4 + random.m_188503_(2);
        canopy(f, dx, dz, trunk - 1, 2, Blocks.f_50050_, true);
        canopy(f, dx, dz, trunk, 2, Blocks.f_50050_, true);
        canopy(f, dx, dz, trunk + 1, 1, Blocks.f_50050_, true);
        cross(f, dx, dz, trunk + 2, Blocks.f_50050_);
        for (int y = 1; y <= trunk + 1; y++) {
            f.block(dx, y, dz, Blocks.f_49999_.m_49966_());
        }
    }

    public static void spruceTree(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int trunk = 6 + random.m_188503_(3);
        // Leaves start at y = 3, so the two blocks above the floor are bare trunk. With trunk = 6
        // the layers are y = 3 (half 2), 4 (half 1), 5 (half 2), 6 (half 1) and a single tip block
        // at 7. This makes the outline alternate wide and narrow up to the tip.
        for (int y = 3; y <= trunk + 1; y++) {
            int fromTop = trunk + 1 - y;
            if (fromTop == 0) {
                f.block(dx, y, dz, Blocks.f_50051_.m_49966_());
            } else {
                int half = fromTop == 1 ? 1 : fromTop % 2 == 0 ? 2 : 1;
                canopy(f, dx, dz, y, half, Blocks.f_50051_, true);
            }
        }
        // The logs go one block higher than the tip leaf and replace it, because they are set
        // after the leaves.
        for (int y = 1; y <= trunk + 2; y++) {
            f.block(dx, y, dz, Blocks.f_50000_.m_49966_());
        }
    }

    /**
     * The largest tree and the only one with vines on it.
     */
    public static void jungleTree(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int trunk = 6 + random.m_188503_(4);
        canopy(f, dx, dz, trunk - 1, 2, Blocks.f_50053_, true);
        canopy(f, dx, dz, trunk, 2, Blocks.f_50053_, true);
        canopy(f, dx, dz, trunk + 1, 1, Blocks.f_50053_, true);
        cross(f, dx, dz, trunk + 2, Blocks.f_50053_);
        BlockState hanging = Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57833_, true);
        // These spots are the edge blocks of the half-2 layer at trunk - 1. Each vine starts one
        // block below that layer at trunk - 2 and hangs downward.
        int[][] hangFrom = {{-2, 0}, {2, 0}, {0, -2}, {0, 2}};
        // Each spot is skipped or given its own random length, so some sides can end up bare.
        for (int[] spot : hangFrom) {
            if (random.m_188501_() < 0.45f) {
                continue;
            }
            int length = 1 + random.m_188503_(3);
            for (int i = 0; i < length; i++) {
                f.block(dx + spot[0], trunk - 2 - i, dz + spot[1], hanging);
            }
        }
        for (int y = 1; y <= trunk + 1; y++) {
            f.block(dx, y, dz, Blocks.f_50002_.m_49966_());
        }
        // a couple of vines up the trunk itself
        for (int i = 0; i < 2; i++) {
            int side = random.m_188503_(4);
            // Sides 0 and 1 give x offsets -1 and +1, and sides 2 and 3 give z offsets -1 and +1.
            // The vine always sits beside the trunk, never on it. Both passes may pick the same
            // side; the second simply rewrites the same two blocks.
            int ox = side == 0 ? -1 : side == 1 ? 1 : 0;
            int oz = side == 2 ? -1 : side == 3 ? 1 : 0;
            BlockState clinging = Blocks.f_50191_.m_49966_().m_61124_(faceTowards(ox, oz), true);
            for (int y = trunk - 2; y <= trunk - 1; y++) {
                f.block(dx + ox, y, dz + oz, clinging);
            }
        }
    }

    /**
     * A cluster of ice spikes: one tall spike with a few shorter ones
     * around it.
     */
    public static void iceSpike(ArenaFeatures f, int dx, int dz, RandomSource random) {
        spike(f, dx, dz, 5 + random.m_188503_(5));
        int arms = 2 + random.m_188503_(3);
        for (int i = 0; i < arms; i++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            int reach = 1 + random.m_188503_(2);
            // The arm lands on one of the surrounding columns within the chosen reach of the main
            // spike.
            int ox = (int) Math.round(Math.cos(angle) * reach);
            int oz = (int) Math.round(Math.sin(angle) * reach);
            if (ox == 0 && oz == 0) {
                continue;
            }
            spike(f, dx + ox, dz + oz, 3 + random.m_188503_(4));
        }
    }

    private static void spike(ArenaFeatures f, int dx, int dz, int height) {
        for (int y = 1; y <= height; y++) {
            // the top two blocks use a different ice than the body
            Block base = y >= height - 1 ? Blocks.f_50568_ : Blocks.f_50354_;
            f.block(dx, y, dz, base.m_49966_());
        }
    }

    /**
     * A small hut: walls three high with a doorway and two windows, and a
     * stepped roof.
     */
    public static void snowHut(ArenaFeatures f, int dx, int dz, RandomSource random) {
        // the walls
        for (int y = 1; y <= 3; y++) {
            // Half 2 gives the 16-block outline of a 5 by 5 square. The windows and doorway below
            // overwrite blocks of this wall, so they must come after it.
            ring(f, dx, dz, y, 2, 2, Blocks.f_50127_);
        }
        // two windows
        f.block(dx, 2, dz - 2, Blocks.f_50568_.m_49966_());
        f.block(dx + 1, 2, dz + 2, Blocks.f_50568_.m_49966_());
        // the doorway
        f.block(dx + 2, 1, dz, Blocks.f_50016_.m_49966_());
        f.block(dx + 2, 2, dz, Blocks.f_50016_.m_49966_());
        plate(f, dx, dz, 4, 2, 2, Blocks.f_50354_);
        plate(f, dx, dz, 5, 1, 1, Blocks.f_50568_);
        f.block(dx, 1, dz, Blocks.f_50081_.m_49966_());
    }

    /**
     * A sandstone arch: two pillars of uneven height with a lintel laid at
     * the height of the shorter one.
     */
    public static void sandstoneArch(ArenaFeatures f, int dx, int dz, RandomSource random) {
        // The lintel height is taken from the shorter pillar. With left = 4 and right = 3 the
        // lintel runs x = -2 to 2 at y = 4, between the pillar columns at x = ±3.
        int left = 3 + random.m_188503_(3);
        int right = 2 + random.m_188503_(3);
        pillar(f, dx - 3, dz, left, Blocks.f_50062_, Blocks.f_50064_);
        pillar(f, dx + 3, dz, right, Blocks.f_50062_, Blocks.f_50064_);
        int span = Math.min(left, right);
        for (int x = -2; x <= 2; x++) {
            f.block(dx + x, span + 1, dz, Blocks.f_50063_.m_49966_());
        }
    }

    /**
     * A small well: a rim around one block of water.
     */
    public static void desertWell(ArenaFeatures f, int dx, int dz, RandomSource random) {
        // Half 1 makes the eight blocks around the centre column, which stays open for the water.
        ring(f, dx, dz, 1, 1, 1, Blocks.f_50652_);
        // water set into the floor level
        f.block(dx, 0, dz, Blocks.f_49990_.m_49966_());
    }

    /**
     * A stretch of sandstone wall, two high, with gaps in the top row.
     */
    public static void sandstoneWall(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int half = 3 + random.m_188503_(2);
        // halfZ = 0 gives a single row along x of 2 * half + 1 blocks.
        plate(f, dx, dz, 1, half, 0, Blocks.f_50062_);
        for (int x = -half; x <= half; x++) {
            // With half = 3 the top row covers x = -3 to 3, minus 0 and 2.
            if (x == 0 || x == half - 1) {
                continue; // gaps in the top row
            }
            f.block(dx + x, 2, dz, Blocks.f_50062_.m_49966_());
        }
    }

    /**
     * A ruin: a floor with a broken wall around it, a doorway, and a few
     * vines on the outside of the wall.
     */
    public static void jungleRuin(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int hx = 4;
        int hz = 3;
        // At y = 0 this 9 by 7 plate replaces the arena floor under the ruin.
        plate(f, dx, dz, 0, hx, hz, Blocks.f_50222_);
        // The lower course is always whole; only the y = 2 course below gets random gaps.
        ring(f, dx, dz, 1, hx, hz, Blocks.f_50079_);
        for (int x = -hx; x <= hx; x++) {
            for (int z = -hz; z <= hz; z++) {
                if (Math.abs(x) == hx || Math.abs(z) == hz) {
                    if (random.m_188501_() < 0.35f) {
                        continue; // the wall has gaps in it
                    }
                    f.block(dx + x, 2, dz + z, Blocks.f_50079_.m_49966_());
                }
            }
        }
        // the doorway
        f.block(dx + hx, 1, dz, Blocks.f_50016_.m_49966_());
        f.block(dx + hx, 2, dz, Blocks.f_50016_.m_49966_());
        // vines against the outside of the wall
        for (int i = 0; i < 3; i++) {
            int side = random.m_188503_(4);
            // Sides 0 and 1 stand one block past the x walls at any z along them. Sides 2 and 3 do
            // the same past the z walls. Every vine is therefore outside the ruin and touching its
            // wall.
            int ox = side == 0 ? -hx - 1 : side == 1 ? hx + 1 : -hx + random.m_188503_(2 * hx + 1);
            int oz = side < 2 ? -hz + random.m_188503_(2 * hz + 1) : side == 2 ? -hz - 1 : hz + 1;
            // Exactly one of faceX and faceZ is non-zero: the side of the wall the vine is on.
            int faceX = ox > hx ? 1 : ox < -hx ? -1 : 0;
            int faceZ = oz > hz ? 1 : oz < -hz ? -1 : 0;
            BlockState vine = Blocks.f_50191_.m_49966_().m_61124_(faceTowards(faceX, faceZ), true);
            f.block(dx + ox, 1, dz + oz, vine);
            f.block(dx + ox, 2, dz + oz, vine);
        }
    }

    /**
     * Melon patch: one to three melons scattered around the anchor.
     */
    public static void melonPatch(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int count = 1 + random.m_188503_(3);
        for (int i = 0; i < count; i++) {
            int ox = random.m_188503_(5) - 2;
            int oz = random.m_188503_(5) - 2;
            // Repeated offsets just rewrite the same block, so fewer than count melons can appear.
            f.block(dx + ox, 1, dz + oz, Blocks.f_50186_.m_49966_());
        }
    }

    /**
     * A cottage: walls on a plinth with corner posts, four windows, a
     * doorway, a stepped roof and a chimney.
     */
    public static void cottage(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int hx = 3;
        int hz = 2;
        plate(f, dx, dz, 0, hx, hz, Blocks.f_50652_);
        for (int y = 1; y <= 3; y++) {
            // The ring is 7 by 5. The corner posts below replace its four corners on every layer.
            ring(f, dx, dz, y, hx, hz, Blocks.f_50705_);
            // corner posts
            for (int x : new int[]{-hx, hx}) {
                for (int z : new int[]{-hz, hz}) {
                    f.block(dx + x, y, dz + z, Blocks.f_50652_.m_49966_());
                }
            }
        }
        // four windows, then the doorway
        f.block(dx + hx, 2, dz - 1, Blocks.f_50185_.m_49966_());
        f.block(dx + hx, 2, dz + 1, Blocks.f_50185_.m_49966_());
        f.block(dx - 1, 2, dz - hz, Blocks.f_50185_.m_49966_());
        f.block(dx + 1, 2, dz - hz, Blocks.f_50185_.m_49966_());
        // The doorway is on the -x wall, opposite the two windows on the +x wall.
        f.block(dx - hx, 1, dz, Blocks.f_50016_.m_49966_());
        f.block(dx - hx, 2, dz, Blocks.f_50016_.m_49966_());
        // the roof, narrowing to a ridge
        plate(f, dx, dz, 4, hx, hz, Blocks.f_50705_);
        plate(f, dx, dz, 5, hx, 1, Blocks.f_50705_);
        plate(f, dx, dz, 6, hx, 0, Blocks.f_50705_);
        // the chimney
        for (int y = 4; y <= 7; y++) {
            f.block(dx + hx, y, dz + hz, Blocks.f_50652_.m_49966_());
        }
        f.block(dx + hx, 8, dz + hz, Blocks.f_50681_.m_49966_());
        f.block(dx, 1, dz, Blocks.f_50081_.m_49966_());
    }

    /**
     * A wheat field: farmland around a water block, planted with fully
     * grown wheat.
     */
    public static void wheatField(ArenaFeatures f, int dx, int dz, RandomSource random) {
        int half = 2;
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                f.block(dx + x, 0, dz + z, Blocks.f_50093_.m_49966_()); // farmland
            }
        }
        // The water is set after the farmland and replaces its centre block.
        f.block(dx, 0, dz, Blocks.f_49990_.m_49966_()); // the water
        BlockState ripe = Blocks.f_50092_.m_49966_().m_61124_(CropBlock.f_52244_, 7);
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                // No crop goes above the water block.
                if (x == 0 && z == 0) {
                    continue;
                }
                f.block(dx + x, 1, dz + z, ripe);
            }
        }
    }

    /**
     * A small hay stack with two more blocks beside it.
     */
    public static void haystack(ArenaFeatures f, int dx, int dz, RandomSource random) {
        f.block(dx, 1, dz, Blocks.f_50335_.m_49966_());
        f.block(dx, 2, dz, Blocks.f_50335_.m_49966_());
        f.block(dx + 1, 1, dz, Blocks.f_50335_.m_49966_());
        f.block(dx - 1, 1, dz, Blocks.f_50133_.m_49966_());
        f.block(dx - 1, 1, dz + 1, Blocks.f_50133_.m_49966_());
    }

    /** A pillar from floor level, with a cap block at its top. */
    private static void pillar(ArenaFeatures f, int dx, int dz, int height, Block body, Block cap) {
        for (int y = 1; y <= height; y++) {
            // At height 1 only the cap is placed; at height 0 or less nothing is.
            f.block(dx, y, dz, y == height ? cap.m_49966_() : body.m_49966_());
        }
    }

    /**
     * Fills a (2 * halfX + 1) by (2 * halfZ + 1) rectangle, so a half of 0 gives a single row.
     */
    private static void plate(ArenaFeatures f, int dx, int dz, int y, int halfX, int halfZ, Block blockType) {
        BlockState block = blockType.m_49966_();
        for (int x = -halfX; x <= halfX; x++) {
            for (int z = -halfZ; z <= halfZ; z++) {
                f.block(dx + x, y, dz + z, block);
            }
        }
    }

    /**
     * Only the outline of the rectangle: half 1 gives 8 blocks, half 2 gives 16. With a half of 0
     * every block in the row lies on the outline, so the whole row is set.
     */
    private static void ring(ArenaFeatures f, int dx, int dz, int y, int halfX, int halfZ, Block blockType) {
        BlockState block = blockType.m_49966_();
        for (int x = -halfX; x <= halfX; x++) {
            for (int z = -halfZ; z <= halfZ; z++) {
                if (Math.abs(x) == halfX || Math.abs(z) == halfZ) {
                    f.block(dx + x, y, dz + z, block);
                }
            }
        }
    }

    /**
     * Cutting the corners turns half 2 into 21 blocks and half 1 into a 5-block cross.
     */
    private static void canopy(ArenaFeatures f, int dx, int dz, int y, int half, Block leaves, boolean cutCorners) {
        BlockState block = leaves.m_49966_();
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                if (cutCorners && Math.abs(x) == half && Math.abs(z) == half) {
                    continue;
                }
                f.block(dx + x, y, dz + z, block);
            }
        }
    }

    private static void cross(ArenaFeatures f, int dx, int dz, int y, Block leaves) {
        BlockState block = leaves.m_49966_();
        f.block(dx, y, dz, block);
        f.block(dx - 1, y, dz, block);
        f.block(dx + 1, y, dz, block);
        f.block(dx, y, dz - 1, block);
        f.block(dx, y, dz + 1, block);
    }

    /**
     * x is tested before z, so a diagonal offset faces along x. (0, 0) falls through to the last
     * value.
     */
    private static BooleanProperty faceTowards(int ox, int oz) {
        if (ox < 0) {
            return VineBlock.f_57835_;
        }
        if (ox > 0) {
            return VineBlock.f_57837_;
        }
        if (oz < 0) {
            return VineBlock.f_57836_;
        }
        return VineBlock.f_57834_;
    }
}
