/*
 * Collects block placements as two parallel arrays of packed positions and states, grows them by
 * doubling, and can merge another queue or reorder its own entries from highest Y to lowest.
 * Callers fill a queue with add or append, may call sortByHeightDescending once with the Y range,
 * and then read indices 0 up to size().
 */
package com.galletra.atgmod.arena;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

final class ArenaQueue {
    /**
     * Index i of positions and of states together describe one placement; only the first size
     * slots hold data.
     */
    private long[] positions;
    private BlockState[] states;
    private int size;

    ArenaQueue() {
        this(4096);
    }

    ArenaQueue(int capacity) {
        positions = new long[capacity];
        states = new BlockState[capacity];
    }

    void add(int x, int y, int z, BlockState state) {
        add(new BlockPos(x, y, z).m_121878_(), state);
    }

    void add(BlockPos pos, BlockState state) {
        add(pos.m_121878_(), state);
    }

    private void add(long packed, BlockState state) {
        // Both arrays are doubled together so they stay the same length: the default 4096 slots
        // become 8192 on the 4097th add.
        if (size == positions.length) {
            int next = positions.length * 2;
            positions = Arrays.copyOf(positions, next);
            states = Arrays.copyOf(states, next);
        }
        positions[size] = packed;
        states[size] = state;
        size++;
    }

    void append(ArenaQueue other) {
        if (other.size == 0) {
            return;
        }
        int needed = size + other.size;
        if (needed > positions.length) {
            // Taking the larger of needed and double the length means one copy is enough, even
            // when the other queue is bigger than this one.
            int next = Math.max(needed, positions.length * 2);
            positions = Arrays.copyOf(positions, next);
            states = Arrays.copyOf(states, next);
        }
        System.arraycopy(other.positions, 0, positions, size, other.size);
        System.arraycopy(other.states, 0, states, size, other.size);
        size = needed;
    }

    /** Stable counting sort by Y, highest first. */
    void sortByHeightDescending(int lowestY, int highestY) {
        int span = highestY - lowestY + 1;
        if (span <= 1 || size == 0) {
            return;
        }

        // After the suffix sum, counts[b] holds the number of entries in bucket b or above.
        int[] counts = new int[span + 1];
        for (int i = 0; i < size; i++) {
            int bucket = BlockPos.m_122008_(positions[i]) - lowestY;
            if (bucket >= 0 && bucket < span) {
                counts[bucket]++;
            }
        }
        for (int bucket = span - 1; bucket >= 0; bucket--) {
            counts[bucket] += counts[bucket + 1];
        }

        long[] sortedPositions = new long[size];
        BlockState[] sortedStates = new BlockState[size];
        int[] filled = new int[span];
        for (int i = 0; i < size; i++) {
            long packed = positions[i];
            int bucket = BlockPos.m_122008_(packed) - lowestY;
            if (bucket < 0 || bucket >= span) {
                continue;
            }

            // Buckets above this one take the first counts[bucket + 1] slots, so higher Y comes
            // first, and filled keeps the insertion order within a bucket. With Y values 0, 2, 2,
            // 1 over the range 0..2, counts becomes 4, 3, 2, 0: the two Y=2 entries land in slots
            // 0 and 1, Y=1 in slot 2 and Y=0 in slot 3.
            int slot = counts[bucket + 1] + filled[bucket]++;
            sortedPositions[slot] = packed;
            sortedStates[slot] = states[i];
        }

        System.arraycopy(sortedPositions, 0, positions, 0, size);
        System.arraycopy(sortedStates, 0, states, 0, size);
    }

    int size() {
        return size;
    }

    /**
     * Returns the backing array itself, which can be longer than size() and is replaced by a new
     * array whenever the queue grows.
     */
    long[] positions() {
        return positions;
    }

    BlockState[] states() {
        return states;
    }

    long positionAt(int index) {
        return positions[index];
    }

    BlockState stateAt(int index) {
        return states[index];
    }
}
