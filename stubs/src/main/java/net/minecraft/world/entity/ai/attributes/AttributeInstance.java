// Stand-in of the host (Minecraft 1.17.1 / Forge): one attribute of one entity: base value plus modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance
{
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue)
	{
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public void addTransientModifier(AttributeModifier modifier)
	{
		// A repeated id replaces the old modifier here; the game throws.
		this.modifiers.put(modifier.getId(), modifier);
	}

	public void removeModifier(UUID id)
	{
		this.modifiers.remove(id);
	}

	// Additions first, then multiples of the base, then multiples of the total, as the game does.
	public double getValue()
	{
		double base = this.baseValue;
		for (AttributeModifier m : this.modifiers.values())
			if (m.getOperation() == AttributeModifier.Operation.ADDITION)
				base += m.getAmount();
		double value = base;
		for (AttributeModifier m : this.modifiers.values())
			if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE)
				value += base * m.getAmount();
		for (AttributeModifier m : this.modifiers.values())
			if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1.0D + m.getAmount();
		return this.attribute.sanitizeValue(value);
	}
}
