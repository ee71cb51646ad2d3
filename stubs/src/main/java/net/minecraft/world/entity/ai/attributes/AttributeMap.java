// Stand-in of the host (Minecraft 1.17.1 / Forge): the attributes of one living entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

public class AttributeMap
{
	private final Map<Attribute, AttributeInstance> attributes;

	public AttributeMap(AttributeSupplier supplier)
	{
		this.attributes = supplier.createInstances();
	}

	@Nullable
	public AttributeInstance getInstance(Attribute attribute)
	{
		return this.attributes.get(attribute);
	}

	// Modifiers of attributes the entity lacks are left out, as the game does.
	public void addTransientAttributeModifiers(Multimap<Attribute, AttributeModifier> modifiers)
	{
		modifiers.forEach((attribute, modifier) ->
		{
			AttributeInstance instance = getInstance(attribute);
			if (instance != null)
				instance.addTransientModifier(modifier);
		});
	}

	public void removeAttributeModifiers(Multimap<Attribute, AttributeModifier> modifiers)
	{
		modifiers.forEach((attribute, modifier) ->
		{
			AttributeInstance instance = getInstance(attribute);
			if (instance != null)
				instance.removeModifier(modifier.getId());
		});
	}
}
