// Stand-in for Forge 1.20.1's net.minecraftforge.common.MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The Forge bus: game events (ticks, living events, commands, rendering). */
    public static final IEventBus EVENT_BUS = new EventBus("forge");
}
