// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla blocks the mod and the flat world use, with vanilla's hardness and blast resistance,
 * each registered under its id in the block registry.
 */
public final class Blocks {
    private Blocks() {}

    /** WATER */
    public static final Block f_49990_ = register("water", new Block(passable(100.0F, 100.0F)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(props(0.5F, 0.5F)));
    /** GRAVEL */
    public static final Block f_49994_ = register("gravel", new Block(props(0.6F, 0.6F)));
    /** OAK_LOG */
    public static final Block f_49999_ = register("oak_log", new Block(props(2.0F, 2.0F)));
    /** SPRUCE_LOG */
    public static final Block f_50000_ = register("spruce_log", new Block(props(2.0F, 2.0F)));
    /** JUNGLE_LOG */
    public static final Block f_50002_ = register("jungle_log", new Block(props(2.0F, 2.0F)));
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(passable(0.0F, 0.0F)));
    /** GRASS */
    public static final Block f_50034_ = register("grass", new Block(passable(0.0F, 0.0F)));
    /** FERN */
    public static final Block f_50035_ = register("fern", new Block(passable(0.0F, 0.0F)));
    /** DEAD_BUSH */
    public static final Block f_50036_ = register("dead_bush", new Block(passable(0.0F, 0.0F)));
    /** SEAGRASS */
    public static final Block f_50037_ = register("seagrass", new Block(passable(0.0F, 0.0F)));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new Block(props(0.2F, 0.2F)));
    /** SPRUCE_LEAVES */
    public static final Block f_50051_ = register("spruce_leaves", new Block(props(0.2F, 0.2F)));
    /** JUNGLE_LEAVES */
    public static final Block f_50053_ = register("jungle_leaves", new Block(props(0.2F, 0.2F)));
    /** SANDSTONE */
    public static final Block f_50062_ = register("sandstone", new Block(props(0.8F, 0.8F)));
    /** CHISELED_SANDSTONE */
    public static final Block f_50063_ = register("chiseled_sandstone", new Block(props(0.8F, 0.8F)));
    /** CUT_SANDSTONE */
    public static final Block f_50064_ = register("cut_sandstone", new Block(props(0.8F, 0.8F)));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(props(1.5F, 6.0F)));
    /** MOSSY_COBBLESTONE */
    public static final Block f_50079_ = register("mossy_cobblestone", new Block(props(2.0F, 6.0F)));
    /** OBSIDIAN */
    public static final Block f_50080_ = register("obsidian", new Block(props(50.0F, 1200.0F)));
    /** TORCH */
    public static final Block f_50081_ = register("torch", new Block(passable(0.0F, 0.0F)));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new Block(passable(0.0F, 0.0F)));
    /** SOUL_FIRE */
    public static final Block f_50084_ = register("soul_fire", new Block(passable(0.0F, 0.0F)));
    /** WHEAT */
    public static final CropBlock f_50092_ = register("wheat", new CropBlock(passable(0.0F, 0.0F)));
    /** FARMLAND */
    public static final Block f_50093_ = register("farmland", new Block(props(0.6F, 0.6F)));
    /** DANDELION */
    public static final Block f_50111_ = register("dandelion", new Block(passable(0.0F, 0.0F)));
    /** POPPY */
    public static final Block f_50112_ = register("poppy", new Block(passable(0.0F, 0.0F)));
    /** AZURE_BLUET */
    public static final Block f_50115_ = register("azure_bluet", new Block(passable(0.0F, 0.0F)));
    /** OXEYE_DAISY */
    public static final Block f_50120_ = register("oxeye_daisy", new Block(passable(0.0F, 0.0F)));
    /** CORNFLOWER */
    public static final Block f_50121_ = register("cornflower", new Block(passable(0.0F, 0.0F)));
    /** SNOW */
    public static final SnowLayerBlock f_50125_ = register("snow", new SnowLayerBlock(props(0.1F, 0.1F)));
    /** SNOW_BLOCK */
    public static final Block f_50127_ = register("snow_block", new Block(props(0.2F, 0.2F)));
    /** CACTUS */
    public static final Block f_50128_ = register("cactus", new Block(props(0.4F, 0.4F)));
    /** CLAY */
    public static final Block f_50129_ = register("clay", new Block(props(0.6F, 0.6F)));
    /** SUGAR_CANE */
    public static final Block f_50130_ = register("sugar_cane", new Block(passable(0.0F, 0.0F)));
    /** PUMPKIN */
    public static final Block f_50133_ = register("pumpkin", new Block(props(1.0F, 1.0F)));
    /** NETHERRACK */
    public static final Block f_50134_ = register("netherrack", new Block(props(0.4F, 0.4F)));
    /** SOUL_SAND */
    public static final Block f_50135_ = register("soul_sand", new Block(props(0.5F, 0.5F)));
    /** GLASS_PANE */
    public static final Block f_50185_ = register("glass_pane", new Block(props(0.3F, 0.3F)));
    /** MELON */
    public static final Block f_50186_ = register("melon", new Block(props(1.0F, 1.0F)));
    /** VINE */
    public static final VineBlock f_50191_ = register("vine", new VineBlock(passable(0.2F, 0.2F)));
    /** LILY_PAD */
    public static final Block f_50196_ = register("lily_pad", new Block(props(0.0F, 0.0F)));
    /** STONE_BRICKS */
    public static final Block f_50222_ = register("stone_bricks", new Block(props(1.5F, 6.0F)));
    /** CHISELED_QUARTZ_BLOCK */
    public static final Block f_50282_ = register("chiseled_quartz_block", new Block(props(0.8F, 0.8F)));
    /** REDSTONE_BLOCK */
    public static final Block f_50330_ = register("redstone_block", new Block(props(5.0F, 6.0F)));
    /** QUARTZ_BLOCK */
    public static final Block f_50333_ = register("quartz_block", new Block(props(0.8F, 0.8F)));
    /** HAY_BLOCK */
    public static final Block f_50335_ = register("hay_block", new Block(props(0.5F, 0.5F)));
    /** PACKED_ICE */
    public static final Block f_50354_ = register("packed_ice", new Block(props(0.5F, 0.5F)));
    /** TALL_GRASS */
    public static final DoublePlantBlock f_50359_ = register("tall_grass", new DoublePlantBlock(passable(0.0F, 0.0F)));
    /** LARGE_FERN */
    public static final DoublePlantBlock f_50360_ = register("large_fern", new DoublePlantBlock(passable(0.0F, 0.0F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", new Block(props(0.6F, 0.6F)));
    /** MAGMA_BLOCK */
    public static final Block f_50450_ = register("magma_block", new Block(props(0.5F, 0.5F)));
    /** SMOOTH_SANDSTONE */
    public static final Block f_50471_ = register("smooth_sandstone", new Block(props(2.0F, 6.0F)));
    /** SMOOTH_QUARTZ */
    public static final Block f_50472_ = register("smooth_quartz", new Block(props(2.0F, 6.0F)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(props(0.5F, 0.5F)));
    /** BLUE_ICE */
    public static final Block f_50568_ = register("blue_ice", new Block(props(2.8F, 2.8F)));
    /** COBBLESTONE */
    public static final Block f_50652_ = register("cobblestone", new Block(props(2.0F, 6.0F)));
    /** LANTERN */
    public static final Block f_50681_ = register("lantern", new Block(props(3.5F, 3.5F)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(props(2.0F, 3.0F)));
    /** BLACKSTONE */
    public static final Block f_50730_ = register("blackstone", new Block(props(1.5F, 6.0F)));
    /** BEDROCK */
    public static final Block f_50752_ = register("bedrock", new Block(props(-1.0F, 3600000.0F)));

    /**
     * Only hardness and blast resistance are set here. Vanilla's blocks also carry map colour,
     * sound, light level and more, and many use their own subclasses, such as falling sand,
     * spreading fire and liquid water. These plain Blocks behave as none of those.
     */
    private static BlockBehaviour.Properties props(float hardness, float resistance) {
        return BlockBehaviour.Properties.m_284310_().m_60913_(hardness, resistance);
    }

    /** Plants, torches, fire and fluids: nothing collides with them. */
    private static BlockBehaviour.Properties passable(float hardness, float resistance) {
        // Vanilla gives air its air flag and marks water, fire and grass replaceable. This adds
        // only no collision, so such flags come from nowhere here.
        return props(hardness, resistance).m_60910_();
    }

    private static <T extends Block> T register(String path, T block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", path), block);
        return block;
    }
}
