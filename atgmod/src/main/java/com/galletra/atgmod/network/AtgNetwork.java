/*
 * Builds the single SimpleChannel that the mod's effect messages use, registers each message type
 * with its codec and handler, and sends messages to players near a point. register() has to run
 * before any send, because the channel can only send a message class that is already registered.
 * Every registration is for server-to-client play traffic.
 */
package com.galletra.atgmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class AtgNetwork {

    /**
     * Both sides accept only a peer whose protocol version string equals this one. If a message's
     * wire layout changes while this stays "1", mismatched peers can still connect and will
     * misread packets.
     */
    private static final String VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
        .named(ResourceLocation.fromNamespaceAndPath("atgmod", "effects"))
        .networkProtocolVersion(() -> VERSION)
        .clientAcceptedVersions(VERSION::equals)
        .serverAcceptedVersions(VERSION::equals)
        .simpleChannel();

    private AtgNetwork() {}

    /**
     * Each message type gets its own discriminator from 0 to 7, and each number is used once.
     * These numbers identify the type on the wire, so both sides must assign the same ones.
     * Because every index is given explicitly, the order of the calls does not matter.
     */
    public static void register() {
        CHANNEL.messageBuilder(AtgEffectMessage.class, 0, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgEffectMessage::encode).decoder(AtgEffectMessage::decode)
            .consumerMainThread(AtgEffectMessage::handle).add();
        CHANNEL.messageBuilder(AtgStreamMessage.class, 1, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgStreamMessage::encode).decoder(AtgStreamMessage::decode)
            .consumerMainThread(AtgStreamMessage::handle).add();
        CHANNEL.messageBuilder(AtgRainMessage.class, 2, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgRainMessage::encode).decoder(AtgRainMessage::decode)
            .consumerMainThread(AtgRainMessage::handle).add();
        CHANNEL.messageBuilder(AtgShockwaveMessage.class, 3, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgShockwaveMessage::encode).decoder(AtgShockwaveMessage::decode)
            .consumerMainThread(AtgShockwaveMessage::handle).add();
        CHANNEL.messageBuilder(AtgChargeMessage.class, 4, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgChargeMessage::encode).decoder(AtgChargeMessage::decode)
            .consumerMainThread(AtgChargeMessage::handle).add();
        CHANNEL.messageBuilder(AtgThunderSmashMessage.class, 5, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgThunderSmashMessage::encode).decoder(AtgThunderSmashMessage::decode)
            .consumerMainThread(AtgThunderSmashMessage::handle).add();
        CHANNEL.messageBuilder(AtgJudgmentMessage.class, 7, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgJudgmentMessage::encode).decoder(AtgJudgmentMessage::decode)
            .consumerMainThread(AtgJudgmentMessage::handle).add();
        CHANNEL.messageBuilder(AtgThunderStormMessage.class, 6, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(AtgThunderStormMessage::encode).decoder(AtgThunderStormMessage::decode)
            .consumerMainThread(AtgThunderStormMessage::handle).add();
    }

    /** Send a message to every player within {@code range} blocks of a point. */
    public static void sendStreamNear(ServerLevel level, double x, double y, double z, double range,
                                      AtgStreamMessage message) {
        // AtgStreamMessage is a final class that extends nothing, so this call resolves to the
        // generic overload and not to the AtgEffectMessage one.
        sendNear(level, x, y, z, range, message);
    }

    public static <M> void sendNear(ServerLevel level, double x, double y, double z, double range, M message) {
        // The range is squared once, and each player's m_20275_ value is compared against that
        // squared figure; for example, a range of 32 gives 1024.
        double rangeSqr = range * range;
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20275_(x, y, z) <= rangeSqr) {
                // Only players that pass the check get the message, and each one is sent its own
                // copy of it.
                CHANNEL.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
            }
        }
    }

    /**
     * Runs the same loop as the generic overload. A call with an AtgEffectMessage picks this
     * overload because its signature is the more specific one.
     */
    public static void sendNear(ServerLevel level, double x, double y, double z, double range, AtgEffectMessage message) {
        double rangeSqr = range * range;
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20275_(x, y, z) <= rangeSqr) {
                CHANNEL.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
            }
        }
    }
}
