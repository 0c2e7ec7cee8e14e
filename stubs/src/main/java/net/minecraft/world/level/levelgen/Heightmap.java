// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.levelgen.Heightmap.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Kinds of column height: the level answers one above the highest block each kind counts. */
public class Heightmap {
    public enum Types {
        /** Any block but air. */
        WORLD_SURFACE(state -> !state.m_60795_()),
        /** Blocks that stop movement, and water. */
        MOTION_BLOCKING(state -> state.m_280555_() || state.m_60713_(Blocks.f_49990_));

        private final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) {
            this.counts = counts;
        }

        /** isOpaque: which states this height counts. */
        public Predicate<BlockState> m_64299_() {
            return counts;
        }
    }
}
