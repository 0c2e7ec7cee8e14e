// Stand-in for EEEAB's Mobs' com.eeeab.animate.server.animation.Animation.
package com.eeeab.animate.server.animation;

/** One animation an entity can play: compared by identity, it only knows how many ticks it lasts. */
public class Animation {
    private final int duration;

    private Animation(int duration) {
        this.duration = duration;
    }

    public static Animation create(int duration) {
        return new Animation(duration);
    }

    public int getDuration() {
        return duration;
    }
}
