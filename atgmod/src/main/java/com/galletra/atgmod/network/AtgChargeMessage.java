/*
 * Carries an entity id and a charge number from the server to clients, and handle passes them to
 * GuardianChargeFx.setCharge on the client's main thread. encode and decode must keep the same
 * field order: entityId first, then charge.
 */
package com.galletra.atgmod.network;

import com.galletra.atgmod.client.GuardianChargeFx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> clients: sets the charge value shown for an entity. */
public final class AtgChargeMessage {

    private int entityId;
    private int charge;

    public AtgChargeMessage() {}

    public AtgChargeMessage(int entityId, int charge) {
        this.entityId = entityId;
        this.charge = charge;
    }

    public int entityId() { return entityId; }

    public int charge() { return charge; }

    public static void encode(AtgChargeMessage msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.m_130130_(msg.charge);
    }

    public static AtgChargeMessage decode(FriendlyByteBuf buf) {
        // Java evaluates arguments from left to right, so the first m_130242_ read becomes
        // entityId and the second becomes charge, matching the write order in encode.
        return new AtgChargeMessage(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(AtgChargeMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The client call sits inside a nested supplier given to DistExecutor, so GuardianChargeFx
        // is reached only when running on the client side.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
            () -> () -> GuardianChargeFx.setCharge(msg.entityId(), msg.charge())));
        context.setPacketHandled(true);
    }
}
