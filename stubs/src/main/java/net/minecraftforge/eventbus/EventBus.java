// Stand-in of the host (Minecraft 1.17.1 / Forge): an event bus that calls @SubscribeEvent methods by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus
{
	private record Listener(Object owner, Method method, Class<?> type, Type generic) {}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target)
	{
		boolean statics = target instanceof Class;
		Class<?> clazz = statics ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getDeclaredMethods())
		{
			// Methods with any other parameter count are skipped silently here, whereas Forge's
			// own bus throws an IllegalArgumentException for them.
			if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics || method.getParameterCount() != 1)
				continue;
			method.setAccessible(true);
			Type param = method.getGenericParameterTypes()[0];
			Type generic = null;
			// A generic event is delivered only for its type argument; EntityType<?> matches EntityType.
			if (param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0]))
			{
				generic = p.getActualTypeArguments()[0];
				if (generic instanceof ParameterizedType g)
					generic = g.getRawType();
				if (!(generic instanceof Class))
					generic = null;
			}
			listeners.add(new Listener(statics ? null : target, method, method.getParameterTypes()[0], generic));
		}
		// Higher priorities first; equal ones keep their registration order.
		listeners.sort(Comparator.comparing(l -> l.method.getAnnotation(SubscribeEvent.class).priority()));
	}

	@Override
	public boolean post(Event event)
	{
		for (Listener listener : new ArrayList<>(listeners))
		{
			// Delivery stops at the first cancellation here, but Forge's own bus still calls
			// listeners marked to receive cancelled events.
			if (event.isCanceled())
				break;
			if (!listener.type.isInstance(event))
				continue;
			if (listener.generic != null && !(event instanceof GenericEvent<?> g && listener.generic == g.getGenericType()))
				continue;
			try
			{
				listener.method.invoke(listener.owner, event);
			}
			catch (InvocationTargetException e)
			{
				if (e.getCause() instanceof RuntimeException r)
					throw r;
				if (e.getCause() instanceof Error r)
					throw r;
				throw new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
