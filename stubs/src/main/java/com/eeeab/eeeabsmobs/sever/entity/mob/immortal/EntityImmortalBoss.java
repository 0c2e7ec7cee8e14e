// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss.
package com.eeeab.eeeabsmobs.sever.entity.mob.immortal;

import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.EEEABMobEntity;
import com.eeeab.eeeabsmobs.sever.entity.mob.IBoss;
import com.eeeab.eeeabsmobs.sever.entity.util.CooldownManager;
import com.eeeab.eeeabsmobs.sever.entity.util.damage.DamageAdaptation;
import com.eeeab.eeeabsmobs.sever.handler.ModConfigHandler;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The immortal boss: its stage (synced), katana, activity, animation cooldowns and damage adaptation
 * (applied to each hit, wiped whenever it starts an animation). It wakes (becomes active) once it has a
 * target and faces that target, refills its health over its stage switch animation, and ignores damage
 * with no entity behind it unless that damage bypasses invulnerability.
 */
public class EntityImmortalBoss extends EEEABMobEntity implements IBoss {
    public static final Animation PUNCH_RIGHT_ANIMATION = Animation.create(20);
    public static final Animation PUNCH_LEFT_ANIMATION = Animation.create(20);
    public static final Animation HARDPUNCH_RIGHT_ANIMATION = Animation.create(30);
    public static final Animation HARDPUNCH_LEFT_ANIMATION = Animation.create(30);
    public static final Animation SMASH_GROUND_ANIMATION1 = Animation.create(40);
    public static final Animation SMASH_GROUND_ANIMATION2 = Animation.create(40);
    public static final Animation SMASH_GROUND_ANIMATION3 = Animation.create(50);
    public static final Animation SHORYUKEN_ANIMATION = Animation.create(35);
    public static final Animation POUNCE_PRE_ANIMATION = Animation.create(25);
    public static final Animation ATTRACT_ANIMATION = Animation.create(40);
    /** Not in the boss's own table: the stage switch the mod appends to it. */
    public static final Animation SWITCH_STAGE_ANIMATION = Animation.create(100);
    /** The 25 animations the boss ships with: the ten above, then fifteen the mod never names. */
    private static final Animation[] ANIMATIONS = animations(new Animation[]{PUNCH_RIGHT_ANIMATION,
            PUNCH_LEFT_ANIMATION, HARDPUNCH_RIGHT_ANIMATION, HARDPUNCH_LEFT_ANIMATION, SMASH_GROUND_ANIMATION1,
            SMASH_GROUND_ANIMATION2, SMASH_GROUND_ANIMATION3, SHORYUKEN_ANIMATION, POUNCE_PRE_ANIMATION,
            ATTRACT_ANIMATION}, 15, 40);
    private static final EntityDataAccessor<Byte> DATA_STAGE =
            SynchedEntityData.m_135353_(EntityImmortalBoss.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> DATA_HOLD_KATANA =
            SynchedEntityData.m_135353_(EntityImmortalBoss.class, EntityDataSerializers.f_135035_);

    private final CooldownManager cooldownManager = new CooldownManager();
    private final DamageAdaptation damageAdaptation = new DamageAdaptation(ModConfigHandler.IMMORTAL_DAMAGE_ADAPT);
    private boolean active;
    /** Where the two hands (their blade tips) are, left then right; the client's renderer fills it in. */
    public Vec3[] hand = {Vec3.f_82478_, Vec3.f_82478_};

    public EntityImmortalBoss(EntityType<? extends EntityImmortalBoss> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        m_20088_().m_135372_(DATA_STAGE, ImmortalStage.STAGE1.id);
        m_20088_().m_135372_(DATA_HOLD_KATANA, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        cooldownManager.tick();
        if (!active && m_5448_() != null) active = true;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        LivingEntity target = m_5448_();
        if (target != null) m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (getAnimation() == SWITCH_STAGE_ANIMATION) {
            this.m_5634_(m_21233_() / SWITCH_STAGE_ANIMATION.getDuration());
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() == null && !source.m_269533_(DamageTypeTags.f_268738_)) return false;
        return super.m_6469_(source, damageAdaptation.adapt(source, amount, m_9236_().m_46467_()));
    }

    @Override
    public void setAnimation(Animation animation) {
        super.setAnimation(animation);
        if (!isNoAnimation()) damageAdaptation.clearCache();
    }

    public ImmortalStage getStage() {
        return ImmortalStage.byId(m_20088_().m_135370_(DATA_STAGE));
    }

    public boolean isHoldKatana() {
        return m_20088_().m_135370_(DATA_HOLD_KATANA);
    }

    public void setHoldKatana(boolean holdKatana) {
        m_20088_().m_135381_(DATA_HOLD_KATANA, holdKatana);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    @Override
    public Animation[] getAnimations() {
        return ANIMATIONS;
    }
}
