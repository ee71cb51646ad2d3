// Stand-in of the host (Minecraft 1.17.1 / Forge): a change applied to an attribute's value.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final UUID id;
	/**
	 * The game exposes this name via getName; this stub has none.
	 */
	private final String name;
	private final double amount;
	private final Operation operation;

	public AttributeModifier(UUID id, String name, double amount, Operation operation)
	{
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID getId()
	{
		return this.id;
	}

	public double getAmount()
	{
		return this.amount;
	}

	public Operation getOperation()
	{
		return this.operation;
	}

	public enum Operation
	{
		ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
	}
}
