// Stand-in base for EEEAB's Mobs' effect entities (com.eeeab.eeeabsmobs.sever.entity.effect.*).
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.entity.util.damage.ModDamageSource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * An effect entity: holds the caster it was spawned by, counts its {@link #life} each tick and removes
 * itself (on the server) once it has lived {@link #duration} ticks; hurts each living entity but its
 * caster at most once.
 */
public abstract class EffectEntity extends Entity {
    protected LivingEntity caster;
    protected int duration;
    /** Ticks lived so far, counted by this entity's own tick. */
    protected int life;
    private final Set<Entity> hit = new HashSet<>();

    protected EffectEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (++life >= duration && !m_9236_().f_46443_) m_146870_();
    }

    /** Moves the entity by its delta movement. */
    protected void moveByDelta() {
        m_146884_(m_20182_().m_82549_(m_20184_()));
    }

    /** Hurts every live entity in the box not hurt by this effect before, except its caster; returns how many. */
    protected int hurtInside(AABB box, float damage) {
        List<LivingEntity> victims = m_9236_().m_6443_(LivingEntity.class, box,
                e -> e != caster && e.m_6084_() && !hit.contains(e));
        for (LivingEntity victim : victims) {
            hit.add(victim);
            victim.m_6469_(damageSource(), damage);
        }
        return victims.size();
    }

    /** The caster's armour-bypassing source, or an explosion from this entity when it has none. */
    protected DamageSource damageSource() {
        return caster != null ? ModDamageSource.bypassArmor(caster) : m_269291_().m_269036_(this, null);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
