// Stand-in for the host's class net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
     * Each method takes one event; it gets the events of that type and its subtypes.
     */
    void register(Object target);

    /** A listener whose event type is read from its first failed call (see EventBus). */
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Calls the listeners of the event's type in the order they were added; returns isCanceled. */
    boolean post(Event event);
}
