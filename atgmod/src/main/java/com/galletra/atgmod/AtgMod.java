/*
 * Entry point that the mod loader constructs with its loading context. The constructor wires
 * everything in order: the common config spec, the deferred registers for particles, entities,
 * blocks, items and tabs on the mod event bus, the golem attribute listener, network setup, and a
 * startup log line. Last, it registers each gameplay handler class on the global Forge event bus.
 * Handlers are registered as classes, so only their static subscriber methods receive events.
 */
package com.galletra.atgmod;

import com.galletra.atgmod.arena.ArenaManager;
import com.galletra.atgmod.entity.EntityTestIronGolem;
import com.galletra.atgmod.guardian.GuardianCastGuard;
import com.galletra.atgmod.guardian.GuardianChargeHandler;
import com.galletra.atgmod.guardian.GuardianStormPhaseHandler;
import com.galletra.atgmod.guardian.StormHold;
import com.galletra.atgmod.guardian.ThunderSmashInjector;
import com.galletra.atgmod.immortal.ImmortalBerserk;
import com.galletra.atgmod.immortal.ImmortalLifesteal;
import com.galletra.atgmod.immortal.ImmortalPhaseTwo;
import com.galletra.atgmod.immortal.ImmortalToughness;
import com.galletra.atgmod.immortal.domain.DomainHold;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.warlock.BloodDomainManager;
import com.galletra.atgmod.warlock.BloodRainManager;
import com.galletra.atgmod.warlock.NecroRitualManager;
import com.galletra.atgmod.warlock.WarlockFallbackHealth;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(AtgMod.MODID)
public class AtgMod {
	public static final String MODID = "atgmod";

	/** Version string of the loaded mod, shown in the startup log. */
	private static String buildMarker(FMLJavaModLoadingContext context) {
		// Reads the version from the mod container's metadata. It is called once, for the log line
		// in the constructor.
		return context.getContainer().getModInfo().getVersion().toString();
	}

	/** Attribute set for the test iron golem. */
	private static void registerEntityAttributes(EntityAttributeCreationEvent event) {
		// Passes the attribute builder returned by the golem's static m_28883_, finished with
		// m_22265_. This runs on the mod bus when attributes are created, after entity types have
		// registered, so get() resolves.
		event.put(AtgEntities.TEST_IRON_GOLEM.get(),
				EntityTestIronGolem.m_28883_().m_22265_());
	}

	public static final Logger LOGGER = LogUtils.getLogger();

	public AtgMod(FMLJavaModLoadingContext context) {
		IEventBus modEventBus = context.getModEventBus();
		// The spec is registered as COMMON, so the same config applies on both client and server.
		context.registerConfig(ModConfig.Type.COMMON, AtgConfig.SPEC);
		// Each deferred register must be attached before the registry events fire. Otherwise its
		// RegistryObjects stay unresolved and get() on them throws.
		AtGParticles.PARTICLES.register(modEventBus);
		AtgEntities.ENTITIES.register(modEventBus);
		AtgBlocks.BLOCKS.register(modEventBus);
		AtgItems.ITEMS.register(modEventBus);
		AtgItems.TABS.register(modEventBus);
		// The event type for this listener is taken from the parameter of
		// registerEntityAttributes.
		modEventBus.addListener(AtgMod::registerEntityAttributes);
		// The network channel is set up directly during construction rather than from a later
		// setup event.
		AtgNetwork.register();
		LOGGER.info("[atgmod] loaded build {} (self-test build)", buildMarker(context));

		// From here on, handlers go to the game-wide Forge bus, not the mod bus used above.
		MinecraftForge.EVENT_BUS.register(SkillInjector.class);
		MinecraftForge.EVENT_BUS.register(WarlockCombatHandler.class);
		MinecraftForge.EVENT_BUS.register(WarlockFallbackHealth.class);
		MinecraftForge.EVENT_BUS.register(BloodDomainManager.class);
		MinecraftForge.EVENT_BUS.register(BloodRainManager.class);
		MinecraftForge.EVENT_BUS.register(NecroRitualManager.class);
		MinecraftForge.EVENT_BUS.register(StormHold.class);
		MinecraftForge.EVENT_BUS.register(GuardianCastGuard.class);
		MinecraftForge.EVENT_BUS.register(ImmortalBerserk.class);
		MinecraftForge.EVENT_BUS.register(ImmortalPhaseTwo.class);
		MinecraftForge.EVENT_BUS.register(ImmortalCombatHandler.class);
		MinecraftForge.EVENT_BUS.register(ImmortalLifesteal.class);
		MinecraftForge.EVENT_BUS.register(ImmortalToughness.class);
		MinecraftForge.EVENT_BUS.register(DomainHold.class);
		MinecraftForge.EVENT_BUS.register(TestIronSwordHandler.class);
		MinecraftForge.EVENT_BUS.register(ArenaManager.class);
		MinecraftForge.EVENT_BUS.register(GuardianChargeHandler.class);
		MinecraftForge.EVENT_BUS.register(ThunderSmashInjector.class);
		MinecraftForge.EVENT_BUS.register(GuardianStormPhaseHandler.class);
	}
}
