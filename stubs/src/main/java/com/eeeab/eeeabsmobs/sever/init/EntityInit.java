// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.init.EntityInit.
package com.eeeab.eeeabsmobs.sever.init;

import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonCrack;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonRay;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityElectromagnetic;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityExplode;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityGuardianBlade;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityImmortalMagicCircle;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntitySurge;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityTelegraph;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityBloodBall;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpse;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** EEEAB's entity types (eeeabsmobs:NAME) and its mobs' attributes. */
public final class EntityInit {
    private EntityInit() {
    }

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "eeeabsmobs");

    public static final RegistryObject<EntityType<EntityCorpseWarlock>> CORPSE_WARLOCK =
            register("corpse_warlock", EntityCorpseWarlock::new, MobCategory.MONSTER, 0.8F, 2.4F);
    public static final RegistryObject<EntityType<EntityCorpse>> CORPSE =
            register("corpse", EntityCorpse::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<EntityImmortalBoss>> IMMORTAL =
            register("immortal", EntityImmortalBoss::new, MobCategory.MONSTER, 1.2F, 3.2F);
    public static final RegistryObject<EntityType<EntityNamelessGuardian>> NAMELESS_GUARDIAN =
            register("nameless_guardian", EntityNamelessGuardian::new, MobCategory.MONSTER, 1.4F, 3.6F);
    public static final RegistryObject<EntityType<EntityCameraShake>> CAMERA_SHAKE =
            register("camera_shake", EntityCameraShake::new, MobCategory.MISC, 1.0F, 1.0F);
    public static final RegistryObject<EntityType<EntityTelegraph>> TELEGRAPH =
            register("telegraph", EntityTelegraph::new, MobCategory.MISC, 1.0F, 0.1F);
    public static final RegistryObject<EntityType<EntityCrimsonCrack>> CRIMSON_CRACK =
            register("crimson_crack", EntityCrimsonCrack::new, MobCategory.MISC, 2.0F, 0.2F);
    public static final RegistryObject<EntityType<EntityCrimsonRay>> CRIMSON_RAY =
            register("crimson_ray", EntityCrimsonRay::new, MobCategory.MISC, 1.0F, 1.0F);
    public static final RegistryObject<EntityType<EntityCrimsonRay.PreAttack>> CRIMSON_RAY_PRE =
            register("crimson_ray_pre", EntityCrimsonRay.PreAttack::new, MobCategory.MISC, 1.0F, 0.1F);
    public static final RegistryObject<EntityType<EntityElectromagnetic>> ELECTROMAGNETIC =
            register("electromagnetic", EntityElectromagnetic::new, MobCategory.MISC, 1.0F, 1.0F);
    public static final RegistryObject<EntityType<EntitySurge>> SURGE =
            register("surge", EntitySurge::new, MobCategory.MISC, 1.0F, 1.0F);
    public static final RegistryObject<EntityType<EntityExplode>> EXPLODE =
            register("explode", EntityExplode::new, MobCategory.MISC, 0.1F, 0.1F);
    public static final RegistryObject<EntityType<EntityGuardianBlade>> GUARDIAN_BLADE =
            register("guardian_blade", EntityGuardianBlade::new, MobCategory.MISC, 1.0F, 0.5F);
    public static final RegistryObject<EntityType<EntityImmortalMagicCircle>> IMMORTAL_MAGIC_CIRCLE =
            register("immortal_magic_circle", EntityImmortalMagicCircle::new, MobCategory.MISC, 2.0F, 0.1F);
    public static final RegistryObject<EntityType<EntityBloodBall>> BLOOD_BALL =
            register("blood_ball", EntityBloodBall::new, MobCategory.MISC, 0.5F, 0.5F);

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory,
                                                                          MobCategory category, float width, float height) {
        return ENTITIES.register(name, () -> EntityType.Builder.<T>m_20704_(factory, category)
                .m_20699_(width, height).m_20712_("eeeabsmobs:" + name));
    }

    /** Mod-bus listener: the mobs' health, follow range, attack damage, armour and speed. */
    public static void createAttributes(EntityAttributeCreationEvent event) {
        event.put(CORPSE_WARLOCK.get(), attributes(150, 48, 10, 10, 0.3).m_22265_());
        event.put(CORPSE.get(), attributes(30, 32, 5, 2, 0.25).m_22265_());
        event.put(IMMORTAL.get(), attributes(400, 48, 20, 20, 0.35).m_22265_());
        event.put(NAMELESS_GUARDIAN.get(), attributes(500, 48, 14, 18, 0.32).m_22265_());
    }

    private static AttributeSupplier.Builder attributes(double health, double followRange, double attack, double armor, double speed) {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22277_, followRange)
                .m_22268_(Attributes.f_22281_, attack).m_22268_(Attributes.f_22284_, armor).m_22268_(Attributes.f_22279_, speed);
    }
}
