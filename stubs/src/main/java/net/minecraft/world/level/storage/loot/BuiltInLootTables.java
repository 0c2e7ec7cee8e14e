// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.loot.BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/** Ids of vanilla loot tables. */
public final class BuiltInLootTables {
    private BuiltInLootTables() {}

    /** EMPTY */
    public static final ResourceLocation f_78712_ = new ResourceLocation("minecraft", "empty");
}
