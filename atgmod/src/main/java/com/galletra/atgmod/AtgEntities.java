/*
 * Declares the mod's six entity types in one deferred register, each built from a constructor
 * reference with MobCategory.MISC. The five effect entities share one builder chain and differ
 * only in the value given to m_20717_, while the test golem uses a shorter chain. AtgMod attaches
 * ENTITIES to the mod event bus and supplies attributes for the golem alone. The string passed
 * last to each builder repeats the registry id with the mod prefix.
 */
package com.galletra.atgmod;

import com.galletra.atgmod.entity.EntityAtgBloodDomain;
import com.galletra.atgmod.entity.EntityAtgDomain;
import com.galletra.atgmod.entity.EntityAtgGuardianStorm;
import com.galletra.atgmod.entity.EntityAtgNecroOrb;
import com.galletra.atgmod.entity.EntityAtgWorldSlash;
import com.galletra.atgmod.entity.EntityTestIronGolem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class AtgEntities {
    private AtgEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, AtgMod.MODID);

    /**
     * m_20717_ gets Integer.MAX_VALUE here, as it does in DOMAIN, while NECRO_ORB, WORLD_SLASH and
     * GUARDIAN_STORM pass 1. The rest of the chain is the same for all five.
     */
    public static final RegistryObject<EntityType<EntityAtgBloodDomain>> BLOOD_DOMAIN =
            ENTITIES.register("blood_domain", () -> EntityType.Builder
                    .<EntityAtgBloodDomain>m_20704_(EntityAtgBloodDomain::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20698_()
                    .m_20719_()
                    .m_20702_(16)
                    .m_20717_(Integer.MAX_VALUE)
                    .m_20712_("atgmod:blood_domain"));

    /**
     * The type calls EntityAtgNecroOrb::new as its factory to create each instance. The registry
     * id "necro_orb" and the build string "atgmod:necro_orb" name the same entity.
     */
    public static final RegistryObject<EntityType<EntityAtgNecroOrb>> NECRO_ORB =
            ENTITIES.register("necro_orb", () -> EntityType.Builder
                    .<EntityAtgNecroOrb>m_20704_(EntityAtgNecroOrb::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20698_()
                    .m_20719_()
                    .m_20702_(16)
                    .m_20717_(1)
                    .m_20712_("atgmod:necro_orb"));

    public static final RegistryObject<EntityType<EntityAtgWorldSlash>> WORLD_SLASH =
            ENTITIES.register("world_slash", () -> EntityType.Builder
                    .<EntityAtgWorldSlash>m_20704_(EntityAtgWorldSlash::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20698_()
                    .m_20719_()
                    .m_20702_(16)
                    .m_20717_(1)
                    .m_20712_("atgmod:world_slash"));

    /**
     * This chain matches BLOOD_DOMAIN exactly, including Integer.MAX_VALUE for m_20717_, so a
     * change meant for both must be made in both places.
     */
    public static final RegistryObject<EntityType<EntityAtgDomain>> DOMAIN =
            ENTITIES.register("domain", () -> EntityType.Builder
                    .<EntityAtgDomain>m_20704_(EntityAtgDomain::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20698_()
                    .m_20719_()
                    .m_20702_(16)
                    .m_20717_(Integer.MAX_VALUE)
                    .m_20712_("atgmod:domain"));

    public static final RegistryObject<EntityType<EntityAtgGuardianStorm>> GUARDIAN_STORM =
            ENTITIES.register("guardian_storm", () -> EntityType.Builder
                    .<EntityAtgGuardianStorm>m_20704_(EntityAtgGuardianStorm::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20698_()
                    .m_20719_()
                    .m_20702_(16)
                    .m_20717_(1)
                    .m_20712_("atgmod:guardian_storm"));

    /**
     * This is the only type given attributes, through AtgMod.registerEntityAttributes. Its chain
     * drops m_20698_, m_20719_ and m_20717_, passes 1.4F, 2.7F instead of 1.0F, 1.0F, and passes
     * 10 instead of 16.
     */
    public static final RegistryObject<EntityType<EntityTestIronGolem>> TEST_IRON_GOLEM =
            ENTITIES.register("test_iron_golem", () -> EntityType.Builder
                    .<EntityTestIronGolem>m_20704_(EntityTestIronGolem::new, MobCategory.MISC)
                    .m_20699_(1.4F, 2.7F)
                    .m_20702_(10)
                    .m_20712_("atgmod:test_iron_golem"));
}
