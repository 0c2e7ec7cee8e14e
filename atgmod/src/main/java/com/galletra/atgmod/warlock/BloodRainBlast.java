package com.galletra.atgmod.warlock;

import com.eeeab.eeeabsmobs.sever.entity.effect.EntityExplode;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The base class's blast, except that players are hurt by a plain explosion damage
 * source instead of the mob source.
 */
public class BloodRainBlast extends EntityExplode {

    private BloodRainBlast(Level level, DamageSource mobSource, Entity owner, float radius, float damage) {
        super(level, mobSource, owner, radius, damage, damage);
    }

    /** Spawns a blast at the given position; does nothing on the client. */
    public static void explode(Level level, DamageSource mobSource, Entity owner, Vec3 pos, float radius, float damage) {
        // Blasts are spawned only on the server.
        if (level.f_46443_) return;
        BloodRainBlast blast = new BloodRainBlast(level, mobSource, owner, radius, damage);
        blast.m_146884_(pos);
        level.m_7967_(blast);
    }

    @Override
    protected void doHurtEntity(DamageSource source, Entity hit, float damage) {
        if (hit instanceof Player player) {
            // Players get the explosion source with both entities null, so their hit carries no
            // source entity. Everything else goes through the base class with the mob source.
            player.m_6469_(player.m_269291_().m_269036_(null, null), damage);
            return;
        }
        super.doHurtEntity(source, hit, damage);
    }
}
