// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

/** A mob's path-finder. Mobs do not path-find here, so there is never a path to drop. */
public class PathNavigation {
    /** stop */
    public void m_26573_() {
    }
}
