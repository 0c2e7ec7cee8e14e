/*
 * Registers the mod's items and its creative tab through two deferred registers that AtgMod
 * attaches to the mod event bus. The items are three test swords built from their no-argument
 * constructors, one ItemArenaWand for each listed ArenaTheme, and a spawn egg tied to the test
 * golem's entity type. The tab's callback lists them by calling get() on each RegistryObject,
 * which works only after registration has run.
 */
package com.galletra.atgmod;

import com.galletra.atgmod.arena.ArenaTheme;
import com.galletra.atgmod.item.ItemArenaWand;
import com.galletra.atgmod.item.ItemTestIronSword;
import com.galletra.atgmod.item.ItemTestStoneSword;
import com.galletra.atgmod.item.ItemTestWoodenSword;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AtgItems {
    private AtgItems() {}

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, AtgMod.MODID);

    /**
     * Tabs live in a separate registry from items, so they need their own deferred register, which
     * is also attached in the AtgMod constructor.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, AtgMod.MODID);

    public static final RegistryObject<Item> TEST_WOODEN_SWORD =
            ITEMS.register("test_wooden_sword", ItemTestWoodenSword::new);

    public static final RegistryObject<Item> TEST_STONE_SWORD =
            ITEMS.register("test_stone_sword", ItemTestStoneSword::new);

    public static final RegistryObject<Item> TEST_IRON_SWORD =
            ITEMS.register("test_iron_sword", ItemTestIronSword::new);

    // One wand per arena theme.
    public static final RegistryObject<Item> ARENA_WAND_PLAINS = ITEMS.register("arena_wand_plains",
            () -> new ItemArenaWand(ArenaTheme.PLAINS));
    /**
     * As with the plains wand above, each wand receives its theme at construction. A new theme
     * needs its own field here plus an entry in the tab callback below, or it will not appear in
     * this tab.
     */
    public static final RegistryObject<Item> ARENA_WAND_DESERT = ITEMS.register("arena_wand_desert",
            () -> new ItemArenaWand(ArenaTheme.DESERT));
    public static final RegistryObject<Item> ARENA_WAND_SNOW = ITEMS.register("arena_wand_snow",
            () -> new ItemArenaWand(ArenaTheme.SNOW));
    public static final RegistryObject<Item> ARENA_WAND_NETHER = ITEMS.register("arena_wand_nether",
            () -> new ItemArenaWand(ArenaTheme.NETHER));
    public static final RegistryObject<Item> ARENA_WAND_BEACH = ITEMS.register("arena_wand_beach",
            () -> new ItemArenaWand(ArenaTheme.BEACH));
    public static final RegistryObject<Item> ARENA_WAND_STREAM = ITEMS.register("arena_wand_stream",
            () -> new ItemArenaWand(ArenaTheme.STREAM));
    public static final RegistryObject<Item> ARENA_WAND_GRAND = ITEMS.register("arena_wand_grand",
            () -> new ItemArenaWand(ArenaTheme.GRAND));

    /**
     * The spawn egg takes the RegistryObject itself, not get(), so it can be built before the
     * entity type resolves. The two hex ints are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> TEST_IRON_GOLEM_SPAWN_EGG = ITEMS.register(
            "test_iron_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(AtgEntities.TEST_IRON_GOLEM,
                    0xD8D8D8, 0xC03030, new Item.Properties()));

    /**
     * The tab is registered under the mod id. The supplier and callback passed to the builder call
     * get() on the items only when they are run, not while this field is initialised.
     */
    public static final RegistryObject<CreativeModeTab> TAB =
            TABS.register(AtgMod.MODID, () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(TEST_WOODEN_SWORD.get()))
                    .m_257941_(Component.m_237115_("itemGroup.atgmod"))
                    .m_257501_((parameters, output) -> {
                        // Wands first.
                        output.m_246326_(ARENA_WAND_GRAND.get());
                        // After the grand wand, the remaining wands follow their field declaration
                        // order, and each call's position sets the item's place in the listing.
                        output.m_246326_(ARENA_WAND_PLAINS.get());
                        output.m_246326_(ARENA_WAND_DESERT.get());
                        output.m_246326_(ARENA_WAND_SNOW.get());
                        output.m_246326_(ARENA_WAND_NETHER.get());
                        output.m_246326_(ARENA_WAND_BEACH.get());
                        output.m_246326_(ARENA_WAND_STREAM.get());
                        // The test swords follow the wands, in wooden, stone, iron order.
                        output.m_246326_(TEST_WOODEN_SWORD.get());
                        output.m_246326_(TEST_STONE_SWORD.get());
                        output.m_246326_(TEST_IRON_SWORD.get());
                        // The egg goes last. An item registered above but missing from this
                        // callback still exists, but is not listed in this tab.
                        output.m_246326_(TEST_IRON_GOLEM_SPAWN_EGG.get());
                    })
                    .m_257652_());
}
