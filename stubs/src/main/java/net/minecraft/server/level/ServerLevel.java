// Stand-in of the host (Minecraft 1.17.1 / Forge): a level on the server.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level
{
	private final MinecraftServer server;

	// Forge attaches the level's capabilities (AttachCapabilitiesEvent<Level>) once it is built.
	public ServerLevel(MinecraftServer server)
	{
		super(false);
		this.server = server;
		gatherCapabilities();
	}

	public MinecraftServer getServer()
	{
		return this.server;
	}

	@Override
	public Scoreboard getScoreboard()
	{
		return this.server.getScoreboard();
	}

	// players
	public List<ServerPlayer> m_6907_()
	{
		return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).filter(p -> !p.isRemoved()).toList();
	}

	// sendParticles: nothing is shown; returns how many players would have seen them
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed)
	{
		// Counts every living player wherever they stand, unlike the host, which skips players out
		// of range.
		return m_6907_().size();
	}
}
