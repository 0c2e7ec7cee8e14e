package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.entity.EntityAtgNecroOrb;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpse;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One necromancer's ritual: an orb hangs above the target, summoned corpses spiral up into it and make it grow, then it
 * charges, slams down onto the target, bursts and leaves a crater.
 *
 * The health cut dealt to the target scales with how many corpses fed the orb.
 */
public final class NecroRitual {

    /**
     * Phases only move forward: GATHERING to CHARGING in beginCharge, CHARGING to SLAMMING in
     * beginSlam, and SLAMMING ends in impact, which finishes the ritual.
     */
    private enum Phase { GATHERING, CHARGING, SLAMMING }

    // Extra distance from the orb's surface at which a rising corpse is consumed.
    private static final double CONSUME_PADDING = 0.6;
    /**
     * Slam speed is raised before each move. Tick 1 moves 0.44 blocks, tick 12 moves 1.43, and
     * from tick 13 it is held at 1.45.
     */
    private static final double SLAM_START_SPEED = 0.35;
    private static final double SLAM_ACCELERATION = 0.09;
    private static final double SLAM_MAX_SPEED = 1.45;
    /**
     * The orb impacts once it is within this many blocks of the aim.
     */
    private static final double SLAM_ARRIVAL = 1.5;
    // The orb impacts wherever it is after this many slam ticks.
    private static final int SLAM_TIMEOUT_TICKS = 200;
    // How far the orb jitters around its anchor while charging.
    private static final double CHARGE_TREMBLE = 0.55;

    // Tuning for the summoned fodder.
    private static final int FORTIFY_AMPLIFIER = 4;
    /**
     * Lasts well past the 34-tick rise each corpse is given.
     */
    private static final int FORTIFY_TICKS = 200;
    private static final double FORTIFY_HEALTH = 50.0;

    /**
     * A fixed id lets fortify see that the modifier is already there, so it is never added twice.
     */
    private static final UUID FORTIFY_HEALTH_ID = UUID.fromString("6f1c0a4e-2b77-4d1a-9c3e-0a5b8d2f7e31");

    private final EntityCorpseWarlock owner;
    private final ServerLevel level;
    private final EntityAtgNecroOrb orb;

    /**
     * Corpses still rising, at most five. Emptied by absorbRemaining and finish.
     */
    private final List<Devour> corpses = new ArrayList<>();
    /**
     * The orb's anchor. Corpses spiral towards it, and the charge and slam both start from it.
     */
    private final double skyX, skyY, skyZ;

    /**
     * The base for the 400-tick gathering failsafe. It is counted in level time, not phaseTick.
     */
    private final long startTick;
    private final int corpsesToMax;
    private final float growthPerCorpse;
    private final UUID targetId;

    private Phase phase = Phase.GATHERING;
    private int devoured;
    private int phaseTick;
    private int slamTick;
    private double slamSpeed;
    /**
     * The last known middle of the target's body. It keeps its value once the target is gone.
     */
    private Vec3 aim;
    private boolean finished;

    NecroRitual(EntityCorpseWarlock owner, ServerLevel level, LivingEntity target) {
        this.owner = owner;
        this.level = level;
        this.startTick = level.m_46467_();
        this.targetId = target.m_20148_();
        // Kept at least 1 so the growth division and the health-cut tiers always have a positive
        // divisor.
        this.corpsesToMax = Math.max(1, AtgConfig.ritualCorpsesToMax);
        // With a max size of 4.0 and 6 corpses, each corpse adds 0.5, so six bring the orb from
        // 1.0 to 4.0.
        this.growthPerCorpse = (float) ((AtgConfig.ritualMaxSize - 1.0) / corpsesToMax);

        // The orb hangs 26 blocks above the higher of the target's feet and the ground at its column, kept at least
        // 6 blocks below the build limit.
        this.skyX = target.m_20185_();
        this.skyZ = target.m_20189_();
        double surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                Mth.m_14107_(skyX), Mth.m_14107_(skyZ));
        // A target standing at y=64 on ground at 70 gives 96. With a build limit of 100 the cap of
        // 94 wins.
        this.skyY = Math.min(level.m_151558_() - 6.0, Math.max(target.m_20186_(), surfaceY) + 26.0);
        this.aim = new Vec3(skyX, skyY, skyZ);

        this.orb = new EntityAtgNecroOrb(level, skyX, skyY, skyZ);
        level.m_7967_(orb);
    }

    public EntityCorpseWarlock owner() {
        return owner;
    }

    public EntityAtgNecroOrb orb() {
        return orb;
    }

    boolean isOver() {
        // The owner dying, being removed or changing level also ends the ritual. The manager then
        // calls finish.
        return finished || !owner.m_6084_() || owner.m_213877_() || owner.m_9236_() != level;
    }

    void finish() {
        // Repeated calls do nothing.
        if (finished) return;
        finished = true;
        for (Devour d : corpses) {
            if (d.corpse.m_6084_()) d.corpse.m_146870_();
        }
        corpses.clear();
        // An orb already bursting (state 3) is left to play out.
        if (!orb.m_213877_() && orb.getState() != EntityAtgNecroOrb.STATE_BURST) orb.m_146870_();
    }

    void tick() {
        // Incremented before dispatch, so the first tick of every phase sees 1.
        phaseTick++;
        switch (phase) {
            case GATHERING -> tickGathering();
            case CHARGING -> tickCharging();
            case SLAMMING -> tickSlamming();
        }
    }

    // ---- gather: summoned corpses rise into the orb ----

    private void tickGathering() {
        // One corpse every few ticks, with at most five in flight at once.
        int every = Math.max(2, 9);
        // Summons on phase ticks 1, 10, 19 and so on. Only consumed corpses count against the
        // limit, so corpses already rising can take devoured past corpsesToMax. setSize clamps the
        // orb's size.
        if (phaseTick % every == 1 && devoured < corpsesToMax && corpses.size() < Math.max(1, 5)) {
            summonCorpse();
        }

        advanceCorpses();

        if (phaseTick % 5 == 0) {
            EffectKit.burst(level, ParticleTypes.f_123784_, orb.m_20185_(), orb.m_20186_(), orb.m_20189_(),
                    8, orb.getSize() * 0.7, 0.03);
        }

        // Move on once the orb is full, or after 400 ticks regardless.
        boolean full = devoured >= corpsesToMax;
        boolean failsafe = level.m_46467_() - startTick > 400L;
        if (full || failsafe) {
            if (failsafe && !full) {
                AtgMod.LOGGER.info(
                        "[atgmod] necro ritual filled {}/{} before timing out; dropping anyway",
                        devoured, corpsesToMax);
            }
            // Anything still in flight is consumed now.
            absorbRemaining();
            // Absorbing first means the charge effects see the orb at its final size and no corpse
            // is left hanging in the air.
            beginCharge();
        }
    }

    /**
     * Consumes every corpse still in flight.
     */
    private void absorbRemaining() {
        // devour does not touch the list, so iterating here is fine. The list is cleared after the
        // loop, and dead corpses are dropped without being counted.
        for (Devour d : corpses) {
            if (d.corpse.m_6084_()) devour(d);
        }
        corpses.clear();
    }

    private void summonCorpse() {
        // Summon a corpse at a random point 3 to 15 blocks from the orb's column, then find it and take it over.
        double ang = level.f_46441_.m_188500_() * Math.PI * 2;
        double reach = Math.max(1.0, 12.0);
        // Gives a distance of 3 to 15 blocks.
        double dist = 3.0 + level.f_46441_.m_188500_() * reach;
        double cx = skyX + Math.cos(ang) * dist;
        double cz = skyZ + Math.sin(ang) * dist;
        int surf = level.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                Mth.m_14107_(cx), Mth.m_14107_(cz));
        Vec3 pos = new Vec3(cx, surf, cz);

        // A snapshot of corpses already there, so only the one this summon adds gets claimed. If
        // none appears, nothing is tracked and a later slot tries again.
        Set<UUID> before = corpseIdsNear(pos);
        owner.summonCorpse(pos);

        AABB box = new AABB(pos, pos).m_82400_(1.5);
        for (EntityCorpse c : level.m_45976_(EntityCorpse.class, box)) {
            if (before.contains(c.m_20148_())) continue;
            // Corpses of other casters in the same box are left alone.
            if (c.getOwner() != owner) continue;
            c.m_21557_(true);
            c.m_20242_(true);
            c.f_19794_ = true;
            // Harder to kill, so it survives long enough to be consumed.
            fortify(c);
            // Every corpse gets a fixed 34-tick rise.
            corpses.add(new Devour(c, pos, skyX, skyZ, Math.max(4, 34), level.f_46441_));
            // Only the first new corpse is claimed.
            return;
        }
    }

    /**
     * Makes the fodder hard to kill: two strong effects for the gather window plus a flat max-health boost, then
     * refills its health.
     */
    private static void fortify(EntityCorpse corpse) {
        corpse.m_7292_(new MobEffectInstance(MobEffects.f_19606_, FORTIFY_TICKS, FORTIFY_AMPLIFIER, false, false, false));
        corpse.m_7292_(new MobEffectInstance(MobEffects.f_19605_, FORTIFY_TICKS, FORTIFY_AMPLIFIER, false, false, false));
        AttributeInstance health = corpse.m_21051_(Attributes.f_22276_);
        // Without the attribute the effects still apply, but there is no boost and no refill.
        if (health == null) return;
        if (health.m_22111_(FORTIFY_HEALTH_ID) == null) {
            health.m_22118_(new AttributeModifier(FORTIFY_HEALTH_ID, "atg_ritual_fodder",
                    FORTIFY_HEALTH, AttributeModifier.Operation.ADDITION));
        }
        // Refilling after the boost fills the raised maximum.
        corpse.m_21153_(corpse.m_21233_());
    }

    private Set<UUID> corpseIdsNear(Vec3 pos) {
        Set<UUID> ids = new HashSet<>();
        for (EntityCorpse c : level.m_45976_(EntityCorpse.class, new AABB(pos, pos).m_82400_(1.5))) {
            ids.add(c.m_20148_());
        }
        return ids;
    }

    private void advanceCorpses() {
        // Aims at the fixed anchor, not at the orb's current position.
        Vec3 orbCenter = new Vec3(skyX, skyY, skyZ);
        Iterator<Devour> it = corpses.iterator();
        while (it.hasNext()) {
            Devour d = it.next();
            EntityCorpse c = d.corpse;
            // Dead corpses and corpses in another level are dropped and not counted.
            if (!c.m_6084_() || c.m_9236_() != level) {
                it.remove();
                continue;
            }

            d.age++;
            // At age 10 of 34 this gives t = 0.294, which eases to 0.208. At age 17, 0.5 stays
            // 0.5.
            double t = Math.min(1.0, d.age / (double) d.riseTicks);
            // Smoothstep easing of the rise.
            t = t * t * (3.0 - 2.0 * t);
            double y = Mth.m_14139_(t, d.startY, skyY);
            // The radius shrinks with the rise, so the corpse spirals into the orb.
            double radius = d.startRadius * (1.0 - t);
            // The angle keeps turning at the corpse's own spin, from 0.05 to 0.15 radians a tick.
            double a = d.startAngle + d.spin * d.age;
            double x = skyX + Math.cos(a) * radius;
            double z = skyZ + Math.sin(a) * radius;
            c.m_6034_(x, y, z);
            // The position is set directly each tick, so any velocity is cleared.
            c.m_20256_(Vec3.f_82478_);
            c.m_146922_((float) Math.toDegrees(a) + 90f);

            double toOrb = c.m_20182_().m_82554_(orbCenter);
            // Consume on reaching the orb, or once its rise time is up.
            if (d.age >= d.riseTicks || toOrb <= orb.getSize() * 0.9 + CONSUME_PADDING) {
                devour(d);
                it.remove();
            }
        }
    }

    private void devour(Devour d) {
        EntityCorpse c = d.corpse;
        // Read before removal. The effects play at the middle of the corpse's body.
        double x = c.m_20185_(), y = c.m_20186_() + c.m_20206_() * 0.5, z = c.m_20189_();
        c.m_146870_();

        devoured++;
        // Size is 1 plus the growth for every corpse eaten, never above the configured maximum.
        orb.setSize(Math.min((float) AtgConfig.ritualMaxSize, 1.0F + growthPerCorpse * devoured));

        EffectKit.bloodBurst(level, x, y, z, 26);
        EffectKit.burst(level, ParticleTypes.f_123784_, x, y, z, 18, 1.2, 0.12);
        EffectKit.sound(level, new Vec3(x, y, z), SoundInit.CORPSE_HURT, 5.0F, 0.95F + level.f_46441_.m_188501_() * 0.2F);
    }

    // ---- charge: the swollen orb holds and shakes, then falls ----

    private void beginCharge() {
        phase = Phase.CHARGING;
        phaseTick = 0;
        orb.setState(EntityAtgNecroOrb.STATE_CHARGING);
        // Pulls the orb back to the anchor before the jitter starts.
        orb.m_6034_(skyX, skyY, skyZ);
        EffectKit.cameraShake(level, orb.m_20182_(), 64f, 0.30f, 24, 12);
        EffectKit.converge(level, ParticleTypes.f_123784_, orb.m_20185_(), orb.m_20186_(), orb.m_20189_(), 48, orb.getSize() * 1.6);
        EffectKit.sound(level, orb.m_20182_(), SoundInit.IMMORTAL_ACCUMULATING, 16.0F, 0.6F);
    }

    private void tickCharging() {
        // Jitter the orb around its anchor.
        double jx = skyX + (level.f_46441_.m_188500_() - 0.5) * CHARGE_TREMBLE;
        double jy = skyY + (level.f_46441_.m_188500_() - 0.5) * CHARGE_TREMBLE;
        double jz = skyZ + (level.f_46441_.m_188500_() - 0.5) * CHARGE_TREMBLE;
        orb.m_6034_(jx, jy, jz);

        if (phaseTick % 4 == 0) {
            EffectKit.converge(level, ParticleTypes.f_123784_, orb.m_20185_(), orb.m_20186_(), orb.m_20189_(), 24, orb.getSize() * 2.2);
            EffectKit.bloodBurst(level, orb.m_20185_(), orb.m_20186_(), orb.m_20189_(), 10);
        }

        // ~2 s of warning, then it falls.
        if (phaseTick >= 40) {
            beginSlam();
        }
    }

    // ---- slam: an accelerating drop, re-aimed each tick ----

    private void beginSlam() {
        phase = Phase.SLAMMING;
        phaseTick = 0;
        slamTick = 0;
        slamSpeed = SLAM_START_SPEED;
        orb.setState(EntityAtgNecroOrb.STATE_SLAMMING);
        // The fall starts from the anchor, not from the last jittered spot.
        orb.m_6034_(skyX, skyY, skyZ);
        // Sets aim now, so it has a value even if the target is already gone.
        aim = currentAim();

        EffectKit.cameraShake(level, orb.m_20182_(), 96f, 0.50f, 20, 10);
        EffectKit.sound(level, orb.m_20182_(), SoundInit.IMMORTAL_ACCUMULATING_END, 18.0F, 0.55F);
        EffectKit.sound(level, orb.m_20182_(), SoundInit.DOOMBOLTAXE_THUNDER, 16.0F, 0.7F);
    }

    private void tickSlamming() {
        slamTick++;
        Vec3 dest = currentAim();
        Vec3 pos = orb.m_20182_();
        Vec3 to = dest.m_82546_(pos);
        double dist = to.m_82553_();

        slamSpeed = Math.min(SLAM_MAX_SPEED, slamSpeed + SLAM_ACCELERATION);
        // Skips the move when already on the aim, which avoids dividing by a near-zero distance.
        // The step is capped at the remaining distance, so it never overshoots.
        if (dist > 1.0E-3) {
            Vec3 next = pos.m_82549_(to.m_82490_(Math.min(dist, slamSpeed) / dist));
            orb.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        }

        if (slamTick % 2 == 0) {
            EffectKit.burst(level, ParticleTypes.f_123784_, orb.m_20185_(), orb.m_20186_(), orb.m_20189_(), 14, orb.getSize() * 0.6, 0.06);
        }

        // The distance is measured after the move. The timeout makes the orb impact wherever it
        // is.
        if (dest.m_82546_(orb.m_20182_()).m_82553_() <= SLAM_ARRIVAL || slamTick > SLAM_TIMEOUT_TICKS) {
            impact(orb.m_20182_());
        }
    }

    /**
     * Re-aim each tick at the middle of the target's body. Once the target is gone or dead, the last aim is kept.
     */
    private Vec3 currentAim() {
        Entity e = level.m_8791_(targetId);
        if (e instanceof LivingEntity living && living.m_6084_()) {
            aim = living.m_20182_().m_82520_(0, living.m_20206_() * 0.5, 0);
        }
        return aim;
    }

    // ---- impact: camera shake, burst, 3 rings, sounds, crater, damage ----

    private void impact(Vec3 at) {
        EffectKit.cameraShake(level, at, 48f, 0.50f, 20, 12);

        double big = orb.getSize();
        // Snap the orb to the impact point so the burst plays where it hit.
        orb.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        orb.enterBurst();

        EffectKit.burst(level, ParticleTypes.f_123812_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 4, 9.0, 0.0);
        EffectKit.burst(level, ParticleTypes.f_123784_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 900, big * 1.6, 0.55);
        EffectKit.burst(level, ParticleTypes.f_123745_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 320, big * 1.1, 0.32);
        EffectKit.bloodBurst(level, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 140);

        for (int i = 0; i < 3; i++) {
            // With size 3, the rings have radii 3, 5.1 and 7.2 blocks and use 18, 30 and 43
            // particles.
            double ringR = big * (1.0 + i * 0.7);
            EffectKit.ring(level, ParticleTypes.f_123784_, at.f_82479_, at.f_82480_ + 0.3, at.f_82481_, (int) (ringR * 6), ringR, 0.05);
        }

        EffectKit.sound(level, at, SoundInit.DOOMBOLTAXE_HIT_GROUND, 24.0F, 0.55F);
        EffectKit.sound(level, at, SoundInit.IMMORTAL_SUBSONIC, 24.0F, 0.5F);
        EffectKit.sound(level, at, SoundInit.GIANT_AXE_HIT, 20.0F, 0.5F);

        // Leave a crater unless its configured radius is below 1.
        double scarRadius = AtgConfig.ritualCraterRadius;
        if (scarRadius >= 1.0) {
            NecroRitualManager.addCrater(new Crater(level, at, scarRadius));
        }

        applyImpact(at);
        finish();
    }

    private void applyImpact(Vec3 at) {
        // Kept at least 1 block.
        double radius = Math.max(1.0, AtgConfig.ritualImpactRadius);
        final float cut = healthCut();
        final float impactDamage = (float) AtgConfig.ritualImpactDamage;

        AABB box = new AABB(at.f_82479_ - radius, at.f_82480_ - radius, at.f_82481_ - radius, at.f_82479_ + radius, at.f_82480_ + radius, at.f_82481_ + radius);
        // Resolved once before the loop. It is null when the target is gone or dead, and then no
        // mob gets the cut.
        LivingEntity target = resolveTarget();

        for (LivingEntity living : level.m_45976_(LivingEntity.class, box)) {
            // The box only narrows the search. The sphere test drops its corners.
            if (!contains(at, living, radius)) continue;
            if (isProtected(living)) continue;
            // Creative and spectator players are skipped.
            if (living instanceof Player p && (p.m_7500_() || p.m_5833_())) continue;
            // Players only take playerImpact. They never get the flat damage or the health cut.
            if (living instanceof Player) {
                playerImpact(living);
                continue;
            }
            if (impactDamage > 0f) {
                BeastDamage.bypassInvulnerability(living, level.m_269111_().m_269341_(), impactDamage);
            }
            // Only the targeted mob loses a share of its current health.
            if (living == target) cutHealth(living, cut);
        }
    }

    /**
     * Players take explosion damage equal to their max health times the configured multiplier; nothing if the
     * multiplier is not positive.
     */
    private void playerImpact(LivingEntity living) {
        double mult = AtgConfig.ritualPlayerExplosionMultiplier;
        if (mult <= 0.0) return;
        // With 20 max health and a multiplier of 0.5, the player takes 10.
        float dmg = (float) (living.m_21233_() * mult);
        BeastDamage.bypassInvulnerability(living, level.m_269111_()
                .m_269036_(null, null), dmg);
    }

    /**
     * Removes {@code frac} of this mob's CURRENT health. frac is a 0-1 fraction.
     */
    private static void cutHealth(LivingEntity living, float frac) {
        if (frac <= 0f) return;
        float health = living.m_21223_();
        if (health <= 0f) return;
        // With 40 health and a frac of 0.25, health is set to 30.
        float wanted = health * (1.0F - frac);
        if (wanted >= health) return;
        living.m_21153_(wanted);
    }

    /**
     * The health cut, picked by how many corpses filled the orb: full, at least half, or fewer. Only one tier applies.
     */
    private float healthCut() {
        // With 6 to max: 6 or more eaten uses the full cut, 3 to 5 the half cut, and 0 to 2 the
        // low cut. Doubling avoids integer division, so 5 of 9 counts as half.
        if (devoured >= corpsesToMax) return (float) AtgConfig.ritualHealthCut;
        else if (devoured * 2 >= corpsesToMax) return (float) AtgConfig.ritualHealthCutHalf;
        else return (float) AtgConfig.ritualHealthCutLow;
    }

    /**
     * Sphere membership around the impact point.
     */
    private static boolean contains(Vec3 at, LivingEntity living, double radius) {
        // Compares squared distances, so no square root is taken.
        return living.m_20238_(at) <= radius * radius;
    }

    /**
     * The target, looked up by its UUID; null once it is gone or dead.
     */
    private LivingEntity resolveTarget() {
        Entity e = level.m_8791_(targetId);
        return e instanceof LivingEntity living && living.m_6084_() ? living : null;
    }

    /**
     * Entities belonging to the caster are spared by the impact.
     */
    private boolean isProtected(Entity entity) {
        return Summons.belongsTo(entity, owner);
    }

    /**
     * A corpse being drawn up into the orb.
     */
    private static final class Devour {
        final EntityCorpse corpse;
        final double startY, startAngle, startRadius, spin;
        final int riseTicks;
        int age;

        Devour(EntityCorpse corpse, Vec3 from, double orbX, double orbZ, int riseTicks, RandomSource rnd) {
            this.corpse = corpse;
            this.startY = from.f_82480_;
            this.riseTicks = riseTicks;
            double dx = from.f_82479_ - orbX, dz = from.f_82481_ - orbZ;
            // Horizontal distance only. The height comes from startY.
            this.startRadius = Math.sqrt(dx * dx + dz * dz);
            this.startAngle = Math.atan2(dz, dx);
            // Random direction, with a size of 0.05 to 0.15 radians a tick.
            this.spin = (rnd.m_188499_() ? 1 : -1) * (0.05 + rnd.m_188500_() * 0.10);
        }
    }
}
