package com.galletra.atgmod.entity;

import com.galletra.atgmod.AtgEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The Immortal Necromancer's orb. It's server authoritative: the server counts its age, tracks its
 * state and despawns it; the client entity is purely visual and lerps toward the synced position.
 */
public class EntityAtgNecroOrb extends Entity {

    // ---- Tuning ----
    public static final float BASE_RADIUS = 1.0f;

    // ---- States ----
    public static final byte STATE_GATHERING = 0;
    public static final byte STATE_CHARGING = 1;
    public static final byte STATE_SLAMMING = 2;
    public static final byte STATE_BURST = 3;     // detonating — lingers briefly, then despawns

    public static final int BURST_TICKS = 40;     // ~2s in the burst state before despawn

    private static final int MAX_LIFETIME_TICKS = 20 * 120;

    private static final EntityDataAccessor<Float> DATA_SIZE = SynchedEntityData.m_135353_(EntityAtgNecroOrb.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_AGE = SynchedEntityData.m_135353_(EntityAtgNecroOrb.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Byte> DATA_STATE = SynchedEntityData.m_135353_(EntityAtgNecroOrb.class, EntityDataSerializers.f_135027_);

    // Client-side interpolation target and the substeps left to reach it.
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private int lerpSteps;

    public EntityAtgNecroOrb(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.f_19794_ = true;
    }

    /** Stores the synced position as an interpolation target instead of jumping straight to it. */
    @Override
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        // Only the target and step count are kept. The move itself happens one step per client
        // tick.
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpSteps = steps;
    }

    public EntityAtgNecroOrb(Level level, double x, double y, double z) {
        this(AtgEntities.NECRO_ORB.get(), level);
        m_6034_(x, y, z);
        f_19804_.m_135381_(DATA_SIZE, BASE_RADIUS);
    }

    public float getSize() {
        return f_19804_.m_135370_(DATA_SIZE);
    }

    public void setSize(float size) {
        f_19804_.m_135381_(DATA_SIZE, size);
    }

    public int getAge() {
        return f_19804_.m_135370_(DATA_AGE);
    }

    public byte getState() {
        return f_19804_.m_135370_(DATA_STATE);
    }

    /**
     * Changing state does not reset the age. Only enterBurst() restarts it.
     */
    public void setState(byte state) {
        f_19804_.m_135381_(DATA_STATE, state);
    }

    /** Switches the orb into its burst state and restarts its age for the burst countdown. */
    public void enterBurst() {
        // Age restarts so the burst lasts BURST_TICKS however long the orb existed before it.
        f_19804_.m_135381_(DATA_AGE, 0);
        f_19804_.m_135381_(DATA_STATE, STATE_BURST);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            // Client-side smoothing of the position delta toward the last-synced target.
            if (lerpSteps > 0) {
                // Snap (one substep) while bursting so the body doesn't visibly glide to the
                // impact point.
                int steps = getState() == STATE_BURST ? 1 : lerpSteps;
                double x = m_20185_() + (lerpX - m_20185_()) / steps;
                double y = m_20186_() + (lerpY - m_20186_()) / steps;
                double z = m_20189_() + (lerpZ - m_20189_()) / steps;
                lerpSteps -= 1;
                m_6034_(x, y, z);
            }
            return;
        }

        // Server: count age and self-despawn.
        int age = getAge() + 1;
        f_19804_.m_135381_(DATA_AGE, age);
        if (getState() == STATE_BURST) {
            // Removal happens on the tick age reaches 40. The lifetime cap below is skipped while
            // bursting.
            if (age >= BURST_TICKS) m_146870_();
            return;
        }
        // An orb that never bursts is removed at age 2401.
        if (age > MAX_LIFETIME_TICKS) m_146870_();
    }

    @Override
    protected void m_8097_() {
        // Nothing is written to save data, so an orb loaded from disk starts again with these
        // values: base size, age 0, gathering.
        f_19804_.m_135372_(DATA_SIZE, BASE_RADIUS);
        f_19804_.m_135372_(DATA_AGE, 0);
        f_19804_.m_135372_(DATA_STATE, STATE_GATHERING);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // No extra state is saved.
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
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

    /** No vanilla knockback / pushing. */
    public boolean m_6094_() {
        return false;
    }
}
