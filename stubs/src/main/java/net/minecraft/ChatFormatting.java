// Stand-in for Minecraft 1.20.1's net.minecraft.ChatFormatting.
package net.minecraft;

/** Chat colours the mod styles its text with. */
public enum ChatFormatting {
    DARK_AQUA, DARK_RED, GOLD, GRAY, DARK_GRAY
}
