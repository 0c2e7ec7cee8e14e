package com.galletra.atgmod.warlock;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.network.AtgNetwork;
import com.galletra.atgmod.network.AtgRainMessage;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps a warlock's blood rain falling over an area for its duration, hurting
 * everything not under cover except the casting warlock and his own summons.
 */
public final class BloodRainManager {

    /** Bites ten times a second. */
    private static final int DAMAGE_INTERVAL = 2;

    /** How far above and below the centre the column still counts. */
    private static final double VERTICAL_REACH = 32;

    /** Weakness given to soaked players (amplifier 1: level II). */
    private static final int PLAYER_WEAKNESS_AMPLIFIER = 1;
    private static final int PLAYER_WEAKNESS_DURATION = 40;

    /**
     * A rain outlives its caster: isOver checks only the end tick.
     */
    private static final List<Rain> ACTIVE = new ArrayList<>();

    private BloodRainManager() {
    }

    /** Starts a rain centred on the caster. */
    public static void open(EntityCorpseWarlock caster) {
        if (!(caster.m_9236_() instanceof ServerLevel level)) return;
        double radius = AtgConfig.bloodRainRadius;
        int duration = AtgConfig.bloodRainDurationTicks;
        Vec3 centre = caster.m_20182_();
        // A second cast by the same warlock replaces the first rather than stacking.
        ACTIVE.removeIf(rain -> rain.casterId.equals(caster.m_20148_()));
        // The centre is fixed at the cast position and does not follow the caster.
        ACTIVE.add(new Rain(caster.m_20148_(), level, centre, radius,
                level.m_46467_() + duration));
        // Tell nearby clients to render the rain.
        AtgNetwork.sendNear(level, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                radius + 96, new AtgRainMessage(centre.f_82479_, centre.f_82480_,
                        centre.f_82481_, (float) radius, duration));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || ACTIVE.isEmpty()) return;
        ACTIVE.removeIf(rain -> {
            if (rain.isOver()) return true;
            rain.tick();
            return false;
        });
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        ACTIVE.removeIf(rain -> rain.level == event.getLevel());
    }

    /** One falling column over one stretch of ground. */
    private static final class Rain {
        private final UUID casterId;
        private final ServerLevel level;
        private final Vec3 centre;
        private final double radius;
        private final long endTick;
        /**
         * Starts at 0, so the first tick bites at once.
         */
        private long nextDamageTick;

        Rain(UUID casterId, ServerLevel level, Vec3 centre, double radius, long endTick) {
            this.casterId = casterId;
            this.level = level;
            this.centre = centre;
            this.radius = radius;
            this.endTick = endTick;
        }

        boolean isOver() {
            return level.m_46467_() >= endTick;
        }

        void tick() {
            long now = level.m_46467_();
            if (now < nextDamageTick) return;
            // Counts from now, so a late tick delays the next bite instead of doubling up.
            nextDamageTick = now + DAMAGE_INTERVAL;
            bite();
        }

        private void bite() {
            float percent = AtgConfig.bloodRainDamagePercent;
            float playerPercent = AtgConfig.bloodRainPlayerDamagePercent;
            // When damage and weakness are both off, the entity scan is skipped.
            if (percent <= 0 && playerPercent <= 0 && !AtgConfig.bloodRainPlayerWeakness) return;
            AABB box = new AABB(centre.f_82479_ - radius, centre.f_82480_ - VERTICAL_REACH,
                    centre.f_82481_ - radius, centre.f_82479_ + radius,
                    centre.f_82480_ + VERTICAL_REACH, centre.f_82481_ + radius);
            for (LivingEntity victim : level.m_45976_(LivingEntity.class, box)) {
                // The caster and his summons are identified by UUID.
                if (victim.m_20148_().equals(casterId) || Summons.belongsTo(victim, casterId)) continue;
                if (victim instanceof Player player
                        && (player.m_7500_() || player.m_5833_())) continue;
                // The column, not the box: drop the box's corners.
                double dx = victim.m_20185_() - centre.f_82479_;
                double dz = victim.m_20189_() - centre.f_82481_;
                if (dx * dx + dz * dz > radius * radius) continue;
                // Sheltered if a motion-blocking block stands above the entity's own column.
                int surface = level.m_6924_(Heightmap.Types.MOTION_BLOCKING,
                        victim.m_20183_().m_123341_(), victim.m_20183_().m_123343_());
                // Feet level with the heightmap value count as exposed. The 0.1 slack allows for
                // small offsets. Anything lower is treated as under cover.
                if (victim.m_20186_() + 0.1 < surface) continue;
                if (victim instanceof Player player) {
                    // Players always go through soak, never the mob percentage, even when
                    // playerPercent is 0.
                    soak(player, playerPercent);
                    continue;
                }
                // A zero or negative percent spares non-players only. Players are still handled
                // above.
                if (percent <= 0) continue;
                // Worked example: 0.01 on 20 max health is 0.2 per bite, or 2.0 per second at one
                // bite every 2 ticks.
                BeastDamage.bypassInvulnerability(victim, level.m_269111_().m_269341_(),
                        victim.m_21233_() * percent);
            }
        }

        /** Damages and weakens a player caught in the rain, as configured. */
        private void soak(Player player, float playerPercent) {
            if (playerPercent > 0) {
                BeastDamage.bypassInvulnerability(player, level.m_269111_().m_269341_(),
                        player.m_21233_() * playerPercent);
            }
            if (AtgConfig.bloodRainPlayerWeakness) {
                // Reapplied every 2 ticks, so Weakness holds while the player is exposed and lasts
                // 40 ticks after they leave.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_,
                        PLAYER_WEAKNESS_DURATION, PLAYER_WEAKNESS_AMPLIFIER, false, true, true));
            }
        }
    }
}
