/*
 * Writes a living entity's health straight into its synced data. The health data accessor is found
 * once by reflection and cached in static fields.
 */
package com.galletra.atgmod.immortal;

import com.galletra.atgmod.AtgMod;

import java.lang.reflect.Field;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public final class RawHealth {

    private static final String[] FIELD_NAMES = {"DATA_HEALTH_ID", "f_20961_"};

    private static boolean lookedUp;
    private static EntityDataAccessor<Float> accessor;

    private RawHealth() {
    }

    // Writes the synced health value directly, bypassing setHealth
    public static boolean write(LivingEntity entity, float health) {
        EntityDataAccessor<Float> field = accessor();
        if (field == null) return false;
        // Before it is stored, the health goes through m_14036_ with 0 and m_21233_ as its bounds.
        entity.m_20088_().m_135381_(field, Mth.m_14036_(health, 0.0F, entity.m_21233_()));
        return true;
    }

    private static EntityDataAccessor<Float> accessor() {
        // lookedUp is set before the search, so a failed lookup is never retried: every later call
        // returns null at once, and the error is logged only once.
        if (lookedUp) return accessor;
        lookedUp = true;

        for (String name : FIELD_NAMES) {
            try {
                Field field = LivingEntity.class.getDeclaredField(name);
                field.setAccessible(true);
                // Names are tried in FIELD_NAMES order. A missing field, an access failure or a
                // value that is not an EntityDataAccessor moves on to the next name.
                if (!(field.get(null) instanceof EntityDataAccessor<?> found)) continue;
                accessor = (EntityDataAccessor<Float>) found;
                AtgMod.LOGGER.info("[atgmod] raw health write: accessor found as '{}'", name);
                return accessor;
            } catch (ReflectiveOperationException | RuntimeException skip) {
            }
        }
        AtgMod.LOGGER.error("[atgmod] raw health write: no accessor under {} — callers fall back to setHealth, "
                        + "and whatever intercepts it will see them after all",
                String.join(" / ", FIELD_NAMES));
        return null;
    }
}
