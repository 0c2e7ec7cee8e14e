// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntitySurge.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A ground surge facing a yaw: after its warmup it bursts once, hurting what stands on it, then fades. */
public class EntitySurge extends EffectEntity {
    private static final float DAMAGE = 6.0F;
    private int warmup;

    public EntitySurge(EntityType<? extends EntitySurge> type, Level level) {
        super(type, level);
    }

    public EntitySurge(Level level, double x, double y, double z, float yRot, int warmup, LivingEntity owner) {
        this(EntityInit.SURGE.get(), level);
        m_6034_(x, y, z);
        m_146922_(yRot);
        this.caster = owner;
        this.warmup = warmup;
        this.duration = warmup + 10;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == Math.max(1, warmup) && !m_9236_().f_46443_) hurtInside(m_20191_().m_82400_(1.0), DAMAGE);
    }
}
