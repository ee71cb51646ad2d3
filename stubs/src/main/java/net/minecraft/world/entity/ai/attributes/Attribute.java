// Stand-in of the host (Minecraft 1.17.1 / Forge): a kind of attribute with its default value and bounds.
package net.minecraft.world.entity.ai.attributes;

public class Attribute
{
	private final String descriptionId;
	private final double defaultValue;
	private final double min;
	private final double max;

	public Attribute(String descriptionId, double defaultValue, double min, double max)
	{
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	public double getDefaultValue()
	{
		return this.defaultValue;
	}

	/**
	 * NaN stays NaN here; the game gives the minimum.
	 */
	public double sanitizeValue(double value)
	{
		return Math.max(this.min, Math.min(this.max, value));
	}
}
