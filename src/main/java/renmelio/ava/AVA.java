package renmelio.ava;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * The mod's entry class, constructed by the host. The event handlers subscribe themselves by
 * annotation.
 */
@Mod("ava")
public class AVA
{
	public static final Logger LOGGER = LogManager.getLogger();
	/**
	 * While set, mobs drop no kits and throwables are not tossed.
	 */
	public static boolean ENTITY_DISABLED = false;

	/**
	 * Registers one config spec per side, server and client. ENTITY_DISABLED belongs to neither,
	 * so it starts false on every launch.
	 */
	public AVA()
	{
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, AVAServerConfig.SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, AVAClientConfig.SPEC);
	}
}
