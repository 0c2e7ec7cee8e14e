/*
 * Describes a judgment effect for clients in one of two shapes. An open message (kind 1) carries a
 * radius and a tick count, and a strike message (kind 2) carries a flat float array of points.
 * Both shapes are built through the static factories, written by encode in a fixed order and read
 * back by decode in that same order. handle then gives the decoded message to GuardianJudgmentFx
 * on the client's main thread. Positions are held as floats, so coordinates lose precision before
 * they are sent.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.GuardianJudgmentFx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: a judgment effect opening (kind 1) or striking (kind 2). */
public final class AtgJudgmentMessage {

    public static final byte KIND_OPEN = 1;
    public static final byte KIND_STRIKE = 2;

    private byte kind;
    private int entityId;
    private float x;
    private float y;
    private float z;
    private float radius;
    private int ticks;
    private float[] points;

    public AtgJudgmentMessage() {}

    /**
     * Doubles are narrowed to float here, so a coordinate such as 100.1 is kept only to float
     * precision. decode passes in floats, which widen to double and narrow back unchanged.
     */
    private AtgJudgmentMessage(byte kind, int entityId, double x, double y, double z, float radius,
                               int ticks, float[] points) {
        this.kind = kind;
        this.entityId = entityId;
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        this.radius = radius;
        this.ticks = ticks;
        this.points = points;
    }

    public static AtgJudgmentMessage open(int entityId, double x, double y, double z, double radius, int ticks) {
        return new AtgJudgmentMessage(KIND_OPEN, entityId, x, y, z, (float) radius, ticks, null);
    }

    public static AtgJudgmentMessage strike(int entityId, double x, double y, double z, float[] points) {
        return new AtgJudgmentMessage(KIND_STRIKE, entityId, x, y, z, 0f, 0, points);
    }

    public byte kind() { return kind; }

    public int entityId() { return entityId; }

    public float x() { return x; }

    public float y() { return y; }

    public float z() { return z; }

    public float radius() { return radius; }

    public int ticks() { return ticks; }

    public float[] points() { return points; }

    public static void encode(AtgJudgmentMessage msg, FriendlyByteBuf buf) {
        buf.writeByte(msg.kind);
        buf.m_130130_(msg.entityId);
        buf.writeFloat(msg.x);
        buf.writeFloat(msg.y);
        buf.writeFloat(msg.z);
        buf.writeFloat(msg.radius);
        buf.m_130130_(msg.ticks);
        float[] points = msg.points;
        // A null array is written as length 0 with no values after it, so an open message and a
        // strike built with empty points look the same in this field.
        buf.m_130130_(points == null ? 0 : points.length);
        if (points != null) {
            for (float value : points) {
                buf.writeFloat(value);
            }
        }
    }

    public static AtgJudgmentMessage decode(FriendlyByteBuf buf) {
        byte kind = buf.readByte();
        int entityId = buf.m_130242_();
        float x = buf.readFloat();
        float y = buf.readFloat();
        float z = buf.readFloat();
        float radius = buf.readFloat();
        int ticks = buf.m_130242_();
        int length = buf.m_130242_();
        // Length 0 decodes to null rather than to an empty array, so a strike sent with an empty
        // array arrives with points() returning null, and client code has to allow for that.
        float[] points = length == 0 ? null : new float[length];
        for (int i = 0; i < length; i++) {
            points[i] = buf.readFloat();
        }
        return new AtgJudgmentMessage(kind, entityId, x, y, z, radius, ticks, points);
    }

    public static void handle(AtgJudgmentMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> GuardianJudgmentFx.accept(msg)));
        context.setPacketHandled(true);
    }
}
