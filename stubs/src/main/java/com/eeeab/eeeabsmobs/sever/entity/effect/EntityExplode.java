// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityExplode.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A blast owned by an entity: on its one tick it hurts every living entity within its radius except the
 * owner, through {@link #doHurtEntity}, with {@code maxDamage} at its centre falling to {@code damage} at
 * the edge, and is gone.
 */
public class EntityExplode extends EffectEntity {
    private DamageSource source;
    private Entity owner;
    private float radius;
    private float damage;
    private float maxDamage;

    public EntityExplode(EntityType<? extends EntityExplode> type, Level level) {
        super(type, level);
    }

    protected EntityExplode(Level level, DamageSource source, Entity owner, float radius, float damage, float maxDamage) {
        this(EntityInit.EXPLODE.get(), level);
        this.source = source;
        this.owner = owner;
        this.radius = radius;
        this.damage = damage;
        this.maxDamage = maxDamage;
        this.duration = 1;
    }

    public static void explode(Level level, Vec3 pos, DamageSource source, LivingEntity caster, float radius, float damage) {
        if (level.f_46443_) return;
        EntityExplode blast = new EntityExplode(level, source, caster, radius, damage, damage);
        blast.m_146884_(pos);
        level.m_7967_(blast);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life != 1 || m_9236_().f_46443_) return;
        Vec3 centre = m_20182_();
        for (LivingEntity hit : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(radius),
                e -> e != owner && e.m_6084_() && e.m_20182_().m_82554_(centre) <= radius)) {
            double closeness = 1.0 - hit.m_20182_().m_82554_(centre) / Math.max(radius, 0.001F);
            doHurtEntity(source, hit, damage + (float) ((maxDamage - damage) * closeness));
        }
    }

    protected void doHurtEntity(DamageSource source, Entity hit, float damage) {
        hit.m_6469_(source, damage);
    }
}
