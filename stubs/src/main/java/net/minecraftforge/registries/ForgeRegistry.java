// Stand-in of the host (Minecraft 1.17.1 / Forge): a registry keeping its entries in registration order.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>
{
	private final Class<V> type;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	ForgeRegistry(Class<?> type)
	{
		this.type = (Class<V>) type;
	}

	@Override
	public Class<V> getRegistrySuperType()
	{
		return type;
	}

	/**
	 * This registry never locks, so late registrations succeed, whereas Forge's throws once its
	 * registry is frozen.
	 */
	@Override
	public void register(V value)
	{
		ResourceLocation key = ((ForgeRegistryEntry<?>) value).getRegistryName();
		if (key == null)
			throw new NullPointerException("Can't use a null-name for the registry, object " + value);
		if (entries.containsKey(key))
			throw new IllegalArgumentException("The name " + key + " has been registered twice");
		entries.put(key, value);
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values)
	{
		for (V value : values)
			register(value);
	}

	@Override
	public V getValue(ResourceLocation key)
	{
		return entries.get(key);
	}

	@Override
	public Iterator<V> iterator()
	{
		return Collections.unmodifiableCollection(entries.values()).iterator();
	}
}
