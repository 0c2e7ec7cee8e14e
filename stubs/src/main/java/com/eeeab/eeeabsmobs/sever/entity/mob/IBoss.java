// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.entity.mob.IBoss.
package com.eeeab.eeeabsmobs.sever.entity.mob;

/** Marks an entity as a boss. */
public interface IBoss {
}
