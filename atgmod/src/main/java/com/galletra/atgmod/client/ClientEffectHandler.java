/*
 * Spawns two client-only particle effects at a world position: a dust shockwave with an optional
 * spark burst around a caster, and a pinned crimson eye with motes pulled in toward it. Each
 * method reads the current client level first and does nothing if there is none. No state is kept
 * between calls.
 */
package com.galletra.atgmod.client;

import com.eeeab.eeeabsmobs.client.particle.ParticleDust;
import com.eeeab.eeeabsmobs.client.particle.lib.AdvancedParticleBase;
import com.eeeab.eeeabsmobs.client.particle.lib.AnimData;
import com.eeeab.eeeabsmobs.client.particle.lib.component.ParticleComponent;
import com.eeeab.eeeabsmobs.client.particle.util.ModParticleUtils;
import com.eeeab.eeeabsmobs.sever.init.ParticleInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientEffectHandler {

    /**
     * Only static methods are used, so instances are never created.
     */
    private ClientEffectHandler() {
    }

    /**
     * Ground shockwave (two dusty rings) plus an optional spark burst around a caster.
     * Spawns entirely client-side.
     *
     * @param withSparks adds the spark burst around the caster entity
     */
    public static void shockwave(double x, double y, double z, int casterId, boolean withSparks) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // If no client level is loaded, nothing is spawned.
        if (level == null) return;

        // One dust setting is shared by both rings.
        ParticleDust.DustData dust = new ParticleDust.DustData(
                ParticleInit.DUST.get(), 0.24f, 0.24f, 0.24f,
                40f, 20, ParticleDust.EnumDustBehavior.GROW, 1.0f);

        ModParticleUtils.annularParticleOutburst(level, 15, dust, x, y, z, 0.9, 0.5);
        // The two ring calls differ only in the seventh argument, 0.9 versus 0.6, which gives two
        // distinct rings from the same dust.
        ModParticleUtils.annularParticleOutburst(level, 15, dust, x, y, z, 0.6, 0.5);

        // The rings are already spawned at this point, so turning sparks off drops only the burst.
        if (!withSparks) return;
        // Sparks appear only if casterId resolves to a LivingEntity in this level; an unknown or
        // non-living id skips them silently.
        if (level.m_6815_(casterId) instanceof LivingEntity caster) {
            ModParticleUtils.sphericalParticleOutburst(level, 10,
                    new ParticleOptions[]{
                            ParticleTypes.f_123745_,
                            ParticleInit.GUARDIAN_SPARK.get()
                    },
                    caster, 2.5f, 0.0, 0.0, 3);
        }
    }

    /** The eye effect: a crimson eye pinned at the position, with motes drawn in toward it. */
    public static void eye(double x, double y, double z) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        // crimson eye, pinned to the origin
        Vec3[] here = {new Vec3(x, y, z)};
        // The array here is shared by this PinLocation and by every mote's Attractor, so the motes
        // converge on the exact point where the eye is pinned.
        AdvancedParticleBase.spawnParticle(level, ParticleInit.CRIMSON_EYE.get(),
                x, y, z, 0, 0, 0, true,
                0, 0, 0, 0,
                40, 1f, 1f, 1f, 1.0f,
                0F, 24, true, false, true,
                new ParticleComponent[]{new ParticleComponent.PinLocation(here)});

        // motes converging on the eye origin
        int mote = 8;
        for (int i = 0; i < mote; i++) {
            double yaw = level.f_46441_.m_188500_() * Math.PI * 2;
            // The pitch is centred on zero, so motes spread both above and below the eye.
            double pitch = (level.f_46441_.m_188500_() - 0.5) * Math.PI;
            // For a random draw of 0.5, dist is 3.5 + 1.75 = 5.25 blocks.
            double dist = 3.5 + level.f_46441_.m_188500_() * 3.5;
            // These are spherical coordinates, so the offset always has length dist. With yaw = 0
            // and pitch = 0, it is (dist, 0, 0).
            double mx = Math.cos(yaw) * Math.cos(pitch) * dist;
            double my = Math.sin(pitch) * dist;
            double mz = Math.sin(yaw) * Math.cos(pitch) * dist;

            // Each mote fades in from alpha 0 to 0.85 and shrinks from scale 3.5 to 0 while it is
            // drawn toward the eye.
            AdvancedParticleBase.spawnParticle(level, ParticleInit.ADV_ORB.get(),
                    x + mx, y + my, z + mz, 0, 0, 0, true,
                    0, 0, 0, 0,
                    2.5f, 1f, 1f, 1f, 1.0f,
                    0F, 18,
                    true, false, false,
                    new ParticleComponent[]{
                    new ParticleComponent.Attractor(here, 1.2f, 0f, ParticleComponent.Attractor.EnumAttractorBehavior.EXPONENTIAL),
                    new ParticleComponent.PropertyControl(ParticleComponent.PropertyControl.EnumParticleProperty.ALPHA, AnimData.KeyTrack.startAndEnd(0.0f, 0.85f), false),
                    new ParticleComponent.PropertyControl(ParticleComponent.PropertyControl.EnumParticleProperty.SCALE, AnimData.KeyTrack.startAndEnd(3.5f, 0f), false)});
        }
    }
}
