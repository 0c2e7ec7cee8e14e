// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityGuardianBlade.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A flying guardian blade: flies flat along its heading for thirty ticks, hurting what it passes
 * through; a non-piercing blade is gone after its first hit. Its heading is given in radians from +x
 * toward +z, as Mth.atan2(z, x) of the direction gives it.
 */
public class EntityGuardianBlade extends EffectEntity {
    private static final float DAMAGE = 8.0F;
    private static final double SPEED = 0.8;
    private boolean pierce;

    public EntityGuardianBlade(EntityType<? extends EntityGuardianBlade> type, Level level) {
        super(type, level);
    }

    public EntityGuardianBlade(Level level, LivingEntity caster, double x, double y, double z, float yaw, boolean pierce) {
        this(EntityInit.GUARDIAN_BLADE.get(), level);
        this.caster = caster;
        this.pierce = pierce;
        this.duration = 30;
        m_6034_(x, y, z);
        m_146922_((float) Math.toDegrees(yaw) - 90.0F);
        m_20256_(new Vec3(Math.cos(yaw), 0.0, Math.sin(yaw)).m_82490_(SPEED));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveByDelta();
        if (!m_9236_().f_46443_ && hurtInside(m_20191_().m_82400_(0.5), DAMAGE) > 0 && !pierce) m_146870_();
    }
}
