// Stand-in of the host (Minecraft 1.17.1 / Forge): the context of the mod being loaded: its namespace and its configs.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext
{
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private String activeNamespace = "minecraft";
	private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

	public static ModLoadingContext get()
	{
		return INSTANCE;
	}

	public String getActiveNamespace()
	{
		return activeNamespace;
	}

	/**
	 * Set by the host while it loads the mod.
	 */
	public void setActiveNamespace(String namespace)
	{
		activeNamespace = namespace;
	}

	/**
	 * Values keep their defaults until set; there is no file behind them here.
	 */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
	{
		configs.put(type, spec);
	}
}
