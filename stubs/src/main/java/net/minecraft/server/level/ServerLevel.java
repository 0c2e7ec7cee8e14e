// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The server's level: it ticks its entities and sends particles to its players. */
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
        return m_6907_().size();
    }

    /** sendParticles to one player */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y,
                                                       double z, int count, double dx, double dy, double dz, double speed) {
        recordParticles(particle, x, y, z, count);
        return true;
    }
}
