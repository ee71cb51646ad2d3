/*
 * Declares an SG556 gun model variant that keeps its parent's behaviour and only adds one more
 * part to the models Forge loads.
 */
package renmelio.ava.misc.renderers.models.sg556;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from SG556Model; SG556Model.addSpecialModels registers the fire.
 */
public class SG556BlackWidowModel extends SG556Model
{
	/**
	 * Passes all four arguments to SG556Model unchanged; the world and the entity may be null.
	 */
	public SG556BlackWidowModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// Must be called during model registration, the only point at which Forge takes extra
		// models to load.
		ModelLoader.addSpecialModel(part("sg556", "sg556_black_widow", "magazine"));
	}
}
