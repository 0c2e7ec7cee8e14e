package com.galletra.atgmod.entity;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgDamageTypes;
import com.galletra.atgmod.AtgEntities;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.immortal.domain.DomainHold;
import com.galletra.atgmod.immortal.domain.DomainSweep;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

/**
 * Domain Expansion field. Periodically cuts all non-player, non-owner living entities inside the
 * sphere for a configurable percent of their max HP (with a flat floor), plays slash sounds and
 * camera shake inside it, and optionally sweeps blocks.
 *
 * <p>Damage is applied through the dedicated {@code DOMAIN_EXPANSION} damage type, and the
 * target's hit-invulnerability timer is reset before each cut.</p>
 */
public class EntityAtgDomain extends Entity {

    private static final EntityDataAccessor<Integer> DATA_AGE =
            SynchedEntityData.m_135353_(EntityAtgDomain.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_LIFE =
            SynchedEntityData.m_135353_(EntityAtgDomain.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_RADIUS =
            SynchedEntityData.m_135353_(EntityAtgDomain.class, EntityDataSerializers.f_135029_);
    // Per-domain seed.
    private static final EntityDataAccessor<Long> DATA_SEED =
            SynchedEntityData.m_135353_(EntityAtgDomain.class, EntityDataSerializers.f_244073_);

    /** Hard cap on the field's lifetime, regardless of its configured life. */
    private static final int MAX_LIFETIME_TICKS = 24000;

    /** Slash sfx that play at a random spot inside the field. */
    private static final java.util.List<RegistryObject<SoundEvent>> SLASH_SOUNDS = List.of(
            SoundInit.NAMELESS_GUARDIAN_WHOOSH, SoundInit.NAMELESS_GUARDIAN_WHOOSH,
            SoundInit.CHAINSWORD_HIT_CUT, SoundInit.CHAINSWORD_HIT_CUT,
            SoundInit.IMMORTAL_ATTACK, SoundInit.IMMORTAL_STONE_CRACK);
    /** Slash-sound range. */
    private static final float SLASH_SOUND_RANGE = 4.0F;
    /** Ticks after the start delay before the camera shake begins. */
    private static final int RUMBLE_LEAD = 20;

    private LivingEntity owner;
    /** Owner id kept from the tag until the owner entity can be looked up again. */
    private UUID ownerId;
    private DomainSweep sweep;
    private boolean sweepDecided;

    public EntityAtgDomain(EntityType<?> type, Level world) {
        super(type, world);
        this.f_19811_ = true;
        this.f_19794_ = true;
    }

    /**
     * owner lives in this field and its id in the tag, not in synced data. An instance built by
     * the other constructor and never loaded has a null owner, so no entity is skipped as owner
     * and the damage source has a null cause.
     */
    public EntityAtgDomain(Level world, LivingEntity owner, double x, double y, double z,
                           float radius, int lifetime, long seed) {
        this(AtgEntities.DOMAIN.get(), world);
        this.owner = owner;
        m_6034_(x, y, z);
        f_19804_.m_135381_(DATA_LIFE, Math.max(1, lifetime));
        f_19804_.m_135381_(DATA_RADIUS, radius);
        f_19804_.m_135381_(DATA_SEED, seed);
    }

    /** Ticks lived. */
    public int getAge() { return f_19804_.m_135370_(DATA_AGE); }
    /**
     * Clamped again on read, which covers a life value written without going through the
     * constructor.
     */
    public int getLife() { return Math.max(1, f_19804_.m_135370_(DATA_LIFE)); }
    public float getRadius() { return f_19804_.m_135370_(DATA_RADIUS); }
    public long getSeed() { return f_19804_.m_135370_(DATA_SEED); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;

        int age = getAge() + 1;
        f_19804_.m_135381_(DATA_AGE, age);

        // Whichever limit comes first ends the field, so a configured life above 24000 is cut
        // short.
        if (age > getLife() || age > MAX_LIFETIME_TICKS) {
            m_146870_();
            return;
        }

        // Short delay before the first cut, then cut every configured interval.
        int start = Math.max(0, 5);
        if (age <= start) return;
        if ((age - start) % Math.max(1, AtgConfig.immortalDomainInterval) == 0) cut();
        // Slash sfx every few ticks at a random spot inside the field.
        int slashEvery = Math.max(1, 3);
        // Because slashEvery is 3, sounds play at ages 8, 11, 14 and so on.
        if ((age - start) % slashEvery == 0) {
            double sAngle = this.f_19796_.m_188500_() * (float) (Math.PI * 2D);
            // Taking the square root of the draw spreads points evenly over the disc's area
            // instead of bunching them at the centre.
            double sDist = getRadius() * Math.sqrt(this.f_19796_.m_188500_());
            double sY = this.f_19796_.m_188500_() * getRadius() * 0.5D;
            Vec3 slashAt = m_20182_().m_82520_(
                    Math.cos(sAngle) * sDist, sY + 0.5D, Math.sin(sAngle) * sDist);
            EffectKit.sound(m_9236_(), slashAt,
                    SLASH_SOUNDS.get(this.f_19796_.m_188503_(SLASH_SOUNDS.size())),
                    SLASH_SOUND_RANGE, 0.75F + this.f_19796_.m_188501_() * 0.6F);
        }
        // Camera shake from a point circling the centre at a few blocks' distance.
        int shakeEvery = Math.max(1, 5);
        // The shake begins after age 25 and repeats every 5 ticks. Its source moves 0.11 radians
        // per tick, so it completes a lap about every 57 ticks at 4 blocks out.
        if (age > start + RUMBLE_LEAD && (age - start) % shakeEvery == 0) {
            double shakeAngle = age * 0.11D;
            EffectKit.cameraShake(m_9236_(),
                    m_20182_().m_82549_(new Vec3(Math.cos(shakeAngle), 0, Math.sin(shakeAngle)).m_82490_(4.0D)),
                    48.0F, 0.05F, 8, 6);
        }

        // Decide once whether to sweep blocks inside the field; gated by the config flag.
        if (!this.sweepDecided) {
            // The flag is read once, at age 6, because the earlier return skips younger ticks. A
            // sweep that finishes is dropped and never rebuilt.
            this.sweepDecided = true;
            if (AtgConfig.immortalDomainBreakBlocks) {
                this.sweep = new DomainSweep((ServerLevel) m_9236_(), m_20182_(), getRadius());
            }
        }
        if (this.sweep != null && !this.sweep.tick()) this.sweep = null;
    }

    private void cut() {
        // Percent of max HP, with a flat floor per cut.
        // `invulnerableTime` is reset so the cut isn't blocked by hit-invuln.
        if (owner == null && ownerId != null
                && ((ServerLevel) m_9236_()).m_8791_(ownerId) instanceof LivingEntity living) owner = living;
        float percent = AtgConfig.immortalDomainDamagePercent;
        float flat = 1.0F;
        if (percent <= 0F && flat <= 0F) return;
        Vec3 c = m_20182_();
        double r = getRadius();
        AABB box = new AABB(c.f_82479_ - r, c.f_82480_ - r, c.f_82481_ - r,
                c.f_82479_ + r, c.f_82480_ + r, c.f_82481_ + r);
        double rSq = r * r;
        DamageSource cut = cutSource();
        for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, box, e -> {
            if (e == owner) return false;
            if (e instanceof Player) return false;
            if (!e.m_6084_() || e.m_213877_()) return false;
            return e.m_20191_().m_272282_(c) <= rSq;
        })) {
            // percent is a plain multiplier: 0.05 on 200 gives 10. The floor of 1 wins on small
            // values, so 0.05 on 10 gives 0.5, which is raised to 1.
            float dealt = Math.max(target.m_21233_() * percent, flat);
            if (dealt <= 0F) continue;
            target.f_19802_ = 0;
            target.m_6469_(cut, dealt);
        }
    }

    private DamageSource cutSource() {
        return new DamageSource(m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(AtgDamageTypes.DOMAIN_EXPANSION), this, owner);
    }

    @Override
    public void m_142687_(net.minecraft.world.entity.Entity.RemovalReason reason) {
        // Runs after super for every removal reason, including the age limits in the tick method.
        super.m_142687_(reason);
        // Notify the domain hold that this field has closed.
        DomainHold.closed(this);
    }

    @Override
    protected void m_8097_() {
        // Age, life, radius, seed and owner id are saved to and read from the tag.
        f_19804_.m_135372_(DATA_AGE, 0);
        f_19804_.m_135372_(DATA_LIFE, 240);
        f_19804_.m_135372_(DATA_RADIUS, 40F);
        f_19804_.m_135372_(DATA_SEED, 0L);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Life")) {
            f_19804_.m_135381_(DATA_AGE, tag.m_128451_("Age"));
            f_19804_.m_135381_(DATA_LIFE, tag.m_128451_("Life"));
            f_19804_.m_135381_(DATA_RADIUS, tag.m_128457_("Radius"));
            f_19804_.m_135381_(DATA_SEED, tag.m_128454_("Seed"));
        }
        if (tag.m_128403_("Owner")) ownerId = tag.m_128342_("Owner");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", getAge());
        tag.m_128405_("Life", getLife());
        tag.m_128350_("Radius", getRadius());
        tag.m_128356_("Seed", getSeed());
        UUID id = owner != null ? owner.m_20148_() : ownerId;
        if (id != null) tag.m_128362_("Owner", id);
    }

    @Override
    public boolean m_6783_(double distance) { return true; }
    @Override
    public boolean m_6087_() { return false; }
    @Override
    public boolean m_6097_() { return false; }
    @Override
    public boolean m_5829_() { return false; }
    @Override
    public void m_7334_(Entity entity) { }
    @Override
    public boolean m_6094_() { return false; }
}
