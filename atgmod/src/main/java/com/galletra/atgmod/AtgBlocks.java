/*
 * Registers one block, tough_quartz, through a deferred register keyed by the mod id. AtgMod
 * attaches BLOCKS to the mod event bus, and after that registration TOUGH_QUARTZ.get() returns the
 * constructed block.
 */
package com.galletra.atgmod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AtgBlocks {
    private AtgBlocks() {}

    /**
     * The supplier given to each register call runs later, during registry processing, so no Block
     * is built when this class loads.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, AtgMod.MODID);

    /** Unbreakable block (hardness -1) with very high blast resistance. */
    public static final RegistryObject<Block> TOUGH_QUARTZ = BLOCKS.register("tough_quartz",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283942_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60913_(-1.0F, 1200.0F)));
}
