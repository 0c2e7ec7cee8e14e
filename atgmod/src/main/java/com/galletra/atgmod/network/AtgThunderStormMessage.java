/*
 * Describes a storm effect for clients in two shapes. A warning (kind 1) carries a charge time in
 * ticks, and a bolt (kind 2) carries a flat float array of points. Messages are made through the
 * two factories and written by encode in this order: kind, entity id, three float coordinates,
 * ticks, then the points length and values. decode reads them back in the same order, and handle
 * gives the message to GuardianStormFx on the client's main thread.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.GuardianStormFx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: a storm warning (kind 1) or bolt (kind 2). */
public final class AtgThunderStormMessage {

    public static final byte KIND_WARNING = 1;
    public static final byte KIND_BOLT = 2;

    private byte kind;
    private int entityId;
    private float x;
    private float y;
    private float z;
    private int ticks;
    private float[] points;

    public AtgThunderStormMessage() {}

    /**
     * Coordinates are narrowed from double to float here. decode passes in floats, which widen and
     * narrow back unchanged.
     */
    private AtgThunderStormMessage(byte kind, int entityId, double x, double y, double z,
                                   int ticks, float[] points) {
        this.kind = kind;
        this.entityId = entityId;
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        this.ticks = ticks;
        this.points = points;
    }

    public static AtgThunderStormMessage warning(int entityId, double x, double y, double z, int chargeTicks) {
        return new AtgThunderStormMessage(KIND_WARNING, entityId, x, y, z, chargeTicks, null);
    }

    public static AtgThunderStormMessage bolt(int entityId, double x, double y, double z, float[] points) {
        // A bolt always sends ticks as 0. A warning always sends null points, which go out as
        // length 0.
        return new AtgThunderStormMessage(KIND_BOLT, entityId, x, y, z, 0, points);
    }

    public byte kind() { return kind; }

    public int entityId() { return entityId; }

    public float x() { return x; }

    public float y() { return y; }

    public float z() { return z; }

    public int ticks() { return ticks; }

    public float[] points() { return points; }

    public static void encode(AtgThunderStormMessage msg, FriendlyByteBuf buf) {
        buf.writeByte(msg.kind);
        buf.m_130130_(msg.entityId);
        buf.writeFloat(msg.x);
        buf.writeFloat(msg.y);
        buf.writeFloat(msg.z);
        buf.m_130130_(msg.ticks);
        float[] points = msg.points;
        buf.m_130130_(points == null ? 0 : points.length);
        if (points != null) {
            for (float value : points) {
                buf.writeFloat(value);
            }
        }
    }

    public static AtgThunderStormMessage decode(FriendlyByteBuf buf) {
        byte kind = buf.readByte();
        int entityId = buf.m_130242_();
        float x = buf.readFloat();
        float y = buf.readFloat();
        float z = buf.readFloat();
        int ticks = buf.m_130242_();
        int length = buf.m_130242_();
        // Length 0 decodes to null, so a bolt sent with an empty array arrives with points()
        // returning null, the same as a warning.
        float[] points = length == 0 ? null : new float[length];
        for (int i = 0; i < length; i++) {
            points[i] = buf.readFloat();
        }
        return new AtgThunderStormMessage(kind, entityId, x, y, z, ticks, points);
    }

    public static void handle(AtgThunderStormMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> GuardianStormFx.accept(msg)));
        context.setPacketHandled(true);
    }
}
