package renmelio.ava.entities.livings;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's hostile mobs: plain monsters, spawned with the weight and group size of their
 * SpawningConditionChances.
 */
public abstract class AVAHostileEntity extends Monster
{
	protected AVAHostileEntity(EntityType<? extends AVAHostileEntity> type, Level world)
	{
		super(type, world);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// Health 30, attack damage 4 and follow range 48, on top of the monster defaults. Used for
		// every hostile in AVAEntities.setEntityAttributes.
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 30.0D).add(Attributes.f_22279_, 0.3D).add(Attributes.ATTACK_DAMAGE, 4.0D).add(Attributes.FOLLOW_RANGE, 48.0D);
	}
	
	/**
	 * Spawn weight and group size of one hostile type.
	 */
	public static class SpawningConditionChances
	{
		/**
		 * Immutable. AVAEntities keeps one instance per hostile type.
		 */
		private final int weight;
		private final int min;
		private final int max;
		
		public SpawningConditionChances(int weight, int min, int max)
		{
			this.weight = weight;
			this.min = min;
			this.max = max;
		}
		
		public int getWeight()
		{
			return weight;
		}
		
		public int getMin()
		{
			return min;
		}
		
		public int getMax()
		{
			return max;
		}
	}
}
