/*
 * Declares the thirteen sword-skill animations as shared Animation constants, each made with its
 * own Animation.create value, and an ALL array listing all thirteen in declaration order.
 */
package com.galletra.atgmod.immortal;

import com.eeeab.animate.server.animation.Animation;

public final class SwordSkills {

    private SwordSkills() {
    }

    /**
     * Each constant is a separate object even when two share a value, as THRUST_RIGHT and
     * THRUST_LEFT do at 28, so identity checks can tell them apart.
     */
    public static final Animation THRUST_RIGHT = Animation.create(28);
    public static final Animation THRUST_LEFT = Animation.create(28);
    public static final Animation THRUST_DOUBLE = Animation.create(34);

    public static final Animation DASH_THRUST = Animation.create(50);

    public static final Animation CHARGE_SLASH_RIGHT = Animation.create(55);
    public static final Animation CHARGE_SLASH_LEFT = Animation.create(55);

    public static final Animation TRIPLE_SLASH = Animation.create(70);

    public static final Animation TURN_SLASH = Animation.create(45);

    public static final Animation RISING_SLASH = Animation.create(40);

    public static final Animation WHIRL_SLASH = Animation.create(60);
    public static final Animation CLEAVE_RIGHT = Animation.create(50);
    public static final Animation CLEAVE_LEFT = Animation.create(50);
    public static final Animation CLEAVE_DOUBLE = Animation.create(65);

    /**
     * Code that walks ALL sees only what is listed here, so a new constant has to be added here as
     * well.
     */
    public static final Animation[] ALL = {
            THRUST_RIGHT,
            THRUST_LEFT,
            THRUST_DOUBLE,
            DASH_THRUST,
            CHARGE_SLASH_RIGHT,
            CHARGE_SLASH_LEFT,
            TRIPLE_SLASH,
            TURN_SLASH,
            RISING_SLASH,
            WHIRL_SLASH,
            CLEAVE_RIGHT,
            CLEAVE_LEFT,
            CLEAVE_DOUBLE,
    };
}
