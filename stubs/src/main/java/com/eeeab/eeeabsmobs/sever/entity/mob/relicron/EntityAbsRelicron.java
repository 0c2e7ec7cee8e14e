// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityAbsRelicron.
package com.eeeab.eeeabsmobs.sever.entity.mob.relicron;

import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Base of the relicron mobs (the nameless guardian). */
public abstract class EntityAbsRelicron extends EEEABMobEntity {
    protected EntityAbsRelicron(EntityType<? extends EntityAbsRelicron> type, Level level) {
        super(type, level);
    }

    /** A crackling line of particles from {@code from} to {@code to} in the entity's level. */
    public static void doFractalEffect(Entity entity, Vec3 from, Vec3 to, float spread, float speed) {
        Level level = entity.m_9236_();
        for (int i = 0; i <= 8; i++) {
            double t = i / 8.0;
            double jitter = (level.f_46441_.m_188500_() - 0.5) * spread;
            level.m_7106_(ParticleTypes.f_123745_,
                    from.f_82479_ + (to.f_82479_ - from.f_82479_) * t + jitter,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
                    from.f_82481_ + (to.f_82481_ - from.f_82481_) * t - jitter, 0.0, speed, 0.0);
        }
    }
}
