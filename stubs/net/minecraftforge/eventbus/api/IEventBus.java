// Stand-in for Forge's event bus: delivers each posted event to the listeners of its class.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T> void addListener(Class<T> eventType, Consumer<T> listener);
    void post(Object event);

    static IEventBus create() {
        List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                for (Method method : ((Class<?>) target).getMethods()) {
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

            @Override
            public <T> void addListener(Class<T> eventType, Consumer<T> listener) { listeners.add(Map.entry(eventType, event -> listener.accept(eventType.cast(event)))); }

            @Override
            public void post(Object event) {
                for (Map.Entry<Class<?>, Consumer<Object>> listener : List.copyOf(listeners)) {
                    if (listener.getKey().isInstance(event)) {
                        listener.getValue().accept(event);
                    }
                }
            }
        };
    }
}
