/*
 * Sends one of each of the mod's eight client-bound network messages from the server to the
 * in-process client and checks what each handler leaves behind. Steve is joined once for the class
 * and is the only recipient. A guardian spawned in the test supplies the entity id that most of
 * the messages carry. Delivery is judged by the channel's per-message delivered counts before and
 * after, three handlers by the lines they write to standard error, and the rest by recorded
 * particles, charge circles, blood streams and a rendered frame. Ticking the console afterwards
 * checks that the stream and the rain expire after the durations they were sent with.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import com.galletra.atgmod.client.ClientBloodStreams;
import com.galletra.atgmod.client.GuardianChargeFx;
import com.galletra.atgmod.client.render.ClientBloodRain;
import com.galletra.atgmod.network.AtgChargeMessage;
import com.galletra.atgmod.network.AtgEffectMessage;
import com.galletra.atgmod.network.AtgJudgmentMessage;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.network.AtgRainMessage;
import com.galletra.atgmod.network.AtgShockwaveMessage;
import com.galletra.atgmod.network.AtgStreamMessage;
import com.galletra.atgmod.network.AtgThunderSmashMessage;
import com.galletra.atgmod.network.AtgThunderStormMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The eight registered messages, through the channel's bytes, to their client handlers. */
class NetworkMessagesTest extends LoadedGame {
    /**
     * Shared by every test in the class, set once before them, and the target of every send.
     */
    static ServerPlayer steve;

    @BeforeAll
    static void load() {
        steve = join("Steve", 0, 0);
    }

    static void send(Object message) {
        // Sent on Steve's connection in the play-to-client direction; the assertions then read the
        // client's state, so they rely on that connection feeding the in-process client.
        AtgNetwork.CHANNEL.sendTo(message, steve.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    static long particles(ClientLevel client, String id, double x, double y, double z) {
        // Each coordinate is compared with exact equality, so a handler that offsets or jitters
        // the spawn point counts zero and the expected counts also check the decoded positions.
        return client.particlesSent.stream().filter(p -> p.id().equals(id) && p.x() == x && p.y() == y && p.z() == z).count();
    }

    @Test
    void eachMessageReachesItsClientHandlerWithTheValuesSent() {
        ServerLevel level = console.level();
        // Beyond its follow range of Steve, so it stays put while the client ticks.
        EntityNamelessGuardian guardian = EntityInit.NAMELESS_GUARDIAN.get().m_20615_(level);
        // At x 60, the same point the judgment message opens on, and the point the spark count
        // filters around.
        guardian.m_7678_(60, 64, 0, 0, 0);
        level.m_7967_(guardian);
        // The guardian's network id, carried by five of the messages; the charge check expects the
        // client to resolve it back to this guardian.
        int id = guardian.m_19879_();
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        // Counts are taken before and after rather than expected outright, so whatever was
        // delivered earlier in the run is subtracted out.
        Map<String, Integer> before = SimpleChannel.deliveredCounts();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured only while sending, since three handlers report there, so
        // those handlers must have run by the time each send returns; autoflush puts each line
        // into the buffer as it is printed.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            send(AtgEffectMessage.eye(1.5, 66.25, -2.0));
            send(new AtgShockwaveMessage(-3.5, 64.0, 2.25, id, true));
            send(new AtgStreamMessage(77, 0, 65, 0, 1, 68, 1, 2, 65, 2, 5));
            send(new AtgRainMessage(0.0, 64.0, 0.0, 2.0F, 40));
            send(new AtgChargeMessage(id, 3));
            send(AtgThunderStormMessage.warning(id, 2.5, 64.0, -1.5, 22));
            send(AtgJudgmentMessage.open(id, 60.0, 64.0, 0.0, 30.0, 100));
            send(new AtgThunderSmashMessage(id, new float[]{1, 64, 1, 2, 64, 2}));
        } finally {
            // Restored in finally so a failing send doesn't leave later output going into the
            // buffer.
            System.setErr(err);
        }
        Map<String, Integer> after = SimpleChannel.deliveredCounts();
        for (String message : List.of("AtgEffectMessage", "AtgShockwaveMessage", "AtgStreamMessage", "AtgRainMessage",
                "AtgChargeMessage", "AtgThunderStormMessage", "AtgJudgmentMessage", "AtgThunderSmashMessage")) {
            // Exactly one more of each: a lost message or a doubled one fails here, and after.get
            // gives null for a message never delivered, which also fails.
            assertEquals(before.getOrDefault(message, 0) + 1, after.get(message), message);
        }
        String logged = log.toString(StandardCharsets.UTF_8);
        assertTrue(logged.contains("thunder storm warning on (2.5, 64.0, -1.5) \u2014 charging for 22 ticks"), logged);
        assertTrue(logged.contains("final judgment open on (60.0, 64.0, 0.0) \u2014 radius 30.0, 100 ticks"), logged);
        // Six floats make two arc ends of three coordinates each.
        assertTrue(logged.contains("thunder smash hit received for " + id + ": 2 arc ends"), logged);
        assertEquals(1, particles(client, "eeeabsmobs:crimson_eye", 1.5, 66.25, -2.0));
        assertEquals(30, particles(client, "eeeabsmobs:dust", -3.5, 64.0, 2.25));
        // The sparks burst around the caster the message names: ten a round for three rounds.
        assertEquals(30, client.particlesSent.stream().filter(p -> p.id().equals("eeeabsmobs:guardian_spark")
                && Math.abs(p.x() - 60) <= 2.5).count());
        List<Integer> charging = new ArrayList<>();
        GuardianChargeFx.forEachCircle(client, charged -> charging.add(charged.m_19879_()));
        // Only the guardian has a charge circle, so the id sent with the charge message was
        // matched to that entity on the client.
        assertEquals(List.of(id), charging);
        assertEquals(1, ClientBloodStreams.get(77).size());

        // After these 15 ticks the stream's 5 have run out, but the rain's 40 have not.
        console.run("tick 15");
        // The rain's 2-block disc round Steve: the twelve columns whose centres lie within it.
        int rain = console.frame().get("after_translucent_blocks ClientBloodRain.onRenderLevel").values().stream()
                .mapToInt(Integer::intValue).sum();
        // Column centres sit at half-block offsets from (0, 0): the four at (±0.5, ±0.5) and the
        // eight at (±1.5, ±0.5) or (±0.5, ±1.5) are within 2, while the four at (±1.5, ±1.5) lie
        // about 2.12 out.
        assertEquals(12 * 4, rain);
        assertTrue(ClientBloodStreams.get(77).isEmpty(), "the stream's 5 ticks are over");
        // The 15 ticks before plus these 25 make the rain's 40.
        console.run("tick 25");
        assertEquals(0.0F, ClientBloodRain.intensity(), "the rain's 40 ticks are over");
    }
}
