// Stand-in of the host (Minecraft 1.17.1 / Forge): the attributes (with base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier
{
	private final Map<Attribute, Double> instances;

	AttributeSupplier(Map<Attribute, Double> instances)
	{
		this.instances = Map.copyOf(instances);
	}

	public static Builder builder()
	{
		return new Builder();
	}

	// Fresh instances for one entity.
	Map<Attribute, AttributeInstance> createInstances()
	{
		Map<Attribute, AttributeInstance> map = new HashMap<>();
		this.instances.forEach((attribute, value) -> map.put(attribute, new AttributeInstance(attribute, value)));
		return map;
	}

	public static class Builder
	{
		private final Map<Attribute, Double> builder = new HashMap<>();

		public Builder add(Attribute attribute)
		{
			return add(attribute, attribute.getDefaultValue());
		}

		public Builder add(Attribute attribute, double value)
		{
			this.builder.put(attribute, value);
			return this;
		}

		public AttributeSupplier build()
		{
			return new AttributeSupplier(this.builder);
		}
	}
}
