package com.galletra.atgmod.client;

import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Fades the model in and out instead of snapping it between two alphas.
 * The fade state is kept per boss.
 */
@OnlyIn(Dist.CLIENT)
public final class PhantomFade {

    private static final float FADE_IN_TICKS = 8f;
    private static final float FADE_OUT_TICKS = 12f;
    /**
     * Weak keys, so a boss's state is dropped once nothing else holds the boss.
     */
    private static final Map<EntityImmortalBoss, State> STATES = new WeakHashMap<>();

    private PhantomFade() {
    }

    /**
     * Returns the fade multiplier for this frame, advancing the fade state.
     */
    public static float strength(EntityImmortalBoss boss, boolean active, float now) {
        State state = STATES.computeIfAbsent(boss, k -> new State());
        if (active) {
            // Each new activation restarts the fade-in from 0, even partway through a fade-out.
            if (!state.wasActive) {
                state.fadeStart = now;
                state.fadeOut = false;
            }
            state.wasActive = true;
            // now counts in ticks. 4 ticks after the start gives 0.5, and the result is capped at
            // 1.
            return Math.min(1f, (now - state.fadeStart) / FADE_IN_TICKS);
        }
        if (state.wasActive) {
            state.wasActive = false;
            // Shift the end back so the fade-out starts from the strength the fade-in had reached.
            state.fadeEnd = now - (1f - Math.min(1f, (now - state.fadeStart) / FADE_IN_TICKS)) * FADE_OUT_TICKS;
            state.fadeOut = true;
        }
        // A boss that was never active stays at 0.
        if (!state.fadeOut) {
            return 0f;
        }
        // From full strength, 6 ticks after the end gives 0.5, and 0 from 12 ticks on.
        return Math.max(0f, 1f - (now - state.fadeEnd) / FADE_OUT_TICKS);
    }

    private static final class State {
        private boolean wasActive;
        private boolean fadeOut;
        private float fadeStart;
        private float fadeEnd;
    }
}
