// Stand-in for EEEAB's Mobs' per-entity animation cooldown manager (the immortal's getCooldownManager()).
package com.eeeab.eeeabsmobs.sever.entity.util;

import com.eeeab.animate.server.animation.Animation;

import java.util.HashMap;
import java.util.Map;

/** Ticks left before each animation may be used again; counted down by its entity's tick. */
public class CooldownManager {
    private final Map<Animation, Integer> cooldowns = new HashMap<>();

    public void setCD(Animation animation, int ticks) {
        cooldowns.put(animation, ticks);
    }

    public int getCD(Animation animation) {
        return cooldowns.getOrDefault(animation, 0);
    }

    public void tick() {
        cooldowns.replaceAll((animation, ticks) -> Math.max(0, ticks - 1));
    }
}
