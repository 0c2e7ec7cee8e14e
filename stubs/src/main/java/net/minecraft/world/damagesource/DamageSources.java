// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** A level's factory of the vanilla damage sources, each of its minecraft damage type. */
public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registries) {
        this.damageTypes = registries.m_175515_(Registries.f_268580_);
    }

    /**
     * Every call builds a new DamageSource, while vanilla DamageSources makes the fixed ones, such
     * as generic, in fire and out of world, once in its constructor and returns them.
     */
    private DamageSource source(String type, Entity direct, Entity causing) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", type));
        return new DamageSource(damageTypes.m_246971_(key), direct, causing);
    }

    /** generic */
    public DamageSource m_269425_() {
        return source("generic", null, null);
    }

    /** inFire */
    public DamageSource m_269387_() {
        return source("in_fire", null, null);
    }

    /** fellOutOfWorld */
    public DamageSource m_269341_() {
        return source("out_of_world", null, null);
    }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) {
        return source("mob_attack", mob, mob);
    }

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return source("player_attack", player, player);
    }

    /** explosion(direct, causing) */
    public DamageSource m_269036_(Entity direct, Entity causing) {
        return source(direct != null && causing != null ? "player_explosion" : "explosion", direct, causing);
    }
}
