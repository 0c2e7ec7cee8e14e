// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.sensing.Sensing.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** What a mob can see: an entity is seen when no solid block lies on the line between their eyes. */
public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** hasLineOfSight */
    public boolean m_148306_(Entity entity) {
        if (entity.m_9236_() != mob.m_9236_()) return false;
        Vec3 from = mob.m_146892_();
        Vec3 step = entity.m_146892_().m_82546_(from);
        int samples = (int) Math.ceil(step.m_82553_() * 4.0D);
        for (int i = 1; i < samples; i++) {
            Vec3 at = from.m_82549_(step.m_82490_((double) i / samples));
            if (!mob.m_9236_().m_8055_(BlockPos.m_274446_(at)).m_60795_()) return false;
        }
        return true;
    }
}
