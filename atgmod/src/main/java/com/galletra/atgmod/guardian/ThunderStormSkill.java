package com.galletra.atgmod.guardian;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * Thunder Storm: the guardian names a spot at the target, a warning charges
 * there, and then {@link com.galletra.atgmod.AtgConfig#guardianThunderStormBolts}
 * bolts fall on it in quick succession.
 *
 * This class is deliberately thin: the animation timeline is driven by the base
 * skill, and the world-side effects are delegated to {@link ThunderStormStrike}.
 * What lives here is the orchestration (fire bolt N at tick X) and the damage
 * that keeps scoring the column for a while after each bolt.
 */
public class ThunderStormSkill extends AtgGuardianSkill {

    /** Animation tick the first bolt falls on; also the length of the warning. */
    public static final int FIRST_BOLT_TICK = 22;

    /** Where the storm roots. Null until {@link #open} runs. */
    private Vec3 centre;

    /** Bolts already hurled — drives the next one's fall time. */
    private int fired;

    /** The tick the previous bolt fell on, so damage can be gated to its window. */
    private int lastBoltTick = -1;

    public ThunderStormSkill(EntityNamelessGuardian boss) {
        super(boss);
    }

    @Override
    protected boolean conditionsMet() {
        if (!AtgConfig.guardianThunderStormEnabled) {
            return false;
        }
        LivingEntity target = this.target();
        if (target == null) {
            return false;
        }
        double reach = AtgConfig.guardianThunderStormReach;
        // reach is squared before the comparison. A reach of 12 checks against 144.
        return this.guardian().m_20280_(target) <= reach * reach;
    }

    @Override
    protected Animation getEntityAnimation() {
        return GuardianSkills.THUNDER_STORM;
    }

    /** Delay before the first cast. */
    @Override
    protected int openingDelay() {
        return AtgConfig.scaledCooldown(200, 40);
    }

    protected int getSpellCastingCooling() {
        return AtgConfig.scaledCooldown(AtgConfig.guardianThunderStormCooldown, 120);
    }

    @Override
    public void m_8037_() {
        // Bolts, damage and the warning run only on a server level.
        if (!(this.guardian().m_9236_() instanceof ServerLevel level)) {
            return;
        }
        int tick = this.animTick();

        // The centre is fixed once at tick 0 and every bolt falls on it.
        if (tick == 0) {
            // The centre is chosen once per cast, at tick 0. Later ticks reuse it even if the
            // target moves.
            this.open(level);
        }

        if (this.centre == null) {
            return;
        }

        // Bolts go before damage, so a tick on which a bolt falls can already be scored in its
        // window.
        this.fireDueBolts(level, tick);
        this.dealDueDamage(level, tick);
    }

    /** Fix the centre on the target (or ahead of the guardian) and play the warning. */
    private void open(ServerLevel level) {
        LivingEntity target = this.target();
        Vec3 aim = target != null ? ThunderStormStrike.aimAt(level, target)
                : ThunderStormStrike.aimAt(level, this.guardian().m_20182_().m_82549_(this.guardian().m_20154_().m_82490_(6.0).m_82542_(1.0, 0.0, 1.0)));
        this.centre = aim;
        this.fired = 0;
        // Hold a mob target in place for the storm.
        if (target instanceof Mob mob)
            StormHold.begin(mob, AtgConfig.guardianThunderStormHold);
        ThunderStormStrike.warning(this.guardian(), level, aim, FIRST_BOLT_TICK);
        AtgMod.LOGGER.info(
                "[atgmod] thunder storm on {} — {} bolts every {} ticks from tick {}",
                aim,
                AtgConfig.guardianThunderStormBolts,
                AtgConfig.guardianThunderStormBoltInterval,
                FIRST_BOLT_TICK);
    }

    /** Each bolt falls at its own tick, staggered {@code bolt-interval} apart. */
    private void fireDueBolts(ServerLevel level, int tick) {
        int count = Math.max(1, AtgConfig.guardianThunderStormBolts);
        // The bolt interval is at least 2 ticks, and at least one bolt always falls.
        int interval = Math.max(2, AtgConfig.guardianThunderStormBoltInterval);
        // A while, not an if. If ticks are skipped, every overdue bolt fires at once. With
        // interval 4, bolts are due at 22, 26, 30…
        while (this.fired < count && tick >= FIRST_BOLT_TICK + this.fired * interval) {
            ThunderStormStrike.bolt(this.guardian(), level, this.centre, this.fired);
            // This records the bolt's scheduled tick, not the current one, so the damage window is
            // measured from the schedule.
            this.lastBoltTick = FIRST_BOLT_TICK + this.fired * interval;
            this.fired++;
        }
    }

    /**
     * Re-score the column while the storm lingers: damage runs every
     * {@code damage-interval} ticks up to {@code damage-window} ticks after the
     * last bolt.
     */
    private void dealDueDamage(ServerLevel level, int tick) {
        // No scoring before the first bolt has fallen.
        if (this.fired == 0 || tick < FIRST_BOLT_TICK) {
            return;
        }
        // Each new bolt pushes the window out. Last bolt at 30 with a window of 20 keeps scoring
        // through tick 50.
        if (tick > this.lastBoltTick + AtgConfig.guardianThunderStormDamageWindow) {
            return;
        }
        int interval = Math.max(1, AtgConfig.guardianThunderStormDamageInterval);
        // The cadence counts from FIRST_BOLT_TICK, not from each bolt. With interval 5, damage
        // lands on 22, 27, 32… whatever the bolt ticks are.
        if ((tick - FIRST_BOLT_TICK) % interval != 0) {
            return;
        }
        ThunderStormStrike.damage(this.guardian(), level, this.centre);
    }
}
