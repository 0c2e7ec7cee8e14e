// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils.
package com.eeeab.eeeabsmobs.sever.entity.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Ground finding for summons and effects. */
public final class ModEntityUtils {
    private ModEntityUtils() {
    }

    /** The highest standing point (air over a solid block) in the column between the heights, or null. */
    public static Vec3 checkSummonEntityPointNullable(Level level, double x, double z, double minY, double maxY) {
        int bx = Mth.m_14107_(x);
        int bz = Mth.m_14107_(z);
        for (int y = Mth.m_14107_(maxY); y >= Mth.m_14107_(minY); y--) {
            BlockPos at = new BlockPos(bx, y, bz);
            if (level.m_8055_(at).m_60795_() && !level.m_8055_(at.m_7495_()).m_60795_()) {
                return new Vec3(x, y, z);
            }
        }
        return null;
    }

    /** As {@link #checkSummonEntityPointNullable}, falling back to the caster's height. */
    public static Vec3 checkSummonEntityPoint(LivingEntity caster, double x, double z, double minY, double maxY) {
        Vec3 point = checkSummonEntityPointNullable(caster.m_9236_(), x, z, minY, maxY);
        return point != null ? point : new Vec3(x, caster.m_20186_(), z);
    }
}
