// Stand-in for Forge: an event bus; a posted event reaches the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Object> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()),
                (Consumer<Object>) listener));
    }

    @Override
    public void register(Object target) {
        // A Class target is scanned like any object here, while Forge subscribes a class's static
        // handlers when given a class.
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(target, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    @Override
    public void post(Object event) {
        for (Listener listener : listeners)
            if (listener.type().isInstance(event)) listener.handler().accept(event);
    }
}
