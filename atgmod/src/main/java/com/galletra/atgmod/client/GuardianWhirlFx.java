package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.eeeab.eeeabsmobs.client.particle.lib.AdvancedParticleBase;
import com.eeeab.eeeabsmobs.client.particle.lib.AnimData;
import com.eeeab.eeeabsmobs.client.particle.lib.ParticleRotation;
import com.eeeab.eeeabsmobs.client.particle.lib.component.ParticleComponent;
import com.eeeab.eeeabsmobs.client.particle.lib.component.ParticleComponent.PropertyControl.EnumParticleProperty;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.ParticleInit;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Bolts thrown out along the Nameless Guardian's whirl slash.
 *
 * Placement reads the animation's root-bone rotation, streamed in through
 * {@link #trackSpin}, so the bolts are where the sweep says they are rather than
 * where the heading says they should be. Each bolt stands somewhere between the
 * configured inner and outer radius from him, farther out as the sweep goes on.
 */
@OnlyIn(Dist.CLIENT)
public final class GuardianWhirlFx {

    /**
     * A constant heading offset added to every bolt, together with body yaw and spin.
     */
    private static final float AXE_CARRY_DEGREES = 74.6F;

    private static final int FIRST_TICK = 14;
    private static final int LAST_TICK = 68;
    /**
     * The swept angle at which bolts reach the outer radius. Past it they stay there.
     */
    private static final double SWEEP_DEGREES = 1426.0D;
    /**
     * The swept angle is measured from this yaw in degrees, and fire() subtracts the swept angle
     * from it to get the spin back.
     */
    private static final float SPIN_AT_FIRST_TICK = -13.1F;
    /**
     * Ticks a bolt keeps sparking after it is placed.
     */
    private static final int COLUMN_LIFE = 10;

    private static final ParticleComponent[] COMPONENTS = {
            new ParticleComponent.PropertyControl(EnumParticleProperty.RED, AnimData.oscillate(0.38F, 0.85F, 4), false),
            new ParticleComponent.PropertyControl(EnumParticleProperty.GREEN, AnimData.oscillate(0.80F, 0.95F, 4), false),
            new ParticleComponent.PropertyControl(EnumParticleProperty.BLUE, AnimData.oscillate(0.89F, 1.00F, 4), false),
    };

    private static final ParticleComponent[] GLOW_COMPONENTS = {
            new ParticleComponent.PropertyControl(EnumParticleProperty.ALPHA, AnimData.oscillate(0.2F, 0.6F, 8), false),
            new ParticleComponent.PropertyControl(EnumParticleProperty.SCALE, AnimData.oscillate(6F, 10F, 8), false),
            COMPONENTS[0], COMPONENTS[1], COMPONENTS[2],
    };

    /**
     * Root rotation per guardian as streamed in; an entry is dropped once its
     * guardian is no longer in the whirl slash.
     */
    private static final Map<Integer, Spin> SPINS = new ConcurrentHashMap<>();

    /** Bolts that have been set off and not yet finished crackling. */
    private static final List<Column> COLUMNS = new ArrayList<>();

    private GuardianWhirlFx() {
    }

    private static final class Spin {

        /** Root yaw as last streamed; the bolt reads the sweep's position from it. */
        float raw;

        /** Whether the sweep has begun, and the swept angle the next bolt is due at. */
        boolean started;
        double due;
    }

    /** A bolt still to be seen: where it stands and when it expires. */
    private record Column(double x, double y, double z, long expiresAt) {
    }

    public static void trackSpin(int entityId, float rootYRot) {
        // Only the yaw is written here; started and due are left to tick(). The concurrent map
        // lets tick() remove entries while walking it with forEach.
        SPINS.computeIfAbsent(entityId, id -> new Spin()).raw = rootYRot;
    }

    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        // Crackle runs before the empty check, so bolts keep sparking after every swing has ended.
        crackle(level);
        if (SPINS.isEmpty()) {
            return;
        }
        SPINS.forEach((id, spin) -> {
            Entity entity = level.m_6815_(id);
            if (entity instanceof EntityNamelessGuardian guardian
                    && guardian.getAnimation() == GuardianSkills.WHIRL_SLASH) {
                // While disabled, the entry and its state are left untouched.
                if (!AtgConfig.guardianWhirlBoltEnabled) {
                    return;
                }
                int tick = guardian.getAnimationTick();
                if (tick < FIRST_TICK) {
                    // Clearing the start before the first tick makes a replayed swing seed again
                    // from its own position.
                    spin.started = false;
                    return;
                }
                // Past the last tick the entry stays until the animation changes, but it fires
                // nothing more.
                if (tick > LAST_TICK) {
                    return;
                }
                // The step is floored at 5 degrees. fire() applies the same floor when it derives
                // the index.
                double step = Math.max(5.0D, AtgConfig.guardianWhirlBoltStep);
                // How far the sweep has turned, in degrees, from the streamed root yaw.
                double swept = SPIN_AT_FIRST_TICK - Math.toDegrees(spin.raw);
                if (!spin.started) {
                    // Start at the next step past where the sweep already stands, so
                    // joining mid-swing fires nothing for what has gone by.
                    spin.started = true;
                    // With a step of 30 and swept at 47, due becomes (1 + 1) * 30 = 60.
                    spin.due = (Math.floor(swept / step) + 1.0D) * step;
                    return;
                }
                // Every step crossed since the last tick fires, so a fast turn places several
                // bolts in one tick.
                while (spin.due <= swept) {
                    fire(level, guardian, spin.due);
                    spin.due += step;
                }
            } else {
                // The swing is over: its bolts keep crackling where they stand.
                SPINS.remove(id);
            }
        });
    }

    /**
     * A bolt at the sweep's heading for the given swept angle, its distance
     * growing with how far the sweep has gone, with a little jitter.
     */
    private static void fire(ClientLevel level, EntityNamelessGuardian guardian, double swept) {
        // Due angles are multiples of the step, so this recovers the step count, for example 60 /
        // 30 = 2. It keys the jitter and the seed.
        int index = (int) Math.round(swept / Math.max(5.0D, AtgConfig.guardianWhirlBoltStep));
        // This undoes the swept formula and gives back the root yaw, in degrees, for this angle.
        float spin = (float) (SPIN_AT_FIRST_TICK - swept);

        double inner = AtgConfig.guardianWhirlBoltRadiusMin;
        // Outer is raised to inner when configured lower, so the range never inverts.
        double outer = Math.max(inner, AtgConfig.guardianWhirlBoltRadiusMax);
        // Out farther as the whirl goes on.
        double progress = Mth.m_14008_(swept / SWEEP_DEGREES, 0.0D, 1.0D);
        // With inner 3, outer 8 and swept 713, progress is 0.5 and the radius 5.5, plus at most
        // 0.35 of jitter either way.
        double radius = inner + (outer - inner) * progress
                + (hash(guardian.m_19879_(), index, 1) - 0.5D) * 0.7D;
        // The heading jitter stays within 2 degrees either way.
        float azimuth = guardian.m_146908_() + spin + AXE_CARRY_DEGREES
                + (float) (hash(guardian.m_19879_(), index, 2) - 0.5D) * 4.0F;
        Vec3 direction = Vec3.m_82498_(0.0F, azimuth);
        double x = guardian.m_20185_() + direction.f_82479_ * radius;
        double z = guardian.m_20189_() + direction.f_82481_ * radius;
        double y = groundY(level, x, z, guardian.m_20186_());
        // index differs for each bolt of one swing, so each bolt gets its own seed.
        put(level, x, y, z, guardian.m_19879_() * 31 + index);
    }

    /** One bolt: the column, a glow at its foot, and its sound. */
    private static void put(ClientLevel level, double x, double y, double z, int seed) {
        int life = Math.max(2, AtgConfig.guardianWhirlBoltLife);
        // hash * 3 truncates to 0, 1 or 2 extra ticks.
        int duration = life + (int) (hash(seed, 0, 3) * 3.0D);

        // A tall camera-facing surge for the column and a flat glow where it
        // meets the ground.
        level.m_6493_(AdvancedParticleBase.createParticleData(ParticleInit.SURGE.get(),
                        new ParticleRotation.FaceCameraVertical(), 20.0D, 1, 1.0D, 1, 1.0D, 1,
                        duration, true, false, COMPONENTS, true),
                true, x, y + 2.0D, z, 0, 0, 0);
        // The glow ends two ticks before the column, but never lasts less than two ticks.
        level.m_6493_(AdvancedParticleBase.createParticleData(ParticleInit.GLOW.get(),
                        new ParticleRotation.EulerAngles(0.0F, (float) (Math.PI / 2), 0.0F), 10.0D, 1, 1.0D, 1, 0.5D,
                        1, Math.max(2, duration - 2), true, false, GLOW_COMPONENTS, false),
                true, x, y + 0.1D, z, 0, 0, 0);
        // The pitch falls between 0.85 and 1.05.
        level.m_7785_(x, y, z, SoundInit.SURGE.get(), SoundSource.NEUTRAL,
                0.55F, 0.85F + (float) hash(seed, 0, 4) * 0.2F, false);

        // Crackle ran earlier this tick, so a new bolt first sparks next tick and last sparks at
        // expiresAt: ten ticks in all.
        COLUMNS.add(new Column(x, y, z, level.m_46467_() + COLUMN_LIFE));
    }

    /** Sparks at each standing column until it expires. */
    private static void crackle(ClientLevel level) {
        if (COLUMNS.isEmpty()) {
            return;
        }
        long now = level.m_46467_();
        Iterator<Column> it = COLUMNS.iterator();
        while (it.hasNext()) {
            Column column = it.next();
            if (now > column.expiresAt()) {
                it.remove();
                continue;
            }
            level.m_7106_(ParticleInit.GUARDIAN_SPARK.get(),
                    column.x() + (level.f_46441_.m_188500_() - 0.5D) * 0.5D,
                    column.y() + 0.2D,
                    column.z() + (level.f_46441_.m_188500_() - 0.5D) * 0.5D,
                    0.0D, 0.0D, 0.0D);
        }
    }

    private static double groundY(ClientLevel level, double x, double z, double nearY) {
        if (!level.m_46805_(BlockPos.m_274561_(x, nearY, z))) {
            return nearY;
        }
        int top = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_(x), Mth.m_14107_(z));
        // A heightmap top more than 4 blocks from his feet is ignored, so bolts by a cliff or
        // under cover stay at his height.
        return Math.abs(top - nearY) > 4.0D ? nearY : top;
    }

    /** Deterministic jitter in [0, 1) from the given inputs. */
    private static double hash(int a, int b, int salt) {
        // The multiplies wrap on overflow, and the mixing relies on that.
        int h = a * 374761393 + b * 668265263 + salt * 69069;
        h = (h ^ (h >>> 13)) * 1274126177;
        // Shifting keeps 24 bits, and dividing by 2^24 puts the result in [0, 1).
        return ((h ^ (h >>> 16)) >>> 8) / 16777216.0D;
    }
}
