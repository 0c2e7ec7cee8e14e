// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.gui.BossBarRegistry.
package com.eeeab.eeeabsmobs.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Special boss bar configs by entity type id. */
public class BossBarRegistry {
    private static final Map<ResourceLocation, BossBarConfig> SPECIAL = new LinkedHashMap<>();

    public static void registerSpecialBoss(ResourceLocation entityType, BossBarConfig config) {
        SPECIAL.put(entityType, config);
    }

    /** The config registered for that entity type, or null. */
    public static BossBarConfig getConfig(ResourceLocation entityType) {
        return SPECIAL.get(entityType);
    }
}
