/*
 * Keeps the warlock's health in a synced float entry, reading it with a config fallback and
 * writing it within the configured bounds.
 */
package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;

public final class WarlockHealth {

    private WarlockHealth() {
    }

    public static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(EntityCorpseWarlock.class, EntityDataSerializers.f_135029_);

    public static float initialHealth() {
        return AtgConfig.warlockMaxHealth;
    }

    public static float get(final EntityCorpseWarlock warlock) {
        final Float value = warlock.m_20088_().m_135370_(DATA_HEALTH);
        // An unset entry reads as the configured maximum.
        return value == null ? AtgConfig.warlockMaxHealth : value;
    }

    public static void set(final EntityCorpseWarlock warlock, final float value) {
        // Writes are clamped from 0 to the current configured maximum: with a maximum of 500,
        // writing 600 stores 500 and writing -3 stores 0.
        warlock.m_20088_().m_135381_(DATA_HEALTH, Mth.m_14036_(value, 0.0f, AtgConfig.warlockMaxHealth));
    }
}
