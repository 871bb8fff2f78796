// Stand-in for Forge's IEventBus: delivers each posted event to the listeners of its class.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public final class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                addListener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    public <T> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(Map.entry(eventType, event -> listener.accept(eventType.cast(event))));
    }

    /**
     * Listeners run in the order they were added, with no priorities or cancellation as on Forge's
     * bus.
     */
    public void post(Object event) {
        for (Map.Entry<Class<?>, Consumer<Object>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) {
                listener.getValue().accept(event);
            }
        }
    }
}
