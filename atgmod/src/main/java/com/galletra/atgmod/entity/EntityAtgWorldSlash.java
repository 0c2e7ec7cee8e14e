package com.galletra.atgmod.entity;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgDamageTypes;
import com.galletra.atgmod.AtgEntities;
import com.galletra.atgmod.immortal.WorldSlashTrench;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A wide slash that travels outward along its yaw and carves a trench
 * wherever it passes.
 *
 * <p>The flight is a pure function of its age: the slash covers
 * {@link AtgConfig#worldSlashDistance} blocks over its flight ticks, and every
 * living thing along the path is cut, except a player, who is knocked back
 * but not cut.</p>
 */
public class EntityAtgWorldSlash extends Entity {

    /**
     * Age is synced so both sides place the slash from it; only the server advances it.
     */
    private static final EntityDataAccessor<Integer> DATA_AGE = SynchedEntityData
            .m_135353_(EntityAtgWorldSlash.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_YAW = SynchedEntityData
            .m_135353_(EntityAtgWorldSlash.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_WIDTH = SynchedEntityData
            .m_135353_(EntityAtgWorldSlash.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_STEP = SynchedEntityData
            .m_135353_(EntityAtgWorldSlash.class, EntityDataSerializers.f_135029_);

    /** Hard cap so a stuck entity can never live forever, whatever the config. */
    private static final int MAX_LIFETIME_TICKS = 400;

    /** Blocks below and above the slash that it strikes. */
    private static final double HIT_REACH_BELOW = 4.5;
    private static final double HIT_REACH_ABOVE = 1.5;

    private LivingEntity owner;
    /** Owner id kept from the tag until the owner entity can be looked up again. */
    private UUID ownerId;
    private final Set<UUID> struck = new HashSet<>();

    public EntityAtgWorldSlash(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.f_19794_ = true;
    }

    public EntityAtgWorldSlash(Level level, LivingEntity owner, double x, double y, double z, float yaw) {
        this(AtgEntities.WORLD_SLASH.get(), level);
        this.owner = owner;
        this.m_6034_(x, y, z);
        this.f_19804_.m_135381_(DATA_YAW, yaw);
        this.f_19804_.m_135381_(DATA_WIDTH, (float) AtgConfig.worldSlashWidth);
        // Step is captured once at spawn and synced, so travelDistance reads the same value on
        // both sides.
        this.f_19804_.m_135381_(DATA_STEP, (float) step());
        this.m_146922_(yaw);
    }

    public int getAge() {
        return f_19804_.m_135370_(DATA_AGE);
    }

    /** Blocks travelled per tick. */
    private static double step() {
        // Flight ticks of zero or below count as one, so the whole distance is covered in one
        // tick. Example: distance 120 over 30 ticks gives 4 blocks per tick.
        int life = Math.max(1, AtgConfig.worldSlashFlightTicks);
        return AtgConfig.worldSlashDistance / life;
    }

    /**
     * How far out from its origin the slash has reached, at this frame.
     * The client reads the same synced step as the server.
     */
    public double travelDistance(float partialTick) {
        double life = Math.max(1, AtgConfig.worldSlashFlightTicks);
        // Age plus the partial tick is capped at the flight length, so the drawn position stops at
        // the full distance. Example: age 10, partial 0.5 and step 4 give 42 blocks.
        return Math.min(getAge() + partialTick, life) * f_19804_.m_135370_(DATA_STEP);
    }

    /** Where, relative to the slash's origin, the slash is now. */
    public Vec3 travelOffset(float partialTick) {
        return travelDirection().m_82490_(travelDistance(partialTick));
    }

    public float getSlashYaw() {
        return f_19804_.m_135370_(DATA_YAW);
    }

    public float getWidth() {
        return f_19804_.m_135370_(DATA_WIDTH);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            // Server-authoritative: the client only draws from the synced age.
            return;
        }

        // Age rises before the lifetime check, so ages 1 through the flight length each sweep one
        // segment and the following tick removes the slash; MAX_LIFETIME_TICKS ends it sooner when
        // flight ticks exceed 400.
        int age = getAge() + 1;
        f_19804_.m_135381_(DATA_AGE, age);

        int life = Math.max(1, AtgConfig.worldSlashFlightTicks);
        if (age > life || age > MAX_LIFETIME_TICKS) {
            m_146870_();
            return;
        }

        // Both ends come from age alone, so successive ticks cover adjacent spans from (age - 1) *
        // step to age * step with no gap. Example: step 4 at age 3 sweeps from 8 to 12 blocks out.
        double length = step();
        Vec3 origin = m_20182_();
        Vec3 direction = travelDirection();
        // The span this tick actually swept.
        Vec3 from = origin.m_82549_(direction.m_82490_((age - 1) * length));
        Vec3 to = origin.m_82549_(direction.m_82490_(age * length));

        // Stop once the slash reaches an unloaded chunk.
        if (!m_9236_().m_46805_(BlockPos.m_274446_(to))) {
            m_146870_();
            return;
        }

        // The trench is carved even when strike returns early for a missing owner.
        strike(from, to, direction);
        WorldSlashTrench.carve(
                (ServerLevel) m_9236_(), from, to, direction,
                getWidth() * 0.5, AtgConfig.worldSlashTrenchDepth);
    }

    private Vec3 travelDirection() {
        return Vec3.m_82498_(0.0F, getSlashYaw());
    }

    // -------------------------------------------------------------------------
    // impact
    // -------------------------------------------------------------------------

    private void strike(Vec3 from, Vec3 to, Vec3 direction) {
        // A slash built with the two-argument constructor and never loaded has no owner and strikes
        // no one.
        if (owner == null && ownerId != null
                && ((ServerLevel) m_9236_()).m_8791_(ownerId) instanceof LivingEntity living) owner = living;
        if (owner == null) return;

        AABB swept = sweptBox(from, to, direction);
        DamageSource source = cutSource();

        for (LivingEntity victim : m_9236_().m_6443_(LivingEntity.class, swept,
                e -> e != owner && e.m_6084_() && !e.m_7307_(owner))) {
            // Each entity is handled once per slash, because the boxes of adjacent ticks can
            // overlap; knockback is likewise given only on that first hit.
            if (!struck.add(victim.m_20148_())) continue;

            // A player is knocked back, not cut.
            if (!(victim instanceof Player)) {
                cut(victim, source);
            }
            victim.m_147240_(AtgConfig.worldSlashKnockback, -direction.f_82479_, -direction.f_82481_);
            victim.f_19864_ = true;
        }
    }

    /**
     * Reduce the victim's health: at or below the kill threshold it drops to zero,
     * otherwise to the configured fraction of what lies above the threshold.
     */
    private void cut(LivingEntity victim, DamageSource source) {
        float current = victim.m_21223_();
        float target;
        // Example: threshold 20 and fraction 0.5 take 100 health to 40, and 15 health to 0.
        if (current <= AtgConfig.worldSlashKillThreshold) {
            target = 0.0F;
        } else {
            target = (float) ((current - AtgConfig.worldSlashKillThreshold) * AtgConfig.worldSlashCutFraction);
        }
        // Health is never raised; a computed target that is not lower leaves the victim untouched.
        if (target >= current) return;

        // Clamped at zero in case a negative fraction gives a negative target.
        victim.m_21153_(Math.max(target, 0.0F));
        if (victim.m_21224_()) {
            // Setting health bypasses damage, so dying here must be announced by hand.
            victim.m_6667_(source);
        }
    }

    /** A box containing both ends of the span, so nothing in the tick it swept is missed. */
    private AABB sweptBox(Vec3 from, Vec3 to, Vec3 direction) {
        // Horizontal unit vector perpendicular to the travel direction; the slash reaches half its
        // width each way along it.
        Vec3 along = new Vec3(-direction.f_82481_, 0.0, direction.f_82479_).m_82541_();
        double half = getWidth() * 0.5;

        // Both ends overwrite these sentinels, giving the tightest box around four corner points.
        // Example: direction (0, 0, 1), width 40 and a span from z 8 to 12 at x 0 give x from -20
        // to 20 and z from 8 to 12.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minZ = Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        for (Vec3 centre : new Vec3[]{from, to}) {
            double ax = centre.f_82479_ - along.f_82479_ * half;
            double az = centre.f_82481_ - along.f_82481_ * half;
            double bx = centre.f_82479_ + along.f_82479_ * half;
            double bz = centre.f_82481_ + along.f_82481_ * half;
            minX = Math.min(minX, Math.min(ax, bx));
            maxX = Math.max(maxX, Math.max(ax, bx));
            minZ = Math.min(minZ, Math.min(az, bz));
            maxZ = Math.max(maxZ, Math.max(az, bz));
        }
        // The box's height is anchored to the start of the span.
        return new AABB(minX, from.f_82480_ - HIT_REACH_BELOW, minZ,
                maxX, from.f_82480_ + HIT_REACH_ABOVE, maxZ);
    }

    /** Damage source of the mod's world slash type, caused by this slash and its owner. */
    private DamageSource cutSource() {
        return new DamageSource(
                m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                        .m_246971_(AtgDamageTypes.WORLD_SLASH),
                this, owner);
    }

    // -------------------------------------------------------------------------
    // sync / nbt / collision
    // -------------------------------------------------------------------------

    @Override
    protected void m_8097_() {
        // These hold until the spawning constructor or synced values replace them.
        f_19804_.m_135372_(DATA_AGE, 0);
        f_19804_.m_135372_(DATA_YAW, 0.0F);
        f_19804_.m_135372_(DATA_WIDTH, 40.0F);
        f_19804_.m_135372_(DATA_STEP, 4.0F);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Yaw")) {
            f_19804_.m_135381_(DATA_AGE, tag.m_128451_("Age"));
            f_19804_.m_135381_(DATA_YAW, tag.m_128457_("Yaw"));
            f_19804_.m_135381_(DATA_WIDTH, tag.m_128457_("Width"));
            f_19804_.m_135381_(DATA_STEP, tag.m_128457_("Step"));
        }
        if (tag.m_128403_("Owner")) ownerId = tag.m_128342_("Owner");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", getAge());
        tag.m_128350_("Yaw", getSlashYaw());
        tag.m_128350_("Width", getWidth());
        tag.m_128350_("Step", f_19804_.m_135370_(DATA_STEP));
        UUID id = owner != null ? owner.m_20148_() : ownerId;
        if (id != null) tag.m_128362_("Owner", id);
    }

    @Override
    public boolean m_6783_(double distanceSqr) {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public boolean m_6094_() {
        return false;
    }
}
