/*
 * Runs one warlock's blood field on the server. The constructor picks one random seed, lays out
 * the sigils from it and spawns an EntityAtgBloodDomain with the same seed, so the server's sigils
 * and the spawned field share one layout. Each tick() checks four independent cadences (debuffs
 * plus eyes, blood balls, sigil damage and flames), then ages every forming ball. A ball's strands
 * are streamed to nearby clients when it starts forming, and the EntityBloodBall is spawned only
 * after its form time runs out. BloodDomainManager calls isOver() before each tick() and drops the
 * domain once it returns true.
 */
package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtGParticles;
import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.EffectKit;
import com.galletra.atgmod.entity.EntityAtgBloodDomain;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.network.AtgStreamMessage;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityBloodBall;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** One crimson field, owned by one warlock; ticks while its owner lives and it lasts. */
public final class BloodDomain {

    private static final int PULSE_INTERVAL = 20;
    /**
     * Reapplied every PULSE_INTERVAL (20 ticks) but lasting 60, so anyone who stays inside keeps
     * the effects without a gap, and keeps them up to 60 ticks after leaving.
     */
    private static final int DEBUFF_DURATION = 60;
    private static final int DEBUFF_AMPLIFIER = 1;
    /** Strands streamed to clients per forming ball. */
    private static final int THREADS = 3;

    /** Range of ticks a ball takes to form before it is released. */
    private static final int MIN_FORM_TICKS = 28;
    /**
     * Inclusive bound: startForming adds a draw of m_188503_(25) to 28, which keeps the form time
     * within 28 to 52.
     */
    private static final int MAX_FORM_TICKS = 52;

    /** Cap on balls forming at once. */
    private static final int MAX_FORMING = 12;

    private final EntityCorpseWarlock owner;
    private final ServerLevel level;
    private final double radius;
    /**
     * Only pulseFlames reads this, to measure how far the field has run.
     */
    private final long startTick;
    private final long endTick;
    private final EntityAtgBloodDomain field;
    /**
     * Balls whose strands are on their way but which have not spawned yet; advanceForming ages and
     * removes them.
     */
    private final List<FormingBall> forming = new ArrayList<>();
    /**
     * Fixed when the domain is built; the sigils never move even if the owner does.
     */
    private final List<SigilLayout.Sigil> sigils;

    /** Independent cadences, so changing one's rate cannot change another's. */
    private long nextPulseTick;
    private long nextBallTick;
    private long nextSigilTick;
    private long nextFlameTick;

    private static final int SIGIL_DAMAGE_INTERVAL = 20;

    /**
     * Debuffs, sigil damage and flames are due on the first tick; the first ball attempt waits 20
     * ticks.
     */
    BloodDomain(EntityCorpseWarlock owner, ServerLevel level, long now) {
        this.owner = owner;
        this.level = level;
        this.radius = AtgConfig.domainRadius;
        this.startTick = now;
        this.endTick = now + AtgConfig.domainDurationTicks;
        this.nextPulseTick = now;
        this.nextBallTick = now + 20L;
        this.nextSigilTick = now;
        this.nextFlameTick = now;

        // One seed feeds both SigilLayout and the field entity, so the damage zones and the
        // spawned field agree on where the sigils are.
        long seed = level.f_46441_.m_188505_();
        this.sigils = SigilLayout.layout(seed, owner.m_20185_(), owner.m_20189_(), radius);
        this.field = new EntityAtgBloodDomain(level, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(),
                (float) radius, AtgConfig.domainDurationTicks, seed);
        level.m_7967_(field);
    }

    public EntityCorpseWarlock owner() {
        return owner;
    }

    public boolean isOver() {
        // Also ends when the owner is no longer alive, when m_213877_() holds, or when the owner
        // has moved to another level, so a field never outlives its owner or its level.
        return level.m_46467_() >= endTick
                || !owner.m_6084_() || owner.m_213877_() || owner.m_9236_() != level;
    }

    public boolean contains(Entity entity) {
        // Compares squared distances to skip a square root; with radius 10, anything within 100
        // squared blocks of the owner counts.
        return entity.m_9236_() == level && entity.m_20280_(owner) <= radius * radius;
    }

    public void tick() {
        long now = level.m_46467_();
        if (now >= nextPulseTick) {
            nextPulseTick = now + PULSE_INTERVAL;
            pulseDebuffs();
            scatterEyes();
        }
        if (now >= nextBallTick) {
            nextBallTick = now + jitteredInterval();
            // At the cap the cadence still moves on, so skipped attempts are dropped rather than
            // queued.
            if (forming.size() < MAX_FORMING) startForming();
        }
        if (now >= nextSigilTick) {
            nextSigilTick = now + SIGIL_DAMAGE_INTERVAL;
            pulseSigilDamage();
        }
        if (now >= nextFlameTick) {
            nextFlameTick = now + Math.max(1, 2);
            pulseFlames();
        }
        // Runs every tick, outside the cadences, so formTicks counts real ticks.
        advanceForming();
    }

    /** Crimson flames rising from each sigil once the field has been open a while. */
    private void pulseFlames() {
        if (!AtgConfig.sigilFlames) return;
        float progress = (float) (level.m_46467_() - startTick)
                / Math.max(1, AtgConfig.domainDurationTicks);
        // Example: with domainDurationTicks 600, flames stay off until 72 ticks after opening;
        // Math.max guards against a zero duration.
        if (progress < 0.12f) return; // flicker in only once the ring is set
        int perSigil = Math.max(1, 3);
        // Pinned just above the field's floor.
        double y = field.m_20186_() + 0.06;
        for (SigilLayout.Sigil sigil : sigils) {
            for (int i = 0; i < perSigil; i++) {
                // Uniform over the disc, so the field is not a donut around the rim.
                double angle = level.f_46441_.m_188500_() * Math.PI * 2;
                // The square root spreads flames evenly over each sigil's disc, and 0.94 keeps
                // them just inside its edge.
                double distance = Math.sqrt(level.f_46441_.m_188500_()) * SigilLayout.SIGIL_RADIUS * 0.94;
                double x = sigil.x() + Math.cos(angle) * distance;
                double z = sigil.z() + Math.sin(angle) * distance;
                level.m_8767_(AtGParticles.BLOOD_FLAME.get(), x, y, z, 1,
                        Math.cos(angle) * 0.06, 0.10, Math.sin(angle) * 0.06, 0.05);
            }
        }
    }

    /** Damage, as a share of max health, to anything standing on a sigil. */
    private void pulseSigilDamage() {
        float percent = AtgConfig.sigilDamagePercent;
        // Zero or a negative percent turns sigil damage off entirely.
        if (percent <= 0) return;
        for (LivingEntity target : livingInside()) {
            for (SigilLayout.Sigil sigil : sigils) {
                if (!SigilLayout.covers(sigil, target.m_20185_(), target.m_20189_())) continue;
                // Example: percent 0.05 on a target with 40 max health deals 2 per hit, every 20
                // ticks.
                float damage = target.m_21233_() * percent;
                if (damage > 0) {
                    BeastDamage.bypassInvulnerability(target, level.m_269111_().m_269425_(), damage);
                }
                // Sigils may overlap; breaking after the first match keeps one hit per entity per
                // pulse.
                break; // at most one sigil's damage per entity
            }
        }
    }

    /** A kill inside the field bursts into blood and heals the owner. */
    public void onDeathInside(LivingEntity dead) {
        EffectKit.bloodBurst(level, dead.m_20185_(),
                dead.m_20186_() + dead.m_20206_() * 0.5, dead.m_20189_(), 24);
        // Healing happens only while the owner is alive; a non-positive setting turns it off, but
        // the blood burst still plays.
        if (AtgConfig.healthPerDeath > 0 && owner.m_6084_()) {
            owner.m_5634_(AtgConfig.healthPerDeath);
        }
    }

    private void pulseDebuffs() {
        for (LivingEntity target : livingInside()) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_,
                    DEBUFF_DURATION, DEBUFF_AMPLIFIER, false, true, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_,
                    DEBUFF_DURATION, DEBUFF_AMPLIFIER, false, true, true));
        }
    }

    /** Stray eyes keep the field feeling alive between the ambushes. */
    private void scatterEyes() {
        for (int i = 0; i < 10; i++) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            // Square root spreads them evenly over the disc instead of piling them in the middle.
            double distance = Math.sqrt(level.f_46441_.m_188500_()) * radius;
            double x = owner.m_20185_() + Math.cos(angle) * distance;
            double z = owner.m_20189_() + Math.sin(angle) * distance;
            // Starts 2 below the owner, so with a draw in [0, 1) the eyes sit between 2 below and
            // 8 above him.
            double y = owner.m_20186_() - 2 + level.f_46441_.m_188500_() * 10;
            EffectKit.crimsonEye(level, x, y, z);
        }
    }

    private List<LivingEntity> livingInside() {
        List<LivingEntity> found = new ArrayList<>();
        // The box is only a coarse query; contains() then trims it to a sphere.
        AABB box = owner.m_20191_().m_82400_(radius);
        for (LivingEntity candidate : level.m_45976_(LivingEntity.class, box)) {
            // The warlock's own summons are never hit by debuffs, sigils or balls.
            if (!contains(candidate) || isProtected(candidate)) continue;
            // Players for whom m_7500_() or m_5833_() holds are skipped.
            if (candidate instanceof Player player && (player.m_7500_() || player.m_5833_())) continue;
            found.add(candidate);
        }
        return found;
    }

    private boolean isProtected(Entity entity) {
        return Summons.belongsTo(entity, owner);
    }

    /** Randomised cadence around the base interval. */
    private int jitteredInterval() {
        int base = 10;
        // With base 10 this is 5 plus m_188503_(11); for example, a draw of 3 gives 8 ticks until
        // the next ball attempt.
        return Math.max(5, base / 2 + level.f_46441_.m_188503_(base + 1));
    }

    private void startForming() {
        List<LivingEntity> targets = livingInside();
        // Returns before drawing any more randomness, so an empty field sends nothing and adds no
        // ball.
        if (targets.isEmpty()) return; // nothing to aim at
        LivingEntity target = targets.get(level.f_46441_.m_188503_(targets.size()));

        double angle = level.f_46441_.m_188500_() * Math.PI * 2;
        // At least 2 blocks from the owner; with radius 16 the spread adds up to 12 more, so balls
        // start 2 to 14 blocks out.
        double distance = 2 + level.f_46441_.m_188500_() * Math.max(1, radius - 4);
        double x = owner.m_20185_() + Math.cos(angle) * distance;
        double z = owner.m_20189_() + Math.sin(angle) * distance;

        // Ground-finding from ModEntityUtils.
        Vec3 origin = ModEntityUtils.checkSummonEntityPoint(owner, x, z,
                owner.m_20186_() - 8, owner.m_20186_() + 4);
        // Ball height is taken from the owner, 3 to 12 blocks above him, not from the ground point
        // that was found.
        Vec3 destination = new Vec3(origin.f_82479_,
                owner.m_20186_() + 3 + level.f_46441_.m_188500_() * 9,
                origin.f_82481_);

        // Curve control point: the midpoint, lifted and pushed sideways by a random amount.
        double side = (level.f_46441_.m_188500_() - 0.5) * 8;
        // Sideways is perpendicular to the spawn angle, by up to 4 blocks either way, so the
        // strands bow across the line from the owner.
        Vec3 control = origin.m_82549_(destination).m_82490_(0.5).m_82520_(
                Math.cos(angle + Math.PI / 2) * side, 3, Math.sin(angle + Math.PI / 2) * side);

        int formTicks = MIN_FORM_TICKS
                + level.f_46441_.m_188503_(MAX_FORM_TICKS - MIN_FORM_TICKS + 1);
        double spread = 2.4;
        for (int thread = 0; thread < THREADS; thread++) {
            // Departure points spread around the origin, so the strands part at once
            // instead of emerging braided.
            double threadAngle = Math.PI * 2 * thread / THREADS;
            Vec3 strandOrigin = origin.m_82520_(
                    Math.cos(threadAngle) * spread, 0,
                    Math.sin(threadAngle) * spread);
            // Clients within 96 blocks of the origin receive the field's entity id, the strand's
            // three curve points and the form time.
            AtgNetwork.sendStreamNear(level, origin.f_82479_, origin.f_82480_,
                    origin.f_82481_, 96.0, new AtgStreamMessage(field.m_19879_(),
                            strandOrigin.f_82479_, strandOrigin.f_82480_, strandOrigin.f_82481_,
                            control.f_82479_, control.f_82480_, control.f_82481_,
                            destination.f_82479_, destination.f_82480_, destination.f_82481_,
                            formTicks));
        }

        // The target is stored by UUID and looked up again when the ball is released, so a target
        // that is gone by then is simply skipped.
        forming.add(new FormingBall(destination, target.m_20148_(), formTicks));
    }

    private void advanceForming() {
        Iterator<FormingBall> iterator = forming.iterator();
        while (iterator.hasNext()) {
            FormingBall ball = iterator.next();
            ball.age++;
            // A ball is removed once it reaches its form time, even if releaseBall spawns nothing.
            if (ball.age >= ball.formTicks) {
                releaseBall(ball);
                iterator.remove();
            }
        }
    }

    private void releaseBall(FormingBall ball) {
        // If m_8791_ finds no living entity for the stored UUID, or it is no longer alive, no ball
        // is spawned.
        if (!(level.m_8791_(ball.target) instanceof LivingEntity target) || !target.m_6084_()) return;
        EntityBloodBall bloodBall = new EntityBloodBall(level, 0, false, AtgConfig.ballPower);
        // The ball belongs to the warlock.
        bloodBall.m_5602_(owner);
        bloodBall.setTargetUUID(ball.target);
        // The ball appears where the strands end, then heads for the stored target UUID.
        bloodBall.m_6034_(ball.destination.f_82479_, ball.destination.f_82480_, ball.destination.f_82481_);
        level.m_7967_(bloodBall);
    }

    /** A ball mid-thread: where it lands, who pays, and how far along it is. */
    private static final class FormingBall {
        final Vec3 destination;
        final UUID target;
        final int formTicks;
        /**
         * Raised by one each tick in advanceForming; the ball is released when it reaches
         * formTicks.
         */
        int age;

        FormingBall(Vec3 destination, UUID target, int formTicks) {
            this.destination = destination;
            this.target = target;
            this.formTicks = formTicks;
        }
    }
}
