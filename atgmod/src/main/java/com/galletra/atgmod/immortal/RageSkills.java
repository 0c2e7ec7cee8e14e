/*
 * Holds one Animation, RAGE_START, made with Animation.create(60), and the ALL array that lists
 * it.
 */
package com.galletra.atgmod.immortal;

import com.eeeab.animate.server.animation.Animation;

public final class RageSkills {

    private RageSkills() {
    }

    public static final Animation RAGE_START = Animation.create(60);

    public static final Animation[] ALL = {
            RAGE_START,
    };
}
