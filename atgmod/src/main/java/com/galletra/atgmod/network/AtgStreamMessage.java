/*
 * Carries one blood stream for a domain: a start point, a control point, an end point and a
 * duration in ticks. handle passes the whole message to ClientBloodStreams on the client's main
 * thread. encode writes domainId, then the nine coordinates in from, control, to order, then
 * durationTicks. decode reads them back in exactly that order into a message built with the
 * no-argument constructor. Each coordinate is a double, so the points take 72 bytes of every
 * packet.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.ClientBloodStreams;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> clients: a blood stream tied to a domain, drawn as a curve from the start point
 * through the control point to the end point. The control point is sent as-is.
 */
public final class AtgStreamMessage {

    private int domainId;
    private double fromX, fromY, fromZ;
    private double controlX, controlY, controlZ;
    private double toX, toY, toZ;
    private int durationTicks;

    public AtgStreamMessage() {}

    public AtgStreamMessage(int domainId,
                            double fromX, double fromY, double fromZ,
                            double controlX, double controlY, double controlZ,
                            double toX, double toY, double toZ,
                            int durationTicks) {
        this.domainId = domainId;
        this.fromX = fromX; this.fromY = fromY; this.fromZ = fromZ;
        this.controlX = controlX; this.controlY = controlY; this.controlZ = controlZ;
        this.toX = toX; this.toY = toY; this.toZ = toZ;
        this.durationTicks = durationTicks;
    }

    public int domainId() { return domainId; }

    public double fromX() { return fromX; }

    public double fromY() { return fromY; }

    public double fromZ() { return fromZ; }

    public double controlX() { return controlX; }

    public double controlY() { return controlY; }

    public double controlZ() { return controlZ; }

    public double toX() { return toX; }

    public double toY() { return toY; }

    public double toZ() { return toZ; }

    public int durationTicks() { return durationTicks; }

    public static void encode(AtgStreamMessage msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.domainId);
        buf.writeDouble(msg.fromX);
        buf.writeDouble(msg.fromY);
        buf.writeDouble(msg.fromZ);
        buf.writeDouble(msg.controlX);
        buf.writeDouble(msg.controlY);
        buf.writeDouble(msg.controlZ);
        buf.writeDouble(msg.toX);
        buf.writeDouble(msg.toY);
        buf.writeDouble(msg.toZ);
        buf.m_130130_(msg.durationTicks);
    }

    public static AtgStreamMessage decode(FriendlyByteBuf buf) {
        // Fields are assigned directly instead of through the eleven-argument constructor, which
        // keeps each read next to the field it fills. Reordering these reads without reordering
        // encode's writes would shift every value after the change; for example, a swap here could
        // put the control X into fromZ.
        AtgStreamMessage msg = new AtgStreamMessage();
        msg.domainId = buf.m_130242_();
        msg.fromX = buf.readDouble();
        msg.fromY = buf.readDouble();
        msg.fromZ = buf.readDouble();
        msg.controlX = buf.readDouble();
        msg.controlY = buf.readDouble();
        msg.controlZ = buf.readDouble();
        msg.toX = buf.readDouble();
        msg.toY = buf.readDouble();
        msg.toZ = buf.readDouble();
        msg.durationTicks = buf.m_130242_();
        return msg;
    }

    public static void handle(AtgStreamMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> ClientBloodStreams.add(msg)));
        context.setPacketHandled(true);
    }
}
