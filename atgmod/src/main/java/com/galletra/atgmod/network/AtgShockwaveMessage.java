/*
 * Sends a shockwave position, the caster's entity id and a sparks flag to clients, and handle
 * calls ClientEffectHandler.shockwave with them on the client's main thread. The position stays at
 * full double precision, unlike the float positions in the judgment and storm messages.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.ClientEffectHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: triggers a shockwave effect, optionally with sparks. */
public final class AtgShockwaveMessage {

    private double x, y, z;
    private int casterId;
    private boolean sparks;

    public AtgShockwaveMessage() {}

    public AtgShockwaveMessage(double x, double y, double z, int casterId, boolean sparks) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.casterId = casterId;
        this.sparks = sparks;
    }

    public double x() { return x; }

    public double y() { return y; }

    public double z() { return z; }

    public int casterId() { return casterId; }

    public boolean sparks() { return sparks; }

    public static void encode(AtgShockwaveMessage msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.m_130130_(msg.casterId);
        buf.writeBoolean(msg.sparks);
    }

    public static AtgShockwaveMessage decode(FriendlyByteBuf buf) {
        // Arguments are evaluated from left to right, so the reads follow encode's order: three
        // doubles, then the caster id, then the boolean.
        return new AtgShockwaveMessage(buf.readDouble(), buf.readDouble(), buf.readDouble(),
            buf.m_130242_(), buf.readBoolean());
    }

    public static void handle(AtgShockwaveMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork moves the call onto the main thread. DistExecutor runs the inner runnable
        // only on the client, so ClientEffectHandler is never reached on a server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> ClientEffectHandler.shockwave(
                msg.x(), msg.y(), msg.z(), msg.casterId(), msg.sparks())));
        context.setPacketHandled(true);
    }
}
