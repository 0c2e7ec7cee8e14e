package com.galletra.atgmod.entity;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgEntities;
import com.galletra.atgmod.EffectKit;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Immortal Guardian's <em>phase field</em>: a dome that roams with the boss and, while its
 * window is open, slows living things inside it and drops cosmetic lightning around it.
 *
 * <p>It follows its guardian each tick and removes itself once the guardian is dead or has been
 * missing for too long, so the dome can never outlive its caster.
 */
public class EntityAtgGuardianStorm extends Entity {

    /** Ticks the guardian may be missing (e.g. unloaded) before the storm removes itself. */
    private static final int GUARDIAN_GRACE_TICKS = 1200;

    /** Approximate length of the wind sample in ticks, used to pace its repeat. */
    private static final int WIND_SAMPLE_TICKS = 204;
    /** Ticks by which the next wind loop starts before the previous one ends, so they overlap. */
    private static final int WIND_CROSSOVER_TICKS = 10;
    /** How often the subsonic hum repeats, in ticks. */
    private static final int MASS_INTERVAL = 110;

    /** The two sound layers play in different pitch ranges. */
    private static final float WIND_PITCH_LOW = 0.68F;
    private static final float WIND_PITCH_SPREAD = 0.22F;
    private static final float MASS_PITCH_LOW = 0.45F;
    private static final float MASS_PITCH_SPREAD = 0.12F;

    private static final float WIND_RADIUS = 8.0F;
    private static final float MASS_RADIUS = 12.0F;

    /** Radius of the dome, in blocks. */
    public static final float RADIUS = 45.0F;
    public static final float HEIGHT = 135.0F;
    private static final EntityDataAccessor<Integer> DATA_AGE = SynchedEntityData.m_135353_(EntityAtgGuardianStorm.class, EntityDataSerializers.f_135028_);

    /** World tick the storm window opened on; {@link #NO_WINDOW} until it does. Synced to clients. */
    private static final EntityDataAccessor<Integer> DATA_WINDOW_START = SynchedEntityData.m_135353_(EntityAtgGuardianStorm.class, EntityDataSerializers.f_135028_);
    /** Total length of that window, in ticks. */
    private static final EntityDataAccessor<Integer> DATA_WINDOW_LENGTH = SynchedEntityData.m_135353_(EntityAtgGuardianStorm.class, EntityDataSerializers.f_135028_);
    /** Ticks of that window spent materialising before the storm holds. */
    private static final EntityDataAccessor<Integer> DATA_FORMATION = SynchedEntityData.m_135353_(EntityAtgGuardianStorm.class, EntityDataSerializers.f_135028_);
    /** Sentinel: no window yet, so the storm is entirely dormant. */
    private static final int NO_WINDOW = Integer.MIN_VALUE;
    /** Remaining window ticks at or below which {@link #extendWindow} pushes the end out. */
    private static final int EXTEND_MARGIN = 30;

    /** Ticks the storm takes to fade out before the window closes. */
    private static final int DISSIPATE_TICKS = 16;

    private UUID guardianId;
    private int missingTicks;
    /** World ticks at which the next slow pulse and the next lightning strike are due. */
    private long nextSlowTick;
    private long nextBoltTick;
    /** World ticks at which each ambience layer next plays. */
    private long nextWindTick;
    private long nextMassTick;

    public EntityAtgGuardianStorm(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.f_19794_ = true;
    }

    public EntityAtgGuardianStorm(Level level, UUID guardianId, Vec3 at) {
        this(AtgEntities.GUARDIAN_STORM.get(), level);
        this.guardianId = guardianId;
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
    }

    public float getRadius() {
        return RADIUS;
    }

    public float getHeight() {
        return HEIGHT;
    }

    public int getAge() {
        return f_19804_.m_135370_(DATA_AGE);
    }

    public UUID guarding() {
        return guardianId;
    }

    /**
     * The storm's presence from 0 to 1, read off its window. It takes {@code formation} ticks to
     * materialise, holds full presence, and fades over {@link #DISSIPATE_TICKS} ahead of the
     * window's close. {@code 0} outside the window.
     */
    public float grow() {
        int elapsed = elapsedWindow();
        if (elapsed < 0) {
            return 0f;
        }
        // Presence is the lower of two ramps, so formation and fade can overlap on a short window.
        // With the defaults of formation 88 and length 300, elapsed 44 gives 44/88 = 0.5 here.
        // formation() is at least 1, so this never divides by zero.
        float gathering = Mth.m_14036_((float) elapsed / formation(), 0f, 1f);
        // This reaches 1 until 16 ticks remain. At elapsed 292 of 300 it is 8/16 = 0.5. From
        // elapsed 300 on the value is negative, which clamps to 0.
        float dissipating = Mth.m_14036_((windowLength() - elapsed) / (float) DISSIPATE_TICKS, 0f, 1f);
        return Math.min(gathering, dissipating);
    }

    /** Open the window the storm's intensity is read off, starting at the current world tick. */
    public void openWindow(int lengthTicks, int formationTicks) {
        // Both values are floored at 1, so grow() and isActive() always divide by and compare
        // against a positive length.
        f_19804_.m_135381_(DATA_FORMATION, Math.max(1, formationTicks));
        f_19804_.m_135381_(DATA_WINDOW_LENGTH, Math.max(1, lengthTicks));
        // The start is stored as an int. elapsedWindow() casts the world time the same way, so the
        // subtraction stays consistent.
        f_19804_.m_135381_(DATA_WINDOW_START, (int) m_9236_().m_46467_());
    }

    /**
     * Push the window's end out when no more than {@link #EXTEND_MARGIN} ticks of it remain, so the
     * storm does not fade while the encounter goes on. Farther from the end, or with no window
     * open, it is left alone.
     */
    public void extendWindow(int extraTicks) {
        int elapsed = elapsedWindow();
        if (elapsed < 0) {
            return;
        }
        if (windowLength() - elapsed > EXTEND_MARGIN) {
            return;
        }
        // The new length leaves at least 31 ticks, more than EXTEND_MARGIN, so the next call does
        // nothing until the remainder falls to 30 again. For example, length 300 at elapsed 280
        // with extraTicks 100 becomes 380, leaving 100 ticks. A window that has already closed
        // also has a remainder of 30 or less, so this call reopens it.
        f_19804_.m_135381_(DATA_WINDOW_LENGTH, elapsed + Math.max(1 + EXTEND_MARGIN, extraTicks));
    }

    /** Whether the window is open at all, including its formation and fade. */
    public boolean isActive() {
        int elapsed = elapsedWindow();
        // The window is active for elapsed in [0, length): 300 ticks with the default length, fade
        // included.
        return elapsed >= 0 && elapsed < windowLength();
    }

    private int windowLength() {
        return Math.max(1, f_19804_.m_135370_(DATA_WINDOW_LENGTH));
    }

    private int formation() {
        return Math.max(1, f_19804_.m_135370_(DATA_FORMATION));
    }

    /** Ticks since the window opened, or -1 if it never has. */
    private int elapsedWindow() {
        int start = f_19804_.m_135370_(DATA_WINDOW_START);
        if (start == NO_WINDOW) {
            return -1;
        }
        return (int) m_9236_().m_46467_() - start;
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_AGE, 0);
        // The sentinel keeps the storm dormant until openWindow. The length and formation defaults
        // below apply only until then.
        f_19804_.m_135372_(DATA_WINDOW_START, NO_WINDOW);
        f_19804_.m_135372_(DATA_WINDOW_LENGTH, 300);
        f_19804_.m_135372_(DATA_FORMATION, 88);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Guardian")) {
            guardianId = tag.m_128342_("Guardian");
        }
        f_19804_.m_135381_(DATA_AGE, tag.m_128451_("Age"));
        this.missingTicks = tag.m_128451_("Missing");
        // A tag without WindowStart leaves the synced window at its defaults, which means dormant.
        if (tag.m_128441_("WindowStart")) {
            f_19804_.m_135381_(DATA_WINDOW_START, tag.m_128451_("WindowStart"));
            f_19804_.m_135381_(DATA_WINDOW_LENGTH, tag.m_128451_("WindowLength"));
            f_19804_.m_135381_(DATA_FORMATION, tag.m_128451_("Formation"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (guardianId != null) {
            tag.m_128362_("Guardian", guardianId);
        }
        tag.m_128405_("Age", getAge());
        tag.m_128405_("Missing", missingTicks);
        // The sentinel is written too, so a storm saved while dormant reloads dormant.
        tag.m_128405_("WindowStart", f_19804_.m_135370_(DATA_WINDOW_START));
        tag.m_128405_("WindowLength", f_19804_.m_135370_(DATA_WINDOW_LENGTH));
        tag.m_128405_("Formation", f_19804_.m_135370_(DATA_FORMATION));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        // With no UUID, or off a ServerLevel, the guardian counts as missing and the grace
        // countdown applies.
        Entity guardian = guardianId != null && m_9236_() instanceof ServerLevel sl ? sl.m_8791_(guardianId) : null;
        if (guardian instanceof LivingEntity living && !living.m_213877_() && living.m_6084_()) {
            this.missingTicks = 0;
            // The storm follows the guardian before the window check, so it tracks the boss even
            // while dormant.
            roam(guardian);
            // Age advances only on ticks where the guardian is alive.
            f_19804_.m_135381_(DATA_AGE, getAge() + 1);
            if (!isActive()) {
                return;
            }

            long now = m_9236_().m_46467_();
            // Slow pulse — only while the guardian is up.
            if (now >= nextSlowTick) {
                // The interval is floored at 1, so the slow pulses at most once per tick. The
                // due-ticks start at 0 and are not saved, so the first active tick pulses and
                // strikes at once, including after a reload.
                nextSlowTick = now + Math.max(1, AtgConfig.guardianStormPhaseSlowInterval);
                pulseSlow(guardian);
            }
            // Cosmetic strikes, unless their interval is configured off.
            if (AtgConfig.guardianStormPhaseLightningInterval > 0 && now >= nextBoltTick) {
                nextBoltTick = now + AtgConfig.guardianStormPhaseLightningInterval;
                dropBolt();
            }
            weatherSound(now);
            return;
        }

        // A guardian that is found but dead or removed retires the storm at once. One that can't be
        // found at all (e.g. unloaded) gets a grace period before the storm removes itself.
        if (guardian != null) {
            m_146870_();
        } else if (++this.missingTicks > GUARDIAN_GRACE_TICKS) {
            m_146870_();
        }
    }

    /**
     * The storm's ambience: a wind loop and a subsonic hum, both scaled by the configured volume
     * and the storm's current presence.
     */
    private void weatherSound(long now) {
        if (!AtgConfig.guardianStormPhaseAmbience) {
            return;
        }
        float scale = (float) AtgConfig.guardianStormPhaseAmbienceVolume * grow();
        // While presence is zero, neither timer advances, so each layer plays as soon as the storm
        // starts to form.
        if (scale <= 0f) {
            return;
        }
        if (now >= nextWindTick) {
            float pitch = WIND_PITCH_LOW + f_19796_.m_188501_() * WIND_PITCH_SPREAD;
            // Pitch changes playback speed, so the loop's length is scaled by it; the crossover
            // starts the next loop slightly before the current one ends.
            nextWindTick = now + Math.max(1L, (long) (WIND_SAMPLE_TICKS / pitch) - WIND_CROSSOVER_TICKS);
            EffectKit.sound(m_9236_(), m_20182_(), SoundEvents.f_11886_,
                    SoundSource.WEATHER, WIND_RADIUS * scale, pitch);
        }
        if (now >= nextMassTick) {
            nextMassTick = now + MASS_INTERVAL;
            EffectKit.sound(m_9236_(), m_20182_(), SoundInit.IMMORTAL_SUBSONIC.get(),
                    SoundSource.WEATHER, MASS_RADIUS * scale,
                    MASS_PITCH_LOW + f_19796_.m_188501_() * MASS_PITCH_SPREAD);
        }
    }

    /**
     * Orbit the guardian at a radius that grows with the storm's presence, or sit on the guardian
     * when that radius is zero.
     */
    private void roam(Entity guardian) {
        // The orbit radius scales with presence, so the storm starts on the guardian, spirals out
        // as it forms and closes back in as it fades.
        double radius = AtgConfig.guardianStormPhaseOrbit * grow();
        if (radius > 0) {
            double ticks = Math.max(1, AtgConfig.guardianStormPhaseOrbitTicks);
            // The angle comes from world time alone, so the position does not depend on past
            // ticks. One full circle takes guardianStormPhaseOrbitTicks ticks, floored at 1.
            double angle = (m_9236_().m_46467_() / ticks) * Math.PI * 2.0;
            Vec3 centre = guardian.m_20182_().m_82520_(Math.cos(angle) * radius, 0.0, Math.sin(angle) * radius);
            m_6034_(centre.f_82479_, centre.f_82480_, centre.f_82481_);
        } else {
            m_6034_(guardian.m_20185_(), guardian.m_20186_(), guardian.m_20189_());
        }
        this.f_19812_ = true;
    }

    /**
     * Apply slowness to every living thing within the configured radius of the storm, except the
     * guardian and players in creative or spectator mode; other players only when enabled in the
     * config. A short, regularly-reapplied effect keeps it on them while they stay inside.
     */
    private void pulseSlow(Entity guardian) {
        double radius = AtgConfig.guardianStormPhaseSlowRadius;
        // A radius of zero or less turns the slow off entirely.
        if (radius <= 0) {
            return;
        }
        int duration = Math.max(1, AtgConfig.guardianStormPhaseSlowDuration);
        int amplifier = Math.max(0, AtgConfig.guardianStormPhaseSlowAmplifier);
        double sqr = radius * radius;
        AABB around = m_20191_().m_82400_(radius);
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, around)) {
            // The box query is trimmed to a sphere by comparing squared distance with the squared
            // radius.
            if (target == guardian || target.m_20280_(this) > sqr) {
                continue;
            }
            if (target instanceof Player player && (player.m_7500_() || player.m_5833_()
                    || !AtgConfig.guardianStormPhasePlayers)) {
                continue;
            }
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, amplifier, false, false, false));
        }
    }

    /** One cosmetic strike at a random point within the configured radius around the storm. */
    private void dropBolt() {
        double radius = AtgConfig.guardianStormPhaseLightningRadius;
        double angle = f_19796_.m_188500_() * Math.PI * 2.0;
        // sqrt makes it uniform over the disc instead of clustering at the centre.
        double distance = Math.sqrt(f_19796_.m_188500_()) * radius;
        double x = m_20185_() + Math.cos(angle) * distance;
        double z = m_20189_() + Math.sin(angle) * distance;

        // Skip unloaded positions, and ground more than 40 blocks above or below the storm.
        if (!m_9236_().m_46805_(BlockPos.m_274561_(x, m_20186_(), z))) {
            return;
        }
        int top = m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING,
                Mth.m_14107_(x), Mth.m_14107_(z));
        // The height check compares the ground surface at the chosen column against the storm's
        // own height.
        if (Math.abs(top - m_20186_()) > 40) {
            return;
        }

        LightningBolt bolt = EntityType.f_20465_.m_20615_(m_9236_());
        if (bolt == null) {
            return;
        }
        // The strike lands on the highest motion-blocking block of that column, not at the storm's
        // height.
        bolt.m_6027_(x, top, z);
        bolt.m_20874_(true); // cosmetic — deals no damage and won't set the ground on fire
        m_9236_().m_7967_(bolt);
    }

    @Override
    public boolean m_6783_(double distanceSqr) {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public void m_7334_(Entity entity) {
    }

    public boolean m_6094_() {
        return false;
    }
}
