// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkDirection.
package net.minecraftforge.network;

/** Which way a play message travels (the mod only sends to clients). */
public enum NetworkDirection {
    PLAY_TO_CLIENT
}
