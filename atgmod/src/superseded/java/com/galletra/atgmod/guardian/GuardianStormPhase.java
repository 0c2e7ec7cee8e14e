package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.entity.EntityAtgGuardianStorm;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * The Nameless Guardian's storm phase.
 *
 * <p>While the phase is enabled and not yet activated, the guardian cannot drop below one
 * health point. Reaching that floor arms the phase; once the guardian is free of any
 * animation it plays {@link GuardianSkills#STORM_RITUAL}, held in place by {@link StormHold}.
 * At {@link #APEX_TICK} the storm carrier is called, and when the rite completes the guardian
 * is healed to full and the phase is marked activated.</p>
 */
public final class GuardianStormPhase {
    /**
     * Both flags live in the entity's persistent data, so they outlast a reload. The rite's tick
     * counter in RITES does not, so an armed guardian whose rite was cut short by a reload opens
     * it again from tick 0.
     */
    private static final String TAG_ACTIVATED = "AtgGuardianStormActivated";
    private static final String TAG_PENDING = "AtgGuardianStormPending";

    // Total length of the rite in ticks.
    public static final int RITUAL_TICKS = 120;
    private static final int HOLD_GRACE = 8;
    // Rite tick at which the storm is called.
    public static final int APEX_TICK = 32;
    // Formation time passed to the carrier when the rite calls the storm.
    public static final int TORNADO_FORMATION_TICKS = 88;

    // Window length used when a held tornado is opened or extended.
    private static final int TORNADO_HOLD_TICKS = 120;
    // Formation time used when a held tornado has to be reopened.
    private static final int TORNADO_HOLD_FORMATION_TICKS = 24;

    // Thunder cadence after the apex, and the sound radii of the rite.
    private static final int RUMBLE_INTERVAL = 30;
    private static final float ACCUMULATING_RADIUS = 20.0f;
    private static final float RELEASE_RADIUS = 28.0f;
    private static final float RUMBLE_RADIUS = 10.0f;
    private static final float ROAR_RADIUS = 28.0f;

    /** Guardian UUID → current tick of a running rite. */
    private static final Map<UUID, Integer> RITES = new HashMap<>();
    /** Guardian UUID → the storm carrier entity bound to it. */
    private static final Map<UUID, EntityAtgGuardianStorm> CARRIERS = new HashMap<>();
    /**
     * Guardian UUID to the game time before which ensureCarrier will not search or spawn again.
     */
    private static final Map<UUID, Long> NEXT_CARRIER_CHECK = new HashMap<>();
    private static final int CARRIER_CHECK_INTERVAL = 20;
    /**
     * The search box is the guardian's bounding box grown by 64 blocks on every side.
     */
    private static final double CARRIER_SEARCH = 64.0;

    private GuardianStormPhase() {
    }

    /** Arm the phase; the rite opens once the guardian is free of any animation. */
    public static void begin(EntityNamelessGuardian guardian) {
        // Calling this every tick at the health floor is harmless: after the first call the
        // pending flag makes it a no-op, so it logs once.
        if (isActivated(guardian) || isPending(guardian) || RITES.containsKey(guardian.m_20148_())) {
            return;
        }
        setFlag(guardian, TAG_PENDING, true);
        AtgMod.LOGGER.info("[atgmod] guardian storm phase armed on {} — the rite opens when its body is free", guardian.m_20183_());
    }

    /** Open the rite immediately, without waiting for the health threshold or an idle body. */
    public static void force(EntityNamelessGuardian guardian) {
        UUID id = guardian.m_20148_();
        // Unlike begin, this ignores the pending flag and the current animation, so it can start
        // the rite over whatever the guardian is playing.
        if (isActivated(guardian) || RITES.containsKey(id)) {
            return;
        }
        setFlag(guardian, TAG_PENDING, true);
        open(guardian, id);
    }

    public static boolean isActivated(EntityNamelessGuardian guardian) {
        return guardian.getPersistentData().m_128471_(TAG_ACTIVATED);
    }

    public static boolean isPending(EntityNamelessGuardian guardian) {
        return guardian.getPersistentData().m_128471_(TAG_PENDING);
    }

    /** The health floor to clamp to: one point until the phase has activated, then none.
     *  0 means no clamp, which is also the case when the phase is disabled in the config. */
    public static float healthFloor(EntityNamelessGuardian guardian) {
        if (!AtgConfig.guardianStormPhaseEnabled) {
            return 0.0f;
        }
        return isActivated(guardian) ? 0.0f : 1.0f;
    }

    /** Drop the in-memory rite state and the persistent phase flags. */
    public static void forget(EntityNamelessGuardian guardian) {
        // The carrier entity stays in the world; clear discards it before calling this.
        UUID id = guardian.m_20148_();
        RITES.remove(id);
        CARRIERS.remove(id);
        NEXT_CARRIER_CHECK.remove(id);
        CompoundTag tag = guardian.getPersistentData();
        tag.m_128473_(TAG_ACTIVATED);
        tag.m_128473_(TAG_PENDING);
    }

    /** Discard the carrier, then forget the phase. */
    public static void clear(EntityNamelessGuardian guardian) {
        // This has to run before forget, which empties CARRIERS that discardCarrier reads.
        discardCarrier(guardian);
        forget(guardian);
    }

    public static void tick(EntityNamelessGuardian guardian) {
        UUID id = guardian.m_20148_();
        // Only while the floor is 1: once activated, or with the phase disabled, the floor is 0
        // and the guardian can die.
        if (guardian.m_21223_() <= 0.0f && healthFloor(guardian) > 0.0f) {
            // Keep the body at the floor and arm the phase instead of letting it die.
            guardian.m_21153_(healthFloor(guardian));
            begin(guardian);
        }
        // A running rite takes precedence, so a pending guardian is never opened twice.
        if (RITES.containsKey(id)) {
            advance(guardian, id);
        } else if (isPending(guardian) && !isActivated(guardian) && guardian.isNoAnimation()) {
            // Armed and idle: open the rite.
            open(guardian, id);
        } else if (isActivated(guardian)) {
            // Make sure an activated guardian keeps its carrier.
            ensureCarrier(guardian, id);
        }
    }

    private static void open(EntityNamelessGuardian guardian, UUID id) {
        guardian.playAnimation(GuardianSkills.STORM_RITUAL);
        guardian.m_21573_().m_26573_();
        // Pin the guardian in place for the rite.
        StormHold.begin(guardian, 128);
        // The counter starts at 0 and advance increments before checking it, so the rite completes
        // on the 120th advance call after opening.
        RITES.put(id, 0);
        EffectKit.sound(guardian.m_9236_(), guardian.m_20182_(),
                SoundInit.NAMELESS_GUARDIAN_ACCUMULATING, ACCUMULATING_RADIUS, 0.70f);
        AtgMod.LOGGER.info("[atgmod] guardian storm phase rite open on {} — {} ticks", guardian.m_20183_(), RITUAL_TICKS);
    }

    private static void advance(EntityNamelessGuardian guardian, UUID id) {
        int ticks = RITES.getOrDefault(id, 0) + 1;
        if (ticks < RITUAL_TICKS) {
            RITES.put(id, ticks);
            guardian.m_21573_().m_26573_();
            strike(guardian, ticks);
            // The counter only rises, so the storm is called exactly once per rite.
            if (ticks == APEX_TICK) {
                callStorm(guardian, AtgConfig.guardianStormPhaseTornadoTicks, TORNADO_FORMATION_TICKS);
            }
            return;
        }
        // Rite complete: commit the flags first, then restore the guardian to full health.
        RITES.remove(id);
        setFlag(guardian, TAG_PENDING, false);
        setFlag(guardian, TAG_ACTIVATED, true);
        guardian.m_5634_(guardian.m_21233_());
        EffectKit.sound(guardian.m_9236_(), guardian.m_20182_(),
                SoundInit.NAMELESS_GUARDIAN_MADNESS, ROAR_RADIUS, 0.75f);
        EffectKit.sound(guardian.m_9236_(), guardian.m_20182_(),
                SoundInit.IMMORTAL_SUBSONIC, ROAR_RADIUS * 0.7f, 0.60f);
        // The carrier may already exist from the apex call; this only restores it if it is gone.
        ensureCarrier(guardian, id);
        AtgMod.LOGGER.info("[atgmod] guardian storm phase open on {} — full health, tornado standing", guardian.m_20183_());
    }

    /** The rite's thunder: a loud strike at the apex, then quieter rumbles at a fixed interval. */
    private static void strike(EntityNamelessGuardian guardian, int ticks) {
        Vec3 at = guardian.m_20182_();
        if (ticks == APEX_TICK) {
            EffectKit.sound(guardian.m_9236_(), at,
                    SoundInit.NAMELESS_GUARDIAN_ACCUMULATING_END, ROAR_RADIUS, 0.85f);
            EffectKit.sound(guardian.m_9236_(), at,
                    SoundInit.DOOMBOLTAXE_THUNDER, ROAR_RADIUS, 0.60f);
            return;
        }
        // With APEX_TICK 32 and RUMBLE_INTERVAL 30, rumbles fall on ticks 62 and 92; 122 is past
        // the rite.
        if (ticks > APEX_TICK && (ticks - APEX_TICK) % RUMBLE_INTERVAL == 0) {
            // Pitch ranges over [0.85, 1.20).
            float pitch = 0.85f + guardian.m_9236_().f_46441_.m_188501_() * 0.35f;
            EffectKit.sound(guardian.m_9236_(), at,
                    SoundInit.DOOMBOLTAXE_THUNDER, RUMBLE_RADIUS, pitch);
        }
    }

    /** Open the carrier's storm window: {@code lengthTicks} long, of which the first
     *  {@code formationTicks} are spent forming. */
    public static void callStorm(EntityNamelessGuardian guardian, int lengthTicks, int formationTicks) {
        UUID id = guardian.m_20148_();
        ensureCarrier(guardian, id);
        EntityAtgGuardianStorm storm = CARRIERS.get(id);
        // If the carrier search is throttled or the spawn fails, no window is opened on this call.
        if (storm != null && !storm.m_213877_()) {
            storm.openWindow(lengthTicks, formationTicks);
        }
    }

    /** Keep an activated guardian's tornado up: extend a running window, or open a new one. */
    public static void holdTornado(EntityNamelessGuardian guardian, boolean held) {
        if (!held || !isActivated(guardian)) {
            return;
        }
        UUID id = guardian.m_20148_();
        ensureCarrier(guardian, id);
        EntityAtgGuardianStorm storm = CARRIERS.get(id);
        if (storm == null || storm.m_213877_()) {
            return;
        }
        // A running window is lengthened; otherwise a new window opens with a short 24-tick
        // formation.
        if (storm.isActive()) {
            storm.extendWindow(TORNADO_HOLD_TICKS);
        } else {
            storm.openWindow(TORNADO_HOLD_TICKS, TORNADO_HOLD_FORMATION_TICKS);
        }
    }

    /** Resolve the guardian's carrier: from memory, then by searching nearby storms for one
     *  guarding this guardian, and only then by spawning a new one. The search is throttled
     *  to once every {@link #CARRIER_CHECK_INTERVAL} ticks. */
    private static void ensureCarrier(EntityNamelessGuardian guardian, UUID id) {
        EntityAtgGuardianStorm known = CARRIERS.get(id);
        if (known != null && !known.m_213877_()) {
            return;
        }
        long now = guardian.m_9236_().m_46467_();
        Long due = NEXT_CARRIER_CHECK.get(id);
        // The throttle also limits spawning: a missing carrier is spawned at most once every 20
        // ticks.
        if (due != null && now < due) {
            return;
        }
        // The next check time is set before searching, so a failed spawn is retried after the
        // interval.
        NEXT_CARRIER_CHECK.put(id, now + CARRIER_CHECK_INTERVAL);
        if (guardian.m_9236_() instanceof ServerLevel level) {
            for (EntityAtgGuardianStorm storm : level.<EntityAtgGuardianStorm>m_45976_(
                    EntityAtgGuardianStorm.class, guardian.m_20191_().m_82400_(CARRIER_SEARCH))) {
                // Storms are matched by the UUID they guard, which lets a carrier be found again
                // after a reload.
                if (id.equals(storm.guarding())) {
                    CARRIERS.put(id, storm);
                    return;
                }
            }
        }
        spawnCarrier(guardian, id);
    }

    private static void spawnCarrier(EntityNamelessGuardian guardian, UUID id) {
        if (!(guardian.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        EntityAtgGuardianStorm storm = new EntityAtgGuardianStorm(level, id, guardian.m_20182_());
        // A carrier the level refused is not remembered, so the next check tries again.
        if (!level.m_7967_(storm)) {
            return;
        }
        CARRIERS.put(id, storm);
        AtgMod.LOGGER.info("[atgmod] guardian storm tornado gathering at {} — radius {}, orbit {}",
                guardian.m_20183_(), 45.0f, AtgConfig.guardianStormPhaseOrbit);
    }

    /** Discard the guardian's carrier; if none is remembered, discard every nearby storm
     *  guarding this guardian. */
    private static void discardCarrier(EntityNamelessGuardian guardian) {
        EntityAtgGuardianStorm storm = CARRIERS.remove(guardian.m_20148_());
        if (storm != null && !storm.m_213877_()) {
            storm.m_146870_();
            return;
        }
        // With no live remembered carrier, every matching storm in range is discarded, not just
        // the first.
        if (guardian.m_9236_() instanceof ServerLevel level) {
            for (EntityAtgGuardianStorm found : level.<EntityAtgGuardianStorm>m_45976_(
                    EntityAtgGuardianStorm.class,
                    guardian.m_20191_().m_82400_(CARRIER_SEARCH))) {
                if (guardian.m_20148_().equals(found.guarding())) {
                    found.m_146870_();
                }
            }
        }
    }

    private static void setFlag(EntityNamelessGuardian guardian, String key, boolean value) {
        guardian.getPersistentData().m_128379_(key, value);
    }
}
