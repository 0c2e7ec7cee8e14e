// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityElectromagnetic.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * An electromagnetic ball of a size, shot flat along a yaw at {@code speed / 10} blocks a tick until it
 * has covered {@code range} blocks, hurting what it touches; {@code fire} is held, not acted on.
 */
public class EntityElectromagnetic extends EffectEntity {
    private float size;
    private boolean fire;

    public EntityElectromagnetic(EntityType<? extends EntityElectromagnetic> type, Level level) {
        super(type, level);
    }

    public static void shoot(Level level, LivingEntity caster, Vec3 pos, float size, int range, int speed,
                             float yawDeg, boolean fire) {
        EntityElectromagnetic ball = new EntityElectromagnetic(EntityInit.ELECTROMAGNETIC.get(), level);
        double perTick = Math.max(1, speed) / 10.0;
        ball.caster = caster;
        ball.size = size;
        ball.fire = fire;
        ball.duration = (int) Math.ceil(range / perTick);
        ball.m_146884_(pos);
        ball.m_20256_(Vec3.m_82498_(0.0F, yawDeg).m_82490_(perTick));
        level.m_7967_(ball);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveByDelta();
        if (!m_9236_().f_46443_) hurtInside(m_20191_().m_82400_(size * 0.5), 2.0F * size);
    }
}
