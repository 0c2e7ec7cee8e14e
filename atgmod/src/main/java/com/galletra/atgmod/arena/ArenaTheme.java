/*
 * Defines the arena themes, each of which fills one ArenaColumn at a time by setting surface
 * layers, a bed or a plant from a chain of random rolls. Most themes give each outcome a band of
 * one float roll: PLAINS, for example, grows the first plant below 0.32, a flower from 0.32 to
 * 0.46, a two-block plant from 0.46 to 0.48, and nothing in the remaining 52%. GRAND splits the
 * arena into four quadrants, hands each column to one of the other themes, and places groups of
 * ArenaBuilds structures in each quadrant. The size of every arena comes from AtgConfig.
 */
package com.galletra.atgmod.arena;

import com.galletra.atgmod.AtgConfig;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public enum ArenaTheme {
    PLAINS("plains", ParticleTypes.f_123749_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            column.set(Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50493_);

            float roll = random.m_188501_();
            if (roll < 0.32f) {
                column.grow(Blocks.f_50034_.m_49966_());
            } else if (roll < 0.46f) {
                column.grow(FLOWERS[random.m_188503_(FLOWERS.length)].m_49966_());
            } else if (roll < 0.48f) {
                column.grow(Blocks.f_50359_.m_49966_(), TALL_GRASS_TOP);
            }
        }
    },

    DESERT("desert", ParticleTypes.f_123790_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            column.set(Blocks.f_49992_, Blocks.f_50062_, Blocks.f_50062_);

            float roll = random.m_188501_();
            if (roll < 0.060f) {
                column.grow(Blocks.f_50036_.m_49966_());
            } else if (roll < 0.0635f) {
                column.grow(Blocks.f_50128_.m_49966_());
            }
        }
    },

    SNOW("snow", ParticleTypes.f_175821_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            column.set(Blocks.f_50127_, Blocks.f_50493_, Blocks.f_50493_);

            // This roll is independent of the plant roll below, so a column can get both the
            // replaced top ground layer and snow.
            if (random.m_188501_() < 0.035f) {
                column.ground[0] = Blocks.f_50354_.m_49966_();
            }

            float roll = random.m_188501_();
            if (roll < 0.10f) {
                // Full bands: below 0.10 gives three layers, from 0.10 to 0.45 gives one or two,
                // and the remaining 55% gives none.
                column.grow(snow(3));
            } else if (roll < 0.45f) {
                column.grow(snow(1 + random.m_188503_(2)));
            }
        }
    },

    NETHER("nether", ParticleTypes.f_123744_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            column.set(Blocks.f_50134_, Blocks.f_50134_, Blocks.f_50134_);

            // The pattern depends only on the column offset, not on the random source, so it
            // repeats the same way in every arena. floorMod keeps the result non-negative for
            // negative offsets: (0, 0) matches, while (1, -1) gives 14 mod 11 = 3 and does not.
            if (Math.floorMod(column.dx * 31 + column.dz * 17, 11) == 0) {
                column.ground[2] = Blocks.f_50730_.m_49966_();
            }

            float roll = random.m_188501_();
            // In the first band the top ground layer is replaced and a plant is grown on it; the
            // next two bands only swap the top ground layer, and the last only grows a plant.
            if (roll < 0.025f) {
                column.ground[0] = Blocks.f_50135_.m_49966_();
                column.grow(Blocks.f_50084_.m_49966_());
            } else if (roll < 0.055f) {
                column.ground[0] = Blocks.f_50450_.m_49966_();
            } else if (roll < 0.095f) {
                column.ground[0] = Blocks.f_50730_.m_49966_();
            } else if (roll < 0.145f) {
                column.grow(Blocks.f_50083_.m_49966_());
            }
        }
    },

    BEACH("beach", ParticleTypes.f_123769_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            // The outer six rings form the bed zone: with radius 30, columns at distance 24 and
            // beyond get the bed, and only columns at distance 23 can get the edge plant below.
            int shore = column.radius - 6;
            if (column.distance >= shore) {
                column.bed(Blocks.f_49992_.m_49966_(),
                        Blocks.f_50062_.m_49966_(),
                        Blocks.f_49990_.m_49966_());
                float roll = random.m_188501_();
                if (roll < 0.16f) {
                    column.grow(Blocks.f_50037_.m_49966_());
                } else if (roll < 0.22f) {
                    column.grow(Blocks.f_49990_.m_49966_(), Blocks.f_50196_.m_49966_());
                }
                return;
            }

            column.set(Blocks.f_49992_, Blocks.f_50062_, Blocks.f_50062_);
            if (random.m_188501_() < 0.030f) {
                column.ground[0] = Blocks.f_50471_.m_49966_();
            }

            if (column.distance == shore - 1 && random.m_188501_() < 0.35f) {
                column.grow(Blocks.f_50130_.m_49966_());
            }
        }
    },

    STREAM("stream", ParticleTypes.f_123795_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            // The stream centre swings up to 6 blocks either side of dx = 0 as dz changes. At dz =
            // 0 the axis is 0, and at dz = 14 sin(14/9) is about 1.0, which rounds to an axis of
            // 6.
            int axis = (int) Math.round(6.0 * Math.sin(column.dz / 9.0));
            int offset = column.dx - axis;

            // Offsets of -2 through 2 give a bed five columns wide; the bed block is chosen in
            // bands of 55%, 25% and 20%.
            if (Math.abs(offset) <= 2) {
                float roll = random.m_188501_();
                BlockState bed = roll < 0.55f ? Blocks.f_49992_.m_49966_()
                        : roll < 0.80f ? Blocks.f_49994_.m_49966_()
                        : Blocks.f_50129_.m_49966_();
                column.bed(bed, Blocks.f_50129_.m_49966_(), Blocks.f_49990_.m_49966_());

                float onBed = random.m_188501_();
                if (onBed < 0.16f) {
                    column.grow(Blocks.f_50037_.m_49966_());
                } else if (onBed < 0.24f) {
                    column.grow(Blocks.f_49990_.m_49966_(), Blocks.f_50196_.m_49966_());
                }
                return;
            }

            column.set(Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50493_);
            // Columns exactly three blocks from the axis form the banks. A bank plant ends the
            // column, so no other roll applies to it.
            if (Math.abs(offset) == 3 && random.m_188501_() < 0.2f) {
                column.grow(Blocks.f_50130_.m_49966_());
                return;
            }

            float roll = random.m_188501_();
            if (roll < 0.05f) {
                // This only swaps the top ground layer, choosing one of two blocks with even odds.
                column.ground[0] = (random.m_188499_() ? Blocks.f_50652_ : Blocks.f_50079_).m_49966_();
            } else if (roll < 0.30f) {
                column.grow(Blocks.f_50034_.m_49966_());
            } else if (roll < 0.44f) {
                column.grow(FLOWERS[random.m_188503_(FLOWERS.length)].m_49966_());
            } else if (roll < 0.46f) {
                column.grow(Blocks.f_50359_.m_49966_(), TALL_GRASS_TOP);
            }
        }
    },

    ICE_SPIKES("ice_spikes", ParticleTypes.f_175821_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            column.set(Blocks.f_50127_, Blocks.f_50493_, Blocks.f_50493_);

            float roll = random.m_188501_();
            if (roll < 0.060f) {
                column.ground[0] = Blocks.f_50354_.m_49966_();
            }

            // The ground roll and the snow roll are separate, so 6% and 28% apply independently.
            if (random.m_188501_() < 0.28f) {
                column.grow(snow(1 + random.m_188503_(2)));
            }
        }
    },

    JUNGLE("jungle", ParticleTypes.f_123749_) {
        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            column.set(Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50493_);

            float roll = random.m_188501_();
            if (roll < 0.22f) {
                column.grow(Blocks.f_50035_.m_49966_());
            } else if (roll < 0.30f) {
                column.grow(Blocks.f_50360_.m_49966_(), LARGE_FERN_TOP);
            } else if (roll < 0.40f) {
                column.grow(Blocks.f_50034_.m_49966_());
            } else if (roll < 0.44f) {
                column.grow(FLOWERS[random.m_188503_(FLOWERS.length)].m_49966_());
            }
        }
    },

    // Four quadrant themes, each with its own set of structures.
    GRAND("grand", ParticleTypes.f_123749_) {
        @Override
        public int diameter() {
            // Read from the config on every call rather than stored, unlike the other themes,
            // which use the shared arena values.
            return AtgConfig.grandArenaDiameter;
        }

        @Override
        public int wallHeight() {
            return AtgConfig.grandArenaWallHeight;
        }

        @Override
        public void describe(ArenaColumn column, RandomSource random) {
            // Quadrants 0 to 3 map to DESERT, ICE_SPIKES, JUNGLE and PLAINS through the QUADRANTS
            // table.
            QUADRANTS[quadrantAt(column.dx, column.dz)].describe(column, random);
        }

        @Override
        public void features(ArenaFeatures features, RandomSource random) {
            // One shared candidate list is filtered separately for each quadrant, so a quadrant
            // gets only the sites that fall inside it.
            List<int[]> candidates = ArenaFeatures.scatter(features.radius(), random, 18);
            // Sites must be at least margin blocks from both the X and Z axes: with radius 70 the
            // margin is max(6, 10) = 10.
            int margin = Math.max(6, features.radius() / 7);
            for (int quadrant = 0; quadrant < QUADRANTS.length; quadrant++) {
                ArenaFeatures patch = features.quadrant(quadrant);
                int placed = 0;
                for (int[] at : candidates) {
                    // No more than three groups are placed per quadrant.
                    if (placed >= 3) break;
                    if (quadrantAt(at[0], at[1]) != quadrant) continue;
                    if (Math.abs(at[0]) < margin || Math.abs(at[1]) < margin) continue;

                    featuresFor(quadrant, patch, at[0], at[1], random);
                    placed++;
                }
                if (placed == 0) {
                    // When no candidate fits, one group goes on the diagonal. With radius 50 the
                    // value is (21 + 50 - 7) / 2 * 0.7 = 22.4, which rounds to 22, and the signs
                    // below put (22, -22) in quadrant 0 and (-22, 22) in quadrant 2, matching
                    // quadrantAt.
                    int middle = (int) Math.round((features.radius() * 0.42f + features.radius() - 7.0f) / 2.0 * 0.7);
                    int sx = quadrant == 0 || quadrant == 3 ? middle : -middle;
                    int sz = quadrant < 2 ? -middle : middle;
                    featuresFor(quadrant, patch, sx, sz, random);
                }
            }
        }
    };

    /** Quadrants in order: north-east, north-west, south-west, south-east (north is -Z). */
    public static int quadrantAt(int dx, int dz) {
        // Zero offsets count as east for dx and as south for dz, so (0, -1) is quadrant 0 and (-1,
        // 0) is quadrant 2.
        if (dz < 0) return dx >= 0 ? 0 : 1;
        return dx < 0 ? 2 : 3;
    }

    /**
     * Builds a group around (dx, dz) with fixed offsets, where +X is east and +Z is south;
     * quadrant 0's second build, for example, sits 6 west and 4 south of the site. The default
     * branch covers quadrant 3 and any other value.
     */
    private static void featuresFor(int quadrant, ArenaFeatures f, int dx, int dz, RandomSource random) {
        switch (quadrant) {
            case 0 -> {
                ArenaBuilds.sandstoneArch(f, dx, dz, random);
                ArenaBuilds.desertWell(f, dx - 6, dz + 4, random);
                ArenaBuilds.sandstoneWall(f, dx + 5, dz - 5, random);
            }
            case 1 -> {
                ArenaBuilds.iceSpike(f, dx, dz, random);
                ArenaBuilds.spruceTree(f, dx + 6, dz + 3, random);
                ArenaBuilds.snowHut(f, dx - 6, dz + 5, random);
            }
            case 2 -> {
                ArenaBuilds.jungleTree(f, dx, dz, random);
                ArenaBuilds.jungleRuin(f, dx - 6, dz + 4, random);
                ArenaBuilds.melonPatch(f, dx + 6, dz - 4, random);
            }
            default -> {
                ArenaBuilds.cottage(f, dx, dz, random);
                ArenaBuilds.oakTree(f, dx + 7, dz + 4, random);
                ArenaBuilds.wheatField(f, dx - 6, dz + 4, random);
                ArenaBuilds.haystack(f, dx + 6, dz - 5, random);
            }
        }
    }

    /**
     * Flower pool shared by PLAINS, STREAM and JUNGLE, which pick one entry at random by index.
     */
    private static final Block[] FLOWERS = {
            Blocks.f_50111_, Blocks.f_50112_, Blocks.f_50121_,
            Blocks.f_50115_, Blocks.f_50120_
    };
    /**
     * Upper half of a two-block plant, passed to grow together with the lower-half default state.
     */
    private static final BlockState TALL_GRASS_TOP =
            Blocks.f_50359_.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER);
    private static final BlockState LARGE_FERN_TOP =
            Blocks.f_50360_.m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER);

    /**
     * Enum static fields are initialised after all constants, so these entries are already filled
     * when describe and features read them. The order must match the quadrant numbers from
     * quadrantAt and the cases in featuresFor.
     */
    private static final ArenaTheme[] QUADRANTS = {DESERT, ICE_SPIKES, JUNGLE, PLAINS};

    private final String id;
    /**
     * Particle type tied to the theme and returned by dust().
     */
    private final ParticleOptions dust;

    ArenaTheme(String id, ParticleOptions dust) {
        this.id = id;
        this.dust = dust;
    }

    /**
     * Each constant must fill the given column. The random source decides the varied parts, except
     * for offset-based rules such as NETHER's lattice and STREAM's path.
     */
    public abstract void describe(ArenaColumn column, RandomSource random);

    /** Places the theme's structures; none by default. */
    public void features(ArenaFeatures features, RandomSource random) {
    }

    public String id() {
        return id;
    }

    public ParticleOptions dust() {
        return dust;
    }

    public int diameter() {
        // Shared config value for every theme except GRAND, which overrides this method and
        // wallHeight.
        return AtgConfig.arenaDiameter;
    }

    public int wallHeight() {
        return AtgConfig.arenaWallHeight;
    }

    /**
     * The themes pass layer counts from 1 to 3.
     */
    private static BlockState snow(int layers) {
        return Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, layers);
    }

}
