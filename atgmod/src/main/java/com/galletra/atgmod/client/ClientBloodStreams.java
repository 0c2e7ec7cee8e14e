/*
 * Client-side store of blood stream effects grouped by domain id. Network messages add streams,
 * readers fetch them per domain, and tick() ages them, dropping finished streams and empty groups.
 */
package com.galletra.atgmod.client;

import com.galletra.atgmod.client.render.BloodStream;
import com.galletra.atgmod.network.AtgStreamMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientBloodStreams {

    private static final float RED = 1.0F;
    private static final float GREEN = 0.10F;
    private static final float BLUE = 0.12F;

    /**
     * A shared static map; each domain's list is created on demand.
     */
    private static final Map<Integer, List<BloodStream>> BY_DOMAIN = new HashMap<>();

    private ClientBloodStreams() {
    }

    public static void add(AtgStreamMessage message) {
        // Each message becomes a stream built from its from, control and to points and its
        // duration, in a fixed red colour.
        BY_DOMAIN.computeIfAbsent(message.domainId(), id -> new ArrayList<>())
                .add(new BloodStream(
                        new Vec3(message.fromX(), message.fromY(), message.fromZ()),
                        new Vec3(message.controlX(), message.controlY(), message.controlZ()),
                        new Vec3(message.toX(), message.toY(), message.toZ()),
                        message.durationTicks(),
                        RED, GREEN, BLUE));
    }

    public static List<BloodStream> get(int domainId) {
        List<BloodStream> streams = BY_DOMAIN.get(domainId);
        // A missing domain returns an immutable empty list; otherwise this is the live list, which
        // tick() changes.
        return streams == null ? List.of() : streams;
    }

    public static void tick() {
        if (BY_DOMAIN.isEmpty()) {
            return;
        }
        // Removes streams whose tick() reports false, then drops domains left empty so that get()
        // falls back to the empty list.
        BY_DOMAIN.values().forEach(streams -> streams.removeIf(stream -> !stream.tick()));
        BY_DOMAIN.entrySet().removeIf(entry -> entry.getValue().isEmpty());
    }

    public static void clear(int domainId) {
        BY_DOMAIN.remove(domainId);
    }
}
