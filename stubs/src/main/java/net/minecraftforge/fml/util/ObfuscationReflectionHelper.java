// Stand-in of the host (Minecraft 1.17.1 / Forge): reflective access to host fields by their SRG name.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper
{
	public static Field findField(Class<?> clazz, String fieldName)
	{
		try
		{
			// The name is looked up as given; Forge first maps it to the runtime name.
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		}
		catch (NoSuchFieldException e)
		{
			throw new RuntimeException("Unable to find field " + fieldName + " in " + clazz.getName(), e);
		}
	}
}
