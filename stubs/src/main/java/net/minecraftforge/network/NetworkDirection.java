// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkDirection.
package net.minecraftforge.network;

/** Which way a play message travels. */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
