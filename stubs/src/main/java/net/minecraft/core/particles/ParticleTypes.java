// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod sends, each registered under its id. */
public final class ParticleTypes {
    private ParticleTypes() {}

    /** FLAME */
    public static final SimpleParticleType f_123744_ = register("flame");
    /** SOUL_FIRE_FLAME */
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame");
    /** SOUL */
    public static final SimpleParticleType f_123746_ = register("soul");
    /** COMPOSTER */
    public static final SimpleParticleType f_123749_ = register("composter");
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = register("smoke");
    /** SPLASH */
    public static final SimpleParticleType f_123769_ = register("splash");
    /** CAMPFIRE_COSY_SMOKE */
    public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke");
    /** CRIMSON_SPORE */
    public static final SimpleParticleType f_123784_ = register("crimson_spore");
    /** WHITE_ASH */
    public static final SimpleParticleType f_123790_ = register("white_ash");
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false));
    /** BUBBLE */
    public static final SimpleParticleType f_123795_ = register("bubble");
    /** CLOUD */
    public static final SimpleParticleType f_123796_ = register("cloud");
    /** CRIT */
    public static final SimpleParticleType f_123797_ = register("crit");
    /** END_ROD */
    public static final SimpleParticleType f_123810_ = register("end_rod");
    /** EXPLOSION_EMITTER */
    public static final SimpleParticleType f_123812_ = register("explosion_emitter");
    /** SNOWFLAKE */
    public static final SimpleParticleType f_175821_ = register("snowflake");
    /** ELECTRIC_SPARK */
    public static final SimpleParticleType f_175830_ = register("electric_spark");

    private static SimpleParticleType register(String name) {
        // Always overrideLimiter false here; vanilla passes true for some types, explosion_emitter
        // among them.
        return register(name, new SimpleParticleType(false));
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        // Goes through Forge's particle registry; vanilla registers straight into its built-in
        // particle type registry.
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
