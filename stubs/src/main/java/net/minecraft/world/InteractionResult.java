// Stand-in for Minecraft 1.20.1's net.minecraft.world.InteractionResult.
package net.minecraft.world;

/** The outcome of a use. */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
