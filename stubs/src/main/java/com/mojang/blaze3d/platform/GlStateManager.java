// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.platform.GlStateManager.
package com.mojang.blaze3d.platform;

/** Only the blend factors render states name; there is no GL here. */
public class GlStateManager {
    public enum SourceFactor {
        ZERO, ONE, SRC_ALPHA
    }

    public enum DestFactor {
        ONE, ONE_MINUS_SRC_ALPHA
    }
}
