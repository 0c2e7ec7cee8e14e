/*
 * Builds a test iron golem that stands in place: its attributes come from the builder below, its
 * goal selector gets only floating and looking goals, and every server tick re-applies two effects
 * whose amplifiers are read from config. Because the amplifiers are read each tick, a changed
 * config value takes hold on the next tick.
 */
package com.galletra.atgmod.entity;

import com.galletra.atgmod.AtgConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

/**
 * Testing stand-in: an iron golem with raised stats that only floats and looks
 * around, and keeps configured resistance and regeneration effects at all times.
 */
public class EntityTestIronGolem extends IronGolem {

    public EntityTestIronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
        this.f_21364_ = 0; // drops no experience
    }

    /**
     * Starts from Mob's generic attribute set rather than the iron golem's own set, then overrides
     * five values.
     */
    public static AttributeSupplier.Builder m_28883_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // With no super call, none of the iron golem's own goals, its targeting goals included,
        // are registered here. Floating at priority 1 outranks both looking goals.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Effects are managed only on the server side.
        if (this.m_9236_().f_46443_) return;

        keep(MobEffects.f_19606_, AtgConfig.testGolemResistance);
        keep(MobEffects.f_19605_, AtgConfig.testGolemRegeneration);
    }

    private void keep(MobEffect effect, int amplifier) {
        MobEffectInstance current = m_21124_(effect);
        // If the amplifiers already match, nothing happens, so the endless effect is not re-added
        // every tick. For example, with the configured resistance at 2 and the golem holding level
        // 4 from elsewhere, level 4 is removed and level 2 is applied.
        if (current == null || current.m_19564_() != amplifier) {
            // Infinite and hidden; reapplied whenever missing or at another level. A higher one is
            // removed first, since m_7292_ never lowers an effect's amplifier.
            if (current != null) m_21195_(effect);
            m_7292_(new MobEffectInstance(effect, -1, amplifier, false, false, false));
        }
    }

    @Override
    protected ResourceLocation m_7582_() {
        return BuiltInLootTables.f_78712_;
    }

    @Override
    protected void m_7324_(Entity entity) {
    }

    @Override
    public boolean m_21532_() {
        return true;
    }
}
