// Stand-in for the client half of Minecraft 1.20.1's single-player game (its resource loading, client tick and frame), run by the stand-in console.
package net.minecraftforge.server.console;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.eeeab.eeeabsmobs.client.gui.BossBarConfig;
import com.eeeab.eeeabsmobs.client.gui.BossBarRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;

/**
 * The in-process client. While loading it builds what the mods register for it: a renderer per
 * entity type (RegisterRenderers on the mod buses) and a particle provider per type
 * (RegisterParticleProvidersEvent), each with the sprites its definition
 * assets/NAMESPACE/particles/NAME.json lists. Once a player joins it plays as that player: its level
 * mirrors the server level and its camera sits at the player's eyes. A client tick posts
 * ClientTickEvent START and END, ticks the particles and draws a frame, as the game loop does. A
 * frame posts RenderLevelStageEvent AFTER_SOLID_BLOCKS, draws each entity that has a renderer,
 * posts AFTER_TRANSLUCENT_BLOCKS and draws the particles, counting the vertices of each.
 */
public class InProcessClient {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final float PARTIAL_TICK = 0.0F;
    private static final int FULL_BRIGHT = 15728880;
    private static final Pattern TEXTURES = Pattern.compile("\"textures\"\\s*:\\s*\\[([^]]*)]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]+)\"");

    private final ServerLevel level;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private ServerPlayer player;
    private int particlesShown;

    public InProcessClient(ServerLevel level) {
        this.level = level;
        EntityRenderersEvent.RegisterRenderers entities = new EntityRenderersEvent.RegisterRenderers();
        ModLoader.get().postEvent(entities);
        entities.getRenderers().forEach((type, provider) -> renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context())));
        RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();
        ModLoader.get().postEvent(particles);
        particles.getSpriteSets().forEach(InProcessClient::register);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ParticleOptions> void register(ParticleType<?> type, ParticleEngine.SpriteParticleRegistration<?> registration) {
        Minecraft.m_91087_().f_91061_.register((ParticleType<T>) type, (ParticleEngine.SpriteParticleRegistration<T>) registration,
                sprites(ForgeRegistries.PARTICLE_TYPES.getKey(type)));
    }

    /** The sprites a particle definition lists; as in the game, a type with a sprite-set provider must have one. */
    private static SpriteSet sprites(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        Matcher list;
        try (InputStream in = InProcessClient.class.getClassLoader().getResourceAsStream(path)) {
            list = in == null ? null : TEXTURES.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        if (list == null || !list.find()) throw new IllegalStateException("Missing texture list for particle " + id);
        List<String> names = new ArrayList<>();
        for (Matcher name = STRING.matcher(list.group(1)); name.find(); ) {
            ResourceLocation sprite = new ResourceLocation(name.group(1));
            String texture = "assets/" + sprite.m_135827_() + "/textures/particle/" + sprite.m_135815_() + ".png";
            if (InProcessClient.class.getClassLoader().getResource(texture) == null) LOGGER.warn("Missing particle sprite {}", texture);
            names.add(sprite.toString());
        }
        return SpriteSet.of(names);
    }

    /** The client now plays as that player, in a level mirroring the server's. */
    public void join(ServerPlayer player) {
        this.player = player;
        Minecraft.m_91087_().f_91073_ = new ClientLevel(level);
        Minecraft.m_91087_().f_91063_.m_109153_().m_90584_(player.m_146892_());
    }

    public boolean playing() {
        return player != null;
    }

    /** One client tick, then a frame, as the game loop runs them. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Minecraft.m_91087_().f_91061_.m_107388_();
        if (playing()) frame(null);
    }

    /**
     * Draws a frame and answers the vertices each drawer emitted, by render type: each entity
     * renderer ("ID TYPE Renderer") and its layers ("... > Layer"), each render-stage listener that
     * drew ("stage Class.method"), and the particles ("particles TYPE"). With out given, it also
     * prints them with the sky, the boss bars and the particles added on the client since the last
     * printed frame.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Integer>> frame(Consumer<String> out) {
        Minecraft minecraft = Minecraft.m_91087_();
        Camera camera = minecraft.f_91063_.m_109153_();
        camera.m_90584_(player.m_146892_());
        Vec3 cam = camera.m_90583_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        buffers.reset();
        PoseStack stack = new PoseStack();
        List<String> listeners = new ArrayList<>();
        stage(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, stack, camera, buffers, listeners);
        Frustum frustum = new Frustum();
        for (Entity entity : level.m_8583_()) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.m_6095_());
            if (renderer == null || !renderer.m_5523_(entity, frustum, cam.f_82479_, cam.f_82480_, cam.f_82481_)) continue;
            buffers.drawer(entity.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " " + named(renderer.getClass()));
            stack.m_85836_();
            stack.m_85837_(entity.m_20185_() - cam.f_82479_, entity.m_20186_() - cam.f_82480_, entity.m_20189_() - cam.f_82481_);
            renderer.m_7392_(entity, entity.m_146908_(), PARTIAL_TICK, stack, buffers, FULL_BRIGHT);
            stack.m_85849_();
        }
        stage(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, stack, camera, buffers, listeners);
        minecraft.f_91061_.render(buffers, camera, PARTIAL_TICK);
        buffers.drawer("");
        Map<String, Map<String, Integer>> drawn = new LinkedHashMap<>(buffers.counts());
        drawn.keySet().removeIf(drawer -> drawer.isEmpty() || listeners.contains(drawer) && drawn.get(drawer).isEmpty());
        if (out != null) print(out, drawn, cam);
        return drawn;
    }

    /** Posts the stage, each listener drawing as "stage Class.method". */
    private static void stage(RenderLevelStageEvent.Stage stage, PoseStack stack, Camera camera,
                              MultiBufferSource.BufferSource buffers, List<String> listeners) {
        ((EventBus) MinecraftForge.EVENT_BUS).post(new RenderLevelStageEvent(stage, stack, PARTIAL_TICK, camera), (listener, call) -> {
            listeners.add(stage + " " + listener);
            buffers.drawer(stage + " " + listener);
            call.run();
        });
    }

    private void print(Consumer<String> out, Map<String, Map<String, Integer>> drawn, Vec3 cam) {
        Level client = Minecraft.m_91087_().f_91073_;
        out.accept(String.format("Frame at game time %d from %s's eyes (%.2f %.2f %.2f); sky: rain %.2f, thunder %.2f",
                client.m_46467_(), player.m_7755_().getString(), cam.f_82479_, cam.f_82480_, cam.f_82481_,
                client.m_46722_(PARTIAL_TICK), client.m_46661_(PARTIAL_TICK)));
        drawn.forEach((drawer, types) -> out.accept("  " + drawer + ": " + (types.isEmpty() ? "nothing" : counts(types))));
        for (Entity entity : level.m_8583_()) {
            ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            BossBarConfig bar = BossBarRegistry.getConfig(type);
            if (bar != null) out.accept("  boss bar of " + entity.m_19879_() + " " + type + ": " + bar.baseTexture() + ", " + bar.textColor());
        }
        List<Level.ParticleSent> added = client.particlesSent.subList(particlesShown, client.particlesSent.size());
        Map<String, Integer> byType = new TreeMap<>();
        added.forEach(particle -> byType.merge(particle.id(), particle.count(), Integer::sum));
        particlesShown = client.particlesSent.size();
        out.accept("  particles added on the client since the last frame shown: " + (byType.isEmpty() ? "none" : counts(byType)));
    }

    private static String counts(Map<String, Integer> counts) {
        List<String> parts = new ArrayList<>();
        counts.forEach((name, n) -> parts.add(name + " " + n));
        return String.join(", ", parts);
    }

    /** The class's name, or its superclass's for an anonymous subclass. */
    private static String named(Class<?> type) {
        while (type.isAnonymousClass()) type = type.getSuperclass();
        return type.getSimpleName();
    }
}
