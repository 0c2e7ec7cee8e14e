// Stand-in for Forge 1.20.1's net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus once every mod has loaded. */
public class FMLLoadCompleteEvent extends Event {
}
