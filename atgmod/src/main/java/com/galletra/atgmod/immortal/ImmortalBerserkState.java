/*
 * Stores the berserk flag as a synched data entry registered for the boss class, so its value is
 * shared with clients through the entity's data.
 */
package com.galletra.atgmod.immortal;

import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;

public final class ImmortalBerserkState {

    private ImmortalBerserkState() {
    }

    public static final EntityDataAccessor<Boolean> DATA_BERSERK =
            SynchedEntityData.m_135353_(EntityImmortalBoss.class, EntityDataSerializers.f_135035_);

    public static boolean isBerserk(EntityImmortalBoss boss) {
        // A null value is treated as not berserk.
        Boolean value = boss.m_20088_().m_135370_(DATA_BERSERK);
        return value != null && value;
    }

    public static void setBerserk(EntityImmortalBoss boss, boolean active) {
        boss.m_20088_().m_135381_(DATA_BERSERK, active);
    }
}
