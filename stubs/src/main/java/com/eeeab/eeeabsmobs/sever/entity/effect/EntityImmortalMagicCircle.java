// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityImmortalMagicCircle.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A magic circle of a type, size and height, shown for its duration; one that follows keeps its offset from its owner. */
public class EntityImmortalMagicCircle extends EffectEntity {
    private float size;
    private float height;
    private MagicCircleType type;
    private boolean follow;
    private Vec3 offset = Vec3.f_82478_;

    public EntityImmortalMagicCircle(EntityType<? extends EntityImmortalMagicCircle> type, Level level) {
        super(type, level);
    }

    public static void spawn(Level level, LivingEntity owner, Vec3 pos, float size, float height, int duration,
                             float yRot, MagicCircleType type, boolean follow) {
        EntityImmortalMagicCircle circle = new EntityImmortalMagicCircle(EntityInit.IMMORTAL_MAGIC_CIRCLE.get(), level);
        circle.caster = owner;
        circle.size = size;
        circle.height = height;
        circle.duration = duration;
        circle.type = type;
        circle.follow = follow;
        circle.m_146884_(pos);
        if (owner != null) circle.offset = pos.m_82546_(owner.m_20182_());
        circle.m_146922_(yRot);
        level.m_7967_(circle);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (follow && caster != null && caster.m_6084_()) m_146884_(caster.m_20182_().m_82549_(offset));
    }

    public enum MagicCircleType {
        POWER
    }
}
