// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityCrimsonCrack.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A crimson crack in the ground, left by its caster for two seconds. */
public class EntityCrimsonCrack extends EffectEntity {
    public EntityCrimsonCrack(EntityType<? extends EntityCrimsonCrack> type, Level level) {
        super(type, level);
    }

    public EntityCrimsonCrack(Level level, LivingEntity caster, Vec3 pos) {
        this(EntityInit.CRIMSON_CRACK.get(), level);
        this.caster = caster;
        this.duration = 40;
        m_146884_(pos);
    }
}
