// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityBloodBall.
package com.eeeab.eeeabsmobs.sever.entity.effect.projectile;

import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A blood ball: after {@code delay} ticks it moves by its delta movement (steered straight at its target
 * when it has one, pulled down when it has gravity); hitting a living entity or a solid block bursts it,
 * shaking the camera and hurting everything but its owner within a radius set by its power.
 */
public class EntityBloodBall extends Entity {
    private static final double SPEED = 0.6;
    private static final int MAX_LIFE = 200;
    private int delay;
    private boolean gravity;
    private int power;
    private Entity owner;
    private UUID targetUUID;

    public EntityBloodBall(EntityType<? extends EntityBloodBall> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public EntityBloodBall(Level level, int delay, boolean gravity, int power) {
        this(EntityInit.BLOOD_BALL.get(), level);
        this.delay = delay;
        this.gravity = gravity;
        this.power = power;
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public void setTargetUUID(UUID targetUUID) {
        this.targetUUID = targetUUID;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || f_19797_ < delay) return;
        if (f_19797_ > MAX_LIFE) {
            m_146870_();
            return;
        }
        if (targetUUID != null && m_9236_() instanceof ServerLevel level
                && level.m_8791_(targetUUID) instanceof LivingEntity target && target.m_6084_()) {
            Vec3 aim = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
            m_20256_(aim.m_82546_(m_20182_()).m_82541_().m_82490_(SPEED));
        } else if (gravity) {
            m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        }
        m_146884_(m_20182_().m_82549_(m_20184_()));
        List<LivingEntity> touched = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(0.3),
                e -> e != owner && e.m_6084_());
        if (!touched.isEmpty()) {
            m_5790_(new EntityHitResult(touched.get(0)));
        } else if (!m_9236_().m_8055_(m_20183_()).m_60795_()) {
            m_8060_(new BlockHitResult(m_20182_(), Direction.UP, m_20183_(), false));
        }
    }

    protected void m_5790_(EntityHitResult hitResult) {
        burst();
    }

    protected void m_8060_(BlockHitResult hitResult) {
        burst();
    }

    private void burst() {
        EntityCameraShake.cameraShake(m_9236_(), m_20182_(), 10.0F + power, 0.1F, 8, 4);
        float radius = 1.0F + power * 0.3F;
        for (LivingEntity victim : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(radius),
                e -> e != owner && e.m_6084_())) {
            victim.m_6469_(m_269291_().m_269036_(this, owner), power * 1.5F);
        }
        m_146870_();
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
