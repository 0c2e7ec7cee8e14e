// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonRay.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A crimson ray standing {@code height} blocks up from its base: on its first tick it hurts what stands in it. */
public class EntityCrimsonRay extends EffectEntity {
    private static final float DAMAGE = 8.0F;
    private int height;

    public EntityCrimsonRay(EntityType<? extends EntityCrimsonRay> type, Level level) {
        super(type, level);
    }

    private EntityCrimsonRay(Level level, LivingEntity caster, Vec3 pos, int height) {
        this(EntityInit.CRIMSON_RAY.get(), level);
        this.caster = caster;
        this.height = height;
        this.duration = 20;
        m_146884_(pos);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == 1 && !m_9236_().f_46443_) {
            Vec3 pos = m_20182_();
            hurtInside(new AABB(pos, pos.m_82520_(0, height, 0)).m_82400_(1.0), DAMAGE);
        }
    }

    /** The warning before a ray: after a short delay it becomes the ray at its position. */
    public static class PreAttack extends EffectEntity {
        private int height;

        public PreAttack(EntityType<? extends PreAttack> type, Level level) {
            super(type, level);
        }

        public PreAttack(Level level, Vec3 pos, LivingEntity caster, int height) {
            this(EntityInit.CRIMSON_RAY_PRE.get(), level);
            this.caster = caster;
            this.height = height;
            this.duration = 20;
            m_146884_(pos);
        }

        @Override
        public void m_8119_() {
            super.m_8119_();
            if (life == duration && !m_9236_().f_46443_) {
                m_9236_().m_7967_(new EntityCrimsonRay(m_9236_(), caster, m_20182_(), height));
            }
        }
    }
}
