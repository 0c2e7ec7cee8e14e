package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.warlock.BeastDamage;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One guardian's stored charge energy. Energy is gained on hits (rate-limited) and
 * maps to a tier from 0 to 3. Level 3 heals the guardian when reached, runs on a
 * timer, and pulses a damaging circle around the guardian; it drops back to level 2
 * energy when the timer runs out or the tier is spent.
 *
 * <p>Charge is persisted in the guardian's persistent NBT (via {@link GuardianCharge#persist}/{@link GuardianCharge#of})
 * so energy survives chunk-unload despawns; the per-guardian table is a transient cache.
 */
public final class GuardianCharge {

    /** Transient per-guardian cache; the charge itself is also kept in persistent NBT. */
    private static final Map<UUID, GuardianCharge> STATES = new HashMap<>();

    private static final String TAG_ENERGY = "AtgGuardianChargeEnergy";
    private static final String TAG_LEVEL = "AtgGuardianChargeLevel";
    private static final String TAG_LEVEL_THREE_TICKS = "AtgGuardianChargeLevel3Ticks";

    /**
     * Entries are removed only by forget. Every other guardian keeps its slot for as long as the
     * server runs.
     */
    private int energy;
    private int level;
    private int levelThreeTicks;
    private int pulseTicks;
    /** Ticks the charge has been held level 3 while waiting for an ultimate, vs the hold cap. */
    private int heldTicks;
    /** Earliest game-time tick at which another gain is accepted. */
    private long nextGainTick;
    /** The level last pushed to the client; {@code -1} forces a resync. */
    private int sentLevel;
    private boolean unsaved;

    private GuardianCharge() {
    }

    /**
     * This guardian's charge, from the cache or, on a miss, reloaded from its
     * persistent data.
     */
    public static GuardianCharge of(EntityNamelessGuardian guardian) {
        // Persistent data is read only on a cache miss. After that the cached object is the source
        // of truth, and persist writes it back.
        return STATES.computeIfAbsent(guardian.m_20148_(), id -> reload(guardian));
    }

    private static GuardianCharge reload(EntityNamelessGuardian guardian) {
        GuardianCharge charge = new GuardianCharge();
        // Only real saved charge counts — never back-fill a bare/older guardian.
        CompoundTag persisted = guardian.getPersistentData();
        if (!persisted.m_128441_(TAG_ENERGY)) return charge;
        // Saved values are clamped to the current config, so a lowered level-3 cap cannot leave
        // energy above it.
        charge.energy = Mth.m_14045_(persisted.m_128451_(TAG_ENERGY), 0, AtgConfig.guardianChargeLevel3);
        charge.level = Mth.m_14045_(persisted.m_128451_(TAG_LEVEL), 0, 3);
        charge.levelThreeTicks = Math.max(0, persisted.m_128451_(TAG_LEVEL_THREE_TICKS));
        // A level-3 save with no ticks left means it expired mid-way.
        if (charge.level == 3 && charge.levelThreeTicks <= 0) {
            charge.energy = AtgConfig.guardianChargeLevel2;
            charge.level = levelFor(charge.energy);
        }
        return charge;
    }

    /** The tier without materialising state for guardians nothing has touched yet. */
    public static int levelOf(EntityNamelessGuardian guardian) {
        GuardianCharge charge = STATES.get(guardian.m_20148_());
        // This never loads from persistent data, so a reloaded guardian reads 0 here until of()
        // has cached it.
        return charge == null ? 0 : charge.level;
    }

    /** Drop state held for a guardian that is gone for good. */
    public static void forget(EntityNamelessGuardian guardian) {
        // Clearing the saved tags as well means a later of() for this guardian starts from zero.
        STATES.remove(guardian.m_20148_());
        CompoundTag persisted = guardian.getPersistentData();
        persisted.m_128473_(TAG_ENERGY);
        persisted.m_128473_(TAG_LEVEL);
        persisted.m_128473_(TAG_LEVEL_THREE_TICKS);
    }

    /** How much of a hit's damage this tier shrugs off; 0 at level 0. */
    public static double reduction(int level) {
        return switch (level) {
            case 1 -> AtgConfig.guardianChargeReduction1;
            case 2 -> AtgConfig.guardianChargeReduction2;
            case 3 -> AtgConfig.guardianChargeReduction3;
            default -> 0.0;
        };
    }

    /** The guardian's own outgoing-damage multiplier at this tier; 1 at level 0. */
    public static double damageMultiplier(int level) {
        return switch (level) {
            case 1 -> AtgConfig.guardianChargeDamage1;
            case 2 -> AtgConfig.guardianChargeDamage2;
            case 3 -> AtgConfig.guardianChargeDamage3;
            default -> 1.0;
        };
    }

    private static int levelFor(int energy) {
        // Checked from the top down, so a guardian at the highest reached threshold wins even if
        // the thresholds are misordered.
        if (energy >= AtgConfig.guardianChargeLevel3) return 3;
        if (energy >= AtgConfig.guardianChargeLevel2) return 2;
        if (energy >= AtgConfig.guardianChargeLevel1) return 1;
        return 0;
    }

    public int energy() {
        return energy;
    }

    public int level() {
        return level;
    }

    public int sentLevel() {
        return sentLevel;
    }

    /** Mark the current tier as delivered, so the sync check stays quiet until it moves. */
    public void markSent() {
        this.sentLevel = level;
    }

    /**
     * Add energy for one hit, at most once per gain cooldown, up to the level-3 cap.
     */
    public void gain(long gameTime) {
        if (gameTime < nextGainTick) return;
        // The cooldown is at least one tick, so two hits in the same tick count once. With a
        // cooldown of 10, a gain at tick 100 blocks gains until tick 110.
        nextGainTick = gameTime + Math.max(1, AtgConfig.guardianChargeGainCooldown);
        int cap = AtgConfig.guardianChargeLevel3;
        // Parked at the ceiling, there is nothing to record and no reason to mark dirty.
        if (energy >= cap) return;
        // Each accepted hit adds at least 1 energy, never passing the level-3 cap.
        this.energy = Math.min(cap, energy + Math.max(1, AtgConfig.guardianChargeGain));
        this.unsaved = true;
    }

    /** Force the energy directly and reset the tier state. */
    public void setEnergy(int value) {
        this.energy = Mth.m_14045_(value, 0, AtgConfig.guardianChargeLevel3);
        // Level 0 makes the next tick recompute the tier. If energy reaches the level-3 threshold,
        // that tick re-enters level 3, heals and restarts the timer. Setting sentLevel to -1
        // forces the next sync.
        this.level = 0;
        this.levelThreeTicks = 0;
        this.pulseTicks = 0;
        this.sentLevel = -1;
        this.unsaved = true;
    }

    /**
     * Spend level 3: energy drops back to the level-2 threshold. Does nothing below level 3.
     */
    public void spend() {
        if (level < 3) return;
        // Level-3 ticks are left as they are. They are only read while the level is 3, and
        // entering level 3 again resets them.
        this.energy = AtgConfig.guardianChargeLevel2;
        this.level = levelFor(energy);
        this.pulseTicks = 0;
        this.unsaved = true;
    }

    /** Run the timers: level-3 expiry and the close-range damaging-over-time circle. */
    public void tick(EntityNamelessGuardian guardian, ServerLevel level) {
        if (this.level == 3) {
            // The timer or hold counter changes on every level-3 tick, so the state is always
            // dirty here.
            unsaved = true;
            // While held for the ultimate, the level-3 timer does not run.
            if (!holdForUltimate(guardian)) {
                levelThreeTicks--;
                if (levelThreeTicks <= 0) {
                    // Expired: back to level-2 energy.
                    this.energy = AtgConfig.guardianChargeLevel2;
                    this.level = levelFor(energy);
                    this.pulseTicks = 0;
                }
            }
        } else {
            // Below level 3 the tier follows energy both up and down. Reaching 3 starts the timer,
            // clears the hold count and heals once.
            int wanted = levelFor(energy);
            if (wanted == 3) {
                this.level = 3;
                this.levelThreeTicks = Math.max(1, AtgConfig.guardianChargeLevel3Ticks);
                this.pulseTicks = 0;
                this.heldTicks = 0;
                this.unsaved = true;
                guardian.m_5634_((float) (GuardianStormPhase.isActivated(guardian)
                        ? AtgConfig.guardianChargeHealStormPhase
                        : AtgConfig.guardianChargeHeal));
            } else if (wanted != this.level) {
                this.level = wanted;
                this.unsaved = true;
            }
        }

        // Entry sets pulseTicks to 0, so the first circle fires on the same tick level 3 begins.
        // After that it fires every interval, for example every 20 ticks.
        if (this.level == 3) {
            pulseTicks--;
            if (pulseTicks <= 0) {
                pulseTicks = Math.max(1, AtgConfig.guardianChargeCircleInterval);
                pulse(guardian, level);
            }
        }
    }

    /** Write dirty charge to persistent data, so it survives chunk-unload. Cheap no-op when clean. */
    public void persist(EntityNamelessGuardian guardian) {
        if (!unsaved) return;
        CompoundTag persisted = guardian.getPersistentData();
        persisted.m_128405_(TAG_ENERGY, energy);
        persisted.m_128405_(TAG_LEVEL, level);
        persisted.m_128405_(TAG_LEVEL_THREE_TICKS, levelThreeTicks);
        unsaved = false;
    }

    /**
     * Whether level-3 expiry is held this tick, so the tier can last until Final
     * Judgment is cast. The hold lasts at most the configured number of ticks.
     */
    private boolean holdForUltimate(EntityNamelessGuardian guardian) {
        int cap = AtgConfig.guardianTierThreeHold;
        if (cap <= 0) return false;
        // Without Final Judgment there is no ultimate to wait for.
        if (!AtgConfig.guardianFinalJudgmentEnabled) return false;
        // heldTicks is reset only on entering level 3, so the hold is one budget per stint. With a
        // hold of 200 and a timer of 100, the tier can last 300 ticks.
        if (heldTicks >= cap) return false;
        heldTicks++;
        return true;
    }

    /**
     * Damage everything standing in a box around the guardian's feet: the horizontal
     * radius on both axes and the configured height upwards.
     */
    private void pulse(EntityNamelessGuardian guardian, ServerLevel level) {
        float damage = (float) AtgConfig.guardianChargeCircleDamage;
        if (damage <= 0) return;
        double radius = Math.max(0.0, AtgConfig.guardianChargeCircleRadius);
        double height = Math.max(0.0, AtgConfig.guardianChargeCircleHeight);
        Vec3 feet = guardian.m_20182_();
        // The box starts at the feet and extends only upward, so entities below the guardian's
        // feet are not hit.
        AABB box = new AABB(feet.f_82479_ - radius, feet.f_82480_, feet.f_82481_ - radius,
                feet.f_82479_ + radius, feet.f_82480_ + height, feet.f_82481_ + radius);
        DamageSource source = level.m_269111_().m_269425_();
        for (LivingEntity victim : level.m_45976_(LivingEntity.class, box)) {
            // The circle never hits a guardian.
            if (victim instanceof EntityNamelessGuardian) continue;
            BeastDamage.bypassInvulnerability(victim, source, damage);
        }
    }
}
