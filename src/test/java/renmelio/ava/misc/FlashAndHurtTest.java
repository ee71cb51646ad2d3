/*
 * Runs a host loaded for the client and reads the player capability on the client side. A grenade
 * bursting beside the player must set a flash that falls to zero, and a prisoner's hit must add
 * one hurt entry that holds the attacker's position and lasts 40 ticks.
 */
package renmelio.ava.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.throwables.HandGrenadeItem;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.util.AVACommonUtil;

/**
 * What the server does to the client's player reaches the client's screen: the flash and the hurt
 * indicator, each wearing off with the client's ticks.
 */
class FlashAndHurtTest
{
	static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT);
	static final IPlayerAction CLIENT = AVACommonUtil.cap(Minecraft.m_91087_().f_91074_);

	static
	{
		// The server's player stands on a block where it joined, at 0, 64, 0.
		HOST.overworld().setBlock(new BlockPos(0, 63, 0), new Block(BlockBehaviour.Properties.m_60939_(Material.METAL)).defaultBlockState(), 3);
	}

	@Test
	void flashBesidePlayerReachesClientAndWearsOff()
	{
		HOST.overworld().m_7967_(new HandGrenadeEntity(AVAEntities.HAND_GRENADE, HOST.overworld(), SimpleChannel.localPlayer, 0.0D, (HandGrenadeItem) Projectiles.M116A1));
		HOST.tick(HandGrenadeEntity.FUSE);
		int flash = CLIENT.getFlashDuration();
		assertTrue(flash > 0);
		// Ticking flash - 1 and then 1 shows the count falls by exactly one per tick: a flash of
		// 40 reads 1 after 39 ticks and 0 after 40.
		HOST.tick(flash - 1);
		assertEquals(1, CLIENT.getFlashDuration());
		HOST.tick(1);
		assertEquals(0, CLIENT.getFlashDuration());
	}

	@Test
	void prisonerHitShowsOnClientThenFades()
	{
		SidedSmartAIEntity prisoner = AVAEntities.GREY_PRISONER.create(HOST.overworld());
		prisoner.setPos(3, 64, 2);
		assertTrue(prisoner.doHurtTarget(SimpleChannel.localPlayer));
		// The list is fetched once and checked again after ticking, so the test expects getInfo to
		// return the very list that the ticks prune.
		List<HurtInfo.Info> info = CLIENT.getHurtInfo().getInfo();
		assertEquals(1, info.size());
		assertEquals(prisoner.position(), info.get(0).attackerPos);
		HOST.tick(39);
		assertEquals(1, info.size());
		HOST.tick(1);
		assertTrue(info.isEmpty());
	}
}
