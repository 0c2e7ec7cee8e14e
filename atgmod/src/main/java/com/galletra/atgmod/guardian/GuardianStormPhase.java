package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.entity.EntityAtgGuardianStorm;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.Vec3;

/**
 * The Nameless Guardian's storm phase.
 *
 * <p>While the phase is enabled and not yet activated, the guardian's health is held at a floor
 * (see {@link #healthFloor}); reaching it arms the phase. Once armed, the next time the guardian is
 * between animations it stands still for the levelling rite: thunder strikes, the storm is called
 * at {@link #APEX_TICK}, and when the rite ends the guardian returns to full health, the phase is
 * activated and a storm carrier ({@link EntityAtgGuardianStorm}) is kept alongside it.</p>
 */
public final class GuardianStormPhase {
    /** Persistent flag: the rite has completed and the storm phase is active. */
    private static final String TAG_ACTIVATED = "AtgGuardianStormActivated";
    /** Persistent flag: the phase is armed and the rite opens when the guardian is free. */
    private static final String TAG_PENDING = "AtgGuardianStormPending";

    /** Total ticks the guardian stands still for the levelling rite. */
    public static final int RITUAL_TICKS = 120;
    /** Grace ticks past the end of the rite. */
    private static final int HOLD_GRACE = 8;
    /** Rite tick at which the storm is called and the first thunder strikes. */
    public static final int APEX_TICK = 32;

    /** Formation ramp handed to the storm when it is called at apex. */
    public static final int TORNADO_FORMATION_TICKS = 88;

    /** Window length and formation ramp used while the tornado is held. */
    private static final int TORNADO_HOLD_TICKS = 120;
    private static final int TORNADO_HOLD_FORMATION_TICKS = 24;
    /** Ticks between thunder rumbles after apex (the first lands at apex). */
    private static final int RUMBLE_INTERVAL = 30;
    /** Radius of the sound that opens the rite. */
    private static final float ACCUMULATING_RADIUS = 20F;
    /** Radius of the apex strike sounds. */
    private static final float RELEASE_RADIUS = 28F;
    /** Radius of the repeated thunder rumbles. */
    private static final float RUMBLE_RADIUS = 10F;
    /** Reach of the roar when the rite completes. */
    private static final float ROAR_RADIUS = 28F;

    /** Re-scanning for the floating carrier is this often (ticks). */
    private static final int CARRIER_CHECK_INTERVAL = 20;
    /** Reach of the carrier re-claim scan. */
    private static final double CARRIER_SEARCH = 64;

    /** Ticks elapsed in each guardian's levelling rite. Not persisted. */
    private static final Map<UUID, Integer> RITES = new HashMap<>();
    /** Cache of the storm riding each guardian; rebuilt from the world when the cache has no live entry. */
    private static final Map<UUID, EntityAtgGuardianStorm> CARRIERS = new HashMap<>();
    /** Throttles the carrier re-scan per guardian. */
    private static final Map<UUID, Long> NEXT_CARRIER_CHECK = new HashMap<>();

    private GuardianStormPhase() {}

    /**
     * Arms the storm phase: the levelling rite opens the next time the guardian is between
     * animations. Does nothing if the phase is already activated, pending or in a rite.
     */
    public static void begin(EntityNamelessGuardian guardian) {
        if (isActivated(guardian) || isPending(guardian) || RITES.containsKey(guardian.m_20148_())) return;

        setFlag(guardian, TAG_PENDING, true);
        AtgMod.LOGGER.info("[atgmod] guardian storm phase armed on {} — the rite opens when its body is free", guardian.m_20183_());
    }

    /** Arms the phase and opens the levelling rite at once, unless activated or already in a rite. */
    public static void force(EntityNamelessGuardian guardian) {
        // Unlike begin, a pending flag does not block this, so an armed guardian can be pushed
        // straight into its rite. The flag is still set because RITES is not persisted: if the
        // count is lost, tick reopens the rite from the flag.
        final UUID id = guardian.m_20148_();
        if (isActivated(guardian) || RITES.containsKey(id)) return;

        setFlag(guardian, TAG_PENDING, true);
        open(guardian, id);
    }

    /** True once the levelling rite has completed. */
    public static boolean isActivated(EntityNamelessGuardian guardian) {
        return guardian.getPersistentData().m_128471_(TAG_ACTIVATED);
    }

    /** True while the phase is armed and waiting for the rite to open. */
    public static boolean isPending(EntityNamelessGuardian guardian) {
        return guardian.getPersistentData().m_128471_(TAG_PENDING);
    }

    /**
     * Lowest health the guardian is held at: 1 while the phase is enabled, not yet activated and the
     * guardian is not dying; otherwise 0.
     */
    public static float healthFloor(EntityNamelessGuardian guardian) {
        // Turning the feature off drops the floor at once, even for an armed guardian, so it can
        // die normally.
        if (!AtgConfig.guardianStormPhaseEnabled) return 0.0F;
        if (isActivated(guardian)) return 0.0F;
        if (guardian.m_20089_() == Pose.DYING) return 0.0F;

        return 1.0F;
    }

    /** Drops the rite state and the carrier when the guardian dies. */
    public static void onDeath(EntityNamelessGuardian guardian) {
        final UUID id = guardian.m_20148_();
        // The persistent flags stay on the guardian here; only forget clears them.
        RITES.remove(id);
        NEXT_CARRIER_CHECK.remove(id);

        discardCarrier(guardian);
    }

    /** Resets all transient state and the persistent flags; the carrier entity is left in place. */
    public static void forget(EntityNamelessGuardian guardian) {
        final UUID id = guardian.m_20148_();
        RITES.remove(id);
        CARRIERS.remove(id);
        NEXT_CARRIER_CHECK.remove(id);

        final CompoundTag tag = guardian.getPersistentData();
        tag.m_128473_(TAG_ACTIVATED);
        tag.m_128473_(TAG_PENDING);
    }

    /** Discards the carrier, then resets all state. */
    public static void clear(EntityNamelessGuardian guardian) {
        // Discard first: forget empties CARRIERS, which would leave only the world sweep to find
        // the carrier.
        discardCarrier(guardian);
        forget(guardian);
    }

    /**
     * Order matters. The floor check runs first, so a guardian at zero health is armed in that
     * same tick. Then exactly one of advance, open or ensureCarrier runs. A running rite is always
     * advanced, even when the guardian is no longer between animations.
     */
    public static void tick(EntityNamelessGuardian guardian) {
        final UUID id = guardian.m_20148_();

        // Health reached zero while the floor holds: restore the floor and arm the phase.
        if (guardian.m_21223_() <= 0.0F && healthFloor(guardian) > 0.0F) {
            // healthFloor is 1 here, so health is lifted back to 1 on every tick it reaches zero;
            // after the first call, begin changes nothing.
            guardian.m_21153_(healthFloor(guardian));
            begin(guardian);
        }

        if (RITES.containsKey(id)) {
            // Committed: the rite runs to its end.
            advance(guardian, id);

        } else if (isPending(guardian) && !isActivated(guardian) && guardian.isNoAnimation()) {
            // Armed, and the guardian is between animations: open the rite.
            open(guardian, id);

        } else if (isActivated(guardian)) {
            ensureCarrier(guardian, id);
        }
    }

    /**
     * StormHold gets 128 ticks below, which is RITUAL_TICKS plus HOLD_GRACE (120 + 8), so the hold
     * outlasts the rite. The literal must change with either constant.
     */
    private static void open(EntityNamelessGuardian guardian, UUID id) {
        guardian.playAnimation(GuardianSkills.STORM_RITUAL);
        guardian.m_21573_().m_26573_();
        // Hold the storm around the guardian for the whole rite plus a short grace.
        StormHold.begin(guardian, 128);

        // The count starts at 0 and advance adds one before testing, so APEX_TICK lands on the
        // 32nd tick after opening.
        RITES.put(id, 0);
        EffectKit.sound(guardian.m_9236_(), guardian.m_20182_(),
            SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, ACCUMULATING_RADIUS, 0.7F);

        AtgMod.LOGGER.info("[atgmod] guardian storm phase rite open on {} — {} ticks", guardian.m_20183_(), RITUAL_TICKS);
    }

    private static void advance(EntityNamelessGuardian guardian, UUID id) {
        final int ticks = RITES.getOrDefault(id, 0) + 1;

        // Ticks 1 to 119 run the rite and the 120th call completes it. With apex at 32 and a
        // rumble every 30 ticks, thunder falls on 32, 62 and 92; 122 is past the end.
        if (ticks < RITUAL_TICKS) {
            RITES.put(id, ticks);
            guardian.m_21573_().m_26573_();
            strike(guardian, ticks);
            // At apex the storm is called.
            if (ticks == APEX_TICK) callStorm(guardian, AtgConfig.guardianStormPhaseTornadoTicks, TORNADO_FORMATION_TICKS);

            return;
        }

        // The levelling rite is complete.
        RITES.remove(id);

        // Pending is cleared as activation is set, so the guardian leaves the armed state for
        // good.
        setFlag(guardian, TAG_PENDING, false);
        setFlag(guardian, TAG_ACTIVATED, true);
        // The rite restores full health.
        guardian.m_5634_(guardian.m_21233_());

        // The radii derive from the constants: 10 × 2.8 = 28 here, and 28 × 0.7 = 19.6 for the
        // subsonic.
        EffectKit.sound(guardian.m_9236_(), guardian.m_20182_(),
            SoundInit.NAMELESS_GUARDIAN_MADNESS, RUMBLE_RADIUS * 2.8F, 0.75F);
        EffectKit.sound(guardian.m_9236_(), guardian.m_20182_(),
            SoundInit.IMMORTAL_SUBSONIC, ROAR_RADIUS * 0.7F, 0.6F);

        // Usually the carrier spawned at apex is reused; this covers an apex call that was
        // throttled or found no carrier.
        ensureCarrier(guardian, id);
        AtgMod.LOGGER.info("[atgmod] guardian storm phase open on {} — full health, tornado standing", guardian.m_20183_());
    }

    /** Thunder during the rite: a strike at apex, then a rumble every {@link #RUMBLE_INTERVAL} ticks. */
    private static void strike(EntityNamelessGuardian guardian, int ticks) {
        final Vec3 at = guardian.m_20182_();
        if (ticks == APEX_TICK) {
            EffectKit.sound(guardian.m_9236_(), at, SoundInit.NAMELESS_GUARDIAN_ACCUMULATING_END, RELEASE_RADIUS, 0.85F);
            EffectKit.sound(guardian.m_9236_(), at, SoundInit.DOOMBOLTAXE_THUNDER, RELEASE_RADIUS, 0.6F);

        } else if (ticks > APEX_TICK && (ticks - APEX_TICK) % RUMBLE_INTERVAL == 0) {
            // Rumbles at a randomised pitch.
            final float pitch = 0.85F + guardian.m_9236_().f_46441_.m_188501_() * 0.35F;
            EffectKit.sound(guardian.m_9236_(), at, SoundInit.DOOMBOLTAXE_THUNDER, RUMBLE_RADIUS, pitch);
        }
    }

    /**
     * Opens a tornado window on the storm that rides this guardian, finding or spawning the carrier
     * first.
     *
     * @param lengthTicks    tornado lifespan, handed to {@link EntityAtgGuardianStorm}
     * @param formationTicks formation ramp
     */
    public static void callStorm(EntityNamelessGuardian guardian, int lengthTicks, int formationTicks) {
        final UUID id = guardian.m_20148_();

        // Make sure a carrier exists before opening the window.
        ensureCarrier(guardian, id);
        // ensureCarrier can return with no carrier, when its scan is throttled or the spawn
        // returns early, so the window is skipped for this call.
        final EntityAtgGuardianStorm storm = CARRIERS.get(id);
        if (storm == null || storm.m_213877_()) return;

        storm.openWindow(lengthTicks, formationTicks);
    }

    /**
     * While held on an activated guardian, keeps the tornado beneath it going: an active window is
     * extended, otherwise a new one is opened. Releasing does nothing.
     */
    public static void holdTornado(EntityNamelessGuardian guardian, boolean held) {
        if (!held || !isActivated(guardian)) return;

        final UUID id = guardian.m_20148_();
        ensureCarrier(guardian, id);
        final EntityAtgGuardianStorm storm = CARRIERS.get(id);
        if (storm == null || storm.m_213877_()) return;

        // An active window is only extended; the 24-tick formation ramp is passed only when a new
        // window opens.
        if (storm.isActive()) storm.extendWindow(TORNADO_HOLD_TICKS);
        else storm.openWindow(TORNADO_HOLD_TICKS, TORNADO_HOLD_FORMATION_TICKS);
    }

    /** Reuse the tracked carrier; re-find it among nearby storms before spawning another. */
    private static void ensureCarrier(EntityNamelessGuardian guardian, UUID id) {
        final EntityAtgGuardianStorm known = CARRIERS.get(id);
        if (known != null && !known.m_213877_()) return;

        // Throttle the world scan.
        final long now = guardian.m_9236_().m_46467_();
        // With no entry, the scan runs at once. After that, at most one scan, and so one spawn
        // attempt, happens every 20 ticks, and a failed spawn is retried only after that gap.
        final Long due = NEXT_CARRIER_CHECK.get(id);
        if (due != null && now < due) return;
        NEXT_CARRIER_CHECK.put(id, now + CARRIER_CHECK_INTERVAL);

        if (guardian.m_9236_() instanceof ServerLevel level) {
            for (EntityAtgGuardianStorm storm :
                level.m_45976_(EntityAtgGuardianStorm.class, guardian.m_20191_().m_82400_(CARRIER_SEARCH))) {
                // A storm within 64 blocks of the guardian's box that names this id is claimed
                // before a new one is spawned. The cache is empty after a server restart, so this
                // keeps the old carrier instead of adding a second.
                if (id.equals(storm.guarding())) {
                    CARRIERS.put(id, storm);
                    return;
                }
            }
        }

        spawnCarrier(guardian, id);
    }

    private static void spawnCarrier(EntityNamelessGuardian guardian, UUID id) {
        if (guardian.m_9236_() instanceof ServerLevel level) {
            final EntityAtgGuardianStorm storm = new EntityAtgGuardianStorm(level, id, guardian.m_20182_());
            // If m_7967_ returns false, nothing is cached, so the next due scan tries again.
            if (!level.m_7967_(storm)) return;

            CARRIERS.put(id, storm);
            AtgMod.LOGGER.info("[atgmod] guardian storm tornado gathering at {} — radius {}, orbit {}",
                guardian.m_20183_(), 45.0F, AtgConfig.guardianStormPhaseOrbit);
        }
    }

    /** Remove the tracked carrier (or any floating storm still tethered to this guardian). */
    private static void discardCarrier(EntityNamelessGuardian guardian) {
        // The cache entry is dropped either way. A live cached carrier is discarded alone;
        // otherwise every storm in range bound to this guardian is removed, which may be several.
        final EntityAtgGuardianStorm known = CARRIERS.remove(guardian.m_20148_());
        if (known != null && !known.m_213877_()) {
            known.m_146870_();
            return;
        }
        // Fallback: sweep the world for a storm still bound to this guardian.
        if (guardian.m_9236_() instanceof ServerLevel level) {
            for (EntityAtgGuardianStorm storm :
                level.m_45976_(EntityAtgGuardianStorm.class, guardian.m_20191_().m_82400_(CARRIER_SEARCH))) {
                if (guardian.m_20148_().equals(storm.guarding())) storm.m_146870_();
            }
        }
    }

    private static void setFlag(EntityNamelessGuardian guardian, String key, boolean value) {
        guardian.getPersistentData().m_128379_(key, value);
    }
}
