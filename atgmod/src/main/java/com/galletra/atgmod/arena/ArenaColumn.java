package com.galletra.atgmod.arena;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** One column's worth of floor surface, filled in per arena theme. */
public final class ArenaColumn {

    /**
     * This single shared empty array keeps growth from ever being null.
     */
    private static final BlockState[] NOTHING = new BlockState[0];

    /** Floor surface, top first. */
    public final BlockState[] ground = new BlockState[3];

    /** Blocks stacked on the surface. */
    public BlockState[] growth = NOTHING;

    /** Distance from the centre, rounded to whole blocks. */
    public int distance;

    /** How many blocks this column is lowered by. */
    public int sink;

    /** The arena's radius. */
    public int radius;

    /** Offset of this column from the centre. */
    public int dx;

    public int dz;

    ArenaColumn() {}

    void at(int dx, int dz, int radius) {
        // Columns are reused, so sink and growth are reset here and nothing carries over from the
        // previous column.
        this.dx = dx;
        this.dz = dz;
        this.radius = radius;
        // The offsets are widened to double before squaring. For example, (3, 4) gives 5 and (1,
        // 1) gives 1.414, which rounds to 1.
        this.distance = (int) Math.round(Math.sqrt((double) dx * dx + (double) dz * dz));
        this.sink = 0;
        this.growth = NOTHING;
    }

    public void set(Block top, Block mid, Block deep) {
        ground[0] = top.m_49966_();
        ground[1] = mid.m_49966_();
        ground[2] = deep.m_49966_();
    }

    public void set(BlockState top, BlockState mid, BlockState deep) {
        ground[0] = top;
        ground[1] = mid;
        ground[2] = deep;
    }

    public void grow(BlockState... states) {
        // The array is stored exactly as passed.
        this.growth = states;
    }

    /**
     * Sinks the column by one block and lays {@code bed} on top of
     * {@code mid}, with {@code onBed} stacked on it.
     */
    public void bed(BlockState bed, BlockState mid, BlockState... onBed) {
        this.sink = 1;
        ground[0] = bed;
        ground[1] = mid;
        // The deepest layer repeats mid instead of keeping a separate block.
        ground[2] = mid;
        this.growth = onBed;
    }
}
