// Stand-in of the host (Minecraft 1.17.1 / Forge): a mod config (no file behind it); each value holds its default until set.
package net.minecraftforge.common;

public class ForgeConfigSpec
{
	public static class Builder
	{
		/**
		 * Comments only document the config file, which this host does not write.
		 */
		public Builder comment(String comment)
		{
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue)
		{
			return new ConfigValue<>(defaultValue);
		}

		public BooleanValue define(String path, boolean defaultValue)
		{
			return new BooleanValue(defaultValue);
		}

		/**
		 * min and max are ignored, unlike Forge, which validates values against the range.
		 */
		public IntValue defineInRange(String path, int defaultValue, int min, int max)
		{
			return new IntValue(defaultValue);
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max)
		{
			return new DoubleValue(defaultValue);
		}

		public ForgeConfigSpec build()
		{
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T>
	{
		private T value;

		ConfigValue(T defaultValue)
		{
			this.value = defaultValue;
		}

		public T get()
		{
			return value;
		}

		public void set(T value)
		{
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(boolean defaultValue)
		{
			super(defaultValue);
		}
	}

	public static class IntValue extends ConfigValue<Integer>
	{
		IntValue(int defaultValue)
		{
			super(defaultValue);
		}
	}

	public static class DoubleValue extends ConfigValue<Double>
	{
		DoubleValue(double defaultValue)
		{
			super(defaultValue);
		}
	}
}
