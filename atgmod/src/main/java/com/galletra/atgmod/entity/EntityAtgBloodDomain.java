/*
 * Counts its age up by one on each server-side update and removes itself once age passes life,
 * while clients read all four values through synced data. progress() turns age and life into a
 * fraction for callers.
 */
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
 * Carries only synced radius, age, life and seed. Defaults are radius 32, life 400 and seed 0. All
 * four are saved to and read from the tag.
 */
public class EntityAtgBloodDomain extends Entity {
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(EntityAtgBloodDomain.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_AGE = SynchedEntityData.m_135353_(EntityAtgBloodDomain.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_LIFE = SynchedEntityData.m_135353_(EntityAtgBloodDomain.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Long> DATA_SEED = SynchedEntityData.m_135353_(EntityAtgBloodDomain.class, EntityDataSerializers.f_244073_);

    public EntityAtgBloodDomain(EntityType<?> type, Level world) {
        super(type, world);
        this.f_19811_ = true;
        this.f_19794_ = true;
    }

    /**
     * Age is not set here, so it starts at the registered default 0. Life is not clamped, so a
     * life of 0 or less removes the entity on its first server update (age 1 exceeds it).
     */
    public EntityAtgBloodDomain(Level world, double x, double y, double z, float radius, int life, long seed) {
        this(AtgEntities.BLOOD_DOMAIN.get(), world);
        m_6034_(x, y, z);
        f_19804_.m_135381_(DATA_RADIUS, radius);
        f_19804_.m_135381_(DATA_LIFE, life);
        f_19804_.m_135381_(DATA_SEED, seed);
    }

    public float getRadius() {
        return f_19804_.m_135370_(DATA_RADIUS);
    }

    public long getSeed() {
        return f_19804_.m_135370_(DATA_SEED);
    }

    public int getAge() {
        return f_19804_.m_135370_(DATA_AGE);
    }

    public int getLife() {
        return f_19804_.m_135370_(DATA_LIFE);
    }

    /** 0..1 progress through the entity's life. */
    public float progress() {
        // Clamping life to at least 1 avoids dividing by zero. For example, age 100 and life 400
        // give 0.25, and any age past life is capped at 1.
        int life = Math.max(1, getLife());
        return Math.min(1F, (float) getAge() / (float) life);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the server advances age; clients receive the new value through synced data. Removal
        // needs age to exceed life, so life 400 lasts until age 401.
        if (!m_9236_().f_46443_) {
            int age = getAge() + 1;
            f_19804_.m_135381_(DATA_AGE, age);
            if (age > getLife()) m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_RADIUS, 32F);
        f_19804_.m_135372_(DATA_AGE, 0);
        f_19804_.m_135372_(DATA_LIFE, 400);
        f_19804_.m_135372_(DATA_SEED, 0L);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // The other keys are read only when "Life" is present, so a tag without it leaves every
        // value at its registered default or constructor value.
        if (tag.m_128441_("Life")) {
            f_19804_.m_135381_(DATA_RADIUS, tag.m_128457_("Radius"));
            f_19804_.m_135381_(DATA_AGE, tag.m_128451_("Age"));
            f_19804_.m_135381_(DATA_LIFE, tag.m_128451_("Life"));
            f_19804_.m_135381_(DATA_SEED, tag.m_128454_("Seed"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Radius", getRadius());
        tag.m_128405_("Age", getAge());
        tag.m_128405_("Life", getLife());
        tag.m_128356_("Seed", getSeed());
    }

    /**
     * Answers true for every distance, and the overrides below it return false or do nothing.
     */
    @Override
    public boolean m_6783_(double distance) { return true; }
    @Override
    public boolean m_6087_() { return false; }
    @Override
    public boolean m_6097_() { return false; }
    @Override
    public boolean m_5829_() { return false; }
    @Override
    public void m_7334_(Entity entity) { }
    @Override
    public boolean m_6094_() { return false; }
}
