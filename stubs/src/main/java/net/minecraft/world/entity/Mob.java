// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

/**
 * A living entity with an AI: its goals are registered on the server when it is made, and each AI
 * step ticks the target selector, then the goal selector, then customServerAiStep. NoAI turns the AI
 * off (isEffectiveAi asks isNoAi).
 */
public abstract class Mob extends LivingEntity {
    /** goalSelector (public through Forge's access transformer) */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector (public through Forge's access transformer) */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** xpReward */
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation();
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /** readAdditionalSaveData: the NoAI flag, e.g. from {@code summon ... {NoAI:1b}}. */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_21557_(tag.m_128471_("NoAI"));
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** Declared here as in vanilla, so Mob's tick can be a mixin target. */
    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    protected void m_6140_() {
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        m_8024_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    /** isEffectiveAi: off while NoAI is set. */
    @Override
    public boolean m_21515_() {
        return super.m_21515_() && !this.m_21525_();
    }

    /** setNoAi */
    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    /** isNoAi */
    public boolean m_21525_() {
        return noAi;
    }

    /** getTarget */
    public LivingEntity m_5448_() {
        return target;
    }

    /** setTarget */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /** doHurtTarget: hits with its attack damage as a mob attack. */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /** isPersistenceRequired: mobs never despawn here. */
    public boolean m_21532_() {
        return false;
    }

    /** getLookControl */
    public LookControl m_21563_() {
        return lookControl;
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return navigation;
    }

    /** getSensing */
    public Sensing m_21574_() {
        return sensing;
    }
}
