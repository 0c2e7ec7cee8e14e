// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.effect.EntityTelegraph.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A ground warning ring of a colour and radius, shown for its duration. */
public class EntityTelegraph extends EffectEntity {
    private int color;
    private float radius;

    public EntityTelegraph(EntityType<? extends EntityTelegraph> type, Level level) {
        super(type, level);
    }

    public static void spawn(Level level, Vec3 pos, int duration, int color, float radius) {
        EntityTelegraph telegraph = new EntityTelegraph(EntityInit.TELEGRAPH.get(), level);
        telegraph.m_146884_(pos);
        telegraph.duration = duration;
        telegraph.color = color;
        telegraph.radius = radius;
        level.m_7967_(telegraph);
    }
}
