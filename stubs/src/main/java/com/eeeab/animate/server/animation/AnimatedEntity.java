// Stand-in for EEEAB's Mobs' com.eeeab.animate.server.animation.AnimatedEntity.
package com.eeeab.animate.server.animation;

/** An entity that plays one {@link Animation} at a time and counts its ticks. */
public interface AnimatedEntity {
    /** Played when nothing else is: lasts no ticks. */
    Animation NO_ANIMATION = Animation.create(0);

    int getAnimationTick();

    void setAnimationTick(int tick);

    Animation getAnimation();

    void setAnimation(Animation animation);

    /** The entity's animation table; an animation's index in it is its network id. */
    Animation[] getAnimations();

    default boolean isNoAnimation() {
        return getAnimation() == NO_ANIMATION;
    }
}
