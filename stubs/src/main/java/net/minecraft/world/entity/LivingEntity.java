// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * An entity with health (synced, held to 0..max health), attributes, mob effects and hands. Damage
 * goes through Forge's attack, hurt and damage events, then setHealth; a death posts LivingDeathEvent
 * and the body is removed 20 ticks later. Each tick posts LivingTickEvent, counts effects and
 * invulnerability down and, while the AI is effective, runs the AI step (unless dying) and moves by
 * the delta movement; the body then faces its yRot. Armour and resistance do not reduce damage here.
 */
public abstract class LivingEntity extends Entity {
    /** DATA_HEALTH_ID */
    private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeSupplier attributeSupplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private float lastHurt;
    private boolean dead;
    private int deathTime;
    private boolean onGround;

    /** yBodyRot */
    public float f_20883_;
    /** yBodyRotO */
    public float f_20884_;
    /** yHeadRot */
    public float f_20885_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributeSupplier = DefaultAttributes.m_22297_(type);
        m_21153_(m_21233_());
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.7D).m_22268_(Attributes.f_22284_, 0.0D);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(f_20961_, 1.0F);
    }

    /** Health, effects and attributes are not saved here. */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    // ---- health ----

    /** getHealth */
    public float m_21223_() {
        return f_19804_.m_135370_(f_20961_);
    }

    /** setHealth: held to 0..max health. */
    public void m_21153_(float health) {
        f_19804_.m_135381_(f_20961_, Mth.m_14036_(health, 0.0F, m_21233_()));
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /** heal: only a living entity (health above 0) heals. */
    public void m_5634_(float amount) {
        float health = m_21223_();
        if (health > 0.0F) m_21153_(health + amount);
    }

    /**
     * hurt: LivingAttackEvent (cancel stops it); nothing on the client, when dead, or within the
     * invulnerable ticks unless the hit is bigger than the last one (then only the difference
     * counts); a death follows when health runs out.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** actuallyHurt: LivingHurtEvent, then LivingDamageEvent (each may change the amount or cancel), then setHealth. */
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() == 0.0F) return;
        m_21153_(m_21223_() - damage.getAmount());
    }

    /** die: LivingDeathEvent (cancel keeps it alive); the first death takes the DYING pose. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        m_20124_(Pose.DYING);
    }

    /** knockback: pushed away from (x, z), less by its knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        f_19812_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, onGround ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                motion.f_82481_ / 2.0D - push.f_82481_);
    }

    // ---- attributes ----

    /** getAttribute: null when its type lacks the attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> attributeSupplier.m_22250_(instance -> {}, a));
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + m_6095_());
        return instance.m_22135_();
    }

    /** getArmorValue */
    public int m_21230_() {
        return Mth.m_14107_(m_21133_(Attributes.f_22284_));
    }

    // ---- effects ----

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    /** addEffect: a new effect, or a stronger or longer one of the same kind, replaces what it has. */
    public boolean m_7292_(MobEffectInstance effect) {
        if (!m_7301_(effect)) return false;
        MobEffectInstance current = activeEffects.get(effect.m_19544_());
        if (current != null && (effect.m_19564_() < current.m_19564_() || effect.m_19564_() == current.m_19564_()
                && (current.m_267633_() || !effect.m_267633_() && effect.m_19557_() <= current.m_19557_()))) {
            return false;
        }
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** removeEffect: whether it had the effect. */
    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    // ---- hands ----

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return mainHand;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** getDefaultLootTable: there is no loot here. */
    protected ResourceLocation m_7582_() {
        return null;
    }

    /** doPush */
    protected void m_7324_(Entity entity) {
        entity.m_7334_(this);
    }

    // ---- ticking ----

    /** isEffectiveAi: the server runs the AI. */
    public boolean m_21515_() {
        return !m_9236_().f_46443_;
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        f_20884_ = f_20883_;
        if (f_19802_ > 0) f_19802_--;
        if (!m_9236_().f_46443_) tickEffects();
        if (m_21224_() && ++deathTime >= 20) {
            m_142687_(RemovalReason.KILLED);
            return;
        }
        if (m_21515_()) {
            if (!m_21224_()) m_6140_();
            travel();
        }
        f_20883_ = m_146908_();
    }

    private void tickEffects() {
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().m_19552_(this, () -> {})) it.remove();
        }
    }

    /** Moves by the delta movement; gravity pulls unless noGravity, and solid blocks stop a fall unless noPhysics. */
    private void travel() {
        Vec3 motion = m_20184_();
        double x = m_20185_() + motion.f_82479_, y = m_20186_() + motion.f_82480_, z = m_20189_() + motion.f_82481_;
        double feet = y - 1.0E-3D;
        onGround = !f_19794_ && motion.f_82480_ <= 0.0D && !m_9236_().m_8055_(BlockPos.m_274561_(x, feet, z)).m_60795_();
        if (onGround) y = Math.floor(feet) + 1.0D;
        m_6034_(x, y, z);
        double drag = onGround ? 0.546D : 0.91D;
        double fall = onGround ? 0.0D : (motion.f_82480_ - (m_20068_() ? 0.0D : 0.08D)) * 0.98D;
        m_20334_(motion.f_82479_ * drag, fall, motion.f_82481_ * drag);
    }
}
