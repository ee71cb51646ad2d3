// Stand-in of the host (Minecraft 1.17.1 / Forge): the base of hostile mobs.
package net.minecraft.world.entity.monster;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob implements Enemy
{
	protected Monster(EntityType<? extends Monster> type, Level level)
	{
		super(type, level);
	}

	// Not on peaceful, and only standing on a block.
	public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevel level, MobSpawnType reason, BlockPos pos, Random random)
	{
		// The game also needs darkness and, except for spawners, a valid spawn block below; this
		// stub only checks the block below.
		return level.m_46791_() != Difficulty.PEACEFUL && !level.m_8055_(new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_())).m_60795_();
	}

	public static AttributeSupplier.Builder createMonsterAttributes()
	{
		return createMobAttributes().add(Attributes.ATTACK_DAMAGE);
	}
}
