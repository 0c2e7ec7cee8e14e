// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The registries mods reach through Forge; blocks first and items second, as their events fire. */
public class ForgeRegistries {
    /**
     * Each registry made here starts with no entries, unlike Forge's, whose registries already
     * hold vanilla's own blocks, items and other entries before mods add theirs.
     */
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.named("minecraft:block");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.named("minecraft:item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.named("minecraft:mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.named("minecraft:sound_event");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.named("minecraft:entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = ForgeRegistry.named("minecraft:particle_type");
}
