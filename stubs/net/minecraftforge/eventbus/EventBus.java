// Stand-in for Forge, written for this mod; not the real loader.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus {
    private final Set<Object> registered = new HashSet<>();
    private final List<Method> handlers = new ArrayList<>();

    /** For a class, its static {@code @SubscribeEvent} methods; a class registered again is ignored. */
    public void register(Object target) {
        if (registered.add(target)) {
            for (Method method : ((Class<?>) target).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    handlers.add(method);
                }
            }
        }
    }

    /** Calls each handler whose parameter accepts the event; returns whether it was cancelled. */
    public boolean post(Event event) {
        for (Method handler : handlers) {
            // Handlers still run after a cancel, unlike Forge, which skips them by default.
            if (handler.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        return event.isCanceled();
    }
}
