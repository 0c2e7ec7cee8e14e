/*
 * Checks what the mod registers once loaded: entry counts under its namespace in three Forge
 * registries, one named block, the creative tab's exact items in order, and the root commands that
 * listeners add when RegisterCommandsEvent is posted.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** The mod as the loader joins it: its registries, its creative tab and its commands. */
class ModLoadingTest extends LoadedGame {
    /**
     * Counts only keys whose namespace is the mod id, ignoring other mods' entries.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream()
                .filter(key -> key.m_135827_().equals(AtgMod.MODID)).count();
    }

    @Test
    void registriesHoldTheModsEntries() {
        assertEquals(6, ours(ForgeRegistries.ENTITY_TYPES));
        assertEquals(11, ours(ForgeRegistries.ITEMS));
        assertEquals(2, ours(ForgeRegistries.PARTICLE_TYPES));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath("atgmod", "tough_quartz")));
        List<ItemStack> tab = AtgItems.TAB.get().m_260957_();
        // The expected tab in order. The loop compares position by position, so a swapped pair
        // fails at the first wrong index, and the size check catches extra or missing entries.
        List<RegistryObject<Item>> written = List.of(AtgItems.ARENA_WAND_GRAND, AtgItems.ARENA_WAND_PLAINS,
                AtgItems.ARENA_WAND_DESERT, AtgItems.ARENA_WAND_SNOW, AtgItems.ARENA_WAND_NETHER,
                AtgItems.ARENA_WAND_BEACH, AtgItems.ARENA_WAND_STREAM, AtgItems.TEST_WOODEN_SWORD,
                AtgItems.TEST_STONE_SWORD, AtgItems.TEST_IRON_SWORD, AtgItems.TEST_IRON_GOLEM_SPAWN_EGG);
        assertEquals(written.size(), tab.size());
        for (int i = 0; i < tab.size(); i++) {
            assertTrue(tab.get(i).m_150930_(written.get(i).get()), "tab entry " + i);
        }
    }

    @Test
    void registersItsSixCommands() {
        // A fresh dispatcher starts empty, so after the post its root holds only commands that
        // listeners registered. Sorting makes the comparison independent of registration order,
        // and an extra root command from any listener would fail it.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        List<String> names = dispatcher.getRoot().getChildren().stream().map(CommandNode::getName).sorted().toList();
        assertEquals(List.of("atgberserk", "atgcharge", "atgdomain", "atgritual", "atgthunder", "atgworldslash"), names);
    }
}
