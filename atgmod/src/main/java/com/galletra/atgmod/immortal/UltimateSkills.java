/*
 * Holds the four ultimate animations. ImmortalPhaseTwo matches WORLD_SLASH and DOMAIN by identity
 * to keep driving their performances, and DOMAIN_HOLD or DOMAIN_END ends that driving.
 */
package com.galletra.atgmod.immortal;

import com.eeeab.animate.server.animation.Animation;

public final class UltimateSkills {

    private UltimateSkills() {
    }

    public static final Animation WORLD_SLASH = Animation.create(50);

    public static final Animation DOMAIN = Animation.create(60);

    public static final Animation DOMAIN_HOLD = Animation.create(40);

    public static final Animation DOMAIN_END = Animation.create(30);

    public static final Animation[] ALL = {
            WORLD_SLASH,
            DOMAIN,
            DOMAIN_HOLD,
            DOMAIN_END,
    };
}
