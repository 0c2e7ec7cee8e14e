// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A camera shake, recorded as an entity at its origin: radius, magnitude, duration and fade; not played. */
public class EntityCameraShake extends EffectEntity {
    private float radius;
    private float magnitude;
    private int fade;

    public EntityCameraShake(EntityType<? extends EntityCameraShake> type, Level level) {
        super(type, level);
    }

    public EntityCameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fade) {
        super(EntityInit.CAMERA_SHAKE.get(), level);
        m_146884_(pos);
        this.radius = radius;
        this.magnitude = magnitude;
        this.duration = duration + fade;
        this.fade = fade;
    }

    /** Spawns a shake at the position (server only). */
    public static void cameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fade) {
        if (!level.f_46443_) level.m_7967_(new EntityCameraShake(level, pos, radius, magnitude, duration, fade));
    }

    public float getRadius() {
        return radius;
    }

    public void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }
}
