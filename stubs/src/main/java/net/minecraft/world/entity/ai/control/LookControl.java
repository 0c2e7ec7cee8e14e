// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns a mob (head and body) toward what it was told to look at, at once. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt(entity): faces the entity's eyes. The turn limits are not kept to. */
    public void m_24960_(Entity entity, float maxYRotChange, float maxXRotChange) {
        double dx = entity.m_20185_() - mob.m_20185_();
        double dy = entity.m_146892_().f_82480_ - mob.m_146892_().f_82480_;
        double dz = entity.m_20189_() - mob.m_20189_();
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        mob.m_146922_(yaw);
        mob.f_20885_ = yaw;
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
