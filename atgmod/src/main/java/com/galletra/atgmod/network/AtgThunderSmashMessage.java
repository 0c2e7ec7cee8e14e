/*
 * Sends an entity id and a flat float array of thunder points to clients, and handle passes both
 * to GuardianThunderFx.accept on the client's main thread. The array is written as its length
 * followed by each value.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.GuardianThunderFx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: thunder effect points for an entity. */
public final class AtgThunderSmashMessage {

    private int entityId;
    private float[] points;

    public AtgThunderSmashMessage() {}

    public AtgThunderSmashMessage(int entityId, float[] points) {
        this.entityId = entityId;
        this.points = points;
    }

    public int entityId() { return entityId; }

    public float[] points() { return points; }

    public static void encode(AtgThunderSmashMessage msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        float[] points = msg.points;
        // A null array is written as length 0, the same as an empty array.
        buf.m_130130_(points == null ? 0 : points.length);
        if (points != null) {
            for (float value : points) {
                buf.writeFloat(value);
            }
        }
    }

    public static AtgThunderSmashMessage decode(FriendlyByteBuf buf) {
        int entityId = buf.m_130242_();
        int length = buf.m_130242_();
        // Unlike the judgment and storm decoders, this one turns length 0 into an empty array. A
        // message sent with null points therefore arrives with a non-null array of length 0.
        float[] points = new float[length];
        for (int i = 0; i < length; i++) {
            points[i] = buf.readFloat();
        }
        return new AtgThunderSmashMessage(entityId, points);
    }

    public static void handle(AtgThunderSmashMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> GuardianThunderFx.accept(msg.entityId(), msg.points())));
        context.setPacketHandled(true);
    }
}
