// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.ParticleEngine.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The client's particles: made by the provider registered for their type (types without one make
 * none here), ticked each client tick, and drawn each frame.
 */
public class ParticleEngine {
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    private record Live(String type, Particle particle) {}

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Live> particles = new ArrayList<>();

    /** The type's provider, made from its sprite set (the sprites its particle definition lists), as vanilla's register does. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration, SpriteSet sprites) {
        providers.put(type, registration.m_107419_(sprites));
    }

    /** createParticle: made in the client level by the type's provider and added; null without a provider. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, dx, dy, dz);
        if (particle != null) particles.add(new Live(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(options.m_6012_())), particle));
        return particle;
    }

    /** tick: ticks each particle and drops those no longer alive. */
    public void m_107388_() {
        particles.forEach(live -> live.particle().m_5989_());
        particles.removeIf(live -> !live.particle().m_107276_());
    }

    /** Draws each live particle into its render type's counter, as drawer "particles TYPE". */
    public void render(MultiBufferSource.BufferSource buffers, Camera camera, float partialTick) {
        for (Live live : particles) {
            buffers.drawer("particles " + live.type());
            live.particle().m_5744_(buffers.counter(live.particle().m_7556_().toString()), camera, partialTick);
        }
    }
}
