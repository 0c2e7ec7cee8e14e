// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners are registered, events are posted to them. */
public interface IEventBus {
    /** A Class registers its public static @SubscribeEvent methods, any other object its public instance ones. */
    void register(Object target);

    /** Adds a listener whose event type is the consumer's parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Adds a listener for the given event type (and its subtypes). */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

    /** Calls each listener of the event's type or a supertype; returns true if the event was cancelled. */
    boolean post(Event event);
}
