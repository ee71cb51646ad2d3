// Stand-in of the host (Minecraft 1.17.1 / Forge): a registry: names mapped to entries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V>
{
	Class<V> getRegistrySuperType();

	void register(V value);

	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	/**
	 * Null when nothing is registered under the key.
	 */
	V getValue(ResourceLocation key);
}
