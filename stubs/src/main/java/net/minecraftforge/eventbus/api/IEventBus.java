// Stand-in for Forge's event bus: it posts an event to each listener whose parameter type it fits.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    /** Registers the static @SubscribeEvent methods of a class. */
    public void register(Class<?> target) {
        // Only static methods of a class are subscribed; Forge's register also accepts an object
        // and subscribes its instance methods.
        for (Method method : target.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    public <E> void addListener(Class<E> type, Consumer<E> action) {
        listeners.add(Map.entry(type, event -> action.accept(type.cast(event))));
    }

    public void post(Event event) {
        // Listeners run in registration order, whereas Forge also orders them by priority and
        // skips cancelled events.
        listeners.stream().filter(l -> l.getKey().isInstance(event)).forEach(l -> l.getValue().accept(event));
    }
}
