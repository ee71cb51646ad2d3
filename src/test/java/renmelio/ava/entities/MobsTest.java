/*
 * Drives the mod's hostile mobs on a dedicated-server host. Mobs are spawned into the shared
 * overworld at z 40, each test using its own x range. The tests check biome spawn entries, kit
 * drops controlled by a command, a blind tag counting down, team respawn points, guards firing,
 * and retaliation by side. Commands set world-wide values before the behaviour that reads them,
 * and HOST.tick advances the world so AI and tag countdowns run.
 */
package renmelio.ava.entities;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

import renmelio.ava.entities.livings.AVAHostileEntity;
import renmelio.ava.entities.objects.kits.AmmoKitEntity;
import renmelio.ava.entities.objects.kits.FirstAidKitEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;

class MobsTest
{
	static final ExampleHost HOST = ExampleHost.load(Dist.DEDICATED_SERVER);

	static SidedSmartAIEntity spawn(EntityType<SidedSmartAIEntity> type, double x)
	{
		// Created, placed at height 64, then added to the level with m_7967_. The given x keeps
		// mobs from different tests apart.
		SidedSmartAIEntity mob = type.create(HOST.overworld());
		mob.setPos(x, 64, 40);
		HOST.overworld().m_7967_(mob);
		return mob;
	}

	@Test
	void biomeGetsEveryHostileWithItsRarity()
	{
		assertEquals(10, AVAEntities.ALL_HOSTILES.size());
		for (EntityType<?> type : AVAEntities.ALL_HOSTILES)
		{
			AVAHostileEntity.SpawningConditionChances chances = AVAEntities.getRarityFor(type);
			// For each hostile, the monster spawn list must hold an entry with the same type and
			// with the weight, min and max that getRarityFor returns.
			assertTrue(HOST.biomeSpawns().getSpawner(MobCategory.MONSTER).stream().anyMatch(d -> d.type == type && d.weight == chances.getWeight() && d.minCount == chances.getMin() && d.maxCount == chances.getMax()));
		}
	}

	@Test
	void killedHostileDropsKitByChance()
	{
		ServerPlayer player = HOST.addPlayer("hunter");
		// Chance "1" must give exactly one kit and "0" none. The kills are 50 blocks apart, so the
		// first kit is outside the second search.
		assertEquals(1, kitsAfterKill(player, "1", 100));
		assertEquals(0, kitsAfterKill(player, "0", 150));
	}

	private long kitsAfterKill(ServerPlayer player, String chance, double x)
	{
		HOST.runCommand("setMobDropKitChance " + chance);
		SidedSmartAIEntity mob = spawn(AVAEntities.GREY_PRISONER, x);
		// 1000 damage from a player attack kills the prisoner outright. Kits are then counted in
		// its box grown by 2 blocks.
		mob.m_6469_(DamageSource.playerAttack(player), 1000.0F);
		return HOST.overworld().m_45976_(Entity.class, mob.m_142469_().m_82400_(2.0D)).stream().filter(e -> e instanceof AmmoKitEntity || e instanceof FirstAidKitEntity).count();
	}

	@Test
	void blindMobDropsTargetsUntilTagRunsOut()
	{
		SidedSmartAIEntity mob = spawn(AVAEntities.BLUE_MELEE_GUARD, -100);
		// With blind at 3, setting a target is refused at once. After 2 ticks the tag is still
		// there, and after the 3rd it has been removed.
		mob.getPersistentData().m_128405_("ava:blind", 3);
		mob.m_6710_(HOST.addPlayer("seen"));
		assertNull(mob.getTarget());
		HOST.tick(2);
		assertTrue(mob.getPersistentData().m_128441_("ava:blind"));
		HOST.tick(1);
		assertFalse(mob.getPersistentData().m_128441_("ava:blind"));
	}

	@Test
	void teamPlayerRespawnsAtTeamSpawn()
	{
		Scoreboard scoreboard = HOST.server().getScoreboard();
		PlayerTeam team = scoreboard.addPlayerTeam("blue");
		team.setColor(ChatFormatting.BLUE);
		ServerPlayer player = HOST.addPlayer("blueplayer");
		scoreboard.addPlayerToTeam("blueplayer", team);
		// The arguments are team, x y z, then 90 and 15, which come back through m_146908_ and
		// m_146909_, then 4, the radius allowed around the block centre 500.5, 80, 500.5. The
		// command returns 1.
		assertEquals(1, HOST.runCommand("teamspawn add blue 500 80 500 90 15 4"));
		ServerPlayer respawned = HOST.respawn(player);
		assertTrue(respawned.position().m_82554_(new Vec3(500.5, 80, 500.5)) <= 4.0D);
		assertEquals(90.0F, respawned.m_146908_());
		assertEquals(15.0F, respawned.m_146909_());
	}

	@Test
	void pistolGuardShootsItsTarget()
	{
		SidedSmartAIEntity guard = spawn(AVAEntities.PISTOL_GUARD, 200);
		// The target is 6 blocks along x. Within 10 ticks the guard's held ammo tag must fall and
		// the target must lose health.
		SidedSmartAIEntity target = spawn(AVAEntities.GREY_PRISONER, 206);
		guard.m_6710_(target);
		float health = target.getHealth();
		int ammo = guard.m_21205_().m_41783_().m_128451_("ammo");
		HOST.tick(10);
		assertTrue(guard.m_21205_().m_41783_().m_128451_("ammo") < ammo);
		assertTrue(target.getHealth() < health);
	}

	@Test
	void guardHittingAllyInLineOfFireKeepsItsTarget()
	{
		SidedSmartAIEntity guard = spawn(AVAEntities.PISTOL_GUARD, 400);
		// The ally at 402 stands between the guard at 400 and the target at 406, in the line of
		// fire.
		SidedSmartAIEntity ally = spawn(AVAEntities.RIFLE_GUARD, 402);
		SidedSmartAIEntity target = spawn(AVAEntities.GREY_PRISONER, 406);
		guard.m_6710_(target);
		float health = ally.getHealth();
		// The shots spread: a few may pass the ally before one hits it.
		for (int i = 0; i < 40 && ally.getHealth() == health; i++)
			HOST.tick(1);
		assertTrue(ally.getHealth() < health);
		// Being hit by the guard does not change the guard's target.
		assertSame(target, guard.getTarget());
	}

	@Test
	void hurtMobOrPlayerWarnsItsSide()
	{
		SidedSmartAIEntity guard = spawn(AVAEntities.RIFLE_GUARD, 300);
		SidedSmartAIEntity ally = spawn(AVAEntities.SHOTGUN_GUARD, 303);
		SidedSmartAIEntity prisoner = spawn(AVAEntities.RED_PRISONER, 320);
		SidedSmartAIEntity other = spawn(AVAEntities.YELLOW_PRISONER, 306);
		// Hurting the rifle guard makes its same-side shotgun ally target the attacker, while the
		// yellow prisoner on another side does not.
		guard.m_6469_(new EntityDamageSource("mob", prisoner), 1.0F);
		assertSame(prisoner, ally.getTarget());
		assertNotSame(prisoner, other.getTarget());
		// A player's side is their scoreboard team: a mob on it is their ally.
		Scoreboard scoreboard = HOST.server().getScoreboard();
		PlayerTeam team = scoreboard.addPlayerTeam("wardens");
		ServerPlayer player = HOST.addPlayer("warden");
		player.setPos(306, 64, 40);
		scoreboard.addPlayerToTeam("warden", team);
		// The yellow prisoner joins the team by its scoreboard name, so the player's hurt counts
		// for it as an ally's.
		scoreboard.addPlayerToTeam(other.getScoreboardName(), team);
		player.m_6469_(new EntityDamageSource("mob", prisoner), 1.0F);
		assertSame(prisoner, other.getTarget());
	}
}
