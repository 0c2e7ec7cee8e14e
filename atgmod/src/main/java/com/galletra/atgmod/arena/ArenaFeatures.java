package com.galletra.atgmod.arena;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Feature placement for the builds; the interesting part is {@link #scatter}.
 */
public final class ArenaFeatures {

    private static final int WALL_MARGIN = 7;
    private static final float OPEN_MIDDLE = 0.42F;
    private static final double MIN_SPACING = 13.0;

    private final ArenaQueue queue;
    private final BlockPos centre;
    private final int floorY;
    private final int radius;

    /** Optional filter on (dx, dz); null lets every column through. */
    private final BiPredicate<Integer, Integer> clip;

    ArenaFeatures(ArenaQueue queue, BlockPos centre, int floorY, int radius) {
        this(queue, centre, floorY, radius, null);
    }

    private ArenaFeatures(ArenaQueue queue, BlockPos centre, int floorY, int radius,
                          BiPredicate<Integer, Integer> clip) {
        this.queue = queue;
        this.centre = centre;
        this.floorY = floorY;
        this.radius = radius;
        this.clip = clip;
    }

    /**
     * A view of this placer that only sets blocks lying in the given
     * quadrant.
     */
    ArenaFeatures quadrant(int index) {
        // The view shares this placer's queue, so blocks set through any quadrant land in the same
        // queue.
        return new ArenaFeatures(queue, centre, floorY, radius,
                (dx, dz) -> ArenaTheme.quadrantAt(dx, dz) == index);
    }

    /** The radius features are placed inside. */
    public int radius() {
        return radius;
    }

    /**
     * Sets one block {@code y} above the arena floor, {@code (dx, dz)}
     * blocks from the centre on the ground plane. Silently ignored below the
     * floor, outside the dome, or outside the quadrant filter.
     */
    public void block(int dx, int y, int dz, BlockState state) {
        // y = 0 is accepted and replaces the floor block itself; only lower heights are dropped.
        if (y < 0) {
            return;
        }
        // This is exact squared distance, not the rounded distance kept by ArenaColumn.
        if (dx * dx + dz * dz > radius * radius) {
            return;
        }
        if (clip != null && !clip.test(dx, dz)) {
            return;
        }
        queue.add(centre.m_123341_() + dx, floorY + y, centre.m_123343_() + dz, state);
    }

    /**
     * Feature anchors spread across the arena: between an open middle and a
     * margin inside the wall, no two closer than a fixed spacing. Stops after
     * {@code wanted} anchors or a bounded number of attempts.
     */
    public static List<int[]> scatter(int radius, RandomSource random, int wanted) {
        List<int[]> anchors = new ArrayList<>();
        // keep the middle open
        double inner = radius * OPEN_MIDDLE;
        double outer = radius - WALL_MARGIN;
        double spacing = MIN_SPACING;
        // Attempts are capped at 24 per wanted anchor, so a crowded or small arena returns fewer.
        // wanted = 0 returns an empty list.
        for (int attempt = 0; attempt < wanted * 24 && anchors.size() < wanted; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2;
            double r = inner + random.m_188500_() * (outer - inner);
            int x = (int) Math.round(Math.cos(angle) * r);
            int z = (int) Math.round(Math.sin(angle) * r);
            boolean clear = true;
            for (int[] taken : anchors) {
                // Spacing is measured between the rounded anchor positions.
                if (Math.hypot(taken[0] - x, taken[1] - z) < spacing) {
                    clear = false;
                    break;
                }
            }
            if (clear) {
                anchors.add(new int[] {x, z});
            }
        }
        return anchors;
    }
}
