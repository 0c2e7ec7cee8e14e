/*
 * Sends a rain centre, radius and duration in ticks from server to clients, where handle passes
 * the whole message to ClientBloodRain.add. encode and decode must keep the same field order:
 * three doubles, a float, then the duration through m_130130_, which decode reads back with
 * m_130242_. Changing one side alone would misalign every field read after it.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.render.ClientBloodRain;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: starts the blood rain around a fixed centre for a number of ticks. */
public final class AtgRainMessage {

    private double x, y, z;
    private float radius;
    private int durationTicks;

    public AtgRainMessage() {}

    public AtgRainMessage(double x, double y, double z, float radius, int durationTicks) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.durationTicks = durationTicks;
    }

    public double x() { return x; }

    public double y() { return y; }

    public double z() { return z; }

    public float radius() { return radius; }

    public int durationTicks() { return durationTicks; }

    public static void encode(AtgRainMessage msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.writeFloat(msg.radius);
        buf.m_130130_(msg.durationTicks);
    }

    public static AtgRainMessage decode(FriendlyByteBuf buf) {
        return new AtgRainMessage(buf.readDouble(), buf.readDouble(), buf.readDouble(),
            buf.readFloat(), buf.m_130242_());
    }

    public static void handle(AtgRainMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The add is queued on the context and runs only when on the client dist. The packet is
        // marked handled on either side.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> ClientBloodRain.add(msg)));
        context.setPacketHandled(true);
    }
}
