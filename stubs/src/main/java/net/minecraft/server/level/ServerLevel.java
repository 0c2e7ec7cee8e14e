// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The server's level: it ticks its entities and sends particles to its players (the in-process client's gets them). */
public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(false, seed);
    }

    /** tick: advances the game time, ticks each live entity, then drops the removed ones. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        for (Entity entity : liveEntities()) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.values().removeIf(Entity::m_213877_);
    }

    /** getAllEntities */
    public Iterable<Entity> m_8583_() {
        return liveEntities();
    }

    /** getEntity(UUID) */
    public Entity m_8791_(UUID uuid) {
        for (Entity entity : liveEntities()) {
            if (entity.m_20148_().equals(uuid)) return entity;
        }
        return null;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : liveEntities()) {
            if (entity instanceof ServerPlayer player) players.add(player);
        }
        return players;
    }

    /** sendParticles to every player; answers how many players it was sent to. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        recordParticles(particle, x, y, z, count);
        List<ServerPlayer> players = m_6907_();
        for (ServerPlayer player : players) deliver(player, particle, false, x, y, z, count, dx, dy, dz, speed);
        return players.size();
    }

    /** sendParticles to one player */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y,
                                                       double z, int count, double dx, double dy, double dz, double speed) {
        recordParticles(particle, x, y, z, count);
        deliver(player, particle, force, x, y, z, count, dx, dy, dz, speed);
        return true;
    }

    /**
     * What the particle packet does on the in-process client, when the player is the one it plays
     * as: count particles spread from the point by the deltas (Gaussian) with random speeds, or with
     * count 0 one particle at the point moving at deltas times speed.
     */
    private void deliver(ServerPlayer player, ParticleOptions particle, boolean force, double x, double y, double z,
                         int count, double dx, double dy, double dz, double speed) {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        if (client == null || player.f_8906_ == null || !player.f_8906_.f_9742_.toLocalClient) return;
        if (count == 0) {
            client.m_6493_(particle, force, x, y, z, dx * speed, dy * speed, dz * speed);
            return;
        }
        RandomSource random = client.f_46441_;
        for (int i = 0; i < count; i++) {
            client.m_6493_(particle, force, x + random.m_188583_() * dx, y + random.m_188583_() * dy,
                    z + random.m_188583_() * dz, random.m_188583_() * speed, random.m_188583_() * speed,
                    random.m_188583_() * speed);
        }
    }
}
