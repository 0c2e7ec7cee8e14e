// Stand-in for Minecraft 1.20.1's net.minecraft.network.Connection.
package net.minecraft.network;

/** A player's network connection; in-process, it only knows whether the local client is at its other end. */
public class Connection {
    /** True for the connection of the player the in-process client plays as. */
    public final boolean toLocalClient;

    public Connection(boolean toLocalClient) {
        this.toLocalClient = toLocalClient;
    }
}
