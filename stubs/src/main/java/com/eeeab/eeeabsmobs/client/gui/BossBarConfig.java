// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.gui.BossBarConfig.
package com.eeeab.eeeabsmobs.client.gui;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

/** How a special boss bar is drawn: its two textures, their sizes and offsets, and the name's colour. */
public record BossBarConfig(ResourceLocation baseTexture, ResourceLocation overlayTexture, int baseHeight,
                            int baseTextureHeight, int baseOffsetY, int overlayOffsetX, int overlayOffsetY,
                            int overlayWidth, int overlayHeight, int textOffsetY, ChatFormatting textColor) {
}
