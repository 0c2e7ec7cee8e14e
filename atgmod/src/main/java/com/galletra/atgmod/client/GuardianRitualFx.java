package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgConfig;
import com.eeeab.eeeabsmobs.client.ClientProxy;
import com.eeeab.eeeabsmobs.client.render.LightningBolt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector4f;

/**
 * Storm Ritual — lightning rising from the tracked axe position of each casting Guardian.
 */
@OnlyIn(Dist.CLIENT)
public final class GuardianRitualFx {
    private GuardianRitualFx() {}

    private static final Object OWNER = new Object();

    private static final int STRANDS = 2;
    private static final double ALTITUDE = 96.0;

    /** Ticks for the strike's alpha to ramp up to full. */
    private static final int RAMP_TICKS = 12;

    /** Ticks a position can sit unrefreshed before the ritual counts as stopped. */
    private static final int STALE_TICKS = 3;

    /** Ticks between redraws. */
    private static final int REDRAW_INTERVAL = 2;

    /** Live strikes, keyed by the Guardian's entity id. */
    private static final Map<Integer, Track> TRACKED = new HashMap<>();

    /**
     * Where the axe is, when that position was last reported, and when it was first tracked.
     */
    private record Track(Vec3 axe, long seenAt, long bornAt) {}

    /**
     * Records the axe position for a Guardian, keeping the time it was first tracked.
     */
    public static void track(int entityId, Vec3 axe) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        long now = level.m_46467_();
        // Keeps the first-seen time across refreshes, so the alpha ramp does not restart while
        // reports keep coming; a track dropped as stale starts over.
        TRACKED.compute(entityId, (id, old) ->
                new Track(axe, now, old == null ? now : old.bornAt()));
    }

    public static void tick() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            TRACKED.clear();
            return;
        }
        long now = level.m_46467_();
        // Drop tracks that have not been refreshed recently.
        TRACKED.values().removeIf(track -> now - track.seenAt() > STALE_TICKS);
        if (TRACKED.isEmpty()) return;
        // Bolts and sparks are rebuilt only every second tick.
        if (now % REDRAW_INTERVAL != 0L) return;

        RandomSource r = level.f_46441_;
        for (Track track : TRACKED.values()) {
            // Six ticks after tracking starts, ramp is 0.5.
            float ramp = Mth.m_14036_((now - track.bornAt()) / (float) RAMP_TICKS, 0.0F, 1.0F);
            drawStrike(level, track.axe(), r, ramp);
        }
    }

    private static void drawStrike(ClientLevel level, Vec3 axe, RandomSource r, float ramp) {
        float mainAlpha = 1.0F * ramp;
        float strandAlpha = 0.75F * ramp;
        // On the tick a track is first seen, ramp is 0 and nothing is drawn.
        if (mainAlpha <= 0.0F) return;

        // The main column, plus strands rising beside it.
        arc(level, axe, axe.m_82520_(lean(r, 0.25), ALTITUDE * (0.96 + r.m_188500_() * 0.06), lean(r, 0.25)), 0.20F, mainAlpha);

        for (int i = 0; i < STRANDS; i++) {
            // The two strands start half a circle apart, each turned up to 0.6 radians further at
            // random.
            double angle = (Math.PI * 2.0) * i / STRANDS + r.m_188500_() * 0.6;
            double reach = 0.15 + r.m_188500_() * 0.35;
            Vec3 branchTop = axe.m_82520_(Math.cos(angle) * reach, r.m_188500_() * 0.4, Math.sin(angle) * reach);
            Vec3 branchTip = branchTop.m_82520_(
                    lean(r, 0.5), ALTITUDE * (0.92 + r.m_188500_() * 0.06), lean(r, 0.5));
            arc(level, branchTop, branchTip, 0.12F, strandAlpha);
        }

        // Sparks around the axe.
        for (int i = 0; i < 8; i++) {
            // Eight sparks per redraw, each within 0.8 blocks of the axe on every axis.
            level.m_7106_(ParticleTypes.f_175830_,
                    axe.f_82479_ + lean(r, 0.8), axe.f_82480_ + lean(r, 0.8), axe.f_82481_ + lean(r, 0.8),
                    lean(r, 0.12), lean(r, 0.12), lean(r, 0.12));
        }
    }

    private static void arc(ClientLevel level, Vec3 start, Vec3 end, float size, float alpha) {
        if (start.m_82557_(end) < 1.0E-4) return;
        LightningBolt bolt = new LightningBolt.LightningBoltBuilder()
                .segments(30)
                .count(2)
                .lifespan(6)
                .size(size)
                .parallelNoise(0.06F)
                .spreadFactor(0.05F)
                .fadeFunction(LightningBolt.FadeFunction.fade(0.6F))
                .color(colour(alpha))
                .build(start, end, level.f_46441_);
        ClientProxy.LIGHTNING_RENDER.update(OWNER, bolt);
    }

    private static double lean(RandomSource r, double amount) {
        return (r.m_188500_() - 0.5) * 2.0 * amount;
    }

    private static Vector4f colour(float alpha) {
        int rgb = AtgConfig.guardianArcColour;
        return new Vector4f(((rgb >> 16) & 255) / 255.0F, ((rgb >> 8) & 255) / 255.0F,
                (rgb & 255) / 255.0F, alpha);
    }
}
