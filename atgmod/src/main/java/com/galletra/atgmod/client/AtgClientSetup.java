/*
 * Client-side wiring on the mod event bus. Particle types get their sprite-set factories, and
 * entity types get their renderers. Once loading completes, a boss bar style is registered for
 * another mod's corpse_warlock entity. The render-type holder is initialized before any renderer
 * is registered, and the two boss renderers are replaced by subclasses that use this mod's models.
 */
package com.galletra.atgmod.client;

import com.galletra.atgmod.AtGParticles;
import com.galletra.atgmod.AtgEntities;
import com.galletra.atgmod.client.particle.ParticleBloodFlame;
import com.galletra.atgmod.client.particle.ParticleBloodSpark;
import com.galletra.atgmod.client.render.LayerGuardianAxeAnchor;
import com.galletra.atgmod.client.render.RenderAtgBloodDomain;
import com.galletra.atgmod.client.render.RenderAtgDomain;
import com.galletra.atgmod.client.render.RenderAtgNecroOrb;
import com.galletra.atgmod.client.render.RenderAtgNoop;
import com.galletra.atgmod.client.render.RenderAtgWorldSlash;
import com.eeeab.eeeabsmobs.client.gui.BossBarConfig;
import com.eeeab.eeeabsmobs.client.gui.BossBarRegistry;
import com.eeeab.eeeabsmobs.client.render.entity.RenderImmortal;
import com.eeeab.eeeabsmobs.client.render.entity.RenderNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

@Mod.EventBusSubscriber(modid = "atgmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AtgClientSetup {

    /**
     * Holds only static event handlers and is never instantiated.
     */
    private AtgClientSetup() {
    }

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // Each particle type is bound to a factory that receives the particle's sprite set, so the
        // factory can pick frames from those textures.
        event.registerSpriteSet(AtGParticles.BLOOD_SPARK.get(), ParticleBloodSpark.Factory::new);
        event.registerSpriteSet(AtGParticles.BLOOD_FLAME.get(), ParticleBloodFlame.Factory::new);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Calling this static method initializes AtgRenderTypes, so all of its static render types
        // exist before any renderer registered below can use them.
        AtgRenderTypes.load();
        event.registerEntityRenderer(AtgEntities.BLOOD_DOMAIN.get(), RenderAtgBloodDomain::new);
        event.registerEntityRenderer(AtgEntities.NECRO_ORB.get(), RenderAtgNecroOrb::new);
        event.registerEntityRenderer(AtgEntities.WORLD_SLASH.get(), RenderAtgWorldSlash::new);
        event.registerEntityRenderer(AtgEntities.DOMAIN.get(), RenderAtgDomain::new);
        event.registerEntityRenderer(AtgEntities.GUARDIAN_STORM.get(), RenderAtgNoop::new);
        event.registerEntityRenderer(AtgEntities.TEST_IRON_GOLEM.get(), IronGolemRenderer::new);
        // The bosses' own renderers, with the mod's models (its poses over their own animations)
        // and the guardian's axe anchor; registered after the other mod's, they replace them.
        event.registerEntityRenderer(EntityInit.IMMORTAL.get(), context -> new RenderImmortal(context) {{
            // The instance initializer runs after the parent constructor, so f_115290_ already
            // holds the other mod's model. Its root part tree is handed to ModelAtgImmortal, which
            // then takes its place.
            f_115290_ = new ModelAtgImmortal(f_115290_.root());
        }});
        event.registerEntityRenderer(EntityInit.NAMELESS_GUARDIAN.get(), context -> new RenderNamelessGuardian(context) {{
            // The same swap is done for the guardian, reusing the existing part tree.
            f_115290_ = new ModelAtgGuardian(f_115290_.root());
            // m_115326_ then adds the axe-anchor layer, which is given this renderer.
            m_115326_(new LayerGuardianAxeAnchor(this));
        }});
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        // Runs once loading is complete. It registers corpse_warlock under the eeeabsmobs
        // namespace with that mod's default base and overlay textures, the numeric layout
        // arguments as they stand, and dark red formatting.
        BossBarRegistry.registerSpecialBoss(
                ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "corpse_warlock"),
                new BossBarConfig(
                        ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "textures/gui/boss_bar/default_base.png"),
                        ResourceLocation.fromNamespaceAndPath("eeeabsmobs", "textures/gui/boss_bar/default_overlay.png"),
                        10, 32, 1, -4, -3, 256, 32, 25, ChatFormatting.DARK_RED));
    }
}
