/*
 * Sword skill that casts the domain. It may start only when the feature is enabled and a living
 * target is within immortalDomainRadius. It forwards each tick of the DOMAIN animation to
 * DomainPerformance and keeps running through the hold via DomainHold.isHeld.
 */
package com.galletra.atgmod.immortal.domain;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.immortal.AtgSwordSkill;
import com.galletra.atgmod.immortal.UltimateSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.world.entity.LivingEntity;

public class DomainSkill extends AtgSwordSkill {

    public DomainSkill(EntityImmortalBoss caster) {
        super(caster);
    }

    @Override
    protected Animation getEntityAnimation() {
        return UltimateSkills.DOMAIN;
    }

    @Override
    protected int rank() {
        return 1;
    }

    @Override
    protected int openingDelay() {
        return 400;
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(AtgConfig.immortalDomainCooldown, 240);
    }

    @Override
    protected boolean conditionsMet() {
        if (!AtgConfig.enableDomainExpansion) return false;
        LivingEntity target = this.target();
        if (target == null || !target.m_6084_()) return false;
        EntityImmortalBoss boss = this.spellCaster;
        return boss.m_20270_(target) <= AtgConfig.immortalDomainRadius;
    }

    @Override
    public boolean m_8045_() {
        EntityImmortalBoss boss = this.spellCaster;
        // isHeld stays true through DOMAIN, the hold and DOMAIN_END, so the skill keeps running
        // until the whole sequence ends even when super would return false.
        return DomainHold.isHeld(boss) || super.m_8045_();
    }

    @Override
    public void m_8037_() {
        EntityImmortalBoss boss = this.spellCaster;
        // Only the DOMAIN animation is forwarded, but m_26573_ is still called every tick during
        // the hold and end phases.
        if (boss.getAnimation() == this.getEntityAnimation()) {
            DomainPerformance.tick(boss, this.animTick());
        }
        boss.m_21573_().m_26573_();
    }
}
