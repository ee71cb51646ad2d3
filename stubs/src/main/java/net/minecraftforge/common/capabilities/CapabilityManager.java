// Stand-in of the host (Minecraft 1.17.1 / Forge): creates capabilities and fills their @CapabilityInject fields.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapabilityManager
{
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	private final Map<Class<?>, Capability<?>> capabilities = new HashMap<>();
	private final List<Field> injections = new ArrayList<>();

	/**
	 * The host's class scan hands every mod class here; its @CapabilityInject fields are noted.
	 */
	public void injectInto(Class<?> clazz)
	{
		for (Field field : clazz.getDeclaredFields())
			if (field.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(field.getModifiers()))
				injections.add(field);
	}

	void register(Class<?> type)
	{
		Capability<?> cap = capabilities.computeIfAbsent(type, t -> new Capability<>(t.getName()));
		for (Field field : injections)
		{
			if (field.getAnnotation(CapabilityInject.class).value() != type)
				continue;
			try
			{
				field.setAccessible(true);
				field.set(null, cap);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
