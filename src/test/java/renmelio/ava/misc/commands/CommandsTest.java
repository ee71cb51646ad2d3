/*
 * Runs the mod's commands on a host loaded for the client, either through host.runCommand or
 * through run. run builds its own command source at a chosen permission level and gathers every
 * message sent to it in feedback. The checks then read the level data on the server, on the client
 * for the crosshair flag, or the server config.
 */
package renmelio.ava.misc.commands;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.ExampleHost;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.config.AVAServerConfig;

/**
 * The admin commands as the loaded mod registers them, run through the server's dispatcher.
 */
class CommandsTest
{
	private final ExampleHost host = ExampleHost.load(Dist.CLIENT);
	private final List<Component> feedback = new ArrayList<>();

	private int run(int permission, String line)
	{
		ServerLevel level = host.overworld();
		// The source sits at the origin of the overworld. Each message it is sent lands in
		// feedback, which collects across all the calls of one test.
		CommandSourceStack source = new CommandSourceStack((message, sender) -> feedback.add(message), new Vec3(0, 0, 0), level, permission, host.server());
		return host.server().getCommands().performCommand(source, line);
	}

	@Test
	void setMobDropKitChanceIsBoundedByTheParser()
	{
		assertEquals(1, host.runCommand("setMobDropKitChance 0.5"));
		for (ServerLevel level : host.server().m_129785_())
			assertEquals(0.5F, WorldData.getCap(level).getMobDropsKitsChance());
		// 1.5 lies outside the argument's range, so the command fails with 0 and the chance stays
		// 0.5.
		assertEquals(0, host.runCommand("setMobDropKitChance 1.5"));
		assertEquals(0.5F, WorldData.getCap(host.overworld()).getMobDropsKitsChance());
	}

	@Test
	void permissionLevelsAreChecked()
	{
		// At permission 2 this command is refused while presetWithParachute succeeds, so the
		// chance command needs a higher level than 2.
		assertEquals(0, run(2, "setMobDropKitChance 0.25"));
		assertNotEquals(0.25F, WorldData.getCap(host.overworld()).getMobDropsKitsChance());
		assertEquals(1, run(2, "presetWithParachute true"));
	}

	@Test
	void teamSpawnAddAndRemove()
	{
		host.server().getScoreboard().addPlayerTeam("red").setColor(ChatFormatting.RED);
		assertEquals(1, run(2, "teamspawn add red 1 64 2 90 10 3"));
		PositionWithRotation spawn = WorldData.getCap(host.overworld()).getTeamSpawn(ChatFormatting.RED);
		// The block coordinates 1 64 2 are centred on x and z to give 1.5, 64, 2.5, and y is kept
		// as given.
		assertEquals(new Vec3(1.5, 64, 2.5), spawn.pos);
		assertEquals(90, spawn.yaw);
		assertEquals(10, spawn.pitch);
		assertEquals(3, spawn.radius);
		assertEquals(1, run(2, "teamspawn remove red"));
		assertNull(WorldData.getCap(host.overworld()).getTeamSpawn(ChatFormatting.RED));
		// There is one message for add and one for remove, and the second names the team.
		assertEquals(2, feedback.size());
		assertTrue(feedback.get(1).getString().contains("red"));
		// A negative radius, -2, is rejected.
		assertEquals(0, run(2, "teamspawn add red 1 64 2 90 10 -2"));
	}

	@Test
	void recoilRefundTypeSetsEveryLevelAndTellsThePlayers()
	{
		ServerPlayer player = host.addPlayer("Refund");
		assertEquals(1, host.runCommand("setRecoilRefundType linear"));
		for (ServerLevel level : host.server().m_129785_())
			assertEquals(RecoilRefundTypeCommand.RefundType.LINEAR, WorldData.getCap(level).getRecoilRefundType());
		assertFalse(player.receivedMessages.isEmpty());
	}

	@Test
	void crosshairFlagReachesTheClient()
	{
		ServerPlayer player = host.addPlayer("Crosshair");
		// This call gives 0, yet the flag still turns false on the server and on the client, and
		// the player gets a message. Setting it to true then gives 1.
		assertEquals(0, host.runCommand("enableCrossHair false"));
		assertFalse(WorldData.getCap(host.overworld()).shouldRenderCrosshair());
		assertFalse(WorldData.getCap(Minecraft.m_91087_().f_91073_).shouldRenderCrosshair());
		assertFalse(player.receivedMessages.isEmpty());
		assertEquals(1, host.runCommand("enableCrossHair true"));
		assertTrue(WorldData.getCap(Minecraft.m_91087_().f_91073_).shouldRenderCrosshair());
	}

	@Test
	void configCommands()
	{
		assertEquals(1, host.runCommand("teamspawn spawnRestricted true"));
		assertTrue(AVAServerConfig.SPAWN_RESTRICTION.get());
	}
}
