// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.ModBossInfoServer (a ServerBossEvent there).
package com.eeeab.eeeabsmobs.sever.entity;

import net.minecraft.network.chat.Component;

/** A boss's bar: the name it shows (its entity's display name until one is set) and its progress. */
public class ModBossInfoServer {
    private final EEEABMobEntity entity;
    private Component name;
    private float progress = 1.0F;

    public ModBossInfoServer(EEEABMobEntity entity) {
        this.entity = entity;
    }

    public Component m_18861_() {
        return name != null ? name : entity.m_5446_();
    }

    public void m_6456_(Component name) {
        this.name = name;
    }

    public float m_142717_() {
        return progress;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }
}
