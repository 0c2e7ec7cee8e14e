/*
 * Plugs the World Slash into AtgSwordSkill with rank 1, an opening delay of 500 and a cooldown
 * scaled from AtgConfig.worldSlashCooldown. Each tick it only forwards animTick() to
 * WorldSlashPerformance, which owns the timing.
 */
package com.galletra.atgmod.immortal.ultimate;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.immortal.AtgSwordSkill;
import com.galletra.atgmod.immortal.UltimateSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.entity.LivingEntity;

/**
 * The World Slash. The timed effects and the release are driven by {@link WorldSlashPerformance}.
 */
public class WorldSlashSkill extends AtgSwordSkill {
    public WorldSlashSkill(EntityImmortalBoss caster) {
        super(caster);
    }

    @Override
    protected Animation getEntityAnimation() {
        return UltimateSkills.WORLD_SLASH;
    }

    @Override
    protected int rank() {
        return 1;
    }

    @Override
    protected int openingDelay() {
        return 500;
    }

    @Override
    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(AtgConfig.worldSlashCooldown, 180);
    }

    @Override
    protected boolean conditionsMet() {
        // The flag is checked here, before casting, and again on every tick by
        // WorldSlashPerformance.
        if (!AtgConfig.enableWorldSlash) return false;
        LivingEntity target = target();
        // Unlike ThrustSkill's DASH form, this has no lower distance bound and no m_148306_ check.
        return target != null && target.m_6084_()
                && spellCaster.m_20270_(target) <= AtgConfig.worldSlashDistance;
    }

    @Override
    public void m_8037_() {
        WorldSlashPerformance.tick(spellCaster, animTick());
    }
}
