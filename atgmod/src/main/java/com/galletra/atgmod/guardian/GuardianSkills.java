package com.galletra.atgmod.guardian;

import com.eeeab.animate.server.animation.Animation;

/**
 * Animations for the nameless guardian's ATG skills.
 */
public final class GuardianSkills {

    private GuardianSkills() {
    }

    /** THUNDER SMASH. */
    public static final Animation THUNDER_SMASH = Animation.create(70);
    /** THUNDER STORM. */
    public static final Animation THUNDER_STORM = Animation.create(120);
    /** WHIRL SLASH. */
    public static final Animation WHIRL_SLASH = Animation.create(100);
    /** FINAL JUDGMENT: bolts strike across a radius around the guardian. */
    public static final Animation FINAL_JUDGMENT = Animation.create(140);
    /** STORM RITUAL. */
    public static final Animation STORM_RITUAL = Animation.create(120);

    /** True for any of ATG's guardian skill animations. */
    public static boolean isOurs(Animation animation) {
        // Compared by identity, so only these exact instances count.
        for (Animation mine : ALL) {
            if (mine == animation) return true;
        }
        return false;
    }

    /**
     * Static fields initialise in textual order. Kept after the constants, this array holds them.
     * Moved above, it would hold nulls and isOurs would match nothing.
     */
    public static final Animation[] ALL = {
            THUNDER_SMASH, THUNDER_STORM, WHIRL_SLASH, FINAL_JUDGMENT, STORM_RITUAL
    };
}
