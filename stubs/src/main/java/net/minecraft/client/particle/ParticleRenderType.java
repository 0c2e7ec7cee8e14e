// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.ParticleRenderType.
package net.minecraft.client.particle;

/** How a particle is drawn, known by its name here. */
public final class ParticleRenderType {
    /** PARTICLE_SHEET_TRANSLUCENT */
    public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");

    private final String name;

    private ParticleRenderType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
