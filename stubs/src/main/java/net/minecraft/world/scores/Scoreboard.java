// Stand-in of the host (Minecraft 1.17.1 / Forge): the scoreboard: its teams by name.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard
{
	private final Map<String, PlayerTeam> teams = new HashMap<>();
	private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

	/**
	 * Null when there is no such team.
	 */
	public PlayerTeam getPlayerTeam(String name)
	{
		return teams.get(name);
	}

	public PlayerTeam addPlayerTeam(String name)
	{
		if (teams.containsKey(name))
			throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		PlayerTeam team = new PlayerTeam(name);
		teams.put(name, team);
		return team;
	}

	/** The team of a player (or entity) by its scoreboard name, null when in none. */
	public PlayerTeam getPlayersTeam(String member)
	{
		return teamsByPlayer.get(member);
	}

	public boolean addPlayerToTeam(String member, PlayerTeam team)
	{
		return teamsByPlayer.put(member, team) != team;
	}
}
