package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityBloodBall;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adjusts camera shake strength at construction, based on what exists at the shake's origin.
 *
 * A shake spawned next to a live blood ball gets the configured blood ball magnitude.
 */
@Mixin(EntityCameraShake.class)
public abstract class EntityCameraShakeMixin {

    /**
     * How far from the shake's origin a blood ball may be to count as its source.
     */
    private static final double BLOOD_BALL_LOOKUP_RADIUS = 1;

    /**
     * RETURN, so the constructor's own fields are set first and setMagnitude here overrides the
     * magnitude passed in.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/phys/Vec3;FFII)V",
            at = @At("RETURN"))
    private void atg$quietBloodBall(Level level, Vec3 pos, float radius, float magnitude,
                                    int duration, int fade, CallbackInfo ci) {
        // A zero-size box at the origin grown by 1 on every side: a 2-block cube centred on it.
        AABB around = new AABB(pos, pos).m_82400_(BLOOD_BALL_LOOKUP_RADIUS);
        // Balls for which m_213877_ is true do not count; any other ball replaces the magnitude
        // outright, whatever was passed.
        if (level.m_6443_(EntityBloodBall.class, around, ball -> !ball.m_213877_()).isEmpty()) {
            return;
        }
        ((EntityCameraShake) (Object) this).setMagnitude(AtgConfig.bloodBallShakeMagnitude);
    }

    /**
     * The immortal's katana shake, scaled by the configured multiplier when it is below 1.
     *
     * Decided by what exists at the origin rather than by who asked, so no call site needs to know
     * this rule exists.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/phys/Vec3;FFII)V",
            at = @At("RETURN"))
    private void atg$scaleImmortalKatanaShake(Level level, Vec3 pos, float radius, float magnitude,
                                              int duration, int fade, CallbackInfo ci) {
        // A multiplier of 1 or above leaves the shake alone, so this setting can only weaken it.
        float scale = AtgConfig.immortalPhase2ShakeMultiplier;
        // Zero or negative magnitudes are left as passed.
        if (scale >= 1 || magnitude <= 0) {
            return;
        }
        /*
         * Only a katana-holding boss whose slightly inflated bounding box contains the origin.
         */
        for (EntityImmortalBoss boss : level.m_45976_(EntityImmortalBoss.class,
                new AABB(pos, pos).m_82400_(NEAR_IMMORTAL_RADIUS))) {
            // The first matching boss wins; the scale applies to the constructor argument, e.g. 4
            // with 0.5 gives 2.
            if (boss.isHoldKatana() && boss.m_20191_().m_82400_(ON_IMMORTAL_SLACK).m_82390_(pos)) {
                ((EntityCameraShake) (Object) this).setMagnitude(magnitude * scale);
                return;
            }
        }
    }

    /**
     * Only narrows the search; the real test is the boss's own box grown by ON_IMMORTAL_SLACK.
     */
    private static final double NEAR_IMMORTAL_RADIUS = 2;

    private static final double ON_IMMORTAL_SLACK = 0.5;
}
