// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage.
package com.eeeab.eeeabsmobs.sever.entity.mob.immortal;

/** The immortal's stages: the synced id, and the health, armour and attack a stage adds. */
public enum ImmortalStage {
    STAGE1((byte) 1, 0.0F, 0.0F, 0.0F),
    STAGE2((byte) 2, -100.0F, -2.0F, 6.0F);

    public final byte id;
    public final float addHealth;
    public final float addArmor;
    public final float addAttack;

    ImmortalStage(byte id, float addHealth, float addArmor, float addAttack) {
        this.id = id;
        this.addHealth = addHealth;
        this.addArmor = addArmor;
        this.addAttack = addAttack;
    }

    public static ImmortalStage byId(byte id) {
        return id == STAGE2.id ? STAGE2 : STAGE1;
    }
}
