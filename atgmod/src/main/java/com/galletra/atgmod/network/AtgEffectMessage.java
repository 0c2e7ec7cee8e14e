/*
 * Carries one point from server to clients and, on a client, hands it to ClientEffectHandler.eye.
 * encode writes the three coordinates as doubles in x, y, z order, and decode reads them back in
 * that same order. The no-argument constructor leaves all three at zero.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.ClientEffectHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: plays a one-shot effect at a point (the crimson eye). */
public final class AtgEffectMessage {

    private double x, y, z;

    public AtgEffectMessage() {}

    public AtgEffectMessage(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The crimson eye effect at the point. */
    public static AtgEffectMessage eye(double x, double y, double z) {
        return new AtgEffectMessage(x, y, z);
    }

    public double x() { return x; }

    public double y() { return y; }

    public double z() { return z; }

    public static void encode(AtgEffectMessage msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
    }

    public static AtgEffectMessage decode(FriendlyByteBuf buf) {
        return new AtgEffectMessage(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void handle(AtgEffectMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The client call is queued on the context rather than run straight away, and DistExecutor
        // runs it only on the client dist, so a server that receives this message does nothing
        // with it. The packet is marked handled either way.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> ClientEffectHandler.eye(msg.x(), msg.y(), msg.z())));
        context.setPacketHandled(true);
    }
}
