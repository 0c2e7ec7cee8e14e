// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A flat world (bedrock at the bottom, stone, three layers of dirt and grass at y 63, air above)
 * that stores only the blocks set since, plus its entities by id. Sounds and particles are
 * recorded in {@link #soundsPlayed} and {@link #particlesSent} rather than played.
 */
public class Level implements BlockGetter {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    public static final int GROUND_Y = 63;

    /**
     * The data-driven registries every level shares: damage types, from the data packs' files. The game's
     * own types ship in its jar, which is not here, so they are made from their key, with their tags.
     */
    private static final RegistryAccess REGISTRIES = new RegistryAccess().add(new Registry<>(Registries.f_268580_, (key, json) -> {
        if (json == null && !key.m_135782_().m_135827_().equals("minecraft")) throw new IllegalStateException("Missing key in " + Registries.f_268580_ + ": " + key);
        Holder.Reference<DamageType> holder = new Holder.Reference<>(key,
                json == null ? new DamageType(key.m_135782_().m_135815_(), 0.1F) : DamageType.fromJson(json));
        String path = key.m_135782_().toString();
        if (path.equals("minecraft:out_of_world") || path.equals("minecraft:generic_kill")) {
            holder.m_205769_(List.of(DamageTypeTags.f_268738_));
        }
        return holder;
    }));

    /** random */
    public final RandomSource f_46441_;
    /** isClientSide */
    public final boolean f_46443_;
    /** rainLevel */
    protected float f_46438_;
    /** thunderLevel */
    protected float f_46440_;

    protected long gameTime;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private int highestSetY = GROUND_Y;
    private final GameRules gameRules = new GameRules();
    private DamageSources damageSources;

    /** A sound played at a point. */
    public record SoundPlayed(String id, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    /** Particles sent or added at a point; count is how many the call asked for. */
    public record ParticleSent(String id, double x, double y, double z, int count) {}

    public final List<SoundPlayed> soundsPlayed = new ArrayList<>();
    public final List<ParticleSent> particlesSent = new ArrayList<>();

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** registryAccess */
    public RegistryAccess m_9598_() {
        return REGISTRIES;
    }

    /** damageSources */
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(REGISTRIES);
        return damageSources;
    }

    /** getRainLevel */
    public float m_46722_(float partialTick) {
        return f_46438_;
    }

    /** getThunderLevel */
    public float m_46661_(float partialTick) {
        return f_46440_ * m_46722_(partialTick);
    }

    // ---- blocks ----

    /** getMinBuildHeight */
    public int m_141937_() {
        return MIN_Y;
    }

    /** getMaxBuildHeight */
    public int m_151558_() {
        return MAX_Y;
    }

    /** isLoaded: every column is loaded, so any position inside the build height. */
    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y;
    }

    /** hasChunk: the flat world has every chunk. */
    public boolean m_7232_(int chunkX, int chunkZ) {
        return true;
    }

    /** getBlockState: a set block, or the flat world's. */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = blocks.get(pos.m_121878_());
        return set != null ? set : flat(pos.m_123342_());
    }

    private static BlockState flat(int y) {
        if (y > GROUND_Y || y < MIN_Y || y >= MAX_Y) return Blocks.f_50016_.m_49966_();
        if (y == GROUND_Y) return Blocks.f_50440_.m_49966_();
        if (y >= GROUND_Y - 3) return Blocks.f_50493_.m_49966_();
        return y == MIN_Y ? Blocks.f_50752_.m_49966_() : Blocks.f_50069_.m_49966_();
    }

    /** setBlock: false when outside the build height or when the state is already there. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!m_46805_(pos) || m_8055_(pos).equals(state)) return false;
        blocks.put(pos.m_121878_(), state);
        if (!state.m_60795_()) highestSetY = Math.max(highestSetY, pos.m_123342_());
        return true;
    }

    /** getHeight: one above the highest block of the column that the heightmap type counts. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = highestSetY; y >= MIN_Y; y--) {
            if (type.m_64299_().test(m_8055_(pos.m_122178_(x, y, z)))) return y + 1;
        }
        return MIN_Y;
    }

    // ---- entities ----

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** getEntity(int): the entity with that id, unless removed. */
    public Entity m_6815_(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.m_213877_() ? null : entity;
    }

    /** The live entities, in the order they were added. */
    protected List<Entity> liveEntities() {
        List<Entity> live = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (!entity.m_213877_()) live.add(entity);
        }
        return live;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    /** getEntitiesOfClass with a filter: live entities of that class whose box meets the box. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : liveEntities()) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : liveEntities()) {
            if (entity instanceof Player player) players.add(player);
        }
        return players;
    }

    // ---- sounds and particles: recorded ----

    /** playSound at a block */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound at a point */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        soundsPlayed.add(new SoundPlayed(sound.m_11660_().toString(), source, x, y, z, volume, pitch));
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        recordParticles(particle, x, y, z, 1);
    }

    /** addParticle, forced past the client's distance limit */
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        recordParticles(particle, x, y, z, 1);
    }

    protected void recordParticles(ParticleOptions particle, double x, double y, double z, int count) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(particle.m_6012_());
        particlesSent.add(new ParticleSent(id == null ? particle.getClass().getName() : id.toString(), x, y, z, count));
    }
}
