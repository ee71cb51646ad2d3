// Stand-in of the host (Minecraft 1.17.1 / Forge): a namespaced id such as "ava:p226" (namespace "minecraft" when none is given).
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	private final String namespace;
	private final String path;

	/**
	 * No character check here; the game throws for any id with characters outside its allowed set.
	 */
	public ResourceLocation(String id)
	{
		int colon = id.indexOf(':');
		this.namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
		this.path = colon >= 0 ? id.substring(colon + 1) : id;
	}

	public ResourceLocation(String namespace, String path)
	{
		this.namespace = namespace;
		this.path = path;
	}

	/** getPath */
	public String m_135815_()
	{
		return path;
	}

	public String getNamespace()
	{
		return namespace;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
	}

	@Override
	public int hashCode()
	{
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString()
	{
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(ResourceLocation o)
	{
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
