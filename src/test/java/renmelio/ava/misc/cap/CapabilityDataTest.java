/*
 * Checks the mod's per-level and per-player data on a host loaded as a dedicated server. Values
 * written through the capability must survive serializeNBT and deserializeNBT into a new holder.
 * UAV timers must cross to a client copy and expire by ticking, and the boost setters must clamp
 * their input.
 */
package renmelio.ava.misc.cap;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.ExampleHost;
import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.commands.RecoilRefundTypeCommand;

/**
 * The rules of the level and player data that the commands and the game rest on.
 */
class CapabilityDataTest
{
	/**
	 * This is an instance field, so under JUnit's default of one instance per test, each test
	 * calls ExampleHost.load again.
	 */
	private final ExampleHost host = ExampleHost.load(Dist.DEDICATED_SERVER);

	@Test
	void worldDataSavesAndLoads()
	{
		WorldData saved = new WorldData();
		IWorldData inner = saved.getCapability(WorldData.WORLD_CAPABILITY).orElseThrow(IllegalStateException::new);
		inner.setGlassDestroyable(false);
		inner.setReducedFriendlyFire(false);
		inner.setMobDropsKitsChance(0.75F);
		inner.setRecoilRefundType(RecoilRefundTypeCommand.RefundType.NONE);
		inner.addTeamSpawn(ChatFormatting.BLUE, new PositionWithRotation(new Vec3(5, 70, -5), 45, -10, 2));
		WorldData loaded = new WorldData();
		loaded.deserializeNBT(saved.serializeNBT());
		IWorldData copy = loaded.getCapability(WorldData.WORLD_CAPABILITY).orElseThrow(IllegalStateException::new);
		assertFalse(copy.isGlassDestroyable());
		assertFalse(copy.isFriendlyFireReduced());
		// The crosshair flag is never set, so its default of true must come through the round
		// trip.
		assertTrue(copy.shouldRenderCrosshair());
		assertEquals(0.75F, copy.getMobDropsKitsChance());
		assertEquals(RecoilRefundTypeCommand.RefundType.NONE, copy.getRecoilRefundType());
		PositionWithRotation spawn = copy.getTeamSpawn(ChatFormatting.BLUE);
		assertEquals(new Vec3(5, 70, -5), spawn.pos);
		assertEquals(45, spawn.yaw);
		assertEquals(-10, spawn.pitch);
		assertEquals(2, spawn.radius);
	}

	@Test
	void uavTimersTravelByEntityIdAndCountDown()
	{
		ServerLevel level = host.overworld();
		ServerPlayer target = host.addPlayer("Marked");
		IWorldData server = WorldData.getCap(level);
		server.updateUAV(target.m_142081_(), 2);
		// This UUID matches no player. By the check below, only the marked player's timer remains
		// on the server, and the client map is keyed by entity id, not by UUID.
		server.updateUAV(UUID.randomUUID(), 5);
		IWorldData client = new WorldData().getCapability(WorldData.WORLD_CAPABILITY).orElseThrow(IllegalStateException::new);
		client.read(server.write(level));
		assertEquals(1, server.getUAVS().size());
		assertEquals(Integer.valueOf(2), client.getUAVC().get(target.m_142049_()));
		// Each tick takes one off: 2 becomes 1, and the next tick removes the entry instead of
		// keeping it at zero.
		server.tick(level);
		assertEquals(Integer.valueOf(1), server.getUAVS().get(target.m_142081_()));
		server.tick(level);
		assertTrue(server.getUAVS().isEmpty());
	}

	@Test
	void playerDataSavesLoadsAndClampsBoosts()
	{
		ServerPlayer player = host.addPlayer("Saved");
		IPlayerAction cap = PlayerAction.getCap(player);
		// 25 comes back as 20 and -3 as 0, so for these inputs the boosts are held within 0 to 20.
		cap.setAttackDamageBoost(25);
		cap.setHealthBoost(-3);
		assertEquals(20, cap.getAttackDamageBoost());
		assertEquals(0, cap.getHealthBoost());
		// These standalone holders are not tied to the player, so they test only the NBT round
		// trip.
		PlayerAction saved = new PlayerAction();
		saved.getCapability(PlayerAction.PLAYER_ACTION_CAPABILITY).orElseThrow(IllegalStateException::new).setHealthBoost(7);
		PlayerAction loaded = new PlayerAction();
		loaded.deserializeNBT(saved.serializeNBT());
		assertEquals(7, loaded.getCapability(PlayerAction.PLAYER_ACTION_CAPABILITY).orElseThrow(IllegalStateException::new).getHealthBoost());
	}
}
