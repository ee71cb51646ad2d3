// Stand-in of the host (Minecraft 1.17.1 / Forge): the mod-bus event where data providers are added to the generator.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event
{
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;
	private final boolean client;
	private final boolean server;

	/**
	 * Forge also has includeDev and includeReports, but this stub keeps only the client and server
	 * flags.
	 */
	public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, boolean client, boolean server)
	{
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
		this.client = client;
		this.server = server;
	}

	public DataGenerator getGenerator()
	{
		return generator;
	}

	public ExistingFileHelper getExistingFileHelper()
	{
		return existingFileHelper;
	}

	public boolean includeClient()
	{
		return client;
	}

	public boolean includeServer()
	{
		return server;
	}
}
