// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.util.damage.ModDamageSource.
package com.eeeab.eeeabsmobs.sever.entity.util.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** EEEAB's damage sources; here the caster's plain mob-attack source. */
public final class ModDamageSource {
    private ModDamageSource() {
    }

    public static DamageSource bypassArmor(LivingEntity caster) {
        return caster.m_269291_().m_269333_(caster);
    }
}
